/*
 * Holds one leave record and its approval trail as plain mutable state: department ids and names
 * at three levels, the applicant, the request's dates, type, status and total, three approval
 * slots, the leaveOff fields, and a second set of three des-prefixed approval slots. Every field
 * is a String, including dates, totals and the leader flag, so no parsing, ordering or range check
 * happens here and callers must agree on formats. Each accessor reads or writes one field with no
 * side effect. The only constructor is the default one, so every field is null until a setter
 * runs.
 */
package com.velterio.lhygkq.app.entity;

//审核实体
public class WorkQingJiaShBean {

    /**
     * Identifier kept as text; the class does not override equals or hashCode, so two beans with
     * the same id are still distinct objects in sets and maps.
     */
    private String id;

    /**
     * Three separate department id/name pairs; no setter keeps an id and its name in step, so a
     * caller changing one must also set the other.
     */
    private String deptId;
    private String deptName;

    /**
     * The 0 and 1 suffixed pairs are separate fields, not an array, so another level would need a
     * new pair of fields and four more accessors.
     */
    private String deptId0;
    private String deptName0;

    private String deptId1;
    private String deptName1;

    private String perId;//人员Id
    private String perCode;//人员编号
    private String perName;//人员名称
    /**
     * Key and label are stored side by side, as with leaveTypeKey/leaveType and
     * leaveStatusKey/leaveStatus; setting the key does not refresh the label, or the other way
     * round.
     */
    private String perPosRankKey;//人员职务级别ID
    private String perPosrank;//人员职务级别

    /**
     * Dates are kept in whatever text format the caller supplies; string comparison orders them
     * correctly only for a fixed-width format with the largest unit first, for example zero-padded
     * two-digit months and days.
     */
    private String leaveApplyDate;//申请日期

    private String leaveTypeKey;//请假类型ID
    private String leaveType;//请假类型
    private String leaveReason;//请假原因
    /**
     * Begin and finish are not checked against each other, so a finish earlier than the begin is
     * stored as given.
     */
    private String leaveBeginDate;//开始时间
    private String leaveFinishDate;//结束时间
    private String leaveLocal;//请假地点
    /**
     * Not derived from the begin and finish dates here; it holds whatever string the caller sets,
     * so it can disagree with them.
     */
    private String leaveTotal;//总计-----请假时间
    private String leaveStatusKey;//状态ID
    private String leaveStatus;//状态
    /**
     * A String rather than a boolean, so null, empty and any marker value are all distinct states
     * that a reader has to handle.
     */
    private String flagLeader;//是否领导人

    /**
     * Approval slots 1 to 3 are independent: nothing requires slot 1 to be filled before slot 2 or
     * 3, and a status or content can be set without an id.
     */
    private String approve1Id;//1审批人ID
    private String approve1Person;//1审批人
    private String approve1Status;//1审批结果
    private String approve1Content;//1审批原因

    private String approve2Id;//2审批人ID
    private String approve2Person;//2审批人
    private String approve2Status;//2审批结果
    private String approve2Content;//2审批原因

    private String approve3Id;//3审批人ID
    private String approve3Person;//3审批人
    private String approve3Status;//3审批结果
    private String approve3Content;//3审批原因


    /**
     * These leaveOff fields and leaveTotal1 are stored alongside the leave fields above rather
     * than replacing them, so one bean can carry both sets of values at once.
     */
    private String leaveOffApplyDate;//原来请假 申请日期

    private String leaveOffBeginDate;//原来 开始时间
    private String leaveOffFinishDate;//原来 结束时间
    private String leaveOffReason;//原来 取消原因

    private String leaveTotal1;//原来 总计时间

    /**
     * Mirrors the approve1 to approve3 slots field for field under a des prefix; the two sets
     * share no state, so updating one leaves the other untouched.
     */
    private String desApprove1Id;//1审批人ID
    private String desApprove1Person;//1审批人
    private String desApprove1Status;//1审批结果
    private String desApprove1Content;//1审批原因

    private String desApprove2Id;//2审批人ID
    private String desApprove2Person;//2审批人
    private String desApprove2Status;//2审批结果
    private String desApprove2Content;//2审批原因

    private String desApprove3Id;//3审批人ID
    private String desApprove3Person;//3审批人
    private String desApprove3Status;//3审批结果
    private String desApprove3Content;//3审批原因


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptId0() {
        return deptId0;
    }

    public void setDeptId0(String deptId0) {
        this.deptId0 = deptId0;
    }

    public String getDeptName0() {
        return deptName0;
    }

    public void setDeptName0(String deptName0) {
        this.deptName0 = deptName0;
    }

    public String getDeptId1() {
        return deptId1;
    }

    public void setDeptId1(String deptId1) {
        this.deptId1 = deptId1;
    }

    public String getDeptName1() {
        return deptName1;
    }

    public void setDeptName1(String deptName1) {
        this.deptName1 = deptName1;
    }

    public String getPerId() {
        return perId;
    }

    public void setPerId(String perId) {
        this.perId = perId;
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

    public String getPerPosRankKey() {
        return perPosRankKey;
    }

    public void setPerPosRankKey(String perPosRankKey) {
        this.perPosRankKey = perPosRankKey;
    }

    /**
     * The bean property is spelled perPosrank with a lowercase r, unlike perPosRankKey; name-based
     * bean introspection matches this exact spelling, so renaming the accessor changes the
     * property name.
     */
    public String getPerPosrank() {
        return perPosrank;
    }

    public void setPerPosrank(String perPosrank) {
        this.perPosrank = perPosrank;
    }

    public String getLeaveApplyDate() {
        return leaveApplyDate;
    }

    public void setLeaveApplyDate(String leaveApplyDate) {
        this.leaveApplyDate = leaveApplyDate;
    }

    public String getLeaveTypeKey() {
        return leaveTypeKey;
    }

    public void setLeaveTypeKey(String leaveTypeKey) {
        this.leaveTypeKey = leaveTypeKey;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getLeaveBeginDate() {
        return leaveBeginDate;
    }

    public void setLeaveBeginDate(String leaveBeginDate) {
        this.leaveBeginDate = leaveBeginDate;
    }

    public String getLeaveFinishDate() {
        return leaveFinishDate;
    }

    public void setLeaveFinishDate(String leaveFinishDate) {
        this.leaveFinishDate = leaveFinishDate;
    }

    public String getLeaveLocal() {
        return leaveLocal;
    }

    public void setLeaveLocal(String leaveLocal) {
        this.leaveLocal = leaveLocal;
    }

    public String getLeaveTotal() {
        return leaveTotal;
    }

    /**
     * Accepts any string, including null or a non-numeric value, and attaches no unit.
     */
    public void setLeaveTotal(String leaveTotal) {
        this.leaveTotal = leaveTotal;
    }

    public String getLeaveStatusKey() {
        return leaveStatusKey;
    }

    public void setLeaveStatusKey(String leaveStatusKey) {
        this.leaveStatusKey = leaveStatusKey;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getFlagLeader() {
        return flagLeader;
    }

    public void setFlagLeader(String flagLeader) {
        this.flagLeader = flagLeader;
    }

    public String getApprove1Id() {
        return approve1Id;
    }

    public void setApprove1Id(String approve1Id) {
        this.approve1Id = approve1Id;
    }

    public String getApprove1Person() {
        return approve1Person;
    }

    public void setApprove1Person(String approve1Person) {
        this.approve1Person = approve1Person;
    }

    public String getApprove1Status() {
        return approve1Status;
    }

    public void setApprove1Status(String approve1Status) {
        this.approve1Status = approve1Status;
    }

    public String getApprove1Content() {
        return approve1Content;
    }

    public void setApprove1Content(String approve1Content) {
        this.approve1Content = approve1Content;
    }

    public String getApprove2Id() {
        return approve2Id;
    }

    public void setApprove2Id(String approve2Id) {
        this.approve2Id = approve2Id;
    }

    public String getApprove2Person() {
        return approve2Person;
    }

    public void setApprove2Person(String approve2Person) {
        this.approve2Person = approve2Person;
    }

    public String getApprove2Status() {
        return approve2Status;
    }

    public void setApprove2Status(String approve2Status) {
        this.approve2Status = approve2Status;
    }

    public String getApprove2Content() {
        return approve2Content;
    }

    public void setApprove2Content(String approve2Content) {
        this.approve2Content = approve2Content;
    }

    public String getApprove3Id() {
        return approve3Id;
    }

    public void setApprove3Id(String approve3Id) {
        this.approve3Id = approve3Id;
    }

    public String getApprove3Person() {
        return approve3Person;
    }

    public void setApprove3Person(String approve3Person) {
        this.approve3Person = approve3Person;
    }

    public String getApprove3Status() {
        return approve3Status;
    }

    public void setApprove3Status(String approve3Status) {
        this.approve3Status = approve3Status;
    }

    public String getApprove3Content() {
        return approve3Content;
    }

    public void setApprove3Content(String approve3Content) {
        this.approve3Content = approve3Content;
    }

    public String getLeaveOffApplyDate() {
        return leaveOffApplyDate;
    }

    public void setLeaveOffApplyDate(String leaveOffApplyDate) {
        this.leaveOffApplyDate = leaveOffApplyDate;
    }

    public String getLeaveOffBeginDate() {
        return leaveOffBeginDate;
    }

    public void setLeaveOffBeginDate(String leaveOffBeginDate) {
        this.leaveOffBeginDate = leaveOffBeginDate;
    }

    public String getLeaveOffFinishDate() {
        return leaveOffFinishDate;
    }

    public void setLeaveOffFinishDate(String leaveOffFinishDate) {
        this.leaveOffFinishDate = leaveOffFinishDate;
    }

    public String getLeaveOffReason() {
        return leaveOffReason;
    }

    public void setLeaveOffReason(String leaveOffReason) {
        this.leaveOffReason = leaveOffReason;
    }

    /**
     * Returns the text exactly as it was set; it is not computed from leaveOffBeginDate and
     * leaveOffFinishDate.
     */
    public String getLeaveTotal1() {
        return leaveTotal1;
    }

    public void setLeaveTotal1(String leaveTotal1) {
        this.leaveTotal1 = leaveTotal1;
    }

    public String getDesApprove1Id() {
        return desApprove1Id;
    }

    public void setDesApprove1Id(String desApprove1Id) {
        this.desApprove1Id = desApprove1Id;
    }

    public String getDesApprove1Person() {
        return desApprove1Person;
    }

    public void setDesApprove1Person(String desApprove1Person) {
        this.desApprove1Person = desApprove1Person;
    }

    public String getDesApprove1Status() {
        return desApprove1Status;
    }

    public void setDesApprove1Status(String desApprove1Status) {
        this.desApprove1Status = desApprove1Status;
    }

    public String getDesApprove1Content() {
        return desApprove1Content;
    }

    public void setDesApprove1Content(String desApprove1Content) {
        this.desApprove1Content = desApprove1Content;
    }

    public String getDesApprove2Id() {
        return desApprove2Id;
    }

    public void setDesApprove2Id(String desApprove2Id) {
        this.desApprove2Id = desApprove2Id;
    }

    public String getDesApprove2Person() {
        return desApprove2Person;
    }

    public void setDesApprove2Person(String desApprove2Person) {
        this.desApprove2Person = desApprove2Person;
    }

    public String getDesApprove2Status() {
        return desApprove2Status;
    }

    public void setDesApprove2Status(String desApprove2Status) {
        this.desApprove2Status = desApprove2Status;
    }

    public String getDesApprove2Content() {
        return desApprove2Content;
    }

    public void setDesApprove2Content(String desApprove2Content) {
        this.desApprove2Content = desApprove2Content;
    }

    public String getDesApprove3Id() {
        return desApprove3Id;
    }

    public void setDesApprove3Id(String desApprove3Id) {
        this.desApprove3Id = desApprove3Id;
    }

    public String getDesApprove3Person() {
        return desApprove3Person;
    }

    public void setDesApprove3Person(String desApprove3Person) {
        this.desApprove3Person = desApprove3Person;
    }

    public String getDesApprove3Status() {
        return desApprove3Status;
    }

    public void setDesApprove3Status(String desApprove3Status) {
        this.desApprove3Status = desApprove3Status;
    }

    public String getDesApprove3Content() {
        return desApprove3Content;
    }

    /**
     * Closes the des set; a field added to either approval set needs its own getter and setter
     * pair before bean-based mapping can see it.
     */
    public void setDesApprove3Content(String desApprove3Content) {
        this.desApprove3Content = desApprove3Content;
    }
}
