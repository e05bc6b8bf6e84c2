/*
 * Holds one vehicle record whose fields are all strings: plate, points, fine, location and
 * handling state. @Data generates getters, setters, equals, hashCode and toString over every
 * field.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

@Data
public class CarLegal {

    //记录扣分的状态（是否可以处理）0不可以 1可以处理
    private String canhandle;
    //记录地点
    private String address;
    //代理机构
    private String agnecy;
    //乡镇
    private String town;
    //区
    private String city;
    //记录编号
    private String legalnum;
    //记录内容
    private String content;
    //扣罚填分
    private String score;
    //车牌
    private String number;
    //省份
    private String province;
    //记录编号
    private String illegalid;
    //罚款金额
    private String price;
    //记录时间
    private String time;
    //服务器时间
    private String date;
    private String area;
    private String archiveno;
    //记录序号
    private String act;
    //处分决定
    private String code;
    //记录罚金
    private String money;
    //处分单号
    private String handled;
    private String wzcity;
    //记录扣分
    private String fen;

    public CarLegal(String address, String content, String score, String time, String price) {
        this.address = address;
        this.content = content;
        this.score = score;
        this.time = time;
        this.price = price;
    }
}
