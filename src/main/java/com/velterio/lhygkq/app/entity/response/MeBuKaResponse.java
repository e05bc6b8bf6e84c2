/*
 * Server reply with a flag, a message and the user's make-up punch records.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.MeBuKa;

import java.util.List;

import lombok.Data;

/**
 * 我的补卡记录
 */
@Data
public class MeBuKaResponse {
    private String message;
    private boolean flag;
    private List<MeBuKa> data;
}
