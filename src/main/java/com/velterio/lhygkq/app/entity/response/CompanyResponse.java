/*
 * Server reply with a flag, a message and the company, department or person list.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Company;

import java.util.List;

import lombok.Data;

/**
 * 公司/部门/人员列表
 */
@Data
public class CompanyResponse {
    private String message;
    private boolean flag;
    private List<Company> data;
}
