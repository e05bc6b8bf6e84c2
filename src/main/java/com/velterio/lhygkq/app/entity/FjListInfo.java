/*
 * Pairs a numeric id with a URL string; the id defaults to 0 and the URL to null until set.
 */
package com.velterio.lhygkq.app.entity;

public class FjListInfo {
    private int fjId;
    private  String fjUrl;

    public int getFjId() {
        return fjId;
    }

    public void setFjId(int fjId) {
        this.fjId = fjId;
    }

    public String getFjUrl() {
        return fjUrl;
    }

    public void setFjUrl(String fjUrl) {
        this.fjUrl = fjUrl;
    }
}
