/*
 * Describes one organisation a user takes part in, as strings with Lombok-generated accessors;
 * flags such as isRev and canEdit are text too, so callers compare strings rather than booleans.
 */
package com.velterio.lhygkq.app.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户参与的组织
 */
@Data
public class Participation implements Serializable {


    /**
     * 公司ID
     */
    private String companyCode;

    /**
     * 部门组织ID
     */
    private String orgCode;

    /**
     * 状态
     */
    private String zt;

    /**
     * 是否筛选组织
     */
    private String isRev;

    private String companyName;

    private String orgName;


    private String canEdit;

    private String roleName;

    private String roleId;
}
