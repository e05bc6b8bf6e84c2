/*
 * Carries one day's sign-in record for a user: an id, the date, up to four per-slot status
 * strings, an overall status and the expected number of sign-ins that day. Implementing
 * Serializable lets the whole object go through Java serialization. getSignStatusCode reduces the
 * record to a code from dayTimes and the slot statuses.
 */
package com.velterio.lhygkq.app.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HomeDate implements Serializable {

    private String id;
    private String user_id;
    private String sign_date;
    private String sign_status1;
    private String sign_status2;
    private String sign_status3;
    private String sign_status4;
    private String sign_status;

    /**
     * Compared as text against "4" and "2" in getSignStatusCode; null or empty makes that method
     * return "2".
     */
    private String dayTimes;

    public String getDayTimes() {
        return dayTimes;
    }

    public void setDayTimes(String dayTimes) {
        this.dayTimes = dayTimes;
    }

    /**
     * 获取签到状态
     * 2：dayTimes 为空
     * 1：其他情况
     * @return
     */
    public String getSignStatusCode() {
        // Starts at "1", and only the empty-dayTimes branch assigns a different value.
        String str ="1";

        // TextUtils.isEmpty treats null and "" alike, so either lands in the else branch.
        if(!TextUtils.isEmpty(dayTimes)){
            // With dayTimes "4", all four slots are checked against the literal "正常"; both
            // outcomes assign "1", and so does any other non-empty dayTimes such as "3".
            if(dayTimes.equals("4")){
                if(!TextUtils.isEmpty(sign_status1)&&!TextUtils.isEmpty(sign_status2)&&!TextUtils.isEmpty(sign_status3)&&!TextUtils.isEmpty(sign_status4)){
                    if(sign_status1.equals("正常")&&sign_status2.equals("正常")&&sign_status3.equals("正常")&&sign_status4.equals("正常")){
                        str="1";
                    }else {
                        str="1";
                    }
                }
            }else if(dayTimes.equals("2")){
                // Only slots 1 and 2 matter here; an empty slot skips the comparison and keeps
                // "1".
                if(!TextUtils.isEmpty(sign_status1)&&!TextUtils.isEmpty(sign_status2)){
                    if(sign_status1.equals("正常")&&sign_status2.equals("正常")){
                        str="1";
                    }else {
                        str="1";
                    }
                }
            }
        }else {
            str="2";
        }
        return str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getSign_status1() {
        return sign_status1;
    }

    public void setSign_status1(String sign_status1) {
        this.sign_status1 = sign_status1;
    }

    public String getSign_status2() {
        return sign_status2;
    }

    public void setSign_status2(String sign_status2) {
        this.sign_status2 = sign_status2;
    }

    public String getSign_status3() {
        return sign_status3;
    }

    public void setSign_status3(String sign_status3) {
        this.sign_status3 = sign_status3;
    }

    public String getSign_status4() {
        return sign_status4;
    }

    public void setSign_status4(String sign_status4) {
        this.sign_status4 = sign_status4;
    }

    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }
}
