/*
 * One news or notice item, or one contact: title, time, detail and pic describe an article, and
 * name through perPhoto describe a person.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

/**
 * 新闻、通知一条，或通讯录一人
 */
@Data
public class GdxxList {
    private String id;
    private String title;
    private String time;
    private String detail;
    private String pic;
    private String name;
    private String perCode;
    private String phone;
    private String department;
    private String position;
    private String perPhoto;
}
