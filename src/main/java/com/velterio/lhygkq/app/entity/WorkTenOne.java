/*
 * Holds one staff row for a shift list: department and group ids, employee id, code and name,
 * shift id and name, several text flags, and a selection state. Every field except the selection
 * is a String, with plain getters and setters that do no checks. kid and isSelect are public, so
 * they can be changed directly as well as through their accessors.
 */
package com.velterio.lhygkq.app.entity;

public class WorkTenOne {
    public String kid;
    /**
     * Bean introspection names this property select, after isSelect() and setSelect(), while the
     * public field keeps the name isSelect. It starts as false.
     */
    public boolean isSelect;
    private String deptId;//科室Id

    private String deptId2;//小组Id
    private String qrzt;//默认为-1, 换班状态 -1 待确认 1同意 0拒绝
    private String yf;//是否重复
    private String name;//员工姓名
    private String code;//员工工号
    private String id;//员工Id
    private String groupName;//班次名称
    private String gid;//班次Id
    private String ydts;
    private String cqts;
    private String sfqq;
    private String zzt;

    public String getZzt() {
        return zzt;
    }

    public void setZzt(String zzt) {
        this.zzt = zzt;
    }

    /**
     * Returns the public field itself, so a write to isSelect made from outside the class shows up
     * here at once.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId2() {
        return deptId2;
    }

    public void setDeptId2(String deptId2) {
        this.deptId2 = deptId2;
    }

    public String getQrzt() {
        return qrzt;
    }

    public void setQrzt(String qrzt) {
        this.qrzt = qrzt;
    }

    public String getYf() {
        return yf;
    }

    public void setYf(String yf) {
        this.yf = yf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getYdts() {
        return ydts;
    }

    public void setYdts(String ydts) {
        this.ydts = ydts;
    }

    public String getCqts() {
        return cqts;
    }

    public void setCqts(String cqts) {
        this.cqts = cqts;
    }

    public String getSfqq() {
        return sfqq;
    }

    public void setSfqq(String sfqq) {
        this.sfqq = sfqq;
    }
}
