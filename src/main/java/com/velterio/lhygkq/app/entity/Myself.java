/*
 * Holds one mutable, serializable record made entirely of text fields, plus two lists of further
 * records of the same class, so one object can carry a tree of nested records. The fields cover
 * profile and membership data, trip applications with origin, destination and transport,
 * personnel-file details, and a closing group of dates, status and refusal text. Fields are read
 * and written through plain getter and setter pairs that store and return exactly what they are
 * given, with no validation, conversion or derived values. Nothing keeps related fields in step:
 * setting an id never updates its matching name field, and setting begin and finish times never
 * fills a total.
 */
package com.velterio.lhygkq.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The class declares Serializable but no serialVersionUID, so the runtime computes one from the
 * class shape, and adding, removing or retyping a field changes it; a stream written before such a
 * change will not read back. Only the implicit no-argument constructor exists, so a fresh instance
 * has every field null. Serialization also walks listPerson and listTrip, which means the list
 * objects must be serializable themselves, as ArrayList is. Shared or cyclic references among
 * nested instances are written once and restored as shared references.
 */
public class Myself implements Serializable {
    //粉丝数
    private String fans;
    //关注
    private String follow;
    //收藏
    private String collection;
    /**
     * 基因类型
     */
    private String geneType;
    /**
     * 编码
     */
    private String id;
    /**
     * Kept as free text with no format enforced, so any spelling of a date is stored unchanged;
     * callers that compare dates or compute an age must parse it themselves and agree on one
     * format.
     */
    private String birthday;
    /**
     * Independent of perSexKey and perSexValue further down; writing this field leaves those two
     * untouched, and the reverse also holds.
     */
    private String sex;
    /**
     * A String rather than a boolean, so an unset value reads back as null, not false, and any
     * text such as "1", "Y" or "true" is accepted; every reader and writer must agree on one
     * encoding. The getter is named getIsVip, which makes the bean property name isVip.
     */
    private String isVip;
    /**
     * Stored as entered, with no parsing or range check.
     */
    private String confirmedDate;
    private String nick;
    private String patientRelation;
    /**
     * Separate from perAddress and perPlaceAddress; the three address fields are set and read
     * independently, and nothing copies one into another.
     */
    private String address;
    private String head;
    private String cancer;
    // 会员到期 激活
    private String vipDate;
    // 限免用户
    private String freeUse;
    // 答案序号
    private String code;
    // 图片
    private String url;
    // 内容
    private String content;
    // 打卡人员id
    private String perDepId;
    // 人员名称
    private String perDepName;
    // 当事人的人员id
    private String perId;
    // 用户工号或者学号
    private String perCode;
    // 用户姓名
    private String perName;
    // 申请时间
    private String signApplyDate;
    // 申请原因
    private String signApplyReason;
    // 交通方式id
    private String signTransportKey;
    // 交通方式
    private String signTransport;
    // 其他交通 ----备注
    private String signTransportDetail;
    // 出差时间 1.单程2 往返
    private String signIsTwoKey;
    // 是否往返
    private String signIsTwo;
    // 出发地省id
    private String signBeginProvinceKey;
    // 出发地省
    private String signBeginProvince;
    // 出发地市id
    private String signBeginCityKey;
    // 出发地市
    private String signBeginCity;
    // 目的地省id
    private String signFinishProvinceKey;
    // 目的地省
    private String signFinishProvince;
    // 目的地市id
    private String signFinishCityKey;
    // 目的地市
    private String signFinishCity;
    // 出发时间
    private String signBeginDatetime;
    // 结束时间
    private String signFinishDatetime;
    // 出差总时长
    private String signTotal;
    // 出差事由
    private String signRemarks;
    private String SignRemarks;
    // 随员
    private String signEntourage;
    /**
     * spTime and sprName are stored independently of sprId; replacing sprId leaves sprName holding
     * whatever was set before.
     */
    private String spTime;
    private String sprName;
    /**
     * One of several independent reason texts, alongside signApplyReason and refuseReason; setting
     * one does not clear or fill the others.
     */
    private String reason;
    /**
     * Paired in name only with currentWValue1; the setters do not sync them, so a caller changing
     * the key must set the value too.
     */
    private String currentWKey1;
    /**
     * A separate field from perDepId, with its own accessor pair; the two can hold different
     * values at the same time.
     */
    private String perDepId1;
    // 临时单位id
    private String perTemporaryUnitKey;
    // 临时单位
    private String perTemporaryUnitValue;
    // 临时部门id
    private String perTemporaryDepartmentKey;
    // 临时部门
    private String perTemporaryDepartmentValue;
    // 档案编号
    private String perArchivesCode;
    // 性别id
    private String perSexKey;
    // 性别
    private String perSexValue;
    // 诞生地省id
    private String perBirthPlaceKey;
    // 诞生地省
    private String perBirthPlace;
    // 诞生地市id
    private String perBirthCityKey;
    // 诞生地市
    private String perBirthCity;
    /**
     * Distinct from perBirthCity, which also has its own accessors; writing one leaves the other
     * as it was, so callers must pick the one their data source fills.
     */
    private String perBirthCityValue;
    // 民族id
    private String perNationKey;
    // 民族
    private String perNationValue;
    // 籍贯id
    private String perNationPlaceKey;
    // 籍贯
    private String perNationPlaceValue;
    // 籍贯市id
    private String perNationCityKey;
    // 籍贯市
    private String perNationCityValue;
    // 血型id
    private String perBloodTypeKey;
    // 血型
    private String perBloodTypeValue;
    // 文化程度id
    private String perEducationKey;
    // 文化程度
    private String perEducationValue;
    // 政治面貌id
    private String perPartyTypeKey;
    // 政治面貌
    private String perPartyTypeValue;
    // 电话
    private String perPhone;
    // 邮箱
    private String perMail;
    // 中小学专任教师资格证id
    private String perTypeKey;
    // 中小学专任教师资格证
    private String perTypeValue;
    // 教师岗位等级类别id
    private String perSortKey;
    // 教师岗位等级类别
    private String perSortValue;
    // 岗位设置id
    private String perPostKey;
    // 岗位设置
    private String perPostValue;
    // 岗位名称
    private String payKey;
    // 岗位名称
    private String payValue;
    // 管理岗位等级类别id
    private String perPositionkey;
    //管理岗位等级类别
    private String perPositionValue;
    // 户口所在省id
    private String perProvinceKey;
    // 户口所在省
    private String perProvinceValue;
    // 户口所在市id
    private String perCityKey;
    // 户口所在市
    private String perCityValue;
    // 家庭地址
    private String perAddress;
    // 户口所在地省id
    private String perPlaceProvinceKey;
    // 户口所在地省
    private String perPlaceProvinceValue;
    // 户口所在地市id
    private String perPlaceCityKey;
    // 户口所在地市
    private String perPlaceCityValue;
    // 户口所在地址
    private String perPlaceAddress;
    // 图片
    private String perPhoto;
    // 登陆账号
    private String perTuan;
    // 是否离任定为编制内教师id
    private String perAssigning;
    /**
     * perAssigningStart and perAssigningEnd are plain text with no ordering check, so an end
     * earlier than the start is stored without complaint.
     */
    private String perAssigningStart;
    private String perAssigningEnd;
    /**
     * Pairs with currentWValue only by name; neither setter touches the other field.
     */
    private String currentWKey;
    private String currentWValue1;
    /**
     * perRankKey and perRank are set separately, so a stale label can remain after the key
     * changes.
     */
    private String perRankKey;
    private String perRank;
    /**
     * perDepValue1 and perDepValue are two separate strings, each with its own accessor pair.
     */
    private String perDepValue1;
    private String perDepValue;
    // 内部或外单位
    private String internalOrExternal;
    // 内部或外单位id
    private String internalOrExternalKey;
    /**
     * Set and read apart from currentWKey; nothing derives one from the other.
     */
    private String currentWValue;
    /**
     * A single String, not a list, and unrelated to listPerson; setting one does not change the
     * other.
     */
    private String perPersons;
    // 交通方式id
    private String singTransportKey;
    // 交通方式
    private String singTransport;
    // 交通id
    private String signTrafficKey;
    // 交通
    private String signTraffic;
    // 出差时间id
    private String singIsTwoKey;
    // 出差时间
    private String singIsTwo;
    // 出发地市id
    private String singBeginCityKey;
    // 出发地市
    private String singBeginCity;
    // 目的地市id
    private String singFinishCityKey;
    // 目的地市
    private String singFinishCity;
    // 分组
    private String singSort;
    // 是否编制内教师id
    private String perIsKey;
    // 是否编制内教师
    private String perIs;
    // 岗位
    private String perPost;
    // 人员列表
    private List<Myself> listPerson;
    // 出差列表
    private List<Myself> listTrip;
    /**
     * Independent of perDepName and perDepValue; nothing copies a department name between these
     * fields.
     */
    private String deptName;
    /**
     * oldStartDate, oldEndDate, newStartDate and newEndDate are four independent strings; setting
     * the new pair does not move the previous values into the old pair, and no ordering between
     * start and end is checked.
     */
    private String oldStartDate;
    private String oldEndDate;
    private String newStartDate;
    private String newEndDate;
    /**
     * Free text with no format check.
     */
    private String workDate;
    private String leaveId;
    /**
     * status and statusName are not linked: changing status leaves statusName as last set, so a
     * reader may see a code and a label that disagree unless the caller sets both.
     */
    private String status;
    private String statusName;
    /**
     * Stored as given; nothing clears it when status changes.
     */
    private String refuseReason;
    private String sprId;
    /**
     * Separate from signRemarks and signEntourage; each remark field is written only by its own
     * setter.
     */
    private String remark;
    private String type;
    /**
     * The count is held as text, so arithmetic needs parsing first; for example, a caller doing
     * getFans() + 1 on "12" gets the string "121", while Integer.parseInt(getFans()) + 1 gives 13.
     * An unset value is null, and parseInt on null throws NumberFormatException.
     */
    public String getFans() {
        return fans;
    }

    /**
     * Assigns the argument with no null check, trimming or parsing; passing null clears the field,
     * and since String is immutable the caller cannot change the stored text afterwards.
     */
    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    /**
     * Returns the stored text as is, or null if it was never set.
     */
    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getGeneType() {
        return geneType;
    }

    public void setGeneType(String geneType) {
        this.geneType = geneType;
    }

    /**
     * Returns the stored id as text; nothing in this class checks it for uniqueness among the
     * nested records in listPerson or listTrip.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The is-prefixed getter on a String field yields the bean property isVip; any tool that maps
     * by bean properties uses that name.
     */
    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPatientRelation() {
        return patientRelation;
    }

    public void setPatientRelation(String patientRelation) {
        this.patientRelation = patientRelation;
    }

    public String getCancer() {
        return cancer;
    }

    public void setCancer(String cancer) {
        this.cancer = cancer;
    }

    public String getVipDate() {
        return vipDate;
    }

    public void setVipDate(String vipDate) {
        this.vipDate = vipDate;
    }

    public String getFreeUse() {
        return freeUse;
    }

    public void setFreeUse(String freeUse) {
        this.freeUse = freeUse;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored value; it is unrelated to perDepId1 and perDepName, which keep their own
     * values.
     */
    public String getPerDepId() {
        return perDepId;
    }

    public void setPerDepId(String perDepId) {
        this.perDepId = perDepId;
    }

    public String getPerDepName() {
        return perDepName;
    }

    public void setPerDepName(String perDepName) {
        this.perDepName = perDepName;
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

    public String getSignApplyDate() {
        return signApplyDate;
    }

    public void setSignApplyDate(String signApplyDate) {
        this.signApplyDate = signApplyDate;
    }

    public String getSignApplyReason() {
        return signApplyReason;
    }

    public void setSignApplyReason(String signApplyReason) {
        this.signApplyReason = signApplyReason;
    }

    public String getSignTransportKey() {
        return signTransportKey;
    }

    /**
     * Writes signTransportKey only; singTransportKey is a different field with its own setter, so
     * the two spellings never share a value.
     */
    public void setSignTransportKey(String signTransportKey) {
        this.signTransportKey = signTransportKey;
    }

    public String getSignTransport() {
        return signTransport;
    }

    public void setSignTransport(String signTransport) {
        this.signTransport = signTransport;
    }

    public String getSignTransportDetail() {
        return signTransportDetail;
    }

    public void setSignTransportDetail(String signTransportDetail) {
        this.signTransportDetail = signTransportDetail;
    }

    /**
     * Returns whatever was last stored, which may be null or any text.
     */
    public String getSignIsTwoKey() {
        return signIsTwoKey;
    }

    /**
     * Accepts any string, not only the one-way and round-trip codes named in the field comment;
     * for example "3" is stored unchanged, and signIsTwo keeps its previous label.
     */
    public void setSignIsTwoKey(String signIsTwoKey) {
        this.signIsTwoKey = signIsTwoKey;
    }

    public String getSignIsTwo() {
        return signIsTwo;
    }

    public void setSignIsTwo(String signIsTwo) {
        this.signIsTwo = signIsTwo;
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

    public String getSignBeginCityKey() {
        return signBeginCityKey;
    }

    public void setSignBeginCityKey(String signBeginCityKey) {
        this.signBeginCityKey = signBeginCityKey;
    }

    public String getSignBeginCity() {
        return signBeginCity;
    }

    public void setSignBeginCity(String signBeginCity) {
        this.signBeginCity = signBeginCity;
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

    public String getSignFinishCityKey() {
        return signFinishCityKey;
    }

    public void setSignFinishCityKey(String signFinishCityKey) {
        this.signFinishCityKey = signFinishCityKey;
    }

    public String getSignFinishCity() {
        return signFinishCity;
    }

    public void setSignFinishCity(String signFinishCity) {
        this.signFinishCity = signFinishCity;
    }

    public String getSignBeginDatetime() {
        return signBeginDatetime;
    }

    /**
     * Stores the begin time as text without comparing it to signFinishDatetime and without
     * updating signTotal.
     */
    public void setSignBeginDatetime(String signBeginDatetime) {
        this.signBeginDatetime = signBeginDatetime;
    }

    public String getSignFinishDatetime() {
        return signFinishDatetime;
    }

    public void setSignFinishDatetime(String signFinishDatetime) {
        this.signFinishDatetime = signFinishDatetime;
    }

    /**
     * Not computed from signBeginDatetime and signFinishDatetime; it stays null until setSignTotal
     * is called, even when both times are set.
     */
    public String getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(String signTotal) {
        this.signTotal = signTotal;
    }

    public String getSignRemarks() {
        return signRemarks;
    }

    public void setSignRemarks(String signRemarks) {
        this.signRemarks = signRemarks;
    }

    public String getSignEntourage() {
        return signEntourage;
    }

    public void setSignEntourage(String signEntourage) {
        this.signEntourage = signEntourage;
    }

    public String getSpTime() {
        return spTime;
    }

    public void setSpTime(String spTime) {
        this.spTime = spTime;
    }

    public String getSprName() {
        return sprName;
    }

    public void setSprName(String sprName) {
        this.sprName = sprName;
    }

    /**
     * Returns this object's own reason field, not signApplyReason or refuseReason.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCurrentWValue1() {
        return currentWValue1;
    }

    public void setCurrentWValue1(String currentWValue1) {
        this.currentWValue1 = currentWValue1;
    }

    public String getPerDepValue1() {
        return perDepValue1;
    }

    public void setPerDepValue1(String perDepValue1) {
        this.perDepValue1 = perDepValue1;
    }

    public String getPerDepValue() {
        return perDepValue;
    }

    public void setPerDepValue(String perDepValue) {
        this.perDepValue = perDepValue;
    }

    public String getPerDepId1() {
        return perDepId1;
    }

    public void setPerDepId1(String perDepId1) {
        this.perDepId1 = perDepId1;
    }

    public String getPerTemporaryUnitKey() {
        return perTemporaryUnitKey;
    }

    public void setPerTemporaryUnitKey(String perTemporaryUnitKey) {
        this.perTemporaryUnitKey = perTemporaryUnitKey;
    }

    public String getPerTemporaryUnitValue() {
        return perTemporaryUnitValue;
    }

    public void setPerTemporaryUnitValue(String perTemporaryUnitValue) {
        this.perTemporaryUnitValue = perTemporaryUnitValue;
    }

    public String getPerTemporaryDepartmentKey() {
        return perTemporaryDepartmentKey;
    }

    public void setPerTemporaryDepartmentKey(String perTemporaryDepartmentKey) {
        this.perTemporaryDepartmentKey = perTemporaryDepartmentKey;
    }

    public String getPerTemporaryDepartmentValue() {
        return perTemporaryDepartmentValue;
    }

    public void setPerTemporaryDepartmentValue(String perTemporaryDepartmentValue) {
        this.perTemporaryDepartmentValue = perTemporaryDepartmentValue;
    }

    public String getCurrentWKey1() {
        return currentWKey1;
    }

    public void setCurrentWKey1(String currentWKey1) {
        this.currentWKey1 = currentWKey1;
    }

    public String getPerArchivesCode() {
        return perArchivesCode;
    }

    public void setPerArchivesCode(String perArchivesCode) {
        this.perArchivesCode = perArchivesCode;
    }

    /**
     * perSexKey and perSexValue are set apart from each other and from sex.
     */
    public String getPerSexKey() {
        return perSexKey;
    }

    public void setPerSexKey(String perSexKey) {
        this.perSexKey = perSexKey;
    }

    public String getPerSexValue() {
        return perSexValue;
    }

    public void setPerSexValue(String perSexValue) {
        this.perSexValue = perSexValue;
    }

    public String getPerBirthCityKey() {
        return perBirthCityKey;
    }

    public void setPerBirthCityKey(String perBirthCityKey) {
        this.perBirthCityKey = perBirthCityKey;
    }

    public String getPerBirthPlace() {
        return perBirthPlace;
    }

    public void setPerBirthPlace(String perBirthPlace) {
        this.perBirthPlace = perBirthPlace;
    }

    public String getPerBirthPlaceKey() {
        return perBirthPlaceKey;
    }

    public void setPerBirthPlaceKey(String perBirthPlaceKey) {
        this.perBirthPlaceKey = perBirthPlaceKey;
    }

    public String getPerBirthCity() {
        return perBirthCity;
    }

    public void setPerBirthCity(String perBirthCity) {
        this.perBirthCity = perBirthCity;
    }

    public String getPerBirthCityValue() {
        return perBirthCityValue;
    }

    public void setPerBirthCityValue(String perBirthCityValue) {
        this.perBirthCityValue = perBirthCityValue;
    }

    public String getPerNationKey() {
        return perNationKey;
    }

    public void setPerNationKey(String perNationKey) {
        this.perNationKey = perNationKey;
    }

    public String getPerNationValue() {
        return perNationValue;
    }

    public void setPerNationValue(String perNationValue) {
        this.perNationValue = perNationValue;
    }

    public String getPerNationPlaceKey() {
        return perNationPlaceKey;
    }

    public void setPerNationPlaceKey(String perNationPlaceKey) {
        this.perNationPlaceKey = perNationPlaceKey;
    }

    public String getPerNationPlaceValue() {
        return perNationPlaceValue;
    }

    public void setPerNationPlaceValue(String perNationPlaceValue) {
        this.perNationPlaceValue = perNationPlaceValue;
    }

    public String getPerNationCityKey() {
        return perNationCityKey;
    }

    public void setPerNationCityKey(String perNationCityKey) {
        this.perNationCityKey = perNationCityKey;
    }

    public String getPerNationCityValue() {
        return perNationCityValue;
    }

    public void setPerNationCityValue(String perNationCityValue) {
        this.perNationCityValue = perNationCityValue;
    }

    public String getPerBloodTypeKey() {
        return perBloodTypeKey;
    }

    public void setPerBloodTypeKey(String perBloodTypeKey) {
        this.perBloodTypeKey = perBloodTypeKey;
    }

    public String getPerBloodTypeValue() {
        return perBloodTypeValue;
    }

    public void setPerBloodTypeValue(String perBloodTypeValue) {
        this.perBloodTypeValue = perBloodTypeValue;
    }

    public String getPerEducationKey() {
        return perEducationKey;
    }

    public void setPerEducationKey(String perEducationKey) {
        this.perEducationKey = perEducationKey;
    }

    public String getPerEducationValue() {
        return perEducationValue;
    }

    public void setPerEducationValue(String perEducationValue) {
        this.perEducationValue = perEducationValue;
    }

    public String getPerPartyTypeKey() {
        return perPartyTypeKey;
    }

    public void setPerPartyTypeKey(String perPartyTypeKey) {
        this.perPartyTypeKey = perPartyTypeKey;
    }

    public String getPerPartyTypeValue() {
        return perPartyTypeValue;
    }

    public void setPerPartyTypeValue(String perPartyTypeValue) {
        this.perPartyTypeValue = perPartyTypeValue;
    }

    public String getPerPhone() {
        return perPhone;
    }

    /**
     * No format or length check; any text, including null, is stored.
     */
    public void setPerPhone(String perPhone) {
        this.perPhone = perPhone;
    }

    public String getPerMail() {
        return perMail;
    }

    /**
     * Stored as given; no address syntax is checked.
     */
    public void setPerMail(String perMail) {
        this.perMail = perMail;
    }

    public String getPerTypeKey() {
        return perTypeKey;
    }

    public void setPerTypeKey(String perTypeKey) {
        this.perTypeKey = perTypeKey;
    }

    public String getPerTypeValue() {
        return perTypeValue;
    }

    public void setPerTypeValue(String perTypeValue) {
        this.perTypeValue = perTypeValue;
    }

    public String getPerSortKey() {
        return perSortKey;
    }

    public void setPerSortKey(String perSortKey) {
        this.perSortKey = perSortKey;
    }

    public String getPerSortValue() {
        return perSortValue;
    }

    public void setPerSortValue(String perSortValue) {
        this.perSortValue = perSortValue;
    }

    public String getPerPostKey() {
        return perPostKey;
    }

    public void setPerPostKey(String perPostKey) {
        this.perPostKey = perPostKey;
    }

    public String getPerPostValue() {
        return perPostValue;
    }

    public void setPerPostValue(String perPostValue) {
        this.perPostValue = perPostValue;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getPayValue() {
        return payValue;
    }

    public void setPayValue(String payValue) {
        this.payValue = payValue;
    }

    /**
     * The lowercase k in the getter name follows the field name, so the derived bean property is
     * perPositionkey, unlike the perPositionValue pair below it; renaming either the field or this
     * accessor changes the name that bean-based mappings expect.
     */
    public String getPerPositionkey() {
        return perPositionkey;
    }

    public void setPerPositionkey(String perPositionkey) {
        this.perPositionkey = perPositionkey;
    }

    public String getPerPositionValue() {
        return perPositionValue;
    }

    public void setPerPositionValue(String perPositionValue) {
        this.perPositionValue = perPositionValue;
    }

    public String getPerProvinceValue() {
        return perProvinceValue;
    }

    public void setPerProvinceValue(String perProvinceValue) {
        this.perProvinceValue = perProvinceValue;
    }

    public String getPerProvinceKey() {
        return perProvinceKey;
    }

    public void setPerProvinceKey(String perProvinceKey) {
        this.perProvinceKey = perProvinceKey;
    }

    public String getPerCityKey() {
        return perCityKey;
    }

    public void setPerCityKey(String perCityKey) {
        this.perCityKey = perCityKey;
    }

    public String getPerCityValue() {
        return perCityValue;
    }

    public void setPerCityValue(String perCityValue) {
        this.perCityValue = perCityValue;
    }

    public String getPerAddress() {
        return perAddress;
    }

    public void setPerAddress(String perAddress) {
        this.perAddress = perAddress;
    }

    public String getPerPlaceProvinceKey() {
        return perPlaceProvinceKey;
    }

    public void setPerPlaceProvinceKey(String perPlaceProvinceKey) {
        this.perPlaceProvinceKey = perPlaceProvinceKey;
    }

    public String getPerPlaceProvinceValue() {
        return perPlaceProvinceValue;
    }

    public void setPerPlaceProvinceValue(String perPlaceProvinceValue) {
        this.perPlaceProvinceValue = perPlaceProvinceValue;
    }

    public String getPerPlaceCityKey() {
        return perPlaceCityKey;
    }

    public void setPerPlaceCityKey(String perPlaceCityKey) {
        this.perPlaceCityKey = perPlaceCityKey;
    }

    public String getPerPlaceCityValue() {
        return perPlaceCityValue;
    }

    public void setPerPlaceCityValue(String perPlaceCityValue) {
        this.perPlaceCityValue = perPlaceCityValue;
    }

    public String getPerPlaceAddress() {
        return perPlaceAddress;
    }

    public void setPerPlaceAddress(String perPlaceAddress) {
        this.perPlaceAddress = perPlaceAddress;
    }

    public String getPerPhoto() {
        return perPhoto;
    }

    /**
     * Stores the text only; nothing here loads or checks what it refers to.
     */
    public void setPerPhoto(String perPhoto) {
        this.perPhoto = perPhoto;
    }

    public String getPerTuan() {
        return perTuan;
    }

    /**
     * Plain assignment; the stored text is not compared with any other field.
     */
    public void setPerTuan(String perTuan) {
        this.perTuan = perTuan;
    }

    public String getPerAssigning() {
        return perAssigning;
    }

    public void setPerAssigning(String perAssigning) {
        this.perAssigning = perAssigning;
    }

    public String getPerAssigningStart() {
        return perAssigningStart;
    }

    public void setPerAssigningStart(String perAssigningStart) {
        this.perAssigningStart = perAssigningStart;
    }

    public String getPerAssigningEnd() {
        return perAssigningEnd;
    }

    public void setPerAssigningEnd(String perAssigningEnd) {
        this.perAssigningEnd = perAssigningEnd;
    }

    public String getCurrentWKey() {
        return currentWKey;
    }

    public void setCurrentWKey(String currentWKey) {
        this.currentWKey = currentWKey;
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

    public String getInternalOrExternal() {
        return internalOrExternal;
    }

    public void setInternalOrExternal(String internalOrExternal) {
        this.internalOrExternal = internalOrExternal;
    }

    public String getInternalOrExternalKey() {
        return internalOrExternalKey;
    }

    public void setInternalOrExternalKey(String internalOrExternalKey) {
        this.internalOrExternalKey = internalOrExternalKey;
    }

    public String getCurrentWValue() {
        return currentWValue;
    }

    public void setCurrentWValue(String currentWValue) {
        this.currentWValue = currentWValue;
    }

    public String getPerPersons() {
        return perPersons;
    }

    public void setPerPersons(String perPersons) {
        this.perPersons = perPersons;
    }

    /**
     * Reads singTransportKey, the sing-spelled field, which is unrelated to signTransportKey.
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
     * signTrafficKey and signTraffic are independent of both transport field families.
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

    /**
     * Returns singIsTwoKey, not signIsTwoKey; the two are separate fields.
     */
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
     * Returns the stored text with no interpretation.
     */
    public String getSingSort() {
        return singSort;
    }

    public void setSingSort(String singSort) {
        this.singSort = singSort;
    }

    /**
     * perIsKey and perIs are updated only through their own setters and are not kept in step.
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

    public String getPerPost() {
        return perPost;
    }

    public void setPerPost(String perPost) {
        this.perPost = perPost;
    }

    /**
     * Returns the same list object that was stored, not a copy, so a caller that adds or removes
     * elements changes this record's state directly; it is null until setListTrip is called, so
     * callers should check before iterating.
     */
    public List<Myself> getListTrip() {
        return listTrip;
    }

    /**
     * Stores the caller's list reference without copying it; later changes the caller makes to
     * that list show up here. Each element is itself a Myself and may hold its own listTrip and
     * listPerson, so nesting depth is bounded only by the data.
     */
    public void setListTrip(List<Myself> listTrip) {
        this.listTrip = listTrip;
    }

    /**
     * Returns the stored list itself, or null if none was set; changes made through the returned
     * reference alter this object.
     */
    public List<Myself> getListPerson() {
        return listPerson;
    }

    /**
     * Keeps the given reference as is; the same list can end up shared by several records, and a
     * change through one is seen by all of them.
     */
    public void setListPerson(List<Myself> listPerson) {
        this.listPerson = listPerson;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Returns the old start text, unrelated to newStartDate.
     */
    public String getOldStartDate() {
        return oldStartDate;
    }

    public void setOldStartDate(String oldStartDate) {
        this.oldStartDate = oldStartDate;
    }

    public String getOldEndDate() {
        return oldEndDate;
    }

    public void setOldEndDate(String oldEndDate) {
        this.oldEndDate = oldEndDate;
    }

    public String getNewStartDate() {
        return newStartDate;
    }

    /**
     * Setting the new start leaves oldStartDate untouched; callers keeping a before-and-after
     * record must set both.
     */
    public void setNewStartDate(String newStartDate) {
        this.newStartDate = newStartDate;
    }

    public String getNewEndDate() {
        return newEndDate;
    }

    public void setNewEndDate(String newEndDate) {
        this.newEndDate = newEndDate;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    /**
     * The stored leave id as text; nothing here looks it up or validates it.
     */
    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Updates only status; statusName keeps its old label unless setStatusName is also called.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Stores the label alone, with no check that it matches status.
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    /**
     * Assigned as given; it is not cleared when status later changes.
     */
    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getSprId() {
        return sprId;
    }

    /**
     * Changing sprId does not refresh sprName.
     */
    public void setSprId(String sprId) {
        this.sprId = sprId;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Writes remark only; signRemarks and signEntourage keep their own values.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    /**
     * Plain assignment of free text; no allowed set of values is enforced.
     */
    public void setType(String type) {
        this.type = type;
    }
}
