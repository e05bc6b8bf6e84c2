/*
 * Server reply with a flag, a message and the user's pending to-do items.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.MeDaiban;

import java.util.List;

import lombok.Data;

/**
 * 我的待办
 */
@Data
public class MeDaibanResponse {
    private String message;
    private boolean flag;
    private List<MeDaiban> data;
}
