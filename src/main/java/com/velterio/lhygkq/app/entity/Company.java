/*
 * Lombok's @Data gives this record of a person and their department getters, setters, equals,
 * hashCode and toString. The two constructors fill only the department name, phone and department
 * fields, leaving every other field null or zero.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 公司人员表
 */
@Data
public class Company {

    private String id;
    private String departname;
    private String orgCode;
    private String roleName;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int isCheck;
    private String depid;
    private String depname;
    private String phone; //电话
    private String perCode; //员工编码
    private String perName; //用户名
    private String perPhone; //员工电话
    private String perDepValue; // 部门名称
    private String perPhoto; //头像
    private String perSexValue; //性别
    private String perNationValue; //民族
    private String perEducationValue; //学历
    private String perPartyTypeValue; //政治面貌
    private String perEntyWorkDate; //入职时间
    private String perDepValueOne; //原属科室
    private String currentWValue; //岗位



    public Company(String departname, String phone, String depname) {
        this.departname = departname;
        this.phone = phone;
        this.depname = depname;
    }

    public Company(String departname) {
        this.departname = departname;
    }
}
