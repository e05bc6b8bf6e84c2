/*
 * Server reply listing attendance groups, which form the top level of the sign-on-behalf tree.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.WorkSeven;

import java.util.List;

import lombok.Data;

/**
 * 代签列表
 */
@Data
public class WorkSevenResponse {
    private String message;
    private boolean flag;
    private List<WorkSeven> data;
}
