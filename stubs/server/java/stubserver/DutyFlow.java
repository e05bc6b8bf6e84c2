// Part of the stand-in for the company's HR/attendance server: duty (值班) months, day cards, signs and make-ups, phone binding and joining a company, and the older month-confirm lists, written from the app's callers.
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
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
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
import static stubserver.StatsFlow.answer;
import static stubserver.StatsFlow.date;
import static stubserver.StatsFlow.month;
import static stubserver.StatsFlow.number;

/**
 * Shifts (班次, the seed's "shifts") give the times of their slots (up to four); odd slots are 上班, even ones
 * 下班, and a time not after the one before falls on the next day (夜班 20:00 → 08:00). Duties (值班, kind "duty",
 * from the seed's "duties"; id = the app's zbId/calId, bc = the shift) fall on one day (startDate) with the people
 * on duty (userIds) and the attendance place of a group (groupId: kqdd, kqjd, kqwd, kqfw). A slot's moment is
 * startDate at its time (fullTimeN "yyyy-MM-dd HH:mm"). A person's slot, first match:
 * <pre>
 *   approved duty make-up (ybbkInfo "1", calId, ydkcs)  正常 at bktime, loc 补卡, bkStatus "2"
 *   duty sign (kind "dutySign", calId, kqcs)            its status: 上班 after the moment 迟到, 下班 before it 早退, else 正常
 *   missed                                              缺卡 once the next slot's moment has come; the last slot the day after its own
 *   otherwise                                           open: signStatus null
 * </pre>
 * 缺卡/迟到/早退 carry bkStatus "1" while a duty make-up for the slot is 审批中, else "". A duty is on from its first
 * slot's day to its last slot's day: then kydk is the first open slot, else the last one when it is signed (更新打卡),
 * and signs are taken; otherwise kydk is 0 and signs are refused. A 上班 slot is signed once; a 下班 slot is signed
 * again by its owner. The sign's message is its time. ZBKQ_TIME shows a duty by id, YB_DK the person's duty of a day
 * (its first), both as one card in AttendStatus's shape with AttendStatus1's listBcTimes and dkType added; MONTH_DATA
 * lists the person's duties of a month by day.
 * <p>
 * Duty make-ups (值班补卡) are AttendFlow's "ybbkInfo" records (status "0" 审批中, "1" 审批完成, "2" 驳回; AttendFlow's
 * approvers decide them): YBBK_INFO stores one for a 缺卡/迟到/早退 slot of the applicant's duty that has none 审批中 or
 * 审批完成; SELE_YBBK_INFO lists the applicant's, newest first, ten a page; DELETE_YBBK_INFO removes one while 审批中.
 * <p>
 * SAVE_MAC binds a phone (the user's "macAddress", StartFlow's ISBOUNDMAC reports it) to a user that has none, unless
 * another user holds that MAC. ADD_USER_TO_COMPANY is for a user in no company yet: it moves the user at once as
 * StartFlow's CHANGE_COMPANY does (same params: type 1 a department; JoinStreetActivity's type 3/4 with a ROLELIST
 * role: a community, a street or a region), so CHECK_USER_PARTICIPATION then reports it. ROLELIST is the seed's
 * "roles".
 * <p>
 * WORK_TEN_ONE / WORK_TEN_ONE_LD are the older month-confirm lists over StatsFlow's month reports: every member of
 * every group the asker is 考勤员 of / leads, qrzt of that confirmer; WORK_TEN_ONE_DETAIL_PLQR / _PLQR_LD confirm at
 * that level the month of every member of one group not yet confirmed (StatsFlow's rules: the 考勤员 / a leader of
 * the group, a month that is over). A userId left empty means the signed-in user.
 */
final class DutyFlow {

    static final String DUTIES = "duty";
    static final String DUTY_SIGNS = "dutySign";
    private static final String BASE = "/app/appKqSign/";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final List<String> BK_CODES = Arrays.asList("0", "1", "2");
    private static final String[] BK_STATUS = {"审批中", "审批完成", "驳回"};

    private final CompanyServer server;
    private final StatsFlow reports;
    private final List<Map<String, Object>> shifts;
    private final List<Map<String, Object>> roles;

    /** One slot of a person's duty. */
    private static final class Slot {
        final int n;
        final LocalDateTime at;
        String status;
        String signTime = "";
        String loc = "";
        String bkStatus;
        String dktype = "";
        boolean signed;

        Slot(int n, LocalDateTime at) {
            this.n = n;
            this.at = at;
        }
    }

    DutyFlow(CompanyServer server) throws IOException {
        this.server = server;
        this.reports = StatsFlow.model(server);
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        shifts = CompanyServer.list(seed.get("shifts"));
        roles = CompanyServer.list(seed.get("roles"));
        Map<String, CompanyServer.Handler> h = server.handlers;
        h.put(BASE + "getZbMonthData", this::duties);
        h.put(BASE + "getZbKqTimeById", this::dutyCard);
        h.put(BASE + "saveZbKqTime", r -> sign(r, duty(r.param("calId")), person(r)));
        h.put(BASE + "getYbKqTimeByDate", this::dayCard);
        h.put(BASE + "saveYbSignInfo", this::signOfDay);
        h.put(BASE + "saveYbbkInfo", this::saveMakeUp);
        h.put(BASE + "getSelfYbbkInfo", this::makeUps);
        h.put(BASE + "deleteYbbkInfo", this::deleteMakeUp);
        h.put(BASE + "saveMacAddress", this::saveMac);
        h.put(BASE + "applyEnter", this::join);
        h.put(BASE + "getRoleList", this::roleList);
        h.put(BASE + "getKqGroupUserKqStaticList", r -> monthList(r, false));
        h.put(BASE + "getKqGroupUserLdStaticList", r -> monthList(r, true));
        h.put(BASE + "getKqGroupUserKqyPlQr", r -> confirmAll(r, false));
        h.put(BASE + "getKqGroupUserLdPlQr", r -> confirmAll(r, true));
        seed(seed);
    }

    // ---- duties ----

    /** MONTH_DATA (userId, month yyyy-MM): the person's duties of the month by day as CalendarList (id, bc, bcName, startDate, description). */
    Object duties(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        YearMonth ym = month(r.param("month"));
        if (user == null || ym == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        List<Map<String, Object>> duties = new ArrayList<>();
        for (Map<String, Object> duty : server.kind(DUTIES)) {
            if (on(duty, user) && str(duty.get("startDate")).startsWith(ym.toString())) {
                duties.add(duty);
            }
        }
        duties.sort((a, b) -> str(a.get("startDate")).compareTo(str(b.get("startDate"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> duty : duties) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(duty.get("id")));
            row.put("bc", str(duty.get("bc")));
            row.put("bcName", str(shift(duty).get("bcName")));
            row.put("startDate", str(duty.get("startDate")));
            row.put("description", str(duty.get("description")));
            rows.add(row);
        }
        return ok(rows);
    }

    /** ZBKQ_TIME (userId, id = the duty): the person's card of that duty; refused without data for another's duty. */
    Object dutyCard(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        Map<String, Object> duty = duty(r.param("id"));
        if (user == null || duty == null) {
            return result(false, user == null ? "用户不存在" : "值班安排不存在");
        } else if (!on(duty, user)) {
            return result(false, "您不在该值班安排中");
        }
        return answer("操作成功", card(duty, user));
    }

    /** YB_DK (userId, reqDate yyyy-MM-dd, else today): the card of the person's duty of that day; no data without one. */
    Object dayCard(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        LocalDate d = r.param("reqDate").isEmpty() ? LocalDate.now() : date(r.param("reqDate"));
        if (user == null || d == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        Map<String, Object> duty = dutyOn(user, d);
        return duty == null ? answer("当天没有值班安排", null) : answer("操作成功", card(duty, user));
    }

    /**
     * ZB_KQ_TIME (userId, calId, kqcs, kqjd, kqwd, kqdd, out, reason, phoneUnique; bcId, maxtime, fullTime are the
     * app's copies of the card) and SAVEYBSIGNINFO (userId, pbdate = the duty's day, kqcs, kqjd, kqwd, kqdd; kqtime
     * not used): the sign of slot kqcs now, as the class comment says.
     */
    Object sign(CompanyServer.Request r, Map<String, Object> duty, Map<String, Object> user) {
        if (user == null || duty == null) {
            return result(false, user == null ? "用户不存在" : "值班安排不存在");
        } else if (!on(duty, user)) {
            return result(false, "您不在该值班安排中");
        }
        List<Slot> slots = slots(duty, user);
        int n = number(r.param("kqcs"));
        LocalDateTime now = LocalDateTime.now();
        if (n < 1 || n > slots.size()) {
            return result(false, "打卡次数不正确");
        } else if (!current(slots)) {
            return result(false, "不在值班时间内，不能打卡");
        }
        Map<String, Object> rec = signOf(duty, str(user.get("id")), n);
        if (rec != null && n % 2 == 1) {
            return result(false, "本次考勤已打卡");
        }
        Slot s = slots.get(n - 1);
        LocalDateTime minute = now.truncatedTo(ChronoUnit.MINUTES);
        String time = now.format(SECOND);
        if (rec == null) {
            rec = server.save(DUTY_SIGNS, new LinkedHashMap<>());
        }
        Map<String, Object> group = find(server.groups, "id", str(duty.get("groupId")));
        rec.put("userId", str(user.get("id")));
        rec.put("calId", str(duty.get("id")));
        rec.put("bcId", str(duty.get("bc")));
        rec.put("kqcs", String.valueOf(n));
        rec.put("signDate", now.toLocalDate().toString());
        rec.put("signTime", time);
        rec.put("signStatus", n % 2 == 1 ? (minute.isAfter(s.at) ? "迟到" : "正常") : (minute.isBefore(s.at) ? "早退" : "正常"));
        rec.put("kqtime", s.at.format(MINUTE));
        rec.put("maxtime", String.valueOf(slots.size()));
        rec.put("kqjd", r.param("kqjd"));
        rec.put("kqwd", r.param("kqwd"));
        rec.put("kqdd", r.params.containsKey("kqdd") ? r.param("kqdd") : group == null ? "" : str(group.get("kqdd")));
        rec.put("isOut", r.param("out"));
        rec.put("reason", r.param("reason"));
        rec.put("phoneUnique", r.param("phoneUnique"));
        rec.put("dktype", "1");
        return result(true, time);
    }

    /** SAVEYBSIGNINFO: the sign of the person's duty of day pbdate (else today). */
    Object signOfDay(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        LocalDate d = r.param("pbdate").isEmpty() ? LocalDate.now() : date(r.param("pbdate"));
        if (user == null || d == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        Map<String, Object> duty = dutyOn(user, d);
        return duty == null ? result(false, "当天没有值班安排") : sign(r, duty, user);
    }

    // ---- duty make-ups ----

    /** YBBK_INFO (userId, bkdate, bktime, ydkcs, bksm, bcId, calId, maxtime): stores it as 审批中, as the class comment says. */
    Object saveMakeUp(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        Map<String, Object> duty = duty(r.param("calId"));
        if (r.param("bkdate").isEmpty() || r.param("bktime").isEmpty() || r.param("bksm").isEmpty()) {
            return result(false, "请填写完整的补卡信息");
        } else if (user == null || duty == null) {
            return result(false, user == null ? "用户不存在" : "值班安排不存在");
        } else if (!on(duty, user)) {
            return result(false, "您不在该值班安排中");
        }
        List<Slot> slots = slots(duty, user);
        int n = number(r.param("ydkcs"));
        if (n < 1 || n > slots.size()) {
            return result(false, "补卡次数不正确");
        }
        Slot s = slots.get(n - 1);
        if (s.status == null) {
            return result(false, "该次考勤还未结束，不能补卡");
        } else if ("正常".equals(s.status)) {
            return result(false, "1".equals(s.bkStatus) || "2".equals(s.bkStatus) ? "该次考勤已申请补卡" : "该次考勤正常，无需补卡");
        } else if ("1".equals(s.bkStatus)) {
            return result(false, "该次考勤已申请补卡");
        }
        Map<String, Object> rec = new LinkedHashMap<>(r.params);
        rec.put("userId", str(user.get("id")));
        rec.put("sqtime", LocalDateTime.now().format(MINUTE));
        rec.put("status", "0");
        server.save(AttendFlow.DUTY_MAKEUPS, rec);
        return result(true, "提交成功");
    }

    /** SELE_YBBK_INFO (userId, pageNum, status "0"/"1"/"2" or "" = all): the person's duty make-ups as AttendApply rows. */
    Object makeUps(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        if (user == null) {
            return result(false, "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = server.kind(AttendFlow.DUTY_MAKEUPS);
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = all.get(i);
            if (str(user.get("id")).equals(str(rec.get("userId")))
                    && (r.param("status").isEmpty() || r.param("status").equals(str(rec.get("status"))))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : new String[]{"id", "bkdate", "bktime", "ydkcs", "sqtime", "bksm", "status", "bcId", "calId"}) {
                    row.put(field, str(rec.get(field)));
                }
                row.put("perName", str(user.get("per_name")));
                int status = BK_CODES.indexOf(str(rec.get("status")));
                row.put("statusName", status < 0 ? "" : BK_STATUS[status]);
                rows.add(row);
            }
        }
        return ok(page(r, rows));
    }

    /** DELETE_YBBK_INFO (userId, id): removes one of the person's duty make-ups while it is 审批中. */
    Object deleteMakeUp(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        Map<String, Object> rec = find(server.kind(AttendFlow.DUTY_MAKEUPS), "id", r.param("id"));
        if (rec == null || user == null || !str(user.get("id")).equals(str(rec.get("userId")))) {
            return result(false, "补卡申请不存在");
        } else if (!"0".equals(rec.get("status"))) {
            return result(false, "已审批的补卡申请不能删除");
        }
        server.kind(AttendFlow.DUTY_MAKEUPS).remove(rec);
        return result(true, "删除成功");
    }

    // ---- phone and company ----

    /** SAVE_MAC (userId, macAddress): binds the phone to a user that has none, unless another user holds the MAC. */
    Object saveMac(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        String mac = r.param("macAddress");
        if (user == null) {
            return result(false, "用户不存在");
        } else if (mac.isEmpty()) {
            return result(false, "请输入 MAC 地址");
        } else if (!str(user.get("macAddress")).isEmpty()) {
            return result(false, "该用户已绑定手机，如需更换请修改MAC地址");
        }
        for (Map<String, Object> other : server.users) {
            if (other != user && mac.equalsIgnoreCase(str(other.get("macAddress")))) {
                return result(false, "该MAC地址已被其他人员绑定");
            }
        }
        user.put("macAddress", mac);
        return result(true, "绑定成功");
    }

    /** ADD_USER_TO_COMPANY (userId, type, orgCode; roleId with type 3/4): CHANGE_COMPANY's move, for a user in no company. */
    @SuppressWarnings("unchecked")
    Object join(CompanyServer.Request r) throws Exception {
        Map<String, Object> user = person(r);
        boolean withRole = "3".equals(r.param("type")) || "4".equals(r.param("type"));
        if (user == null) {
            return result(false, "用户不存在");
        } else if (!str(user.get("per_dep_id0")).isEmpty()) {
            return result(false, "您已加入单位，如需更换请修改单位");
        } else if (withRole && find(roles, "id", r.param("roleId")) == null) {
            return result(false, "请先选择角色");
        }
        Map<String, Object> answer = (Map<String, Object>) server.handlers.get(BASE + "updateCompany").handle(r);
        if (Boolean.TRUE.equals(answer.get("flag"))) {
            answer.put("message", "加入成功");
        }
        return answer;
    }

    /** ROLELIST (no fields): the seed's roles as Company rows (id, roleName). */
    Object roleList(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> role : roles) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(role.get("id")));
            row.put("roleName", str(role.get("roleName")));
            rows.add(row);
        }
        return ok(rows);
    }

    // ---- older month-confirm lists ----

    /** WORK_TEN_ONE / WORK_TEN_ONE_LD (kqYm, userId; deptId, deptId2 not used): the members' months as WorkTenOne rows. */
    Object monthList(CompanyServer.Request r, boolean leader) {
        Map<String, Object> asker = person(r);
        YearMonth ym = month(r.param("kqYm"));
        if (asker == null || ym == null) {
            return result(false, asker == null ? "用户不存在" : "日期格式不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> group : reports.confirmerGroups(asker, leader)) {
            for (Map<String, Object> m : reports.groupMembers(group)) {
                if (!ym.isAfter(YearMonth.now())) {
                    rows.add(reports.monthRow(m, ym, leader));
                }
            }
        }
        return ok(rows);
    }

    /** WORK_TEN_ONE_DETAIL_PLQR (kqYm, groupId, kqyName) / _PLQR_LD (ldName): the group's months confirmed at once. */
    Object confirmAll(CompanyServer.Request r, boolean leader) {
        String refused = reports.confirmGroup(r, find(server.groups, "id", r.param("groupId")), month(r.param("kqYm")), leader);
        return refused == null ? result(true, "确认成功") : result(false, refused);
    }

    // ---- the card ----

    /** The person's duty in AttendStatus's shape (with AttendStatus1's listBcTimes and dkType). */
    private Map<String, Object> card(Map<String, Object> duty, Map<String, Object> user) {
        Map<String, Object> group = find(server.groups, "id", str(duty.get("groupId")));
        Map<String, Object> shift = shift(duty);
        List<Slot> slots = slots(duty, user);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", str(duty.get("id")));
        card.put("bc", str(duty.get("bc")));
        card.put("bcName", str(shift.get("bcName")));
        card.put("startDate", str(duty.get("startDate")));
        card.put("description", str(duty.get("description")));
        card.put("name", group == null ? "" : str(group.get("groupName")));
        card.put("groupId", group == null ? "" : str(group.get("id")));
        card.put("pblx", str(shift.get("bcName")));
        card.put("pbdate", str(duty.get("startDate")));
        card.put("isKq", "Y");
        card.put("isChuchai", "否");
        card.put("sjly", "1");
        for (String key : new String[]{"kqjd", "kqwd", "kqfw", "kqdd"}) {
            card.put(key, group == null ? "" : str(group.get(key)));
        }
        card.put("daytimes", slots.size());
        int kydk = 0;
        for (int i = slots.size() - 1; i >= 0 && current(slots); i--) {
            kydk = slots.get(i).status == null ? i + 1 : kydk;
        }
        if (kydk == 0 && current(slots) && slots.get(slots.size() - 1).signed) {
            kydk = slots.size();
        }
        card.put("kydk", kydk);
        for (int n = 1; n <= 4; n++) {
            Slot s = n <= slots.size() ? slots.get(n - 1) : null;
            String time = s == null ? null : s.at.toLocalTime().toString();
            card.put("time" + n, time);
            card.put("time" + n + "1", time);
            card.put("time" + n + "2", time);
            card.put("flag" + n, s == null ? "0" : "1");
            card.put("fullTime" + n, s == null ? null : s.at.format(MINUTE));
        }
        List<Map<String, Object>> signs = new ArrayList<>();
        List<Map<String, Object>> times = new ArrayList<>();
        for (Slot s : slots) {
            String type = s.n % 2 == 1 ? "上班" : "下班";
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("signStatus", s.status);
            row.put("signTime", s.signTime);
            row.put("loc", s.loc);
            row.put("bkStatus", s.bkStatus);
            row.put("dktype", s.dktype);
            row.put("dkType", type);
            row.put("order", s.n);
            signs.add(row);
            Map<String, Object> bcTime = new LinkedHashMap<>();
            bcTime.put("dkType", type);
            bcTime.put("time1", s.at.toLocalTime().toString());
            bcTime.put("time11", s.at.toLocalTime().toString());
            bcTime.put("time12", s.at.toLocalTime().toString());
            times.add(bcTime);
        }
        card.put("listSign", signs);
        card.put("listBcTimes", times);
        return card;
    }

    /** The person's slots of the duty, as the class comment says. */
    private List<Slot> slots(Map<String, Object> duty, Map<String, Object> user) {
        List<Slot> slots = new ArrayList<>();
        LocalDate d = date(str(duty.get("startDate")));
        List<?> times = (List<?>) shift(duty).getOrDefault("times", Collections.emptyList());
        LocalDateTime before = null;
        for (int n = 1; n <= times.size() && n <= 4 && d != null; n++) {
            LocalDateTime at = d.atTime(LocalTime.parse(str(times.get(n - 1))));
            while (before != null && !at.isAfter(before)) {
                at = at.plusDays(1);
            }
            slots.add(new Slot(n, at));
            before = at;
        }
        String uid = str(user.get("id"));
        String calId = str(duty.get("id"));
        LocalDateTime now = LocalDateTime.now();
        for (Slot s : slots) {
            String pending = "";
            Map<String, Object> makeUp = null;
            for (Map<String, Object> bk : server.kind(AttendFlow.DUTY_MAKEUPS)) {
                if (uid.equals(str(bk.get("userId"))) && calId.equals(str(bk.get("calId"))) && String.valueOf(s.n).equals(str(bk.get("ydkcs")))) {
                    makeUp = "1".equals(bk.get("status")) ? bk : makeUp;
                    pending = "0".equals(bk.get("status")) ? "1" : pending;
                }
            }
            Map<String, Object> sign = signOf(duty, uid, s.n);
            boolean missed = s.n < slots.size() ? !now.isBefore(slots.get(s.n).at) : now.toLocalDate().isAfter(s.at.toLocalDate());
            if (makeUp != null) {
                s.status = "正常";
                s.signTime = str(makeUp.get("bktime"));
                s.loc = "补卡";
                s.bkStatus = "2";
                s.dktype = "1";
                s.signed = true;
            } else if (sign != null) {
                s.status = str(sign.get("signStatus"));
                s.signTime = str(sign.get("signTime"));
                s.loc = str(sign.get("kqdd"));
                s.dktype = str(sign.get("dktype"));
                s.bkStatus = pending;
                s.signed = true;
            } else if (missed) {
                s.status = "缺卡";
                s.bkStatus = pending;
            }
        }
        return slots;
    }

    /** Whether today lies between the duty's first and last slot days. */
    private static boolean current(List<Slot> slots) {
        LocalDate today = LocalDate.now();
        return !slots.isEmpty() && !today.isBefore(slots.get(0).at.toLocalDate())
                && !today.isAfter(slots.get(slots.size() - 1).at.toLocalDate());
    }

    // ---- seed ----

    /** Stores the seed's "duties" (startDate as its days or monthsAgo/workday say) and their past signs. */
    private void seed(Map<String, Object> seed) {
        for (Map<String, Object> entry : CompanyServer.list(seed.get("duties"))) {
            LocalDate d;
            if (entry.containsKey("monthsAgo")) {
                d = YearMonth.now().minusMonths(Long.parseLong(str(entry.get("monthsAgo")))).atDay(1);
                for (int left = Integer.parseInt(str(entry.get("workday"))); ; d = d.plusDays(1)) {
                    left -= d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : 1;
                    if (left == 0) {
                        break;
                    }
                }
            } else {
                d = LocalDate.now().plusDays(Long.parseLong(str(entry.get("days"))));
            }
            Map<String, Object> duty = new LinkedHashMap<>();
            duty.put("id", str(entry.get("id")));
            duty.put("bc", str(entry.get("bc")));
            duty.put("startDate", d.toString());
            List<String> userIds = new ArrayList<>();
            for (Object id : (List<?>) entry.get("userIds")) {
                userIds.add(str(id));
            }
            duty.put("userIds", userIds);
            duty.put("groupId", str(entry.get("groupId")));
            duty.put("description", str(entry.get("description")));
            server.kind(DUTIES).add(duty);
            Map<String, Object> group = find(server.groups, "id", str(duty.get("groupId")));
            for (Map<String, Object> signs : CompanyServer.list(entry.get("signs"))) {
                List<Slot> slots = slots(duty, find(server.users, "id", str(signs.get("userId"))));
                List<?> times = (List<?>) signs.get("times");
                for (int n = 1; n <= times.size() && n <= slots.size(); n++) {
                    String time = str(times.get(n - 1));
                    if (time.isEmpty()) {
                        continue;
                    }
                    Slot s = slots.get(n - 1);
                    LocalDateTime at = s.at.toLocalDate().atTime(LocalTime.parse(time));
                    Map<String, Object> rec = server.save(DUTY_SIGNS, new LinkedHashMap<>());
                    rec.put("userId", str(signs.get("userId")));
                    rec.put("calId", str(duty.get("id")));
                    rec.put("bcId", str(duty.get("bc")));
                    rec.put("kqcs", String.valueOf(n));
                    rec.put("signDate", at.toLocalDate().toString());
                    rec.put("signTime", time + ":00");
                    rec.put("signStatus", n % 2 == 1 ? (at.isAfter(s.at) ? "迟到" : "正常") : (at.isBefore(s.at) ? "早退" : "正常"));
                    rec.put("kqtime", s.at.format(MINUTE));
                    rec.put("maxtime", String.valueOf(slots.size()));
                    rec.put("kqdd", group == null ? "" : str(group.get("kqdd")));
                    rec.put("isOut", "N");
                    rec.put("dktype", "1");
                }
            }
        }
    }

    // ---- helpers ----

    private Map<String, Object> duty(String id) {
        return find(server.kind(DUTIES), "id", id);
    }

    /** The duty's shift (empty when the seed has none). */
    private Map<String, Object> shift(Map<String, Object> duty) {
        Map<String, Object> shift = find(shifts, "id", str(duty.get("bc")));
        return shift == null ? new LinkedHashMap<>() : shift;
    }

    private static boolean on(Map<String, Object> duty, Map<String, Object> user) {
        return ((List<?>) duty.get("userIds")).contains(str(user.get("id")));
    }

    /** The person's first duty of day d, or null. */
    private Map<String, Object> dutyOn(Map<String, Object> user, LocalDate d) {
        for (Map<String, Object> duty : server.kind(DUTIES)) {
            if (on(duty, user) && d.toString().equals(str(duty.get("startDate")))) {
                return duty;
            }
        }
        return null;
    }

    private Map<String, Object> signOf(Map<String, Object> duty, String uid, int n) {
        for (Map<String, Object> sign : server.kind(DUTY_SIGNS)) {
            if (uid.equals(str(sign.get("userId"))) && str(duty.get("id")).equals(str(sign.get("calId")))
                    && String.valueOf(n).equals(str(sign.get("kqcs")))) {
                return sign;
            }
        }
        return null;
    }

    /** The userId's user, or the signed-in user when userId is empty. */
    private Map<String, Object> person(CompanyServer.Request r) {
        return r.param("userId").isEmpty() ? r.user : find(server.users, "id", r.param("userId"));
    }
}
