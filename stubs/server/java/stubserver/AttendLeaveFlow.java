// Part of the stand-in for the company's HR/attendance server: the older 请假管理 flow (LeaveManagementActivity, 我的请假, 请假审批), its 销假 and the user info, written from the app's callers.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.page;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.result;
import static stubserver.CompanyServer.str;

/**
 * A leave from LeaveManagementActivity's form waits for one approver (sprId): the 负责人 of the
 * applicant's attendance group (the group's fzrName in the seed), or, when the applicant is that
 * 负责人, another user of the applicant's company (per_dep_id0) whose sysRole is leader. The approver
 * decides once, as the last level, so the codes are those MyLeaveDetailyActivity reads at level 3.
 *
 * <pre>
 * status  statusName  meaning                                                lists
 *   0     待审批       waiting for its approver; the applicant may delete it   我的请假, the approver's 待处理
 *   30    已通过       approved; with isBack "0" the applicant may 销假 it     我的请假, the approver's 已处理
 *   31    已驳回       rejected with refuseReason; the applicant may delete it  我的请假, the approver's 已处理
 * </pre>
 * isBack is "0" until a 销假 of the leave is stored, then "1" (TripFlow sets it back to "0" when that
 * 销假 is deleted while waiting or rejected). A 销假 (SAVE_BACK) is stored with status "0" 待审批 for the
 * leave's approver; its lists, delete and review (SELF_BACK, DELETE_BACK, WAIT_CHECK_BACK, CHECK_BACK,
 * "100" being 驳回 in MyChangeLeaveDetailyActivity) and the 销假 of a trip are TripFlow's. Lists are newest
 * first, ten a page.
 */
final class AttendLeaveFlow {

    static final String LEAVES = "attendLeave";
    static final String BACKS = "leaveBack";
    private static final String BASE = "/app/appKqSign/";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] LEAVE_FIELDS = {"userId", "leaveTypeName", "leaveStartTime", "leaveEndTime", "total", "leaveReason", "isday"};
    private static final String[] BACK_FIELDS = {"id", "leaveId", "oldStartDate", "oldEndDate", "newStartDate", "newEndDate",
            "workDate", "type", "remark", "status", "statusName", "sprName", "spTime", "refuseReason"};

    private final CompanyServer server;

    /** Registered after WorkLeaveFlow, whose handler of the shared SAVE_LEAVE path it wraps. */
    AttendLeaveFlow(CompanyServer server) {
        this.server = server;
        Map<String, CompanyServer.Handler> h = server.handlers;
        // SAVE_LEAVE is also WorkLeaveFlow's WORKQINGJIASAVE: only LeaveManagementActivity's form sends "isday".
        // CAL_LEAVE_TIME stays WorkLeaveFlow's calLeaveTime handler (isDay "Y" counts days, otherwise hours).
        CompanyServer.Handler work = h.get(BASE + "saveLeaveInfo");
        h.put(BASE + "saveLeaveInfo", r -> r.params.containsKey("isday") ? save(r) : work.handle(r));
        h.put(BASE + "getSelfLeaveInfo", this::mine);
        h.put(BASE + "deleteSelfLeaveInfo", this::remove);
        h.put(BASE + "getWaitCheckLeaveList", this::audits);
        h.put(BASE + "checkLeaveInfo", this::audit);
        h.put("/app/appKq/getUserInfo", this::userInfo);
        h.put("/app/appKq/saveBack", this::saveBack);
        h.put("/app/appKq/getBackDetail", this::backDetail);
    }

    /**
     * SAVE_LEAVE from LeaveManagementActivity (userId, leaveTypeName, leaveStartTime, leaveEndTime as
     * "yyyy-MM-dd HH:mm", total, leaveReason, isday): stores it as 待审批 for the applicant's approver.
     */
    Object save(CompanyServer.Request r) {
        if (r.param("leaveTypeName").isEmpty() || r.param("leaveStartTime").isEmpty() || r.param("leaveEndTime").isEmpty()
                || r.param("total").isEmpty() || r.param("leaveReason").isEmpty()) {
            return result(false, "请填写完整的请假信息");
        } else if (r.param("leaveEndTime").compareTo(r.param("leaveStartTime")) < 0) {
            return result(false, "结束时间不能小于开始时间");
        }
        Map<String, Object> approver = server.approver(server.userById(r.param("userId")));
        if (approver == null) {
            return result(false, "未找到审批人");
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        for (String field : LEAVE_FIELDS) {
            rec.put(field, r.param(field));
        }
        rec.put("applyDate", LocalDateTime.now().format(MINUTE));
        rec.put("status", "0");
        rec.put("statusName", "待审批");
        rec.put("refuseReason", "");
        rec.put("isBack", "0");
        rec.put("sprId", str(approver.get("id")));
        server.save(LEAVES, rec);
        return result(true, "保存成功");
    }

    /** MY_LEAVE_LIST (userId, pageNum, endTime "yyyy-MM-dd"): the user's leaves applied for on or before endTime. */
    Object mine(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : server.newest(LEAVES)) {
            if (r.param("userId").equals(str(rec.get("userId")))
                    && (r.param("endTime").isEmpty() || str(rec.get("applyDate")).substring(0, 10).compareTo(r.param("endTime")) <= 0)) {
                rows.add(row(rec));
            }
        }
        return ok(page(r, rows));
    }

    /** REMOVE_LEAVE (userId, id): removes one of the user's leaves unless it was approved (that one takes a 销假). */
    Object remove(CompanyServer.Request r) {
        Map<String, Object> rec = find(leaves(), "id", r.param("id"));
        if (rec == null || !r.param("userId").equals(str(rec.get("userId")))) {
            return result(false, "请假记录不存在");
        } else if ("30".equals(rec.get("status"))) {
            return result(false, "已通过的请假不能删除");
        }
        leaves().remove(rec);
        return result(true, "删除成功");
    }

    /** AUDIT_LEAVE_LIST (userId, status "0" 待处理 / "1" 已处理, pageNum): the leaves userId approves, waiting or decided. */
    Object audits(CompanyServer.Request r) {
        boolean waiting = "0".equals(r.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : server.newest(LEAVES)) {
            if (r.param("userId").equals(str(rec.get("sprId"))) && waiting == "0".equals(rec.get("status"))) {
                rows.add(row(rec));
            }
        }
        return ok(page(r, rows));
    }

    /** AUDIT_LEAVE (userId, id, status "1" 通过 / "2" 驳回, reason with "2"): the approver's decision on a waiting leave. */
    Object audit(CompanyServer.Request r) {
        Map<String, Object> rec = find(leaves(), "id", r.param("id"));
        if (rec == null) {
            return result(false, "请假记录不存在");
        } else if (!"0".equals(rec.get("status"))) {
            return result(false, "该请假已处理");
        } else if (!r.param("userId").equals(str(rec.get("sprId")))) {
            return result(false, "您不是该请假的审批人");
        } else if (!r.param("status").equals("1") && !r.param("status").equals("2")) {
            return result(false, "请选择审批结果");
        } else if (r.param("status").equals("2") && r.param("reason").isEmpty()) {
            return result(false, "请输入驳回理由");
        }
        boolean pass = r.param("status").equals("1");
        rec.put("status", pass ? "30" : "31");
        rec.put("statusName", pass ? "已通过" : "已驳回");
        rec.put("refuseReason", pass ? "" : r.param("reason"));
        rec.put("sprName", str(server.userById(r.param("userId")).get("per_name")));
        rec.put("spTime", LocalDateTime.now().format(MINUTE));
        return result(true, "操作成功");
    }

    /** USER_INFO (userId): the user in Myself's shape; currentWValue (岗位) is the seed's role. */
    Object userInfo(CompanyServer.Request r) {
        Map<String, Object> user = find(server.users, "id", r.param("userId"));
        if (user == null) {
            return result(false, "用户不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", str(user.get("id")));
        d.put("perCode", str(user.get("per_code")));
        d.put("perName", str(user.get("per_name")));
        d.put("perDepValue", str(user.get("per_dep_value")));
        d.put("perRank", str(user.get("perRank")));
        d.put("currentWValue", str(user.get("role")));
        return ok(d);
    }

    /**
     * SAVE_BACK (userId, id of the leave, workTime, startTime, endTime, type, remark): a 销假 of the user's
     * approved leave not yet 销假'd (type "请假"; TripFlow takes type "出差"), stored as 待审批.
     */
    Object saveBack(CompanyServer.Request r) {
        Map<String, Object> leave = find(leaves(), "id", r.param("id"));
        if (r.param("workTime").isEmpty() || r.param("startTime").isEmpty() || r.param("endTime").isEmpty()) {
            return result(false, "请填写完整的销假信息");
        } else if (leave == null || !"请假".equals(r.param("type")) || !r.param("userId").equals(str(leave.get("userId")))) {
            return result(false, "原记录不存在");
        } else if (!"30".equals(leave.get("status")) || !"0".equals(leave.get("isBack"))) {
            return result(false, "当前状态不能销假");
        } else if (r.param("endTime").compareTo(r.param("startTime")) < 0) {
            return result(false, "开始时间不能大于结束时间");
        }
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("leaveId", r.param("id"));
        back.put("userId", r.param("userId"));
        back.put("type", r.param("type"));
        back.put("oldStartDate", leave.get("leaveStartTime"));
        back.put("oldEndDate", leave.get("leaveEndTime"));
        back.put("newStartDate", r.param("startTime"));
        back.put("newEndDate", r.param("endTime"));
        back.put("workDate", r.param("workTime"));
        back.put("remark", r.param("remark"));
        back.put("status", "0");
        back.put("statusName", "待审批");
        back.put("sprId", leave.get("sprId"));
        back.put("applyDate", LocalDateTime.now().format(MINUTE));
        server.save(BACKS, back);
        leave.put("isBack", "1");
        return result(true, "保存成功");
    }

    /** BACK_DETAIL (id of the 销假, or of the leave or trip it cancels as CancellationLeaveActivity sends, then its newest 销假; userId is not needed): the 销假 in Myself's shape, deptName being the applicant's department. */
    Object backDetail(CompanyServer.Request r) {
        List<Map<String, Object>> backs = server.kind(BACKS);
        Map<String, Object> back = find(backs, "id", r.param("id"));
        if (back == null) {
            back = find(server.newest(BACKS), "leaveId", r.param("id"));
        }
        if (back == null) {
            return result(false, "销假记录不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (String field : BACK_FIELDS) {
            d.put(field, str(back.get(field)));
        }
        d.put("deptName", str(server.userById(back.get("userId")).get("per_dep_value")));
        return ok(d);
    }

    // ---- helpers ----

    /** A leave in Leave's shape: text is the applicant's name, leaveType the type's name. */
    private Map<String, Object> row(Map<String, Object> rec) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", str(rec.get("id")));
        row.put("text", str(server.userById(rec.get("userId")).get("per_name")));
        row.put("leaveType", str(rec.get("leaveTypeName")));
        row.put("applyDate", str(rec.get("applyDate")));
        row.put("leaveStartDate", str(rec.get("leaveStartTime")));
        row.put("leaveEndDate", str(rec.get("leaveEndTime")));
        row.put("totalTime", str(rec.get("total")));
        row.put("leaveReason", str(rec.get("leaveReason")));
        row.put("status", str(rec.get("status")));
        row.put("statusName", str(rec.get("statusName")));
        row.put("refuseReason", str(rec.get("refuseReason")));
        row.put("isBack", str(rec.get("isBack")));
        return row;
    }

    private List<Map<String, Object>> leaves() {
        return server.kind(LEAVES);
    }
}
