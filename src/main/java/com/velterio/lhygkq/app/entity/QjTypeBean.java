/*
 * Holds a key and name pair as strings, filled through the no-argument constructor and the
 * KEY_/NAME_ accessors.
 */
package com.velterio.lhygkq.app.entity;

public class QjTypeBean {
    private String KEY_;
    private String NAME_;
    public QjTypeBean(){}

    public String getKEY_() {
        return KEY_;
    }

    public void setKEY_(String KEY_) {
        this.KEY_ = KEY_;
    }

    public String getNAME_() {
        return NAME_;
    }

    public void setNAME_(String NAME_) {
        this.NAME_ = NAME_;
    }
}
