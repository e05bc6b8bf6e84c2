/*
 * Server reply whose data is a single Myself object, not a list.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Myself;

import lombok.Data;

/**
 * 个人信息
 */
@Data
public class MySelfResponse {
    private String message;
    private boolean flag;
    private Myself data;
}
