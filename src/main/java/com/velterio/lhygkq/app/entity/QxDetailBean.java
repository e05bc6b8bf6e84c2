/*
 * Holds one detail record as a plain mutable bean. Every scalar value is a String with a getter
 * and setter, and there is no validation, conversion or default, so any field never set reads as
 * null. Two parallel groups of four numbered approver slots, prefixed qj and xj, each carry a
 * name, flag, reason, id and organization flag. These sit beside each group's own dates, day count
 * and kqy value. Attachments are held in a list of the nested FileIdBean, and an optional nested
 * HomeLeaveBean groups the parents' and spouse's locations and details. Nothing depends on call
 * order, and every reader must handle nulls and parse strings itself.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field null
 * and is filled entirely through setters. Because equals and hashCode are not overridden, two
 * beans holding identical values are still unequal unless they are the same object.
 */
public class QxDetailBean {

    /**
     * The key and the value are two independent strings, so setting one never updates the other,
     * and a caller changing the key must also set the matching value.
     */
    private String applyKey;
    private String applyValue;
    private String bjFlag;
    private String bjType;
    /**
     * This is the identifier of the record itself; FileIdBean and HomeLeaveBean each carry their
     * own separate id field, so the three ids are not interchangeable.
     */
    private String id;
    private String applyDatetime;
    private String perCode;
    private String perName;
    private String deptName;
    /**
     * deptName, deptName0 and deptName1 are three unrelated fields here, and nothing derives one
     * from another or keeps them in step.
     */
    private String deptName0;
    /**
     * Dates are kept as raw strings with no enforced format. Comparing them as strings orders them
     * correctly only if every value uses the same fixed-width, zero-padded layout, since lexical
     * order puts "9" after "10".
     */
    private String qjBeginDate;
    private String qjEndDate;
    private String deptName1;
    /**
     * The flag and the id are set independently, and no code here clears the id when the flag
     * changes.
     */
    private String tqjFlag;
    private String tqjId;
    /**
     * The day count is a string, so arithmetic needs parsing. Integer.parseInt and
     * Double.parseDouble throw on null, empty or non-numeric text, and a value of "1.5" fails
     * parseInt but gives 1.5 with parseDouble.
     */
    private String qjDays;
    private String applyReason;
    /**
     * This is the first of four qj approver slots. Each slot is spread over separate name, reason,
     * flag, id and organization-flag fields sharing the suffix 1 to 4, and nothing ties them
     * together, so filling slot n means setting every field with suffix n.
     */
    private String qjApproverName1;
    private String qjApproverReason1;
    //    0：未处理，1：同意，2：不同意
    private String qjApproverFlag1;
    private String qjApproverName2;
    private String qjApproverReason2;
    private String qjApproverFlag2;
    private String qjApproverName3;
    private String qjApproverFlag3;
    private String qjApproverName4;
    private String qjApproverFlag4;
    /**
     * The reason fields for slots 3 and 4 are declared after the slots' name and flag fields, and
     * this declaration order has no effect on behaviour.
     */
    private String qjApproverReason3;
    private String qjApproverReason4;

    private String qjKqy;
    /**
     * The status is independent of the per-slot approver flags, and no code here derives it from
     * them, so updating a flag leaves the status unchanged.
     */
    private String applyStatus;

    /**
     * This second group of four approver slots mirrors the qj slots field for field. The two
     * groups are stored separately, so a change in one never affects the other.
     */
    private String xjApproverName1;
    private String xjApproverFlag1;
    private String xjApproverReason1;
    private String xjApproverName2;
    private String xjApproverReason2;
    private String xjApproverFlag2;
    private String xjApproverName3;
    private String xjApproverReason3;
    private String xjApproverFlag3;
    private String xjApproverName4;
    private String xjApproverReason4;
    private String xjApproverFlag4;

    //    1中心，2以内，3-外
    private String qjOrganizationFlag1;
    private String qjOrganizationFlag2;
    private String qjOrganizationFlag3;
    private String qjOrganizationFlag4;
    private String xjOrganizationFlag1;
    private String xjOrganizationFlag2;
    private String xjOrganizationFlag3;
    private String xjOrganizationFlag4;

    /**
     * Approver ids are kept apart from the names, and the bean never checks that the id and the
     * name in the same slot belong together.
     */
    private String qjApproverId1;
    private String qjApproverId2;
    private String qjApproverId3;
    private String qjApproverId4;
    private String xjApproverId1;
    private String xjApproverId2;
    private String xjApproverId3;
    private String xjApproverId4;

    /**
     * Returns the stored list reference itself, so any change the caller makes to the list is seen
     * by this bean. The list is null until setFileIds is called.
     */
    public List<FileIdBean> getFileIds() {
        return fileIds;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getFileIds.
     */
    public void setFileIds(List<FileIdBean> fileIds) {
        this.fileIds = fileIds;
    }

    /**
     * The field is declared after its accessors, which is harmless because Java resolves a field
     * reference from anywhere in the class body.
     */
    private List<FileIdBean> fileIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPerName() {
        return perName;
    }

    public void setPerName(String perName) {
        this.perName = perName;
    }

    public String getPerCode() {
        return perCode;
    }

    public void setPerCode(String perCode) {
        this.perCode = perCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName0() {
        return deptName0;
    }

    public void setDeptName0(String deptName0) {
        this.deptName0 = deptName0;
    }

    public String getXjBeginDate() {
        return xjBeginDate;
    }

    public void setXjBeginDate(String xjBeginDate) {
        this.xjBeginDate = xjBeginDate;
    }

    public String getXjEndDate() {
        return xjEndDate;
    }

    public void setXjEndDate(String xjEndDate) {
        this.xjEndDate = xjEndDate;
    }

    /**
     * These two fields are declared below their accessors. Like the qj dates they are unparsed
     * strings, and nothing checks that the end comes after the begin.
     */
    private String xjBeginDate;
    private String xjEndDate;

    public String getDeptName1() {
        return deptName1;
    }

    public void setDeptName1(String deptName1) {
        this.deptName1 = deptName1;
    }

    public String getApplyKey() {
        return applyKey;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public String getApplyValue() {
        return applyValue;
    }

    public void setApplyValue(String applyValue) {
        this.applyValue = applyValue;
    }

    public String getBjFlag() {
        return bjFlag;
    }

    public void setBjFlag(String bjFlag) {
        this.bjFlag = bjFlag;
    }

    public String getBjType() {
        return bjType;
    }

    public void setBjType(String bjType) {
        this.bjType = bjType;
    }

    public String getApplyDatetime() {
        return applyDatetime;
    }

    public void setApplyDatetime(String applyDatetime) {
        this.applyDatetime = applyDatetime;
    }

    public String getTqjFlag() {
        return tqjFlag;
    }

    public void setTqjFlag(String tqjFlag) {
        this.tqjFlag = tqjFlag;
    }

    public String getTqjId() {
        return tqjId;
    }

    public void setTqjId(String tqjId) {
        this.tqjId = tqjId;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getQjBeginDate() {
        return qjBeginDate;
    }

    public void setQjBeginDate(String qjBeginDate) {
        this.qjBeginDate = qjBeginDate;
    }

    public String getQjEndDate() {
        return qjEndDate;
    }

    public void setQjEndDate(String qjEndDate) {
        this.qjEndDate = qjEndDate;
    }

    public String getQjDays() {
        return qjDays;
    }

    public void setQjDays(String qjDays) {
        this.qjDays = qjDays;
    }

    public String getXjDays() {
        return xjDays;
    }

    public void setXjDays(String xjDays) {
        this.xjDays = xjDays;
    }

    public String getQjKqy() {
        return qjKqy;
    }

    public void setQjKqy(String qjKqy) {
        this.qjKqy = qjKqy;
    }


    /**
     * xjDays and xjKqy follow the same rules as qjDays and qjKqy: raw strings, null until set, and
     * parsed by the caller when a number is needed.
     */
    private String xjDays;
    private String xjKqy;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getQjApproverName1() {
        return qjApproverName1;
    }

    public void setQjApproverName1(String qjApproverName1) {
        this.qjApproverName1 = qjApproverName1;
    }

    /**
     * Returns the raw code string, which is null if no value was ever set, so a caller mapping
     * codes to labels must treat null separately from every listed code.
     */
    public String getQjApproverFlag1() {
        return qjApproverFlag1;
    }

    public void setQjApproverFlag1(String qjApproverFlag1) {
        this.qjApproverFlag1 = qjApproverFlag1;
    }

    public String getQjApproverName2() {
        return qjApproverName2;
    }

    public void setQjApproverName2(String qjApproverName2) {
        this.qjApproverName2 = qjApproverName2;
    }

    public String getQjApproverFlag2() {
        return qjApproverFlag2;
    }

    public void setQjApproverFlag2(String qjApproverFlag2) {
        this.qjApproverFlag2 = qjApproverFlag2;
    }

    public String getQjApproverName3() {
        return qjApproverName3;
    }

    public void setQjApproverName3(String qjApproverName3) {
        this.qjApproverName3 = qjApproverName3;
    }

    public String getQjApproverFlag3() {
        return qjApproverFlag3;
    }

    public void setQjApproverFlag3(String qjApproverFlag3) {
        this.qjApproverFlag3 = qjApproverFlag3;
    }

    public String getQjApproverName4() {
        return qjApproverName4;
    }

    public void setQjApproverName4(String qjApproverName4) {
        this.qjApproverName4 = qjApproverName4;
    }

    public String getQjApproverFlag4() {
        return qjApproverFlag4;
    }

    public void setQjApproverFlag4(String qjApproverFlag4) {
        this.qjApproverFlag4 = qjApproverFlag4;
    }

    public String getQjApproverReason1() {
        return qjApproverReason1;
    }

    public void setQjApproverReason1(String qjApproverReason1) {
        this.qjApproverReason1 = qjApproverReason1;
    }

    public String getQjApproverReason2() {
        return qjApproverReason2;
    }

    public void setQjApproverReason2(String qjApproverReason2) {
        this.qjApproverReason2 = qjApproverReason2;
    }

    public String getQjApproverReason3() {
        return qjApproverReason3;
    }

    public void setQjApproverReason3(String qjApproverReason3) {
        this.qjApproverReason3 = qjApproverReason3;
    }

    public String getQjApproverReason4() {
        return qjApproverReason4;
    }

    public void setQjApproverReason4(String qjApproverReason4) {
        this.qjApproverReason4 = qjApproverReason4;
    }

    public String getXjKqy() {
        return xjKqy;
    }

    public void setXjKqy(String xjKqy) {
        this.xjKqy = xjKqy;
    }

    public String getXjApproverName1() {
        return xjApproverName1;
    }

    public void setXjApproverName1(String xjApproverName1) {
        this.xjApproverName1 = xjApproverName1;
    }

    public String getXjApproverFlag1() {
        return xjApproverFlag1;
    }

    public void setXjApproverFlag1(String xjApproverFlag1) {
        this.xjApproverFlag1 = xjApproverFlag1;
    }

    public String getXjApproverName2() {
        return xjApproverName2;
    }

    public void setXjApproverName2(String xjApproverName2) {
        this.xjApproverName2 = xjApproverName2;
    }

    public String getXjApproverFlag2() {
        return xjApproverFlag2;
    }

    public void setXjApproverFlag2(String xjApproverFlag2) {
        this.xjApproverFlag2 = xjApproverFlag2;
    }

    public String getXjApproverName3() {
        return xjApproverName3;
    }

    public void setXjApproverName3(String xjApproverName3) {
        this.xjApproverName3 = xjApproverName3;
    }

    public String getXjApproverFlag3() {
        return xjApproverFlag3;
    }

    public void setXjApproverFlag3(String xjApproverFlag3) {
        this.xjApproverFlag3 = xjApproverFlag3;
    }

    public String getXjApproverName4() {
        return xjApproverName4;
    }

    public void setXjApproverName4(String xjApproverName4) {
        this.xjApproverName4 = xjApproverName4;
    }

    public String getXjApproverFlag4() {
        return xjApproverFlag4;
    }

    public void setXjApproverFlag4(String xjApproverFlag4) {
        this.xjApproverFlag4 = xjApproverFlag4;
    }

    public String getXjApproverReason1() {
        return xjApproverReason1;
    }

    public void setXjApproverReason1(String xjApproverReason1) {
        this.xjApproverReason1 = xjApproverReason1;
    }

    public String getXjApproverReason2() {
        return xjApproverReason2;
    }

    public void setXjApproverReason2(String xjApproverReason2) {
        this.xjApproverReason2 = xjApproverReason2;
    }

    public String getXjApproverReason3() {
        return xjApproverReason3;
    }

    public void setXjApproverReason3(String xjApproverReason3) {
        this.xjApproverReason3 = xjApproverReason3;
    }

    public String getXjApproverReason4() {
        return xjApproverReason4;
    }

    public void setXjApproverReason4(String xjApproverReason4) {
        this.xjApproverReason4 = xjApproverReason4;
    }

    public String getQjOrganizationFlag1() {
        return qjOrganizationFlag1;
    }

    public void setQjOrganizationFlag1(String qjOrganizationFlag1) {
        this.qjOrganizationFlag1 = qjOrganizationFlag1;
    }

    public String getQjOrganizationFlag2() {
        return qjOrganizationFlag2;
    }

    public void setQjOrganizationFlag2(String qjOrganizationFlag2) {
        this.qjOrganizationFlag2 = qjOrganizationFlag2;
    }

    public String getQjOrganizationFlag3() {
        return qjOrganizationFlag3;
    }

    public void setQjOrganizationFlag3(String qjOrganizationFlag3) {
        this.qjOrganizationFlag3 = qjOrganizationFlag3;
    }

    public String getQjOrganizationFlag4() {
        return qjOrganizationFlag4;
    }

    public void setQjOrganizationFlag4(String qjOrganizationFlag4) {
        this.qjOrganizationFlag4 = qjOrganizationFlag4;
    }

    public String getXjOrganizationFlag1() {
        return xjOrganizationFlag1;
    }

    public void setXjOrganizationFlag1(String xjOrganizationFlag1) {
        this.xjOrganizationFlag1 = xjOrganizationFlag1;
    }

    public String getXjOrganizationFlag2() {
        return xjOrganizationFlag2;
    }

    public void setXjOrganizationFlag2(String xjOrganizationFlag2) {
        this.xjOrganizationFlag2 = xjOrganizationFlag2;
    }

    public String getXjOrganizationFlag3() {
        return xjOrganizationFlag3;
    }

    public void setXjOrganizationFlag3(String xjOrganizationFlag3) {
        this.xjOrganizationFlag3 = xjOrganizationFlag3;
    }

    public String getXjOrganizationFlag4() {
        return xjOrganizationFlag4;
    }

    public void setXjOrganizationFlag4(String xjOrganizationFlag4) {
        this.xjOrganizationFlag4 = xjOrganizationFlag4;
    }

    public String getQjApproverId1() {
        return qjApproverId1;
    }

    public void setQjApproverId1(String qjApproverId1) {
        this.qjApproverId1 = qjApproverId1;
    }

    public String getQjApproverId2() {
        return qjApproverId2;
    }

    public void setQjApproverId2(String qjApproverId2) {
        this.qjApproverId2 = qjApproverId2;
    }

    public String getQjApproverId3() {
        return qjApproverId3;
    }

    public void setQjApproverId3(String qjApproverId3) {
        this.qjApproverId3 = qjApproverId3;
    }

    public String getQjApproverId4() {
        return qjApproverId4;
    }

    public void setQjApproverId4(String qjApproverId4) {
        this.qjApproverId4 = qjApproverId4;
    }

    public String getXjApproverId1() {
        return xjApproverId1;
    }

    public void setXjApproverId1(String xjApproverId1) {
        this.xjApproverId1 = xjApproverId1;
    }

    public String getXjApproverId2() {
        return xjApproverId2;
    }

    public void setXjApproverId2(String xjApproverId2) {
        this.xjApproverId2 = xjApproverId2;
    }

    public String getXjApproverId3() {
        return xjApproverId3;
    }

    public void setXjApproverId3(String xjApproverId3) {
        this.xjApproverId3 = xjApproverId3;
    }

    public String getXjApproverId4() {
        return xjApproverId4;
    }

    public void setXjApproverId4(String xjApproverId4) {
        this.xjApproverId4 = xjApproverId4;
    }
    // 如果是后台点击的回家申请，则此项不为空，进行反填
    private HomeLeaveBean homeLeave;

    /**
     * Being static nested, this type can be instantiated on its own without an enclosing
     * QxDetailBean. It pairs an id with a file path, both plain strings.
     */
    public static class FileIdBean {
        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * The path is stored exactly as given, with no existence check or normalisation here.
         */
        private String filePath;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }


    /**
     * Returns the nested object itself, so setters called on it change this bean's home-leave data
     * directly.
     */
    public HomeLeaveBean getHomeLeave() {
        return homeLeave;
    }

    public void setHomeLeave(HomeLeaveBean homeLeave) {
        this.homeLeave = homeLeave;
    }

    /**
     * Groups the parents' and spouse's location and personal details. Like the outer bean, every
     * field is a String that starts null and is changed only through its setter.
     */
    public static class HomeLeaveBean {

        private String id;
        /**
         * Each location level is a Key field paired with a Value field, and the two are set
         * independently. Replacing a city key without its value therefore leaves the new key
         * beside the old city value.
         */
        private String parentsLocationProvinceKey;
        private String parentsLocationProvinceValue;
        private String parentsLocationCityKey;
        private String parentsLocationCityValue;
        private String parentsLocationAreaKey;
        private String parentsLocationAreaValue;
        /**
         * The free-text detail is kept apart from the province, city and area levels, and nothing
         * combines the four into one address here.
         */
        private String parentsLocationDetail;
        private String fatherName;
        /**
         * Ages are strings, so any range check or comparison needs parsing first, which throws on
         * empty or non-numeric text.
         */
        private String fatherAge;
        private String motherName;
        private String motherAge;
        /**
         * These fields mirror the parents' location fields one for one, with the same key and
         * value pairing rule.
         */
        private String spouseLocationProvinceKey;
        private String spouseLocationProvinceValue;
        private String spouseLocationCityKey;
        private String spouseLocationCityValue;
        private String spouseLocationAreaKey;
        private String spouseLocationAreaValue;
        private String spouseLocationDetail;
        private String spouseName;
        private String spouseAge;
        private String spouseWorkUnit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentsLocationProvinceKey() {
            return parentsLocationProvinceKey;
        }

        public void setParentsLocationProvinceKey(String parentsLocationProvinceKey) {
            this.parentsLocationProvinceKey = parentsLocationProvinceKey;
        }

        public String getParentsLocationProvinceValue() {
            return parentsLocationProvinceValue;
        }

        public void setParentsLocationProvinceValue(String parentsLocationProvinceValue) {
            this.parentsLocationProvinceValue = parentsLocationProvinceValue;
        }

        public String getParentsLocationCityKey() {
            return parentsLocationCityKey;
        }

        public void setParentsLocationCityKey(String parentsLocationCityKey) {
            this.parentsLocationCityKey = parentsLocationCityKey;
        }

        public String getParentsLocationCityValue() {
            return parentsLocationCityValue;
        }

        public void setParentsLocationCityValue(String parentsLocationCityValue) {
            this.parentsLocationCityValue = parentsLocationCityValue;
        }

        public String getParentsLocationAreaKey() {
            return parentsLocationAreaKey;
        }

        public void setParentsLocationAreaKey(String parentsLocationAreaKey) {
            this.parentsLocationAreaKey = parentsLocationAreaKey;
        }

        public String getParentsLocationAreaValue() {
            return parentsLocationAreaValue;
        }

        public void setParentsLocationAreaValue(String parentsLocationAreaValue) {
            this.parentsLocationAreaValue = parentsLocationAreaValue;
        }

        public String getParentsLocationDetail() {
            return parentsLocationDetail;
        }

        public void setParentsLocationDetail(String parentsLocationDetail) {
            this.parentsLocationDetail = parentsLocationDetail;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getFatherAge() {
            return fatherAge;
        }

        public void setFatherAge(String fatherAge) {
            this.fatherAge = fatherAge;
        }

        public String getMotherName() {
            return motherName;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        public String getMotherAge() {
            return motherAge;
        }

        public void setMotherAge(String motherAge) {
            this.motherAge = motherAge;
        }

        public String getSpouseLocationProvinceKey() {
            return spouseLocationProvinceKey;
        }

        public void setSpouseLocationProvinceKey(String spouseLocationProvinceKey) {
            this.spouseLocationProvinceKey = spouseLocationProvinceKey;
        }

        public String getSpouseLocationProvinceValue() {
            return spouseLocationProvinceValue;
        }

        public void setSpouseLocationProvinceValue(String spouseLocationProvinceValue) {
            this.spouseLocationProvinceValue = spouseLocationProvinceValue;
        }

        public String getSpouseLocationCityKey() {
            return spouseLocationCityKey;
        }

        public void setSpouseLocationCityKey(String spouseLocationCityKey) {
            this.spouseLocationCityKey = spouseLocationCityKey;
        }

        public String getSpouseLocationCityValue() {
            return spouseLocationCityValue;
        }

        public void setSpouseLocationCityValue(String spouseLocationCityValue) {
            this.spouseLocationCityValue = spouseLocationCityValue;
        }

        public String getSpouseLocationAreaKey() {
            return spouseLocationAreaKey;
        }

        public void setSpouseLocationAreaKey(String spouseLocationAreaKey) {
            this.spouseLocationAreaKey = spouseLocationAreaKey;
        }

        public String getSpouseLocationAreaValue() {
            return spouseLocationAreaValue;
        }

        public void setSpouseLocationAreaValue(String spouseLocationAreaValue) {
            this.spouseLocationAreaValue = spouseLocationAreaValue;
        }

        public String getSpouseLocationDetail() {
            return spouseLocationDetail;
        }

        public void setSpouseLocationDetail(String spouseLocationDetail) {
            this.spouseLocationDetail = spouseLocationDetail;
        }

        public String getSpouseName() {
            return spouseName;
        }

        public void setSpouseName(String spouseName) {
            this.spouseName = spouseName;
        }

        public String getSpouseAge() {
            return spouseAge;
        }

        public void setSpouseAge(String spouseAge) {
            this.spouseAge = spouseAge;
        }

        public String getSpouseWorkUnit() {
            return spouseWorkUnit;
        }

        /**
         * Like every setter in this file, this stores the argument unchanged, including null or an
         * empty string.
         */
        public void setSpouseWorkUnit(String spouseWorkUnit) {
            this.spouseWorkUnit = spouseWorkUnit;
        }
    }

}
