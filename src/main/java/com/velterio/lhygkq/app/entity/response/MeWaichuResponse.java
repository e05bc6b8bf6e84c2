/*
 * Server reply with a flag, a message and the user's outing records.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.MeWaichu;

import java.util.List;

import lombok.Data;

/**
 * 我的外出记录
 */
@Data
public class MeWaichuResponse {
    private String message;
    private boolean flag;
    private List<MeWaichu> data;
}
