/*
 * Carries a user's trip request as plain strings, with hand-written getters and setters. It holds
 * a user code, start and destination province and city, departure and return times, a sort order,
 * a transport type, a round-trip flag and an emergency-matter field. Most choices are stored
 * twice: a key field holds the selected option's code and a plain field holds its display text, so
 * both should be set together when a selection changes. The class has only the implicit
 * no-argument constructor, so every field starts null until set.
 */
package com.velterio.lhygkq.app.entity;

/**
 * 获取导航传递递过去实体类
 */
public class TripJson {
    private String perId;//用户code

    //出发地(省)
    private String signBeginProvinceKey;//key
    private String signBeginProvince;//内容
    //出发地(市)
    private String singBeginCityKey;//key
    /**
     * Field names mix the sign and sing prefixes, and each accessor follows its field's spelling
     * exactly, for example getSingBeginCity, so callers must match it.
     */
    private String singBeginCity;//内容
    //目的地(省)
    private String signFinishProvinceKey;//key
    private String signFinishProvince;//内容
    //目的地(市)
    private String singFinishCityKey;//key
    private String singFinishCity;//内容
    //出发时间
    private String signBeginDatetime;
    //返回时间
    private String signFinishDatetime;
    //排序
    private String singSort;
    //什么出行
    private String singTransport;
    /**
     * This is the code half of the transport pair; singTransport just above holds its text.
     */
    private String singTransportKey;
    //往返
    private String singIsTwo;
    private String singIsTwoKey;
    //应急事务
    private String signTraffic;
    private String signTrafficKey;


    /**
     * Accessors are not in field order, and each only returns or assigns its field with no checks,
     * so null and empty strings pass through unchanged.
     */
    public String getSingTransportKey() {
        return singTransportKey;
    }

    public void setSingTransportKey(String singTransportKey) {
        this.singTransportKey = singTransportKey;
    }

    public String getSingTransport() {
        return singTransport;
    }

    public void setSingTransport(String singTransport) {
        this.singTransport = singTransport;
    }

    /**
     * The emergency-matter pair uses the sign prefix like the provinces, unlike the transport and
     * round-trip pairs.
     */
    public String getSignTrafficKey() {
        return signTrafficKey;
    }

    public void setSignTrafficKey(String signTrafficKey) {
        this.signTrafficKey = signTrafficKey;
    }

    public String getSignTraffic() {
        return signTraffic;
    }

    public void setSignTraffic(String signTraffic) {
        this.signTraffic = signTraffic;
    }

    public String getSingIsTwoKey() {
        return singIsTwoKey;
    }

    public void setSingIsTwoKey(String singIsTwoKey) {
        this.singIsTwoKey = singIsTwoKey;
    }

    public String getSingIsTwo() {
        return singIsTwo;
    }

    public void setSingIsTwo(String singIsTwo) {
        this.singIsTwo = singIsTwo;
    }

    public String getSignBeginProvinceKey() {
        return signBeginProvinceKey;
    }

    public void setSignBeginProvinceKey(String signBeginProvinceKey) {
        this.signBeginProvinceKey = signBeginProvinceKey;
    }

    public String getSignBeginProvince() {
        return signBeginProvince;
    }

    public void setSignBeginProvince(String signBeginProvince) {
        this.signBeginProvince = signBeginProvince;
    }

    public String getSingBeginCityKey() {
        return singBeginCityKey;
    }

    public void setSingBeginCityKey(String singBeginCityKey) {
        this.singBeginCityKey = singBeginCityKey;
    }

    public String getSingBeginCity() {
        return singBeginCity;
    }

    public void setSingBeginCity(String singBeginCity) {
        this.singBeginCity = singBeginCity;
    }

    public String getSignFinishProvinceKey() {
        return signFinishProvinceKey;
    }

    public void setSignFinishProvinceKey(String signFinishProvinceKey) {
        this.signFinishProvinceKey = signFinishProvinceKey;
    }

    public String getSignFinishProvince() {
        return signFinishProvince;
    }

    public void setSignFinishProvince(String signFinishProvince) {
        this.signFinishProvince = signFinishProvince;
    }

    public String getSingFinishCityKey() {
        return singFinishCityKey;
    }

    public void setSingFinishCityKey(String singFinishCityKey) {
        this.singFinishCityKey = singFinishCityKey;
    }

    public String getSingFinishCity() {
        return singFinishCity;
    }

    public void setSingFinishCity(String singFinishCity) {
        this.singFinishCity = singFinishCity;
    }

    /**
     * Date-times are kept as unparsed strings; no format is enforced here, so any parsing falls to
     * the reader.
     */
    public String getSignBeginDatetime() {
        return signBeginDatetime;
    }

    public void setSignBeginDatetime(String signBeginDatetime) {
        this.signBeginDatetime = signBeginDatetime;
    }

    public String getSignFinishDatetime() {
        return signFinishDatetime;
    }

    public void setSignFinishDatetime(String signFinishDatetime) {
        this.signFinishDatetime = signFinishDatetime;
    }

    public String getSingSort() {
        return singSort;
    }

    public void setSingSort(String singSort) {
        this.singSort = singSort;
    }

    public String getPerId() {
        return perId;
    }

    public void setPerId(String perId) {
        this.perId = perId;
    }
}
