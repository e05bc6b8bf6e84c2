/*
 * Server reply whose data is a list of Myself, one per department member.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Myself;

import java.util.List;

import lombok.Data;

/**
 * 本部门人员列表
 */
@Data
public class MySelf1Response {
    private String message;
    private boolean flag;
    private List<Myself> data;
}
