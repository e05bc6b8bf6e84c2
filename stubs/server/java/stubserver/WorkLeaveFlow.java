// Part of the stand-in for the company's HR/attendance server: the "work" leave flow (请假/销假 with three approval levels), going out, make-up requests and the make-up month list, written from the app's callers.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.page;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.result;
import static stubserver.CompanyServer.str;

/**
 * A leave names up to three approvers by staff number (per_code): approve1 = 三级, approve2 = 二级,
 * approve3 = 厂. It waits for the first named one, then for each later named one; an empty level is
 * skipped. The 二级 approver decides whether 厂 reviews (cldFlag "Y" with approveId/approvePerson keeps
 * or sets approve3, no cldFlag drops it). A 销假 of an approved leave names its own chain in the
 * desApprove1-3 fields and runs the same way. Each decision writes the level's Status (同意/拒绝/驳回)
 * and Content.
 *
 * <pre>
 * leaveStatusKey  meaning                                              next
 *   1 / 2 / 3     请假 waiting for 三级 / 二级 / 厂                       Y: next named level or 4; N: -1; B: -2
 *   4             请假 approved; a 销假 may be applied for (saveRevokeLeaveInfo)   6 / 7 / 8 or 9
 *  -1             请假 refused (拒绝), final
 *  -2             请假 returned (驳回); the applicant resubmits it through saveLeaveInfo with its id
 *   6 / 7 / 8     销假 waiting for 三级 / 二级 / 厂                       Y: next named level or 9; N: 5; B: -3
 *   9             销假 approved (已销假), final
 *   5             销假 refused (拒绝); the leave stands, final
 *  -3             销假 returned (驳回); the applicant resubmits it through saveRevokeLeaveInfo
 * </pre>
 * A make-up (补卡) request is stored with status "0" 审批中 ("1" 审批完成, "2" 驳回 are set by its
 * review, elsewhere). A going-out request is stored with status "已提交". Lists are newest first and,
 * when pageNum is sent, ten a page; MEQINGJIA lists the applicant's own leaves in every state.
 */
final class WorkLeaveFlow {

    static final String LEAVES = "workLeave";
    static final String OUTS = "signOut";
    static final String MAKEUPS = "bkInfo";
    /** Clock-in records stored by the sign paths: userId, signDate (yyyy-MM-dd) and kqcs (the slot, 1-4). */
    static final String SIGNS = "sign";
    private static final String BASE = "/app/appKqSign/";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] DECISION = {"Y", "同意", "N", "拒绝", "B", "驳回"};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] PARTS = {"Id", "Person", "Status", "Content"};
    private static final List<String> BK_CODES = Arrays.asList("0", "1", "2");
    private static final String[] BK_STATUS = {"审批中", "审批完成", "驳回"};

    private final CompanyServer server;

    WorkLeaveFlow(CompanyServer server) {
        this.server = server;
        Map<String, CompanyServer.Handler> h = server.handlers;
        h.put(BASE + "getAllLeaveDictInfo", this::init);
        h.put(BASE + "calLeaveTime1", r -> count(r, true));
        h.put(BASE + "calLeaveTime", r -> count(r, "Y".equals(r.param("isDay"))));
        h.put(BASE + "saveLeaveInfo", this::saveLeave);
        h.put(BASE + "saveRevokeLeaveInfo", this::saveRevoke);
        h.put(BASE + "getLeaveInfoList", r -> list(r, false));
        h.put(BASE + "getRevokeLeaveInfoList", r -> list(r, true));
        h.put(BASE + "getLeaveInfoDetail", this::detail);
        h.put(BASE + "getStaffLeaveInfo", this::mine);
        h.put(BASE + "saveSpLeaveInfo", this::review);
        h.put(BASE + "saveSignOutInfo", this::saveOut);
        h.put(BASE + "getSignOutInfo", this::outs);
        h.put(BASE + "saveBkInfo", this::saveMakeUp);
        h.put(BASE + "getSelfBkInfo", this::makeUps);
        h.put(BASE + "getSelfBkSignedInfo", this::missing);
    }

    // ---- leave ----

    /**
     * WORKQINGJIA (deptId, deptId0): the leave types (dict "qjlx" of the seed) and, leaving out the asker,
     * the users whose sysRole names the level: third of department deptId, second and leader of company deptId0.
     */
    Object init(CompanyServer.Request r) {
        List<Map<String, Object>> dict = new ArrayList<>();
        for (Map<String, Object> d : server.dicts.getOrDefault("qjlx", Collections.emptyList())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", str(d.get("name")));
            row.put("key1", str(d.get("key1")));
            dict.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dict", dict);
        data.put("third", people(r, "third", "per_dep_id", r.param("deptId")));
        data.put("second", people(r, "second", "per_dep_id0", r.param("deptId0")));
        data.put("leader", people(r, "leader", "per_dep_id0", r.param("deptId0")));
        return ok(data);
    }

    /**
     * CAL_LEAVE_TIME1 (startTime, endTime) and CAL_LEAVE_TIME (the same and isDay): with days, the calendar
     * days from start to end counted inclusively; otherwise the hours between them to one decimal. Times are
     * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
     */
    Object count(CompanyServer.Request r, boolean days) {
        LocalDateTime start = time(r.param("startTime"));
        LocalDateTime end = time(r.param("endTime"));
        Map<String, Object> answer;
        if (start == null || end == null) {
            answer = result(false, "请选择开始和结束时间");
        } else if (days ? end.toLocalDate().isBefore(start.toLocalDate()) : end.isBefore(start)) {
            answer = result(false, "结束时间不能小于开始时间");
        } else {
            answer = result(true, "操作成功");
            answer.put("data", days ? String.valueOf(ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()) + 1)
                    : text(Math.round(ChronoUnit.MINUTES.between(start, end) / 6.0) / 10.0));
            return answer;
        }
        answer.put("data", "");
        return answer;
    }

    /**
     * WORKQINGJIASAVE (userId, leaveTypeKey, leaveTypeName, leaveStartTime, leaveEndTime, leaveReason, total,
     * leaveLocal Y/N, approve1-3Id/Person; id when a returned leave is resubmitted): stores every field sent,
     * clears earlier decisions and hands the leave to its first named level. LeaveManagementActivity's SAVE_LEAVE
     * (same path, sends "isday") never gets here: AttendLeaveFlow wraps this handler and takes it.
     */
    Object saveLeave(CompanyServer.Request r) {
        if (r.param("leaveTypeName").isEmpty() || r.param("leaveStartTime").isEmpty() || r.param("leaveEndTime").isEmpty()
                || r.param("total").isEmpty() || r.param("leaveReason").isEmpty()) {
            return result(false, "请填写完整的请假信息");
        }
        if (r.param("leaveEndTime").compareTo(r.param("leaveStartTime")) < 0) {
            return result(false, "结束时间不能小于开始时间");
        }
        Map<String, Object> rec = find(leaves(), "id", r.param("id"));
        if (!r.param("id").isEmpty() && rec == null) {
            return result(false, "请假申请不存在");
        } else if (rec != null && (!key(rec).equals("-2") || !r.param("userId").equals(str(rec.get("userId"))))) {
            return result(false, "当前状态不能修改");
        } else if (rec == null) {
            rec = server.save(LEAVES, new LinkedHashMap<>());
        }
        copy(r, rec);
        clear(rec, "approve");
        acted(rec, false).clear();
        rec.put("leaveApplyDate", LocalDateTime.now().format(MINUTE));
        rec.put("leaveStatusKey", next(rec, false, 1));
        return result(true, "申请成功");
    }

    /**
     * MEQINGJIAXIAOJ (id, leaveOffBeginDate, leaveOffFinishDate, leaveOffReason, leaveTotal1,
     * desApprove1-3Id/Person): the applicant's 销假 of an approved (4) or returned 销假 (-3) leave.
     */
    Object saveRevoke(CompanyServer.Request r) {
        Map<String, Object> rec = find(leaves(), "id", r.param("id"));
        if (rec == null) {
            return result(false, "请假申请不存在");
        } else if (!str(r.user.get("id")).equals(str(rec.get("userId"))) || !(key(rec).equals("4") || key(rec).equals("-3"))) {
            return result(false, "当前状态不能销假");
        } else if (r.param("leaveTotal1").isEmpty()) {
            return result(false, "请输入销假天数");
        } else if (r.param("leaveOffFinishDate").compareTo(r.param("leaveOffBeginDate")) < 0) {
            return result(false, "结束时间不能小于开始时间");
        }
        copy(r, rec);
        clear(rec, "desApprove");
        acted(rec, true).clear();
        rec.put("leaveOffApplyDate", LocalDateTime.now().format(MINUTE));
        rec.put("leaveStatusKey", next(rec, true, 1));
        return result(true, "申请成功");
    }

    /**
     * WORKQINGJIASH / WORKXIAOJIASH (userCode, flag, pageNum, perName, strDate, endDate): flag "0" gives the
     * leaves (销假s) waiting for userCode, any other flag those userCode has decided on and that no longer wait
     * for it; perName is part of the applicant's name, the dates keep the leaves (销假s) that overlap them.
     */
    Object list(CompanyServer.Request r, boolean xj) {
        String code = r.param("userCode");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = leaves();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = all.get(i);
            boolean waiting = code.equals(approver(rec, xj));
            String begin = day(rec.get(xj ? "leaveOffBeginDate" : "leaveStartTime"));
            String end = day(rec.get(xj ? "leaveOffFinishDate" : "leaveEndTime"));
            if (("0".equals(r.param("flag")) ? waiting : !waiting && acted(rec, xj).contains(code))
                    && str(applicant(rec).get("per_name")).contains(r.param("perName"))
                    && (r.param("strDate").isEmpty() || end.compareTo(day(r.param("strDate"))) >= 0)
                    && (r.param("endDate").isEmpty() || begin.compareTo(day(r.param("endDate"))) <= 0)) {
                rows.add(bean(rec));
            }
        }
        return ok(page(r, rows));
    }

    /** MEQINGJIA (userId = the applicant's staff number, per_code; pageNum): the applicant's leaves (each with its 销假), newest first, in the same shape. */
    Object mine(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = leaves();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (r.param("userId").equals(str(applicant(all.get(i)).get("per_code")))) {
                rows.add(bean(all.get(i)));
            }
        }
        return ok(page(r, rows));
    }

    /** WORKQINGJIASHDETAIL (leaveInfoId): the leave as a one-element list. */
    Object detail(CompanyServer.Request r) {
        Map<String, Object> rec = find(leaves(), "id", r.param("leaveInfoId"));
        return rec == null ? result(false, "请假申请不存在") : ok(Collections.singletonList(bean(rec)));
    }

    /**
     * WORKQINGJIASHTONGYI (leaveInfoId, spStatus Y/N/B, content; at 二级 also cldFlag "Y", approveId,
     * approvePerson): the signed-in user's decision at the level the leave or 销假 waits for. N and B need
     * content. The 销假 screen's approveId/cldFlag are not used: a 销假's chain is the one it was applied with.
     */
    Object review(CompanyServer.Request r) {
        Map<String, Object> rec = find(leaves(), "id", r.param("leaveInfoId"));
        if (rec == null) {
            return result(false, "请假申请不存在");
        }
        boolean xj = Integer.parseInt(key(rec)) > 5;
        String prefix = xj ? "desApprove" : "approve";
        int level = Integer.parseInt(key(rec)) - (xj ? 5 : 0);
        String status = "";
        for (int i = 0; i < DECISION.length; i += 2) {
            status = DECISION[i].equals(r.param("spStatus")) ? DECISION[i + 1] : status;
        }
        boolean leader = "Y".equals(r.param("cldFlag"));
        if (approver(rec, xj).isEmpty()) {
            return result(false, "当前状态不能审核");
        } else if (!approver(rec, xj).equals(str(r.user.get("per_code")))) {
            return result(false, "您不是当前审核人");
        } else if (status.isEmpty()) {
            return result(false, "请选择审核结果");
        } else if (!status.equals("同意") && r.param("content").isEmpty()) {
            return result(false, "请输入审核意见");
        } else if (!xj && level == 2 && status.equals("同意") && leader
                && r.param("approveId").isEmpty() && str(rec.get("approve3Id")).isEmpty()) {
            return result(false, "请选择厂审核人员");
        }
        rec.put(prefix + level + "Status", status);
        rec.put(prefix + level + "Content", r.param("content"));
        acted(rec, xj).add(str(r.user.get("per_code")));
        if (!xj && level == 2 && status.equals("同意") && (!leader || !r.param("approveId").isEmpty())) {
            // 厂领导审核: ticked names (or keeps) the 厂 approver, unticked drops the 厂 level.
            rec.put("approve3Id", leader ? r.param("approveId") : "");
            rec.put("approve3Person", leader ? r.param("approvePerson") : "");
        }
        if (status.equals("拒绝")) {
            rec.put("leaveStatusKey", xj ? "5" : "-1");
        } else if (status.equals("驳回")) {
            rec.put("leaveStatusKey", xj ? "-3" : "-2");
        } else {
            rec.put("leaveStatusKey", next(rec, xj, level + 1));
        }
        return result(true, "操作成功");
    }

    // ---- going out, make-up ----

    /** SAVEOUTTIME (userId, outStartTime, outEndTime, outHours, outReason, phoneUnique): stores the request. */
    Object saveOut(CompanyServer.Request r) {
        LocalDateTime start = time(r.param("outStartTime"));
        LocalDateTime end = time(r.param("outEndTime"));
        if (start == null || end == null || r.param("outHours").isEmpty() || r.param("outReason").isEmpty()) {
            return result(false, "请填写完整的外出信息");
        } else if (!end.isAfter(start)) {
            return result(false, "结束时间不能小于或等于开始日期");
        }
        Map<String, Object> rec = new LinkedHashMap<>(r.params);
        rec.put("applyDate", LocalDateTime.now().format(MINUTE));
        rec.put("status", "已提交");
        server.save(OUTS, rec);
        return result(true, "保存成功");
    }

    /** MEWAICHU (userId, pageNum): the user's going-out requests. */
    Object outs(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = server.stored.getOrDefault(OUTS, Collections.emptyList());
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = all.get(i);
            if (r.param("userId").equals(str(rec.get("userId")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(rec.get("id")));
                row.put("perName", str(server.userById(rec.get("userId")).get("per_name")));
                row.put("applyDate", str(rec.get("applyDate")));
                row.put("outStartDate", str(rec.get("outStartTime")));
                row.put("outEndDate", str(rec.get("outEndTime")));
                row.put("outHours", str(rec.get("outHours")));
                row.put("outReason", str(rec.get("outReason")));
                row.put("status", str(rec.get("status")));
                rows.add(row);
            }
        }
        return ok(page(r, rows));
    }

    /** SAVEBKINFO (userId, bkdate, bktime, ydkcs, bksm, pblx, maxtime, kqdd, phoneUnique): stores it as 审批中. */
    Object saveMakeUp(CompanyServer.Request r) {
        if (r.param("bkdate").isEmpty() || r.param("bktime").isEmpty() || r.param("bksm").isEmpty()) {
            return result(false, "请填写完整的补卡信息");
        }
        Map<String, Object> rec = new LinkedHashMap<>(r.params);
        rec.put("sqtime", LocalDateTime.now().format(MINUTE));
        rec.put("status", "0");
        server.save(MAKEUPS, rec);
        return result(true, "提交成功");
    }

    /**
     * MEBUKA = SELFBKINFO (userId; ym "yyyy-MM" from 申请记录, pageNum and status from the 申请 tab): the user's
     * make-up requests of that month and status.
     */
    Object makeUps(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = server.stored.getOrDefault(MAKEUPS, Collections.emptyList());
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = all.get(i);
            if (r.param("userId").equals(str(rec.get("userId"))) && str(rec.get("bkdate")).startsWith(r.param("ym"))
                    && (r.param("status").isEmpty() || r.param("status").equals(str(rec.get("status"))))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : new String[]{"id", "bkdate", "bktime", "ydkcs", "sqtime", "bksm", "status"}) {
                    row.put(field, str(rec.get(field)));
                }
                row.put("perName", str(server.userById(rec.get("userId")).get("per_name")));
                int status = BK_CODES.indexOf(str(rec.get("status")));
                row.put("statusName", status < 0 ? "" : BK_STATUS[status]);
                rows.add(row);
            }
        }
        return ok(page(r, rows));
    }

    /**
     * WOEK_SHENQING (reqDate "yyyy-MM", userId, groupId, bcType): every sign slot (the group's time1-4) of
     * each Monday-Friday of the month before today that has no stored sign, unless an approved make-up covers
     * it; a slot with a make-up still 审批中 says so.
     */
    Object missing(CompanyServer.Request r) {
        YearMonth month;
        try {
            month = YearMonth.parse(r.param("reqDate"));
        } catch (DateTimeParseException e) {
            return result(false, "请选择月份");
        }
        Map<String, Object> user = server.userById(r.param("userId"));
        Map<String, Object> group = find(server.groups, "id", r.param("groupId").isEmpty() ? str(user.get("groupId")) : r.param("groupId"));
        List<String> times = new ArrayList<>();
        for (int n = 1; n <= 4 && group != null; n++) {
            if (!str(group.get("time" + n)).isEmpty()) {
                times.add(str(group.get("time" + n)));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                continue;
            }
            for (int n = 1; n <= times.size(); n++) {
                String makeUp = "";
                for (Map<String, Object> bk : server.stored.getOrDefault(MAKEUPS, Collections.emptyList())) {
                    makeUp = slotOf(bk, r.param("userId"), d, n, "bkdate", "ydkcs") ? str(bk.get("status")) : makeUp;
                }
                boolean signed = false;
                for (Map<String, Object> sign : server.stored.getOrDefault(SIGNS, Collections.emptyList())) {
                    signed |= slotOf(sign, r.param("userId"), d, n, "signDate", "kqcs");
                }
                if (signed || makeUp.equals("1")) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("deptId", str(user.get("per_dep_id")));
                row.put("deptId1", str(user.get("per_dep_id1")));
                row.put("deptName", str(user.get("per_dep_value")));
                row.put("deptName1", str(user.get("per_dep_value1")));
                row.put("signDate", d.toString());
                row.put("week", WEEK[d.getDayOfWeek().getValue() - 1]);
                row.put("kqTime", times.get(n - 1));
                row.put("signTime", "");
                row.put("signStatus", makeUp.equals("0") ? "补卡审批中" : "缺卡");
                row.put("daytimes", String.valueOf(times.size()));
                row.put("ybkcs", String.valueOf(n));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    // ---- helpers ----

    private List<Map<String, Object>> leaves() {
        return server.kind(LEAVES);
    }

    private static String key(Map<String, Object> rec) {
        return str(rec.get("leaveStatusKey"));
    }

    /** The staff number of the level the leave (or, with xj, the 销假) waits for, or "". */
    private static String approver(Map<String, Object> rec, boolean xj) {
        int k = Integer.parseInt(key(rec)) - (xj ? 5 : 0);
        return k >= 1 && k <= 3 ? str(rec.get((xj ? "desApprove" : "approve") + k + "Id")) : "";
    }

    /** The status key of the first named level from {@code from} on, or the approved key when none is left. */
    private static String next(Map<String, Object> rec, boolean xj, int from) {
        for (int n = from; n <= 3; n++) {
            if (!str(rec.get((xj ? "desApprove" : "approve") + n + "Id")).isEmpty()) {
                return String.valueOf(xj ? n + 5 : n);
            }
        }
        return xj ? "9" : "4";
    }

    /** Staff numbers of the users who decided on the leave (or its 销假), for their 已审核 lists. */
    @SuppressWarnings("unchecked")
    private static List<String> acted(Map<String, Object> rec, boolean xj) {
        return (List<String>) rec.computeIfAbsent(xj ? "xjActed" : "qjActed", k -> new ArrayList<String>());
    }

    private static void copy(CompanyServer.Request r, Map<String, Object> rec) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("id")) {
                rec.put(e.getKey(), e.getValue());
            }
        }
    }

    private static void clear(Map<String, Object> rec, String prefix) {
        for (int n = 1; n <= 3; n++) {
            rec.put(prefix + n + "Status", "");
            rec.put(prefix + n + "Content", "");
        }
    }

    /** The leave in WorkQingJiaShBean's shape: the applicant's fields from the seed, texts for keys. */
    private Map<String, Object> bean(Map<String, Object> rec) {
        Map<String, Object> user = applicant(rec);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", str(rec.get("id")));
        b.put("deptId", str(user.get("per_dep_id")));
        b.put("deptName", str(user.get("per_dep_value")));
        b.put("deptId0", str(user.get("per_dep_id0")));
        b.put("deptName0", str(user.get("per_dep_value0")));
        b.put("deptId1", str(user.get("per_dep_id1")));
        b.put("deptName1", str(user.get("per_dep_value1")));
        b.put("perId", str(user.get("id")));
        b.put("perCode", str(user.get("per_code")));
        b.put("perName", str(user.get("per_name")));
        b.put("perPosRankKey", str(user.get("perRankKey")));
        b.put("perPosrank", str(user.get("perRank")));
        b.put("leaveApplyDate", str(rec.get("leaveApplyDate")));
        b.put("leaveTypeKey", str(rec.get("leaveTypeKey")));
        b.put("leaveType", str(rec.get("leaveTypeName")));
        b.put("leaveReason", str(rec.get("leaveReason")));
        b.put("leaveBeginDate", str(rec.get("leaveStartTime")));
        b.put("leaveFinishDate", str(rec.get("leaveEndTime")));
        b.put("leaveLocal", "Y".equals(rec.get("leaveLocal")) ? "是" : "否");
        b.put("leaveTotal", str(rec.get("total")));
        b.put("leaveStatusKey", key(rec));
        b.put("leaveStatus", statusText(key(rec)));
        b.put("flagLeader", str(rec.get("approve3Id")).isEmpty() ? "否" : "是");
        for (String field : new String[]{"leaveOffApplyDate", "leaveOffBeginDate", "leaveOffFinishDate", "leaveOffReason", "leaveTotal1"}) {
            b.put(field, str(rec.get(field)));
        }
        for (String prefix : new String[]{"approve", "desApprove"}) {
            for (int n = 1; n <= 3; n++) {
                for (String part : PARTS) {
                    b.put(prefix + n + part, str(rec.get(prefix + n + part)));
                }
            }
        }
        return b;
    }

    private static String statusText(String key) {
        switch (key) {
            case "1":
                return "待三级审核";
            case "2":
                return "待二级审核";
            case "3":
                return "待厂审核";
            case "4":
                return "已通过";
            case "-1":
                return "已拒绝";
            case "-2":
                return "已驳回";
            case "6":
                return "销假待三级审核";
            case "7":
                return "销假待二级审核";
            case "8":
                return "销假待厂审核";
            case "9":
                return "已销假";
            case "5":
                return "销假已拒绝";
            default:
                return "销假已驳回";
        }
    }

    private List<Map<String, Object>> people(CompanyServer.Request r, String role, String field, String value) {
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> user : server.users) {
            if (str(user.get("sysRole")).contains(role) && value.equals(str(user.get(field))) && user != r.user) {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("perName", str(user.get("per_name")));
                person.put("perCode", str(user.get("per_code")));
                people.add(person);
            }
        }
        return people;
    }

    private Map<String, Object> applicant(Map<String, Object> rec) {
        return server.userById(rec.get("userId"));
    }

    /** Whether a stored record is the user's, of that day (its date field) and sign slot (its slot field). */
    private static boolean slotOf(Map<String, Object> rec, String userId, LocalDate d, int n, String date, String slot) {
        return userId.equals(str(rec.get("userId"))) && d.toString().equals(day(rec.get(date))) && String.valueOf(n).equals(str(rec.get(slot)));
    }

    /** "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (taken as its midnight), or null. */
    private static LocalDateTime time(String text) {
        try {
            return text.length() > 10 ? LocalDateTime.parse(text, MINUTE) : LocalDate.parse(text).atStartOfDay();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The date part of a date or time text. */
    private static String day(Object text) {
        String s = str(text);
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    /** Whole numbers without a decimal point ("2"), others as they are ("2.5"). */
    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
