// Part of the stand-in for the company's HR/attendance server: the paths of the 请销假 flow, written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.result;
import static stubserver.CompanyServer.str;

/**
 * The 请销假 flow: an application, its distribution by the 考勤员 of the applicant's group (the
 * group's "kqyId" in the seed) to up to four approvers, and their decisions. A 销假 reuses the
 * stored leave's record (applyType becomes "2") and runs the same steps on its xj fields.
 *
 * <pre>
 * code  stage  meaning                                         list text (applyStatus)
 *  0    qj     draft: editable and deletable                   待提交, or 已驳回(拒绝) once a distributor sent it back
 *  1    qj     submitted, waiting for the distributor          待分发
 *  2-5  qj     waiting for approver slot 1-4                    审批中
 *  6    qj     approved; a 销假 may be started                  已通过
 *  7    xj     销假 draft: editable through 销假                 待提交, or 已驳回(拒绝) once sent back
 *  8    xj     销假 submitted, waiting for the distributor      待分发
 *  9-12 xj     waiting for approver slot 1-4                    审批中
 *  13   xj     销假 approved                                     已通过
 *  14   qj     refused by an approver, back with the distributor (re-distribute or 驳回)   已拒绝
 *  15   xj     refused by an approver, back with the distributor (re-distribute or 驳回)   已拒绝
 * </pre>
 * 驳回 at distribution returns 1/14 to 0 and 8/15 to 7 with qjKqy/xjKqy set, which the detail
 * screen shows as "已拒绝" at the distribution step. Re-distributing clears the slots' decisions.
 */
final class LeaveFlow {

    static final String KIND = "applyInfo";
    static final String PICTURES = "applyPicture";
    private static final String BASE = "/app/appKqSign/";
    private static final Gson GSON = new Gson();
    private static final Set<String> NOT_STORED = new HashSet<>(Arrays.asList("id", "flag", "fileIds"));
    private static final String[] FIELDS = {"applyKey", "applyValue", "bjType", "id", "applyDatetime",
            "qjBeginDate", "qjEndDate", "tqjId", "qjDays", "applyReason", "xjBeginDate", "xjEndDate", "xjDays",
            "qjKqy", "xjKqy"};
    private static final String[] SLOT = {"ApproverName", "ApproverReason", "ApproverFlag", "ApproverId", "OrganizationFlag"};

    private final CompanyServer server;
    private final List<Map<String, Object>> applyTypes;
    private final List<Map<String, Object>> quotas;

    LeaveFlow(CompanyServer server) throws IOException {
        this.server = server;
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        }
        applyTypes = CompanyServer.list(seed.get("applyTypes"));
        quotas = CompanyServer.list(seed.get("leaveQuotas"));
        Map<String, CompanyServer.Handler> h = server.handlers;
        h.put(BASE + "getApplyTypeList", this::types);
        h.put(BASE + "getApplyQuotaInfo", this::quota);
        h.put(BASE + "calLeaveTime2", this::days);
        h.put(BASE + "calLeaveTime3", this::days);
        h.put(BASE + "saveApplyInfo", this::save);
        h.put(BASE + "saveApplyInfoWithPic1", this::save);
        h.put(BASE + "deleteApplyInfo", this::delete);
        h.put(BASE + "getApplyInfoDetail", this::detail);
        h.put(BASE + "showpicture", this::picture);
        h.put(BASE + "getApplyInfoList", r -> page(r, rec -> r.param("userId").equals(str(rec.get("userId")))));
        h.put(BASE + "getApplyInfoIssueList", r -> page(r, rec -> "1".equals(r.param("flag"))
                ? isDistributing(code(rec)) && r.param("userId").equals(distributor(rec))
                : !isDistributing(code(rec)) && (r.param("userId").equals(str(rec.get("qjKqyId")))
                        || r.param("userId").equals(str(rec.get("xjKqyId"))))));
        h.put(BASE + "getApplyInfoApproveList", r -> page(r, rec -> "1".equals(r.param("flag"))
                ? r.param("userId").equals(approver(rec))
                : !r.param("userId").equals(approver(rec)) && acted(rec).contains(r.param("userId"))));
        h.put(BASE + "getApproverList", this::candidates);
        h.put(BASE + "saveApplyInfoApprover", this::distribute);
        h.put(BASE + "saveApplyInfoKqyBh", this::sendBack);
        h.put(BASE + "saveApplyInfoApprove", this::decide);
        // The app posts the picture form (HttpUtil.postFiles) and fetches pictures (OkHttpUtils.get) without a token.
        server.open.add(BASE + "saveApplyInfoWithPic1");
        server.open.add(BASE + "showpicture");
    }

    // ---- handlers ----

    /** QJ_TYPE (deptId, deptId0 — not used): the seed's leave types as KEY_/NAME_. */
    Object types(CompanyServer.Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> type : applyTypes) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("KEY_", str(type.get("KEY_")));
            row.put("NAME_", str(type.get("NAME_")));
            data.add(row);
        }
        return ok(data);
    }

    /**
     * QXJ_SYTSURL (userId, applyKey; bjType is not used): the user's quota of that type from the seed, the days
     * left after this year's submitted and not refused leaves of the type (less the days a passed 销假 gave back),
     * and the times left when the quota counts times. All three are "" when the user has no quota for the type.
     */
    Object quota(CompanyServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("quotaDays", "");
        data.put("surplusDays", "");
        data.put("surplusNums", "");
        for (Map<String, Object> q : quotas) {
            if (!r.param("userId").equals(str(q.get("userId"))) || !r.param("applyKey").equals(str(q.get("applyKey")))) {
                continue;
            }
            double used = 0;
            int times = 0;
            String year = String.valueOf(LocalDate.now().getYear());
            for (Map<String, Object> rec : applications()) {
                String code = code(rec);
                if (r.param("userId").equals(str(rec.get("userId"))) && r.param("applyKey").equals(str(rec.get("applyKey")))
                        && !code.equals("0") && !code.equals("14") && str(rec.get("qjBeginDate")).startsWith(year)) {
                    used += number(rec.get("qjDays")) - (code.equals("13") ? number(rec.get("xjDays")) : 0);
                    times++;
                }
            }
            data.put("quotaDays", str(q.get("quotaDays")));
            data.put("surplusDays", text(number(q.get("quotaDays")) - used));
            data.put("surplusNums", str(q.get("quotaNums")).isEmpty() ? "" : text(number(q.get("quotaNums")) - times));
        }
        return ok(data);
    }

    /** CAL_LEAVE_TIME2 / CAL_LEAVE_TIME3 (startTime, endTime as yyyy-MM-dd): inclusive calendar days in data. */
    Object days(CompanyServer.Request r) {
        Map<String, Object> answer;
        try {
            LocalDate start = LocalDate.parse(r.param("startTime"));
            LocalDate end = LocalDate.parse(r.param("endTime"));
            if (end.isBefore(start)) {
                answer = result(false, "结束时间不能小于开始时间");
                answer.put("data", "");
            } else {
                answer = result(true, "操作成功");
                answer.put("data", String.valueOf(ChronoUnit.DAYS.between(start, end) + 1));
            }
        } catch (DateTimeParseException e) {
            answer = result(false, "请选择开始和结束时间");
            answer.put("data", "");
        }
        return answer;
    }

    /**
     * QJ_SAVE / QJ_SAVEPIC: applyType "1" creates (no or unknown id) or updates a draft (code 0) with every field
     * sent; applyType "2" puts the 销假 fields on the stored leave (code 6 or 7). flag "1" keeps it a draft, "2"
     * submits it. fileIds lists pictures to remove; each "file" part becomes a picture with a fresh id.
     */
    Object save(CompanyServer.Request r) {
        Map<String, Object> rec = find(applications(), "id", r.param("id"));
        boolean xj = "2".equals(r.param("applyType"));
        boolean submit = "2".equals(r.param("flag"));
        if (xj && rec == null) {
            return result(false, "请假申请不存在");
        } else if (xj && !code(rec).equals("6") && !code(rec).equals("7")) {
            return result(false, "当前状态不能销假");
        } else if (!xj && rec != null && !code(rec).equals("0")) {
            return result(false, "当前状态不能修改");
        } else if (rec == null) {
            rec = server.save(KIND, new LinkedHashMap<>());
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!NOT_STORED.contains(e.getKey())) {
                rec.put(e.getKey(), e.getValue());
            }
        }
        rec.put("applyType", xj ? "2" : "1");
        rec.put("applyStatusCode", xj ? (submit ? "8" : "7") : (submit ? "1" : "0"));
        rec.put("applyDatetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        Set<String> removed = new HashSet<>();
        if (!r.param("fileIds").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(r.param("fileIds")).getAsJsonArray()) {
                removed.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            }
        }
        String id = str(rec.get("id"));
        pictures().removeIf(p -> id.equals(str(p.get("applyId"))) && removed.contains(str(p.get("id"))));
        for (CompanyServer.Upload upload : r.files.getOrDefault("file", Collections.emptyList())) {
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("applyId", id);
            picture.put("filePath", upload.filename);
            picture.put("bytes", upload.bytes);
            server.save(PICTURES, picture);
        }
        return result(true, "保存成功");
    }

    /** QJ_DEL (id): removes a draft and its pictures. */
    Object delete(CompanyServer.Request r) {
        Map<String, Object> rec = find(applications(), "id", r.param("id"));
        if (rec == null || !code(rec).equals("0")) {
            return result(false, rec == null ? "申请不存在" : "只能删除待提交的申请");
        }
        applications().remove(rec);
        pictures().removeIf(p -> r.param("id").equals(str(p.get("applyId"))));
        return result(true, "删除成功");
    }

    /** QXJ_DETAIL (id; flag is not needed): the record in QxDetailBean's shape; applyStatus is the code. */
    Object detail(CompanyServer.Request r) {
        Map<String, Object> rec = find(applications(), "id", r.param("id"));
        if (rec == null) {
            return result(false, "申请不存在");
        }
        Map<String, Object> user = applicant(rec);
        Map<String, Object> d = new LinkedHashMap<>();
        for (String field : FIELDS) {
            d.put(field, str(rec.get(field)));
        }
        for (String stage : new String[]{"qj", "xj"}) {
            for (int n = 1; n <= 4; n++) {
                for (String part : SLOT) {
                    d.put(stage + part + n, str(rec.get(stage + part + n)));
                }
            }
        }
        d.put("perCode", str(user.get("per_code")));
        d.put("perName", str(user.get("per_name")));
        d.put("deptName", departmentName(server.departments, user.get("per_dep_id")));
        d.put("deptName0", departmentName(server.companies, user.get("per_dep_id0")));
        d.put("deptName1", departmentName(server.departments, user.get("per_dep_id1")));
        d.put("bjFlag", "bj".equals(rec.get("applyKey")) ? "Y" : "N");
        d.put("tqjFlag", "Y".equals(rec.get("tqjFlag")) ? "Y" : "N");
        d.put("applyStatus", code(rec));
        d.put("homeLeave", str(rec.get("homeLeave")).isEmpty() ? null : GSON.fromJson(str(rec.get("homeLeave")), Map.class));
        List<Map<String, Object>> files = new ArrayList<>();
        for (Map<String, Object> p : pictures()) {
            if (str(rec.get("id")).equals(str(p.get("applyId")))) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("id", str(p.get("id")));
                file.put("filePath", str(p.get("filePath")));
                files.add(file);
            }
        }
        d.put("fileIds", files);
        return ok(d);
    }

    /** QXJ_PICURL (id, in the query): the stored picture's bytes. */
    Object picture(CompanyServer.Request r) {
        Map<String, Object> p = find(pictures(), "id", r.param("id"));
        return p == null ? result(false, "图片不存在") : new CompanyServer.Upload(str(p.get("filePath")), (byte[]) p.get("bytes"));
    }

    /** QXJFF_SHR (id): every user but the applicant, for each of the four slots. */
    Object candidates(CompanyServer.Request r) {
        Map<String, Object> rec = find(applications(), "id", r.param("id"));
        if (rec == null) {
            return result(false, "申请不存在");
        }
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> user : server.users) {
            if (!str(user.get("id")).equals(str(rec.get("userId")))) {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("userId", str(user.get("id")));
                person.put("userName", str(user.get("per_name")));
                people.add(person);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (int n = 1; n <= 4; n++) {
            data.put("approverList" + n, people);
        }
        return ok(data);
    }

    /**
     * QXJFF_SAVE (id, ApproverKey/Value/Flag1-4, userId, userName; flag is not needed): stores the slots as sent
     * (a slot counts when its name is not empty), clears earlier decisions, records the distributor and hands the
     * application to the first filled slot.
     */
    Object distribute(CompanyServer.Request r) {
        Map<String, Object> rec = find(applications(), "id", r.param("id"));
        if (rec == null || !isDistributing(code(rec))) {
            return result(false, rec == null ? "申请不存在" : "当前状态不能分发");
        }
        int first = 0;
        for (int n = 4; n >= 1; n--) {
            first = r.param("ApproverValue" + n).isEmpty() ? first : n;
        }
        if (first == 0) {
            return result(false, "请选择审核人");
        }
        String stage = stage(rec);
        for (int n = 1; n <= 4; n++) {
            rec.put(stage + "ApproverId" + n, r.param("ApproverKey" + n));
            rec.put(stage + "ApproverName" + n, r.param("ApproverValue" + n));
            rec.put(stage + "OrganizationFlag" + n, r.param("ApproverFlag" + n));
            rec.put(stage + "ApproverFlag" + n, "");
            rec.put(stage + "ApproverReason" + n, "");
        }
        rec.put(stage + "Kqy", r.param("userName"));
        rec.put(stage + "KqyId", r.param("userId"));
        rec.put("applyStatusCode", String.valueOf((stage.equals("qj") ? 1 : 8) + first));
        return result(true, "分发成功");
    }

    /** QXJFF_BH (id, userId; flag is not needed): sends the application back to its applicant as a draft. */
    Object sendBack(CompanyServer.Request r) {
        Map<String, Object> rec = find(applications(), "id", r.param("id"));
        if (rec == null || !isDistributing(code(rec))) {
            return result(false, rec == null ? "申请不存在" : "当前状态不能驳回");
        }
        String stage = stage(rec);
        Map<String, Object> kqy = find(server.users, "id", r.param("userId"));
        rec.put(stage + "Kqy", kqy == null ? "" : str(kqy.get("per_name")));
        rec.put(stage + "KqyId", r.param("userId"));
        rec.put("applyStatusCode", stage.equals("qj") ? "0" : "7");
        return result(true, "驳回成功");
    }

    /**
     * QXJSH_SAVE (id, flag "Y"/"N", approverReason, userId; applyType and userName are not needed): the current
     * slot's decision. "Y" moves to the next filled slot or approves after the last; "N" refuses, which hands the
     * application back to the distributor (14 / 15).
     */
    Object decide(CompanyServer.Request r) {
        Map<String, Object> rec = find(applications(), "id", r.param("id"));
        if (rec == null || approver(rec).isEmpty()) {
            return result(false, rec == null ? "申请不存在" : "当前状态不能审批");
        }
        if (!r.param("userId").equals(approver(rec))) {
            return result(false, "您不是当前审核人");
        }
        String stage = stage(rec);
        int base = stage.equals("qj") ? 1 : 8;
        int slot = Integer.parseInt(code(rec)) - base;
        boolean yes = "Y".equals(r.param("flag"));
        rec.put(stage + "ApproverFlag" + slot, yes ? "Y" : "N");
        rec.put(stage + "ApproverReason" + slot, r.param("approverReason"));
        acted(rec).add(r.param("userId"));
        int next = 0;
        for (int n = 4; n > slot; n--) {
            next = str(rec.get(stage + "ApproverName" + n)).isEmpty() ? next : n;
        }
        String code;
        if (!yes) {
            code = stage.equals("qj") ? "14" : "15";
        } else if (next > 0) {
            code = String.valueOf(base + next);
        } else {
            code = stage.equals("qj") ? "6" : "13";
        }
        rec.put("applyStatusCode", code);
        return result(true, "审批成功");
    }

    /**
     * The lists (userId, applyTypeKey, beginDate, endDate, pageNo, pageSize, and flag for the distributor and
     * approver lists): the records the filter keeps, of that type and overlapping the dates, newest first.
     */
    Object page(CompanyServer.Request r, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = applications();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = all.get(i);
            if (keep.test(rec)
                    && (r.param("applyTypeKey").isEmpty() || r.param("applyTypeKey").equals(str(rec.get("applyKey"))))
                    && (r.param("beginDate").isEmpty() || str(rec.get("qjEndDate")).compareTo(r.param("beginDate")) >= 0)
                    && (r.param("endDate").isEmpty() || str(rec.get("qjBeginDate")).compareTo(r.param("endDate")) <= 0)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(rec.get("id")));
                row.put("applyType", str(rec.get("applyType")));
                row.put("perName", str(applicant(rec).get("per_name")));
                row.put("applyValue", str(rec.get("applyValue")));
                row.put("applyStatus", statusText(rec));
                row.put("applyStatusCode", code(rec));
                row.put("applyDatetime", str(rec.get("applyDatetime")));
                row.put("qjBeginDate", str(rec.get("qjBeginDate")));
                row.put("qjEndDate", str(rec.get("qjEndDate")));
                rows.add(row);
            }
        }
        int size = r.param("pageSize").isEmpty() ? rows.size() : Integer.parseInt(r.param("pageSize"));
        int from = Math.min(rows.size(), (r.param("pageNo").isEmpty() ? 0 : Integer.parseInt(r.param("pageNo")) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return ok(data);
    }

    // ---- helpers ----

    private List<Map<String, Object>> applications() {
        return server.kind(KIND);
    }

    private List<Map<String, Object>> pictures() {
        return server.kind(PICTURES);
    }

    private static String code(Map<String, Object> rec) {
        return str(rec.get("applyStatusCode"));
    }

    private static boolean isDistributing(String code) {
        return code.equals("1") || code.equals("14") || code.equals("8") || code.equals("15");
    }

    /** "qj" for codes 0-6 and 14, "xj" for 7-13 and 15. */
    private static String stage(Map<String, Object> rec) {
        int code = Integer.parseInt(code(rec));
        return code == 15 || (code >= 7 && code <= 13) ? "xj" : "qj";
    }

    /** The user id of the slot the application waits for, or "". */
    private static String approver(Map<String, Object> rec) {
        int code = Integer.parseInt(code(rec));
        if (code >= 2 && code <= 5) {
            return str(rec.get("qjApproverId" + (code - 1)));
        }
        return code >= 9 && code <= 12 ? str(rec.get("xjApproverId" + (code - 8))) : "";
    }

    /** Ids of the users who decided on the application (kept for the approvers' done list). */
    @SuppressWarnings("unchecked")
    private static List<String> acted(Map<String, Object> rec) {
        return (List<String>) rec.computeIfAbsent("actedIds", k -> new ArrayList<String>());
    }

    private Map<String, Object> applicant(Map<String, Object> rec) {
        Map<String, Object> user = find(server.users, "id", str(rec.get("userId")));
        return user == null ? new LinkedHashMap<>() : user;
    }

    /** The 考勤员 of the applicant's group: the group sent with the form, else the user's own group. */
    private String distributor(Map<String, Object> rec) {
        String groupId = str(rec.get("groupId")).isEmpty() ? str(applicant(rec).get("groupId")) : str(rec.get("groupId"));
        Map<String, Object> group = find(server.groups, "id", groupId);
        return group == null ? "" : str(group.get("kqyId"));
    }

    private static String statusText(Map<String, Object> rec) {
        switch (code(rec)) {
            case "0":
                return str(rec.get("qjKqy")).isEmpty() ? "待提交" : "已驳回(拒绝)";
            case "7":
                return str(rec.get("xjKqy")).isEmpty() ? "待提交" : "已驳回(拒绝)";
            case "1":
            case "8":
                return "待分发";
            case "6":
            case "13":
                return "已通过";
            case "14":
            case "15":
                return "已拒绝";
            default:
                return "审批中";
        }
    }

    private static String departmentName(List<Map<String, Object>> rows, Object id) {
        Map<String, Object> row = find(rows, "id", str(id));
        return row == null ? "" : str(row.get("departname"));
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole numbers without a decimal point ("10"), others as they are ("2.5"). */
    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
