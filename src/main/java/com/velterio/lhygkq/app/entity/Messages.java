/*
 * One message: its text, push type, read flag and send date.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 消息一条
 */
@Data
public class Messages {
    private String msg;
    private String pushType;
    private String isRead;
    private String sendDate;
}
