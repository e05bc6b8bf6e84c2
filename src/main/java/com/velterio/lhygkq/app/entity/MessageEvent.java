/*
 * Event object with six generic string slots; nothing here gives any slot a meaning.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * EventBus消息
 */
@Data
public class MessageEvent {
    private String message1;
    private String message2;
    private String message3;
    private String message4;
    private String message5;
    private String message6;
}
