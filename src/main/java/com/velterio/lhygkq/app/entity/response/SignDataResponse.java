/*
 * Server reply with a flag, a message and a flat list of SignData records.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.SignData;

import java.util.List;

import lombok.Data;

/**
 * 签到明细/部门签到列表
 */
@Data
public class SignDataResponse {
    private String message;
    private boolean flag;
    private List<SignData> data;
}
