/*
 * Carries three count values as unparsed strings, each with a plain getter and setter and null
 * until set. Any arithmetic on them requires the caller to parse them first.
 */
package com.velterio.lhygkq.app.entity;

public class QxjSytsBean {

    /**
     * quotaDays : 15
     * surplusDays : 4
     * surplusNums : 10
     */

    private String quotaDays;
    private String surplusDays;
    private String surplusNums;

    public String getQuotaDays() {
        return quotaDays;
    }

    public void setQuotaDays(String quotaDays) {
        this.quotaDays = quotaDays;
    }

    /**
     * Not derived from quotaDays here; the bean simply stores whatever value it is given.
     */
    public String getSurplusDays() {
        return surplusDays;
    }

    public void setSurplusDays(String surplusDays) {
        this.surplusDays = surplusDays;
    }

    public String getSurplusNums() {
        return surplusNums;
    }

    public void setSurplusNums(String surplusNums) {
        this.surplusNums = surplusNums;
    }
}
