// Part of the stand-in for the company's HR/attendance server: the attendance module's make-up lists, approvals and duty make-up approvals, its month counts, rankings, sign calendar and lists, and the face-comparison server, written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.page;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.result;
import static stubserver.StatsFlow.date;
import static stubserver.StatsFlow.month;
import static stubserver.CompanyServer.str;

/**
 * Make-ups (补卡) are WorkLeaveFlow's "bkInfo" records (SAVEBKINFO stores them, SELFBKINFO lists them); duty
 * make-ups (值班补卡) are "ybbkInfo" records of the same shape with the duty's bcId and calId. status "0" 审批中,
 * "1" 审批完成, "2" 驳回. A make-up waits for one decision by any approver of its applicant: the 考勤员 of the
 * applicant's group or someone who leads that group (StatsFlow's rule: the group's fzrName, and by sysRole
 * leader / second / third everyone of the group's company / unit / department), never the applicant. The decision
 * writes status, sprId, sprname, spTime and spReason; an approved make-up ("1") is a 正常 slot in StatsFlow. The
 * applicant may delete a make-up while it is 审批中. 待处理 lists what the user may decide, 已处理 what the user decided;
 * lists are newest first, ten a page.
 * <p>
 * Counts, rankings and sign lists come from StatsFlow's day model. A person's day text is 正常 (zc), else its
 * anomalies (迟到, 早退, 缺卡, 旷工), else 请假, or "" while no slot is counted; its mark code is "1" 正常, "2" anomaly,
 * "3" 请假 and is given only for counted days. Dates after today count nothing. A ranking's orgCode is a company's
 * orgCode or any org id (company, unit, department, group); without one it is the signed-in user's company. A
 * userId left empty (the app sends SP "userId") means the signed-in user.
 * <p>
 * The face server accepts a photo (a data URI with a base64 body) of a person whose seed entry has a face on file
 * (faceOnFile "Y") and refuses any other. At start the seed's "bkSeed" and "ybbkSeed" are stored: each on the
 * workday-th Monday-Friday of the month monthsAgo before this one, asked for the next day at 10:00 and, when
 * decided, decided by sprId two days after it.
 */
final class AttendFlow {

    static final String DUTY_MAKEUPS = "ybbkInfo";
    static final String FACE_COMPARE = "/lhrxmis-boot/app/arcsoft/faceController/faceCompareForHr";
    private static final String BASE = "/app/appKqSign/";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final List<String> BK_CODES = Arrays.asList("0", "1", "2");
    private static final String[] BK_STATUS = {"审批中", "审批完成", "驳回"};
    private static final String[] ANOMALIES = {"cd", "迟到", "zt", "早退", "qk", "缺卡", "kg", "旷工"};
    private static final List<String> RANKED = Arrays.asList("cd", "zt", "kg");

    private final CompanyServer server;
    private final StatsFlow model;

    AttendFlow(CompanyServer server) throws IOException {
        this.server = server;
        this.model = StatsFlow.model(server);
        Map<String, CompanyServer.Handler> h = server.handlers;
        // SELFBKINFO is WorkLeaveFlow's getSelfBkInfo (shared with MEBUKA).
        h.put(BASE + "deleteBkInfo", this::delete);
        h.put(BASE + "getWaitCheckBkList", r -> waiting(r, WorkLeaveFlow.MAKEUPS));
        h.put(BASE + "checkBkInfo", r -> decide(r, WorkLeaveFlow.MAKEUPS));
        h.put(BASE + "getWaitCheckYbbkList", r -> waiting(r, DUTY_MAKEUPS));
        h.put(BASE + "checkYbbkInfo", r -> decide(r, DUTY_MAKEUPS));
        h.put(BASE + "getTjtsByMonth", this::monthCounts);
        h.put(BASE + "getEarlyRank", this::earlyRank);
        h.put(BASE + "getAnyRank", this::anyRank);
        h.put(BASE + "getMonthSign", this::monthSigns);
        h.put(BASE + "getSignDetail", this::signDetail);
        h.put(BASE + "getDeptSigns", this::deptSigns);
        h.put(FACE_COMPARE, this::faceCompare);
        seed();
    }

    // ---- make-ups ----

    /** DELETEBKINFO (userId, id): removes one of the user's make-ups while it is 审批中. */
    Object delete(CompanyServer.Request r) {
        Map<String, Object> rec = find(server.kind(WorkLeaveFlow.MAKEUPS), "id", r.param("id"));
        if (rec == null || !r.param("userId").equals(str(rec.get("userId")))) {
            return result(false, "补卡申请不存在");
        } else if (!"0".equals(rec.get("status"))) {
            return result(false, "已审批的补卡申请不能删除");
        }
        server.kind(WorkLeaveFlow.MAKEUPS).remove(rec);
        return result(true, "删除成功");
    }

    /**
     * WAIT_CHECK and WAIT_CHECK_YBBK_LIST (userId, status "0" 待处理 / "1" 已处理, pageNum): the make-ups userId may
     * decide, or those userId decided, as WaitCheck rows (the duty ones with bc and calId).
     */
    Object waiting(CompanyServer.Request r, String kind) {
        Map<String, Object> approver = user(r.param("userId"));
        if (approver == null) {
            return result(false, "用户不存在");
        }
        boolean pending = "0".equals(r.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = server.kind(kind);
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = all.get(i);
            Map<String, Object> applicant = user(str(rec.get("userId")));
            boolean in = pending
                    ? "0".equals(rec.get("status")) && applicant != null && applicant != approver && model.approves(approver, applicant)
                    : !"0".equals(rec.get("status")) && r.param("userId").equals(str(rec.get("sprId")));
            if (in) {
                rows.add(row(rec, kind));
            }
        }
        return ok(page(r, rows));
    }

    /**
     * CHECKINFO and CHECK_YBBK_INFO (userId = the approver, id, status "1" 同意 / "2" 驳回, reason: optional with
     * "1", needed with "2"; the duty one also sends bcId and calId, the record's own): one decision on a waiting
     * make-up.
     */
    Object decide(CompanyServer.Request r, String kind) {
        Map<String, Object> rec = find(server.kind(kind), "id", r.param("id"));
        Map<String, Object> approver = user(r.param("userId"));
        Map<String, Object> applicant = rec == null ? null : user(str(rec.get("userId")));
        String status = r.param("status");
        if (applicant == null) {
            return result(false, "补卡申请不存在");
        } else if (!"0".equals(rec.get("status"))) {
            return result(false, "该补卡申请已处理");
        } else if (approver == null || approver == applicant || !model.approves(approver, applicant)) {
            return result(false, "您不是该补卡申请的审批人");
        } else if (!"1".equals(status) && !"2".equals(status)) {
            return result(false, "请选择审批结果");
        } else if ("2".equals(status) && r.param("reason").isEmpty()) {
            return result(false, "请输入驳回原因");
        }
        decided(rec, approver, status, r.param("reason"), LocalDateTime.now());
        return result(true, "1".equals(status) ? "审批通过" : "审批驳回");
    }

    // ---- counts and rankings ----

    /**
     * TJTSBYMONTH (userId, month yyyy-MM): name = the user's group, countCq = days with a sign, countCd / countZt /
     * countQk / countKg / countWq = days of the month up to today in that category.
     */
    Object monthCounts(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        YearMonth ym = month(r.param("month"));
        if (user == null || ym == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        Map<String, Integer> days = new LinkedHashMap<>();
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            for (Map<String, Object> s : model.daySlots(user, d)) {
                if (Boolean.TRUE.equals(s.get("signed"))) {
                    days.put("cq", days.getOrDefault("cq", 0) + 1);
                    break;
                }
            }
            for (String code : model.dayCategories(user, d).keySet()) {
                days.merge(code, 1, Integer::sum);
            }
        }
        Map<String, Object> group = find(server.groups, "id", str(user.get("groupId")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", group == null ? "" : str(group.get("groupName")));
        for (String code : new String[]{"cq", "cd", "zt", "qk", "kg", "wq"}) {
            data.put("count" + Character.toUpperCase(code.charAt(0)) + code.substring(1), String.valueOf(days.getOrDefault(code, 0)));
        }
        return ok(data);
    }

    /**
     * EARLYRANK (beginDate, endDate yyyy-MM-dd, orgCode): per day, newest first, the people whose first slot is
     * 正常 by its sign time, earliest first: {rankdate, list [{ranknum, time HH:mm, nickname}]}; days without one are
     * left out. Equal times (counts in ANYRANK) share a rank.
     */
    Object earlyRank(CompanyServer.Request r) {
        LocalDate begin = date(r.param("beginDate"));
        LocalDate end = date(r.param("endDate"));
        if (begin == null || end == null) {
            return result(false, "日期格式不正确");
        }
        List<Map<String, Object>> staff = model.staff(scope(r));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate d = end.isAfter(LocalDate.now()) ? LocalDate.now() : end; !d.isBefore(begin); d = d.minusDays(1)) {
            List<String[]> early = new ArrayList<>();
            for (Map<String, Object> user : staff) {
                List<Map<String, Object>> slots = model.daySlots(user, d);
                if (!slots.isEmpty() && "正常".equals(slots.get(0).get("status")) && Boolean.TRUE.equals(slots.get(0).get("signed"))) {
                    String time = str(slots.get(0).get("signTime"));
                    early.add(new String[]{time.length() > 5 ? time.substring(0, 5) : time, str(user.get("per_name"))});
                }
            }
            early.sort((a, b) -> a[0].compareTo(b[0]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < early.size(); i++) {
                String[] e = early.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ranknum", i > 0 && e[0].equals(early.get(i - 1)[0]) ? list.get(i - 1).get("ranknum") : String.valueOf(i + 1));
                item.put("time", e[0]);
                item.put("nickname", e[1]);
                list.add(item);
            }
            if (!list.isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("rankdate", d.toString());
                row.put("list", list);
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /**
     * ANYRANK (beginDate, endDate, orgCode, type cd 迟到 / zt 早退 / kg 旷工): the people with any in the range,
     * most first: {ranknum, nickname, tcount} (cd, zt: slots; kg: days).
     */
    Object anyRank(CompanyServer.Request r) {
        LocalDate begin = date(r.param("beginDate"));
        LocalDate end = date(r.param("endDate"));
        if (begin == null || end == null || !RANKED.contains(r.param("type"))) {
            return result(false, begin == null || end == null ? "日期格式不正确" : "统计类型不正确");
        }
        List<Object[]> counts = new ArrayList<>();
        for (Map<String, Object> user : model.staff(scope(r))) {
            int count = 0;
            for (LocalDate d = begin; !d.isAfter(end) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                count += model.dayCategories(user, d).getOrDefault(r.param("type"), 0);
            }
            if (count > 0) {
                counts.add(new Object[]{user, count});
            }
        }
        counts.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < counts.size(); i++) {
            Object[] c = counts.get(i);
            @SuppressWarnings("unchecked")
            Map<String, Object> user = (Map<String, Object>) c[0];
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ranknum", i > 0 && c[1].equals(counts.get(i - 1)[1]) ? rows.get(i - 1).get("ranknum") : String.valueOf(i + 1));
            row.put("nickname", str(user.get("per_name")));
            row.put("tcount", String.valueOf(c[1]));
            rows.add(row);
        }
        return ok(rows);
    }

    // ---- sign calendar and lists ----

    /** SIGN_MONTH_LIST (userId, month yyyy-MM): {list: [SignData]} of the month's counted days up to today. */
    Object monthSigns(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        YearMonth ym = month(r.param("month"));
        if (user == null || ym == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            Map<String, Object> row = signData(user, d);
            if (row.get("signStatusCode") != null) {
                list.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    /** SIGN_DETAIL (userId, date yyyy-MM-dd): the day as one SignData; refused on a day without slots. */
    Object signDetail(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        LocalDate d = date(r.param("date"));
        if (user == null || d == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        } else if (model.daySlots(user, d).isEmpty()) {
            return result(false, "当天无需考勤");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(signData(user, d));
        return ok(rows);
    }

    /** SIGN_DEPT_LIST (orgCode, date yyyy-MM-dd; userId not used): one SignData per person of orgCode with slots that day. */
    Object deptSigns(CompanyServer.Request r) {
        LocalDate d = date(r.param("date"));
        if (d == null) {
            return result(false, "日期格式不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : model.staff(scope(r))) {
            if (!model.daySlots(user, d).isEmpty()) {
                rows.add(signData(user, d));
            }
        }
        return ok(rows);
    }

    // ---- face server ----

    /** FACE_COMPARE (perCode, file = "data:image/...;base64,..."): success when the person has a face on file. */
    Object faceCompare(CompanyServer.Request r) {
        Map<String, Object> person = find(server.users, "per_code", r.param("perCode"));
        String file = r.param("file");
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(file.substring(file.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        if (person == null || !"Y".equals(person.get("faceOnFile"))) {
            return result(false, "未找到该人员的人脸信息");
        } else if (!file.startsWith("data:image/") || !file.contains(";base64,") || photo.length == 0) {
            return result(false, "未收到人脸照片，请重新拍摄");
        }
        return result(true, "人脸比对成功");
    }

    // ---- helpers ----

    /** A make-up in WaitCheck's shape. */
    private Map<String, Object> row(Map<String, Object> rec, String kind) {
        Map<String, Object> applicant = user(str(rec.get("userId")));
        int status = BK_CODES.indexOf(str(rec.get("status")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", str(rec.get("id")));
        row.put("userId", str(rec.get("userId")));
        row.put("perName", applicant == null ? "" : str(applicant.get("per_name")));
        for (String field : new String[]{"bkdate", "bktime", "bksm", "sqtime", "sprname"}) {
            row.put(field, str(rec.get(field)));
        }
        row.put("statusName", status < 0 ? "" : BK_STATUS[status]);
        if (kind.equals(DUTY_MAKEUPS)) {
            row.put("bc", str(rec.get("bcId")));
            row.put("calId", str(rec.get("calId")));
        }
        return row;
    }

    private static void decided(Map<String, Object> rec, Map<String, Object> approver, String status, String reason, LocalDateTime at) {
        rec.put("status", status);
        rec.put("sprId", str(approver.get("id")));
        rec.put("sprname", str(approver.get("per_name")));
        rec.put("spTime", at.format(MINUTE));
        rec.put("spReason", reason);
    }

    /** The person's day in SignData's shape (signDate "yyyy-M-d", the mark key of the calendar). */
    private Map<String, Object> signData(Map<String, Object> user, LocalDate d) {
        List<Map<String, Object>> slots = model.daySlots(user, d);
        Map<String, Integer> c = model.dayCategories(user, d);
        boolean counted = false;
        List<String> anomalies = new ArrayList<>();
        for (int i = 0; i < ANOMALIES.length; i += 2) {
            if (c.containsKey(ANOMALIES[i])) {
                anomalies.add(ANOMALIES[i + 1]);
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("signDate", d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth());
        row.put("userName", str(user.get("per_name")));
        row.put("maxtime", String.valueOf(slots.size()));
        for (int n = 1; n <= 4; n++) {
            Map<String, Object> s = n <= slots.size() ? slots.get(n - 1) : null;
            row.put("signTime" + n, s != null && Boolean.TRUE.equals(s.get("signed")) ? str(s.get("signTime")) : null);
            counted |= s != null && s.get("status") != null;
        }
        String code = !counted ? null : c.containsKey("zc") ? "1" : !anomalies.isEmpty() ? "2" : "3";
        row.put("signStatus", code == null ? "" : code.equals("1") ? "正常" : code.equals("2") ? String.join(",", anomalies) : "请假");
        row.put("signStatusCode", code);
        return row;
    }

    /** The userId's user, or the signed-in user when userId is empty. */
    private Map<String, Object> person(CompanyServer.Request r) {
        return r.param("userId").isEmpty() ? r.user : user(r.param("userId"));
    }

    /** The org id of orgCode: a company's orgCode, else orgCode itself; none: the signed-in user's company. */
    private String scope(CompanyServer.Request r) {
        Map<String, Object> company = find(server.companies, "orgCode", r.param("orgCode"));
        return company != null ? str(company.get("id")) : !r.param("orgCode").isEmpty() ? r.param("orgCode") : str(r.user.get("per_dep_id0"));
    }

    private Map<String, Object> user(String id) {
        return find(server.users, "id", id);
    }


    // ---- seed ----

    /** Stores the seed's "bkSeed" (as "bkInfo") and "ybbkSeed" (as "ybbkInfo") as the class comment says. */
    private void seed() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        String[][] kinds = {{"bkSeed", WorkLeaveFlow.MAKEUPS}, {"ybbkSeed", DUTY_MAKEUPS}};
        for (String[] k : kinds) {
            for (Map<String, Object> entry : CompanyServer.list(seed.get(k[0]))) {
                LocalDate d = YearMonth.now().minusMonths(Long.parseLong(str(entry.get("monthsAgo")))).atDay(1);
                for (int left = Integer.parseInt(str(entry.get("workday"))); ; d = d.plusDays(1)) {
                    left -= d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : 1;
                    if (left == 0) {
                        break;
                    }
                }
                Map<String, Object> rec = new LinkedHashMap<>();
                for (String field : new String[]{"userId", "ydkcs", "bktime", "bksm", "bcId", "calId", "maxtime"}) {
                    if (entry.containsKey(field)) {
                        rec.put(field, str(entry.get(field)));
                    }
                }
                rec.put("bkdate", d.toString());
                rec.put("sqtime", d.plusDays(1) + " 10:00");
                rec.put("status", "0");
                server.save(k[1], rec);
                Map<String, Object> approver = user(str(entry.get("sprId")));
                if (approver != null) {
                    decided(rec, approver, str(entry.get("status")), str(entry.get("reason")), d.plusDays(2).atTime(15, 30));
                }
            }
        }
    }
}
