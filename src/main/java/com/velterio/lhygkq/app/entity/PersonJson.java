/*
 * Carries one selected person's details as plain strings with hand-written accessors, each setter
 * storing its argument unchanged with no validation or null check. The class does not override
 * equals, hashCode or toString and is not Serializable, unlike the Lombok entities beside it, so
 * two instances with identical fields still compare unequal. Each field is independent: setting an
 * ID never updates the matching display value, so a caller that changes perDepId must also set
 * perDepValue to keep them consistent.
 */
package com.velterio.lhygkq.app.entity;

public class PersonJson {

    /**
     * 人员id (被选中的人id)
     */
    private String perId;

    /**
     * 人员是否 MST001 作为第一审批 MST002 作为第二审批
     */
    private String perIsKey;

    /**
     * Undocumented field, stored and returned unchanged by setPerIs and getPerIs.
     */
    private String perIs;
    /**
     * 组织ID
     */
    private String perDepId;
    /**
     * 第一审批组织ID
     */
    private String perDepId1;
    /**
     * 岗位类型id / 岗位id
     */
    private String perPostKey;
    /**
     * 人员工号
     */
    private String perCode;
    /**
     * 人员名称
     */
    private String perName;
    /**
     * 人员组织
     */
    private String perDepValue;
    /**
     * Pairs with perDepId1 as perDepValue pairs with perDepId, but nothing links them, so they can
     * disagree.
     */
    private String perDepValue1;
    /**
     * 人员岗位
     */
    private String perPost;
    /**
     * 人员级别id
     */
    private String perRankKey;

    /**
     * 人员级别
     */
    private String perRank;


    /**
     * Returns whatever was stored; the class does not restrict this value to the two codes listed
     * on the field, so callers must handle any string, including null.
     */
    public String getPerIsKey() {
        return perIsKey;
    }

    public void setPerIsKey(String perIsKey) {
        this.perIsKey = perIsKey;
    }

    public String getPerIs() {
        return perIs;
    }

    public void setPerIs(String perIs) {
        this.perIs = perIs;
    }

    public String getPerDepId() {
        return perDepId;
    }

    public void setPerDepId(String perDepId) {
        this.perDepId = perDepId;
    }

    public String getPerDepId1() {
        return perDepId1;
    }

    public void setPerDepId1(String perDepId1) {
        this.perDepId1 = perDepId1;
    }

    public String getPerPostKey() {
        return perPostKey;
    }

    public void setPerPostKey(String perPostKey) {
        this.perPostKey = perPostKey;
    }

    public String getPerCode() {
        return perCode;
    }

    public void setPerCode(String perCode) {
        this.perCode = perCode;
    }

    public String getPerName() {
        return perName;
    }

    public void setPerName(String perName) {
        this.perName = perName;
    }

    public String getPerDepValue() {
        return perDepValue;
    }

    public void setPerDepValue(String perDepValue) {
        this.perDepValue = perDepValue;
    }

    public String getPerDepValue1() {
        return perDepValue1;
    }

    public void setPerDepValue1(String perDepValue1) {
        this.perDepValue1 = perDepValue1;
    }

    public String getPerPost() {
        return perPost;
    }

    public void setPerPost(String perPost) {
        this.perPost = perPost;
    }

    public String getPerRankKey() {
        return perRankKey;
    }

    public void setPerRankKey(String perRankKey) {
        this.perRankKey = perRankKey;
    }

    public String getPerRank() {
        return perRank;
    }

    public void setPerRank(String perRank) {
        this.perRank = perRank;
    }

    public String getPerId() {
        return perId;
    }

    public void setPerId(String perId) {
        this.perId = perId;
    }
}
