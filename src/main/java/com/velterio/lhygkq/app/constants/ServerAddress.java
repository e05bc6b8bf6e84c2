/*
 * Holds the app's request URLs as public static strings, each built once during class
 * initialization by appending a fixed path to a base address. Five candidate bases feed the HOSTS
 * array. APP_URL takes the entry picked by HOST_POSITION, while APP_URL1 always takes index 1, and
 * every endpoint from GETWTSFOLLOWS to QXJ_SYTSURL concatenates one of the two. Java runs static
 * initializers in textual order, so a base must be declared above anything that reads it, and
 * reassigning a base or HOST_POSITION at run time leaves already-built URLs unchanged. Two entries
 * take their base from JVM system properties, and the CAR_ URLs use a fixed external host instead.
 */
package com.velterio.lhygkq.app.constants;

public class ServerAddress {

    /**
     * Literal base with an explicit port. It only reaches requests when HOST_POSITION selects
     * index 3 of HOSTS, and then only for the APP_URL group.
     */
    public static String HOST = "https://203.0.113.10:8007";
    /**
     * Index 4 of HOSTS. Like HOST, it matters only when HOST_POSITION is 4, and then only for the
     * APP_URL group.
     */
    public static String HOST1 = "http://192.168.1.32:8080/lhygkq";
    /**
     * Index 0 of HOSTS, used only when HOST_POSITION is 0.
     */
    public static String HOST_LOCAL = "http://www.company.example:7051/lhygkq";
    /**
     * Read from the lhygkq.server system property when the class loads, falling back to the
     * default when the property is unset. Setting the property after this class is first used has
     * no effect, because every derived URL is already built. With no property set, APP_URL1 is
     * this default.
     */
    public static String HOST_SERVER = System.getProperty("lhygkq.server", "http://hr.company.example");

    /**
     * Index 2 of HOSTS, selected for the APP_URL group only when HOST_POSITION is 2.
     */
    public static String HOST_TEST = "https://oa.company.example/lhygkq";
    /**
     * The order fixes what each index means: 0 HOST_LOCAL, 1 HOST_SERVER, 2 HOST_TEST, 3 HOST, 4
     * HOST1. The array stores the strings current at initialization, so later assignments to HOST
     * or the other bases don't change it.
     */
    public static String[] HOSTS = {HOST_LOCAL, HOST_SERVER, HOST_TEST, HOST, HOST1};
    /**
     * Must stay within 0 to 4. Any other value throws ArrayIndexOutOfBoundsException while the
     * class initializes, which surfaces as ExceptionInInitializerError on first access.
     */
    public static int HOST_POSITION = 1;
    /**
     * Resolved once: with HOST_POSITION at 1 this is HOST_SERVER. Changing HOST_POSITION later
     * doesn't move APP_URL or the URLs built from it.
     */
    public static String APP_URL = HOSTS[HOST_POSITION];
    /**
     * Pinned to index 1 whatever HOST_POSITION holds, so the two bases match only while
     * HOST_POSITION is 1. Setting it to 2, for example, sends the APP_URL group to HOST_TEST while
     * the login and attendance entries stay on HOST_SERVER.
     */
    public static String APP_URL1 = HOSTS[1];

    public static String GETWTSFOLLOWS = APP_URL + "/indus/app/appWtsFansFollows.do?method=getWtsFollows";
    public static String CONCERN = APP_URL + "/indus/app/appWtsFansFollows.do?method=myWtsFollows";
    public static String FANS = APP_URL + "/indus/app/appWtsFansFollows.do?method=myWtsFans";
    public static String GETWTSFANS = APP_URL + "/indus/app/appWtsFansFollows.do?method=getWtsFans";
    public static String FANSFOLLOW = APP_URL + "/indus/app/appWtsFansFollows.do?method=fansFollow";
    /**
     * The two group entries call appWtsGroupChats, not appWtsFansFollows.
     */
    public static String DELETEGROUP = APP_URL + "/indus/app/appWtsGroupChats.do?method=indexDeleteGroup";
    public static String DELETEGROUPUSER = APP_URL + "/indus/app/appWtsGroupChats.do?method=indexDeleteGroupUser";
    public static String FIRECONCERT = APP_URL + "/indus/app/appWtsFansFollows.do?method=fireFollow";

    //登录
    public static String LOGIN = APP_URL1 + "/login/valid";
    /**
     * Points at an HTML page under /mobile/view rather than an /app/ endpoint.
     */
    public static String SHEN_HE = APP_URL1 + "/mobile/view/bpm/myRequest.html";

    //资产管理
    public static String DEPART_ASSET = APP_URL + "/app/appAssetInfo/findDepartAsset";
    public static String STATUS_ASSET = APP_URL + "/app/appAssetInfo/findStatusAsset";
    public static String FIND_ASSETS = APP_URL + "/app/appAssetInfo/findTypeAsset";
    public static String DEPART_LIST = APP_URL + "/app/appAssetInfo/findDepartList";
    /**
     * Uses the appHrPerSign controller on APP_URL. ATTEND_STATUS, by contrast, calls
     * getKqTimeByDate on appKqSign under APP_URL1.
     */
    public static String KQTIME_BYDATE = APP_URL + "/app/appHrPerSign/getKqTimeByDate";
    public static String ASSETINFO_BYCODE = APP_URL + "/app/appAssetInfo/getAssetInfoByCode";
    public static String PERSONINFO_CODE = APP_URL + "/app/appPersonInfo/getPersonInfoByCode";
    public static String PERSON_DETAIL = APP_URL + "/app/appPersonInfo/getPersonDetail";

    //考勤
    public static String WAITCHECKBKCOUNT = APP_URL1 + "/app/appKqSign/getWaitCheckBkCount";
    public static String YB_DK = APP_URL1 + "/app/appKqSign/getYbKqTimeByDate";
    public static String SAVEYBSIGNINFO = APP_URL1 + "/app/appKqSign/saveYbSignInfo";
    public static String SAVESIGNINFO = APP_URL1 + "/app/appKqSign/saveSignInfo";//重签
    public static String SAVEDSIGNINFO = APP_URL1 + "/app/appKqSign/saveDSignInfo";//驻派签到，签退
    public static String ATTEND_STATUS = APP_URL1 + "/app/appKqSign/getKqTimeByDate";//获取 时间
    /**
     * Same URL as MEBUKA; editing one path leaves the other unchanged.
     */
    public static String SELFBKINFO = APP_URL1 + "/app/appKqSign/getSelfBkInfo";//获取「历史消息」的列表数据
    public static String DELETEBKINFO = APP_URL1 + "/app/appKqSign/deleteBkInfo";//删除自己的申请信息
    public static String TJTSBYMONTH = APP_URL1 + "/app/appKqSign/getTjtsByMonth";//显示个人统计（迟到次数，早退次数，旷工，年假天数）
    public static String WAIT_CHECK = APP_URL1 + "/app/appKqSign/getWaitCheckBkList";//代办列表信息
    public static String CHECKINFO = APP_URL1 + "/app/appKqSign/checkBkInfo";//代办同意拒绝信息

    public static String SIGN_DEPT_LIST = APP_URL1 + "/app/appKqSign/getDeptSigns";//驻点和次级公司的列表数据（根据部门查看）
    public static String SIGN_MONTH_LIST = APP_URL1 + "/app/appKqSign/getMonthSign";//驻点和次级公司的列表数据（月统计显示）（九宫格显示列表）
    public static String SIGN_DETAIL = APP_URL1 + "/app/appKqSign/getSignDetail";//驻点和次级公司人员每日的打卡信息
    public static String ISBOUNDMAC = APP_URL1 + "/app/appKqSign/ifStaffBound";//是否绑定过当前手机

    public static String EARLYRANK = APP_URL1 + "/app/appKqSign/getEarlyRank";//早到排行
    public static String ANYRANK = APP_URL1 + "/app/appKqSign/getAnyRank";//迟到、早退排行

    public static String SAVEBKINFO = APP_URL1 + "/app/appKqSign/saveBkInfo";
    public static String REGIONLIST = APP_URL1 + "/app/appKqSign/getRegionList";
    public static String COMPANY_LIST = APP_URL1 + "/app/appKqSign/getCompanyList";
    public static String COMPANY_DEPT_LIST = APP_URL1 + "/app/appKqSign/getDeptList";
    public static String CHANGE_COMPANY = APP_URL1 + "/app/appKqSign/updateCompany";
    public static String CHANGMAC = APP_URL1 + "/app/appKqSign/updateMacAddress";
    public static String SAVE_MAC = APP_URL1 + "/app/appKqSign/saveMacAddress";
    public static String ADD_USER_TO_COMPANY = APP_URL1 + "/app/appKqSign/applyEnter";
    //请假
    public static String ROLELIST = APP_URL1 + "/app/appKqSign/getRoleList";//请假/签到的角色列表
    public static String AUDIT_LEAVE = APP_URL1 + "/app/appKqSign/checkLeaveInfo";
    public static String LEAVE_TYPE_LIST = APP_URL1 + "/app/appKqSign/getLeaveType";
    public static String AUDIT_LEAVE_LIST = APP_URL1 + "/app/appKqSign/getWaitCheckLeaveList";
    public static String CHECK_USER_PARTICIPATION = APP_URL1 + "/app/appKqSign/ifEnterCompany";
    /**
     * Same URL as WORKQINGJIASAVE; editing one path leaves the other unchanged.
     */
    public static String SAVE_LEAVE = APP_URL1 + "/app/appKqSign/saveLeaveInfo";
    public static String REMOVE_LEAVE = APP_URL1 + "/app/appKqSign/deleteSelfLeaveInfo";
    public static String MY_LEAVE_LIST = APP_URL1 + "/app/appKqSign/getSelfLeaveInfo";
    //首页
    public static String HOME_DATE = APP_URL1 + "/app/appKqSign/getKqSignInfoByUserDate";
    //工作
    public static String WORK_SEVEN = APP_URL1 + "/app/appKqSign/getKqGroupUserList";//组长、技术总监列表
    public static String WORK_TEN_ONE = APP_URL1 + "/app/appKqSign/getKqGroupUserKqStaticList";//第10-10列表
    public static String WORK_TEN_ONE_NEW = APP_URL1 + "/app/appKqSign/getKqGroupUserKqStaticNewList";//第10-10列表-组
    public static String WORK_TEN_ONE_NEW_QR = APP_URL1 + "/app/appKqSign/getKqGroupUserKqStaticQrNewList";//第10-10列表-研究所
    public static String WORK_TEN_ONE_LD = APP_URL1 + "/app/appKqSign/getKqGroupUserLdStaticList";//领导统计
    public static String WORK_TEN_ONE_LD_NEW = APP_URL1 + "/app/appKqSign/getKqGroupUserLdStaticNewList";//领导统计组
    public static String WORK_TEN_ONE_DETAIL = APP_URL1 + "/app/appKqSign/getKqGroupUserKqDetail";//详情
    public static String WORK_TEN_ONE_DETAIL_QR = APP_URL1 + "/app/appKqSign/getKqGroupUserKqyQr";//确认统计研究所
    public static String WORK_TEN_ONE_DETAIL_QR_LD = APP_URL1 + "/app/appKqSign/getKqGroupUserLdQr";//领导确认研究所
    public static String WORK_TEN_ONE_DETAIL_PLQR = APP_URL1 + "/app/appKqSign/getKqGroupUserKqyPlQr";//二级确认
    public static String WORK_TEN_ONE_DETAIL_PLQR_NEW = APP_URL1 + "/app/appKqSign/getKqGroupUserKqyPlQrNew";//二级组
    public static String WORK_TEN_ONE_DETAIL_PLQR_LD = APP_URL1 + "/app/appKqSign/getKqGroupUserLdPlQr";//领导确认研究所
    public static String WORK_TEN_ONE_DETAIL_PLQR_LD_NEW = APP_URL1 + "/app/appKqSign/getKqGroupUserLdPlQrNew";//领导确认研究所组
    public static String LDTONGJI = APP_URL1 + "/app/appKqSign/getKqOrgStatisticList";//领导考勤统计组
    public static String LDTONGJITWO = APP_URL1 + "/app/appKqSign/getKqOrg2StatisticList";//领导考勤统计研究所
    public static String LDTONGJIFOUR = APP_URL1 + "/app/appKqSign/getGroupList";
    public static String TIAOZHENGKQ = APP_URL1 + "/app/appKqSign/updateKqStatusNew";
    public static String YJTZ = APP_URL1 + "/app/appKqSign/getYCKaoQPer";//预警调整--预警调整，（部门，员工）的统计列表
    public static String YJTZNEW =APP_URL1 +"/app/appKqSign/getYCKaoQPerNew";//预警调整--预警调整，（部门，员工）的统计列表(新)
    public static String TONGJISIX = APP_URL1 + "/app/appKqSign/getSelfSignedStatisticInfo";//领导考勤统计出勤率
    public static String ME_FOUR = APP_URL1 + "/app/appKqSign/getKqGroupUserGrStaticList";//我中的第四部分
    public static String ME_FOUR_DETAIL_QR = APP_URL1 + "/app/appKqSign/getKqGroupUserGrQr";//我中的第四部分统计
    /**
     * Same URL as WORKKQZDW.
     */
    public static String WORK_YB_ONE = APP_URL1 + "/app/appKqSign/getKqyGroupList";//第一列表
    public static String WORK_YB_ONE_LD = APP_URL1 + "/app/appKqSign/getLdGroupList";
    public static String WORK = APP_URL1 + "/app/appKqSign/getKqWorkbenchRole";//获取功能权限
    public static String WORKSAP = APP_URL1 + "/app/appKqSign/getSapByDate";//获取前三个数据
    public static String ME_DAIBAN = APP_URL1 + "/app/appKqSign/getKqDbByUserDate";//获取待办条目
    public static String WOEK_SHENQING = APP_URL1 + "/app/appKqSign/getSelfBkSignedInfo";//工作补卡统计
    public static String WOEK_TONGJI_FIVE = APP_URL1 + "/app/appKqSign/getKqPersonInfoByStatusDate";//正常考勤统计  迟到旷工统计
    public static String MYOVERTIME = APP_URL1 + "/app/appKqSign/getOvertimeInfo";//获取加班消息
    public static String OVERTIMETYPE = APP_URL1 + "/app/appKqSign/getOvertimeType";//获取加班类型
    public static String SAVEOVERTIME = APP_URL1 + "/app/appKqSign/saveOvertimeInfo";//保存加班申请
    public static String SAVEOUTTIME = APP_URL1 + "/app/appKqSign/saveSignOutInfo";//外出用的
    public static String MEWAICHU = APP_URL1 + "/app/appKqSign/getSignOutInfo";//获取外出管理
    public static String MEBUKA = APP_URL1 + "/app/appKqSign/getSelfBkInfo";//获取我的补卡信息
    public static String MEQINGJIA = APP_URL1 + "/app/appKqSign/getStaffLeaveInfo";//获取我的请假条目
    public static String WORKKQZDW = APP_URL1 + "/app/appKqSign/getKqyGroupList";//复用过来的代办条目
    public static String WORKKQZJWD = APP_URL1 + "/app/appKqSign/saveGroupInfo";//增加未打条目,保存条目
    public static String WORKQINGJIA = APP_URL1 + "/app/appKqSign/getAllLeaveDictInfo";//获取请假字典表（根据类型区分）
    public static String WORKQINGJIASAVE = APP_URL1 + "/app/appKqSign/saveLeaveInfo";//保存请假条目
    public static String WORKQINGJIASH = APP_URL1 + "/app/appKqSign/getLeaveInfoList";//请假审核
    public static String WORKQINGJIASHDETAIL = APP_URL1 + "/app/appKqSign/getLeaveInfoDetail";//请假审核详情
    public static String WORKQINGJIASHTONGYI = APP_URL1 + "/app/appKqSign/saveSpLeaveInfo";//同意/拒绝修改请假信息
    public static String MEQINGJIAXIAOJ = APP_URL1 + "/app/appKqSign/saveRevokeLeaveInfo";//销假
    public static String WORKXIAOJIASH = APP_URL1 + "/app/appKqSign/getRevokeLeaveInfoList";//获取请销假信息


    /**
     * Uses the appHomePage controller, while the next five entries use appYjHomePage.
     */
    public static String NOTIFICATION_DETAIL = APP_URL1 + "/app/appHomePage/notificationdetail";
    public static String APP_MAIN = APP_URL1 + "/app/appYjHomePage/appMain";
    public static String YJ_NOTICE = APP_URL1 + "/app/appYjHomePage/yjNotice";
    public static String YZTJ = APP_URL1 + "/app/appYjHomePage/recommend";
    public static String FWJXW = APP_URL1 + "/app/appYjHomePage/fwNews";
    public static String SEARCH_PHONE = APP_URL1 + "/app/appYjHomePage/searchPhone";

    public static String MONTH_DATA = APP_URL1 + "/app/appKqSign/getZbMonthData";
    public static String ZBKQ_TIME = APP_URL1 + "/app/appKqSign/getZbKqTimeById";

    public static String ZB_KQ_TIME = APP_URL1 + "/app/appKqSign/saveZbKqTime";
    public static String YBBK_INFO = APP_URL1 + "/app/appKqSign/saveYbbkInfo";
    public static String DELETE_YBBK_INFO = APP_URL1 + "/app/appKqSign/deleteYbbkInfo";
    public static String WAIT_CHECK_YBBK_LIST = APP_URL1 + "/app/appKqSign/getWaitCheckYbbkList";
    public static String SELE_YBBK_INFO = APP_URL1 + "/app/appKqSign/getSelfYbbkInfo";
    public static String CHECK_YBBK_INFO = APP_URL1 + "/app/appKqSign/checkYbbkInfo";

    /**
     * Served by the appLoginMain controller, apart from the attendance paths.
     */
    public static String VERSION = APP_URL1 + "/app/appLoginMain/getYjyCversion";

    public static String SAVE_BUSINESS_APPLY = APP_URL1 + "/app/appKqSign/saveBusinessApply";//保存出差申请
    /**
     * Same URL as BUSINESS_CHANGE.
     */
    public static String SAVE_BUSINESS_APPLY_CHANGE = APP_URL1 + "/app/appKqSign/saveBusinessChange";//保存出差变更
    public static String DELETE_BUSINESS_INFO = APP_URL1 + "/app/appKqSign/deleteBusinessInfo";//删除出差申请
    public static String SELF_BUSINFO = APP_URL1 + "/app/appKqSign/getSelfBusiInfo";//获取个人申请、审核列表

    public static String TRIP_DICT = APP_URL1 + "/app/appKqSign/getTripDict";
    public static String PROVINCE_DICT = APP_URL1 + "/app/appKqSign/getProvinceDict";
    public static String CITY_DICT = APP_URL1 + "/app/appKqSign/getCityDict";
    /**
     * Same URL as BUSI_DETAIL.
     */
    public static String BUSIDETAIL = APP_URL1 + "/app/appKqSign/getBusiDetail";

    /**
     * GET_TRAFFIC through GET_USER_INFO_DEPT, USER_INFO, the back entries and PASSWORD use the
     * appKq controller. CAL_LEAVE_TIME through CHECK_BUSI_INFO and FORGET stay on appKqSign.
     */
    public static String GET_TRAFFIC = APP_URL1 + "/app/appKq/getTraffic";
    public static String GET_XB = APP_URL1 + "/app/appKq/getXb";
    public static String GET_DW_DICT = APP_URL1 + "/app/appKq/getDwDict";
    public static String GET_RANK = APP_URL1 + "/app/appKq/getRank";
    public static String GET_USER_INFO_DEPT = APP_URL1 + "/app/appKq/getUserInfoDept";
    /**
     * calLeaveTime, calLeaveTime1, calLeaveTime2 and calLeaveTime3 are four separate server paths,
     * not one path with a parameter.
     */
    public static String CAL_LEAVE_TIME = APP_URL1 + "/app/appKqSign/calLeaveTime";
    public static String CAL_LEAVE_TIME1 = APP_URL1 + "/app/appKqSign/calLeaveTime1";
    public static String BUSINESS_CHANGE = APP_URL1 + "/app/appKqSign/saveBusinessChange";
    public static String GET_CHECK_BUSI_INFO = APP_URL1 + "/app/appKqSign/getCheckBusiInfo";
    public static String BUSI_DETAIL = APP_URL1 + "/app/appKqSign/getBusiDetail";
    public static String CHECK_BUSI_INFO = APP_URL1 + "/app/appKqSign/checkBusiInfo";

    public static String USER_INFO = APP_URL1 + "/app/appKq/getUserInfo";

    public static String SAVE_BACK = APP_URL1 + "/app/appKq/saveBack";
    public static String DELETE_BACK = APP_URL1 + "/app/appKq/deleteBack";
    public static String SELF_BACK = APP_URL1 + "/app/appKq/getSelfBack";
    public static String WAIT_CHECK_BACK = APP_URL1 + "/app/appKq/getWaitCheckBack";
    public static String CHECK_BACK = APP_URL1 + "/app/appKq/checkBack";
    public static String BACK_DETAIL = APP_URL1 + "/app/appKq/getBackDetail";

    public static String PASSWORD = APP_URL1 + "/app/appKq/updateUserPsw";
    public static String FORGET = APP_URL1 + "/app/appKqSign/forgetUserPsw";

    public static String PACKNAME = APP_URL1 + "/app/appKqSign/getAllXndwDictInfo";
    public static String QJ_TYPE = APP_URL1 + "/app/appKqSign/getApplyTypeList";
    public static String QJ_SAVE = APP_URL1 + "/app/appKqSign/saveApplyInfo";
    public static String QJ_SAVEPIC = APP_URL1 + "/app/appKqSign/saveApplyInfoWithPic1";
    public static String QJ_DEL = APP_URL1 + "/app/appKqSign/deleteApplyInfo";
    public static String QXJ_LIST = APP_URL1 + "/app/appKqSign/getApplyInfoList";
    public static String QXJ_DETAIL = APP_URL1 + "/app/appKqSign/getApplyInfoDetail";

    public static String CAL_LEAVE_TIME2 = APP_URL1 + "/app/appKqSign/calLeaveTime2";
    public static String CAL_LEAVE_TIME3 = APP_URL1 + "/app/appKqSign/calLeaveTime3";

    public static String QXJFF_LIST = APP_URL1 + "/app/appKqSign/getApplyInfoIssueList";
    public static String QXJFF_SHR = APP_URL1 + "/app/appKqSign/getApproverList";
    public static String QXJFF_SAVE = APP_URL1 + "/app/appKqSign/saveApplyInfoApprover";
    public static String QXJFF_BH = APP_URL1 + "/app/appKqSign/saveApplyInfoKqyBh";
    public static String QXJSH_LIST = APP_URL1 + "/app/appKqSign/getApplyInfoApproveList";
    public static String QXJSH_SAVE = APP_URL1 + "/app/appKqSign/saveApplyInfoApprove";
    /**
     * Ends with an open id parameter, so callers append the id directly: QXJ_PICURL + "42" gives
     * APP_URL1 followed by /app/appKqSign/showpicture?id=42.
     */
    public static String QXJ_PICURL = APP_URL1 + "/app/appKqSign/showpicture?id=";
    public static String QXJ_SYTSURL = APP_URL1 + "/app/appKqSign/getApplyQuotaInfo";

    /**
     * The CAR_ URLs point at a fixed external host and ignore HOSTS and HOST_POSITION.
     * CAR_NEAR_LINE and CAR_EXCHANGE already carry a complete query, so further parameters need a
     * leading &.
     */
    public static String CAR_NEAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getNearLine.action?cityId=107&stationNum=2&gpstype=wps&sign=YOUR_CHELAILE_SIGN";
    /**
     * Ends with lineId=, so the caller appends the line id. CAR_LINE_WITH_TIME works the same way,
     * and CAR_STATION ends with stationId= for a station id.
     */
    public static String CAR_LINE = "http://open.chelaile.net.cn:7000/baseservice/client/getLineAndStopDetails.action?cityId=107&sign=YOUR_CHELAILE_SIGN&lineId=";
    public static String CAR_LINE_WITH_TIME = "http://open.chelaile.net.cn:7000/bus/line!lineInfo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_CHELAILE_SIGN&lineId=";
    public static String CAR_EXCHANGE = "http://open.chelaile.net.cn:7000/baseservice/client/transformationLineNo.action?cityId=107&s=android&v=2.6.2&sign=YOUR_CHELAILE_SIGN";
    public static String CAR_STATION = "http://open.chelaile.net.cn:7000/bus/line!tpStationDetail.action?cityId=107&s=android&v=2.6.2&sign=YOUR_CHELAILE_SIGN&stationId=";
    public static String FACE_COMPARE = System.getProperty("lhygkq.face", "http://hr.company.example:9001") + "/lhrxmis-boot/app/arcsoft/faceController/faceCompareForHr";
}
