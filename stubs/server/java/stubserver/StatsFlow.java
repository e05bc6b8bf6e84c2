// Part of the stand-in for the company's HR/attendance server: clock-in and sign on behalf, the day card and calendar marks, adjustments, month reports and their confirmation, group points, SAP figures, to-dos and the statistics chain, written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.result;
import static stubserver.CompanyServer.str;

/**
 * Everything is counted from stored "sign" records (userId, signDate yyyy-MM-dd, kqcs = slot 1-4, signTime
 * HH:mm:ss, signStatus, kqdd, isOut, dktype 1 self / 2 on behalf / 3 adjusted). A group's slots are its time1..time4
 * on Monday-Friday (WorkLeaveFlow's working-day rule); odd slots are 上班, even ones 下班. At start the seed's
 * "signSeed" stores past signs on the n-th working day before today. A slot's state, first match:
 * <pre>
 *   approved make-up (bkInfo "1")  正常 at bktime, loc 补卡, bkStatus "2"
 *   sign                           上班 after the slot time (HH:mm) 迟到, 下班 before it 早退, else 正常
 *   approved work leave covering   请假 (workLeave, leaveStatusKey 4-9 or -3, leaveStartTime..leaveEndTime)
 *   missed                         缺卡: on a past day; today only once the next slot's time has come (the last never)
 *   otherwise                      open: signStatus null
 * </pre>
 * 缺卡/迟到/早退 carry bkStatus "1" while a make-up for the slot is 审批中, else "". A person's day counts under
 * (several may apply): zc 正常 (something signed, nothing late, early or missed), cd 迟到 / zt 早退 / qk 缺卡 (besides
 * a sign; num = slots), kg 旷工 (every counted slot missed), wq 外勤 (signs with isOut Y), wc 外出 (a going-out request
 * covering the day), jb 加班 (nothing stores overtime: always none), sj / nj / bj (leaveTypeKey of a covering leave).
 * <p>
 * Org tree: person → group (groupId) → department (the group's dept_id1) → unit (its parentId) → company (its
 * companyId). LDTONGJI counts the asker's company, LDTONGJITWO level 2 the units of the asker's company (deptId "a")
 * and level 3 the departments of unit deptId, LDTONGJIFOUR the groups of department deptId1: people per category,
 * after 应到人数 (the members, on a working day). Leaders of a group: its fzrName, and by sysRole leader / second /
 * third everyone of the group's company / unit / department; its 考勤员 is kqyId.
 * <p>
 * Month report (kind "monthReport", made on first write): ydts = working days up to today, cqts = those with a sign,
 * sfqq "y" when a counted slot is 迟到/早退/缺卡 (leave is excused), rq = the signed days. It is issued when the month
 * is over; then the person (ME_FOUR_DETAIL_QR), the group's 考勤员 (_QR, _PLQR_NEW) and a leader (_QR_LD,
 * _PLQR_LD_NEW) each confirm once, in any order. zzt: 00 not issued, 10 waiting for the person, 20 for the
 * confirmer a list serves (a leader's lists: the leader, else the 考勤员), 30 for the other one, 40 done; qrzt is y/n
 * of the confirmer a list serves. No automatic confirmation (DutyFlow's older
 * lists and batch confirmations work on the same reports). The group's 考勤员 or a leader of it adjusts one slot
 * (TIAOZHENGKQ), the 考勤员 every 迟到/早退/缺卡 slot of the month (YJTZ/YJTZNEW), until the 考勤员 or a leader
 * has confirmed the month: the slot gets a 正常 sign at the slot time (loc 考勤调整) and the month counts as adjusted.
 */
final class StatsFlow {

    static final String SIGNS = WorkLeaveFlow.SIGNS;
    static final String REPORTS = "monthReport";
    private static final String BASE = "/app/appKqSign/";
    private static final String PERSON = "person";
    private static final String KQY = "kqy";
    private static final String LD = "ld";
    private static final String ADJUSTED = "adjusted";
    private static final String[] CODES = {"zc", "cd", "zt", "qk", "kg", "wq", "wc", "jb", "sj", "nj", "bj"};
    private static final String[] LABELS = {"正常", "迟到", "早退", "缺卡", "旷工", "外勤", "外出", "加班", "事假", "年假", "病假"};
    private static final List<String> PER_SLOT = Arrays.asList("cd", "zt", "qk", "wq");
    private static final List<String> LEAVE_KEYS = Arrays.asList("4", "5", "6", "7", "8", "9", "-3");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final CompanyServer server;

    /** One slot of a person's day. */
    private static final class Slot {
        final int n;
        final String time;
        String status;
        String signTime = "";
        String loc = "";
        String bkStatus;
        String dktype = "";
        boolean signed;
        boolean out;
        Map<String, Object> leave;

        Slot(int n, String time) {
            this.n = n;
            this.time = time;
        }
    }

    StatsFlow(CompanyServer server) throws IOException {
        this.server = server;
        Map<String, CompanyServer.Handler> h = server.handlers;
        h.put(BASE + "getKqTimeByDate", this::dayCard);
        h.put(BASE + "getKqSignInfoByUserDate", this::marks);
        h.put(BASE + "saveSignInfo", r -> sign(r, user(r.param("userId")), false));
        h.put(BASE + "saveDSignInfo", r -> sign(r, user(r.param("userId")), true));
        h.put(BASE + "updateKqStatusNew", this::adjust);
        h.put(BASE + "getYCKaoQPer", this::adjustMonth);
        h.put(BASE + "getYCKaoQPerNew", this::adjustMonth);
        h.put(BASE + "getKqGroupUserList", this::signForList);
        h.put(BASE + "getKqOrgStatisticList", this::orgStats);
        h.put(BASE + "getKqOrg2StatisticList", this::unitStats);
        h.put(BASE + "getGroupList", this::groupStats);
        h.put(BASE + "getKqPersonInfoByStatusDate", this::people);
        h.put(BASE + "getSelfSignedStatisticInfo", this::personMonth);
        // WORK_YB_ONE and WORKKQZDW are one path: the 考勤员's groups with their points.
        h.put(BASE + "getKqyGroupList", r -> ok(groupRows(kqyGroups(user(r.param("userId"))))));
        h.put(BASE + "getLdGroupList", r -> ok(groupRows(ldGroups(user(r.param("userId"))))));
        h.put(BASE + "getKqGroupUserKqStaticNewList", r -> members(r, ADJUSTED));
        h.put(BASE + "getKqGroupUserKqStaticQrNewList", r -> members(r, KQY));
        h.put(BASE + "getKqGroupUserLdStaticNewList", r -> members(r, LD));
        h.put(BASE + "getKqGroupUserKqDetail", this::monthDetail);
        h.put(BASE + "getKqGroupUserGrQr", r -> confirm(r, PERSON));
        h.put(BASE + "getKqGroupUserKqyQr", r -> confirm(r, KQY));
        h.put(BASE + "getKqGroupUserLdQr", r -> confirm(r, LD));
        h.put(BASE + "getKqGroupUserKqyPlQrNew", r -> confirmAll(r, KQY));
        h.put(BASE + "getKqGroupUserLdPlQrNew", r -> confirmAll(r, LD));
        h.put(BASE + "getKqGroupUserGrStaticList", this::months);
        h.put(BASE + "saveGroupInfo", this::setPoint);
        h.put(BASE + "getSapByDate", this::sap);
        h.put(BASE + "getKqDbByUserDate", this::todos);
        seedSigns();
    }

    // ---- clock-in ----

    /**
     * ATTEND_STATUS (userId, reqDate yyyy-MM-dd, bcType not used): the day card of the user's group. No data on a
     * day off or without a group. kydk is today's first open slot, else the last slot when it is signed (更新打卡), else
     * 0; other days 0. timeN1/timeN2 repeat timeN; flagN is "1" when slot N exists.
     */
    Object dayCard(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        LocalDate d = r.param("reqDate").isEmpty() ? LocalDate.now() : date(r.param("reqDate"));
        if (user == null || d == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        Map<String, Object> group = groupOf(user);
        if (group == null || !workday(d)) {
            return answer(group == null ? "未加入考勤组" : "当天为休息日，无需考勤", null);
        }
        List<Slot> slots = slots(user, d);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("name", str(group.get("groupName")));
        card.put("groupId", str(group.get("id")));
        card.put("pblx", "白班");
        card.put("isChuchai", "否");
        card.put("isKq", "Y");
        card.put("pbdate", d.toString());
        card.put("sjly", "1");
        for (String key : new String[]{"kqjd", "kqwd", "kqfw", "kqdd"}) {
            card.put(key, str(group.get(key)));
        }
        card.put("daytimes", slots.size());
        int kydk = 0;
        for (int i = slots.size() - 1; i >= 0 && d.equals(LocalDate.now()); i--) {
            kydk = slots.get(i).status == null ? i + 1 : kydk;
        }
        if (kydk == 0 && d.equals(LocalDate.now()) && !slots.isEmpty() && slots.get(slots.size() - 1).signed) {
            kydk = slots.size();
        }
        card.put("kydk", kydk);
        for (int n = 1; n <= 4; n++) {
            String time = n <= slots.size() ? slots.get(n - 1).time : null;
            card.put("time" + n, time);
            card.put("time" + n + "1", time);
            card.put("time" + n + "2", time);
            card.put("flag" + n, time == null ? "0" : "1");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Slot s : slots) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("signStatus", s.status);
            row.put("signTime", s.signTime);
            row.put("loc", s.loc);
            row.put("bkStatus", s.bkStatus);
            row.put("dktype", s.dktype);
            list.add(row);
        }
        card.put("listSign", list);
        return answer("操作成功", card);
    }

    /**
     * HOME_DATE (userId, reqDate yyyy or yyyy-MM; deptId, deptId2 not used): one HomeDate per working day of the
     * period up to today with a counted slot: sign_statusN, sign_status (正常, the anomalies, or 请假) and dayTimes.
     */
    Object marks(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        String p = r.param("reqDate");
        LocalDate from = date(p.length() == 4 ? p + "-01-01" : p + "-01");
        if (user == null || from == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        LocalDate to = p.length() == 4 ? from.plusYears(1) : from.plusMonths(1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate d = from; d.isBefore(to) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            List<Slot> slots = slots(user, d);
            boolean counted = false;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(user.get("id")) + "-" + d);
            row.put("user_id", str(user.get("id")));
            row.put("sign_date", d.toString());
            for (Slot s : slots) {
                row.put("sign_status" + s.n, s.status);
                counted |= s.status != null;
            }
            Map<String, Integer> c = categories(user, d);
            List<String> anomalies = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                if (c.containsKey(CODES[i])) {
                    anomalies.add(LABELS[i]);
                }
            }
            row.put("sign_status", c.containsKey("zc") ? "正常" : !anomalies.isEmpty() ? String.join(",", anomalies) : "请假");
            row.put("dayTimes", String.valueOf(slots.size()));
            if (counted) {
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /**
     * SAVESIGNINFO (userId, kqcs, kqjd, kqwd, kqdd, isOut, reason, packName, phoneUnique; kqtime, maxtime, pblx,
     * groupId are the app's copies of the card) and SAVEDSIGNINFO (userId = the person, kqcs, reason, ...; by someone
     * leading the person's group or its 考勤员, only for an open or 缺卡 slot): today's sign of slot kqcs, its status
     * from now against the group's slot time. A signed 下班 slot is signed again by its owner (更新打卡); a signed
     * 上班 slot is refused. A non-empty packName (a virtual-location app) is refused. The message is the sign time.
     */
    Object sign(CompanyServer.Request r, Map<String, Object> user, boolean onBehalf) {
        if (user == null) {
            return result(false, "用户不存在");
        }
        Map<String, Object> group = groupOf(user);
        LocalDateTime now = LocalDateTime.now();
        List<Slot> slots = slots(user, now.toLocalDate());
        int n = number(r.param("kqcs"));
        if (!r.param("packName").isEmpty()) {
            return result(false, "检测到虚拟定位软件，不能打卡：" + r.param("packName"));
        } else if (group == null) {
            return result(false, "未加入考勤组");
        } else if (slots.isEmpty()) {
            return result(false, "今天是休息日，无需打卡");
        } else if (n < 1 || n > slots.size()) {
            return result(false, "打卡次数不正确");
        } else if (onBehalf && !isKqyOrLeader(r.user, group)) {
            return result(false, "您不能为该人员代签");
        } else if (onBehalf && slots.get(n - 1).status != null && !slots.get(n - 1).status.equals("缺卡")) {
            return result(false, "该次考勤无需代签");
        } else if (onBehalf && r.param("reason").trim().isEmpty()) {
            return result(false, "代签原因不能为空");
        }
        Map<String, Object> rec = signOf(str(user.get("id")), now.toLocalDate(), n);
        if (rec != null && (onBehalf || n % 2 == 1)) {
            return result(false, "本次考勤已打卡");
        }
        String slot = slots.get(n - 1).time;
        String time = now.format(SECOND);
        String minute = time.substring(0, 5);
        if (rec == null) {
            rec = server.save(SIGNS, new LinkedHashMap<>());
        }
        rec.put("userId", str(user.get("id")));
        rec.put("signDate", now.toLocalDate().toString());
        rec.put("kqcs", String.valueOf(n));
        rec.put("signTime", time);
        rec.put("signStatus", n % 2 == 1 ? (minute.compareTo(slot) > 0 ? "迟到" : "正常") : (minute.compareTo(slot) < 0 ? "早退" : "正常"));
        rec.put("kqtime", slot);
        rec.put("maxtime", String.valueOf(slots.size()));
        rec.put("groupId", str(group.get("id")));
        rec.put("pblx", "白班");
        rec.put("kqjd", onBehalf ? str(group.get("kqjd")) : r.param("kqjd"));
        rec.put("kqwd", onBehalf ? str(group.get("kqwd")) : r.param("kqwd"));
        rec.put("kqdd", onBehalf ? str(group.get("kqdd")) : r.param("kqdd"));
        rec.put("isOut", onBehalf ? "N" : r.param("isOut"));
        rec.put("reason", r.param("reason"));
        rec.put("phoneUnique", r.param("phoneUnique"));
        rec.put("dktype", onBehalf ? "2" : "1");
        rec.put("signerId", str(r.user.get("id")));
        return result(true, time);
    }

    // ---- adjustments ----

    /**
     * TIAOZHENGKQ (userId, signDate, kqNum, kqTime, adjustorId, adjustorName): by the person's 考勤员 or a leader of the
     * group, a 迟到/早退/缺卡 slot of a past or present day becomes 正常 at kqTime (else the slot time).
     */
    Object adjust(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        LocalDate d = date(r.param("signDate"));
        Map<String, Object> group = user == null ? null : groupOf(user);
        if (group == null || d == null) {
            return result(false, group == null ? "该人员未加入考勤组" : "日期格式不正确");
        } else if (!isKqyOrLeader(r.user, group)) {
            return result(false, "只有该考勤组的考勤员或领导可以调整考勤");
        } else if (locked(user, YearMonth.from(d))) {
            return result(false, "该月考勤已确认，不能调整");
        }
        List<Slot> slots = slots(user, d);
        int n = number(r.param("kqNum"));
        if (n < 1 || n > slots.size()) {
            return result(false, "考勤次数不正确");
        }
        Slot s = slots.get(n - 1);
        if (s.status == null || s.status.equals("正常") || s.status.equals("请假")) {
            return result(false, "该次考勤无需调整");
        }
        fix(user, d, s, r.param("kqTime").isEmpty() ? s.time : r.param("kqTime"), r.param("adjustorId"), r.param("adjustorName"));
        return result(true, "调整成功");
    }

    /**
     * YJTZ / YJTZNEW (reqDate yyyy-MM, groupId, userId = the adjustor, adjustorName, json [{userIds}]): by the
     * group's 考勤员, every 迟到/早退/缺卡 slot of the month of each listed member becomes 正常 at the slot time.
     */
    Object adjustMonth(CompanyServer.Request r) {
        Map<String, Object> group = group(r.param("groupId"));
        YearMonth ym = month(r.param("reqDate"));
        List<String> ids = ids(r.param("json"));
        if (group == null || ym == null) {
            return result(false, group == null ? "考勤组不存在" : "日期格式不正确");
        } else if (!isKqy(r.user, group)) {
            return result(false, "只有该考勤组的考勤员可以调整考勤");
        } else if (ids.isEmpty()) {
            return result(false, "请选择人员");
        }
        for (String id : ids) {
            Map<String, Object> user = user(id);
            if (user == null || groupOf(user) != group) {
                return result(false, "所选人员不在该考勤组");
            } else if (locked(user, ym)) {
                return result(false, str(user.get("per_name")) + "的该月考勤已确认，不能调整");
            }
        }
        int count = 0;
        for (String id : ids) {
            Map<String, Object> user = user(id);
            for (LocalDate d : days(ym)) {
                for (Slot s : slots(user, d)) {
                    if ("迟到".equals(s.status) || "早退".equals(s.status) || "缺卡".equals(s.status)) {
                        fix(user, d, s, s.time, str(r.user.get("id")), r.param("adjustorName"));
                        count++;
                    }
                }
            }
            report(user, ym).put("adjusted", "y");
        }
        return result(true, "调整成功，共调整" + count + "次考勤");
    }

    // ---- sign on behalf ----

    /**
     * WORK_SEVEN (kqDate, userId, perName; deptId, deptId2 not used): the groups userId leads or is 考勤员 of, with
     * the members whose name contains perName and their slots of that day. sign is 待考勤 for today's open or 缺卡
     * slots (SAVEDSIGNINFO signs today), else the slot's state.
     */
    Object signForList(CompanyServer.Request r) {
        Map<String, Object> asker = user(r.param("userId"));
        LocalDate d = r.param("kqDate").isEmpty() ? LocalDate.now() : date(r.param("kqDate"));
        if (d == null) {
            return result(false, "日期格式不正确");
        }
        List<Map<String, Object>> groups = kqyGroups(asker);
        for (Map<String, Object> g : ldGroups(asker)) {
            if (!groups.contains(g)) {
                groups.add(g);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> m : members(g)) {
                List<Slot> slots = slots(m, d);
                if (slots.isEmpty() || !str(m.get("per_name")).contains(r.param("perName"))) {
                    continue;
                }
                List<Map<String, Object>> kq = new ArrayList<>();
                for (Slot s : slots) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    k.put("time", s.time);
                    k.put("kqDate", d.toString());
                    boolean open = s.status == null || s.status.equals("缺卡");
                    k.put("sign", open && d.equals(LocalDate.now()) ? "待考勤" : s.status == null ? "未到考勤时间" : s.status);
                    k.put("pesonId", str(m.get("id")));
                    k.put("cs", String.valueOf(s.n));
                    k.put("maxtime", String.valueOf(slots.size()));
                    kq.add(k);
                }
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("name", str(m.get("per_name")));
                person.put("kq", kq);
                people.add(person);
            }
            if (!people.isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("groupName", str(g.get("groupName")));
                row.put("gid", str(g.get("id")));
                row.put("perLst", people);
                rows.add(row);
            }
        }
        String message = groups.isEmpty() ? "您没有可代签的考勤组" : !workday(d) ? "当天为休息日，无需考勤" : rows.isEmpty() ? "没有符合条件的人员" : "操作成功";
        return answer(message, rows);
    }

    // ---- statistics ----

    /** LDTONGJI (kqDate, account or the signed-in user; realName, deptId, deptId2, level not used): the company's counts. */
    Object orgStats(CompanyServer.Request r) {
        Map<String, Object> asker = server.userByAccount(r.param("account"));
        Map<String, Object> company = find(server.companies, "id", str((asker == null ? r.user : asker).get("per_dep_id0")));
        LocalDate d = r.param("kqDate").isEmpty() ? LocalDate.now() : date(r.param("kqDate"));
        if (d == null) {
            return result(false, "日期格式不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (company != null) {
            for (Map.Entry<String, Integer> e : summary(str(company.get("id")), d).entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", e.getKey());
                row.put("num", String.valueOf(e.getValue()));
                row.put("deptName", str(company.get("departname")));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /**
     * LDTONGJITWO (kqDate, level, deptId): level 2 heads the units of company deptId ("a": the signed-in user's
     * company), level 3 the departments of unit deptId; each with its counts tagged with its own id and name.
     */
    Object unitStats(CompanyServer.Request r) {
        LocalDate d = r.param("kqDate").isEmpty() ? LocalDate.now() : date(r.param("kqDate"));
        String parent = r.param("deptId");
        if ("2".equals(r.param("level")) && find(server.companies, "id", parent) == null) {
            parent = str(r.user.get("per_dep_id0"));
        } else if (!"3".equals(r.param("level")) && !"2".equals(r.param("level"))) {
            return result(false, "统计级别不正确");
        }
        if (d == null) {
            return result(false, "日期格式不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> dept : server.departments) {
            if (parent.isEmpty() || !parent.equals(str(dept.get("parentId")))) {
                continue;
            }
            List<Map<String, Object>> statistic = new ArrayList<>();
            for (Map.Entry<String, Integer> e : summary(str(dept.get("id")), d).entrySet()) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("name", e.getKey());
                bean.put("num", String.valueOf(e.getValue()));
                bean.put("deptId", str(dept.get("id")));
                bean.put("deptName", str(dept.get("departname")));
                statistic.add(bean);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("NAME_", str(dept.get("departname")));
            row.put("ID_", str(dept.get("id")));
            row.put("statistic", statistic);
            rows.add(row);
        }
        return ok(rows);
    }

    /** LDTONGJIFOUR (kqDate, deptId1): the department's groups with the people per zc/cd/zt/qk/kg. */
    Object groupStats(CompanyServer.Request r) {
        LocalDate d = r.param("kqDate").isEmpty() ? LocalDate.now() : date(r.param("kqDate"));
        if (d == null) {
            return result(false, "日期格式不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : server.groups) {
            if (r.param("deptId1").isEmpty() || !r.param("deptId1").equals(str(g.get("dept_id1")))) {
                continue;
            }
            Map<String, Object> statistic = new LinkedHashMap<>();
            for (int i = 0; i < 5; i++) {
                int num = 0;
                for (Map<String, Object> m : members(g)) {
                    num += categories(m, d).containsKey(CODES[i]) ? 1 : 0;
                }
                statistic.put(CODES[i] + "Num", String.valueOf(num));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(g.get("id")));
            row.put("group_name", str(g.get("groupName")));
            row.put("dept_id1", str(g.get("dept_id1")));
            row.put("statistic", statistic);
            rows.add(row);
        }
        return ok(rows);
    }

    /**
     * WOEK_TONGJI_FIVE (groupId, else every group of deptId1; status a category code; kqDate): the members in that
     * category with num (slots for cd/zt/qk/wq, else 1 or the going-out requests).
     */
    Object people(CompanyServer.Request r) {
        LocalDate d = r.param("kqDate").isEmpty() ? LocalDate.now() : date(r.param("kqDate"));
        if (!Arrays.asList(CODES).contains(r.param("status")) || d == null) {
            return result(false, d == null ? "日期格式不正确" : "统计类型不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : server.groups) {
            if (r.param("groupId").isEmpty() ? !r.param("deptId1").equals(str(g.get("dept_id1"))) : !r.param("groupId").equals(str(g.get("id")))) {
                continue;
            }
            for (Map<String, Object> m : members(g)) {
                Integer num = categories(m, d).get(r.param("status"));
                if (num != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", str(m.get("id")));
                    row.put("name", str(m.get("per_name")));
                    row.put("deptId1", str(m.get("per_dep_id1")));
                    row.put("deptName1", str(m.get("per_dep_value1")));
                    row.put("groupId", str(g.get("id")));
                    row.put("num", String.valueOf(num));
                    rows.add(row);
                }
            }
        }
        return ok(rows);
    }

    /**
     * TONGJISIX (reqDate yyyy-MM, userId; groupId, deptId1, userName not used): one header per category that occurred
     * in the month up to today (num with 次 or 天), its days as details; cqNum = days with a sign.
     */
    Object personMonth(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        YearMonth ym = month(r.param("reqDate"));
        if (user == null || ym == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        Map<String, Object> group = groupOf(user);
        int attended = 0;
        Map<String, List<Map<String, Object>>> details = new LinkedHashMap<>();
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (LocalDate d : days(ym)) {
            attended += signedOn(user, d) ? 1 : 0;
            for (Map.Entry<String, Integer> e : categories(user, d).entrySet()) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("date", d.toString());
                detail.put("week", WEEK[d.getDayOfWeek().getValue() - 1]);
                detail.put("num", e.getValue() + unit(e.getKey()));
                details.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(detail);
                totals.merge(e.getKey(), e.getValue(), Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < CODES.length; i++) {
            if (totals.containsKey(CODES[i])) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", LABELS[i]);
                row.put("num", totals.get(CODES[i]) + unit(CODES[i]));
                row.put("perName", str(user.get("per_name")));
                row.put("groupName", group == null ? "" : str(group.get("groupName")));
                row.put("groupId", group == null ? "" : str(group.get("id")));
                row.put("userId", str(user.get("id")));
                row.put("deptId", str(user.get("per_dep_id")));
                row.put("deptId1", str(user.get("per_dep_id1")));
                row.put("cqNum", attended);
                row.put("details", details.get(CODES[i]));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    // ---- month reports ----

    /**
     * WORK_TEN_ONE_NEW (adjusted: type 1 the members with sfqq "y", type 2 those adjusted that month; qrzt of the
     * 考勤员), WORK_TEN_ONE_NEW_QR (kqy) and WORK_TEN_ONE_LD_NEW (ld): type 1 not yet, type 2 already confirmed by
     * that confirmer. Params kqYm, groupId, type (userId, deptId, deptId2 not used).
     */
    Object members(CompanyServer.Request r, String mode) {
        Map<String, Object> group = group(r.param("groupId"));
        YearMonth ym = month(r.param("kqYm"));
        if (group == null || ym == null) {
            return result(false, group == null ? "考勤组不存在" : "日期格式不正确");
        }
        boolean done = "2".equals(r.param("type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : members(group)) {
            if (ym.isAfter(YearMonth.now())) {
                break;
            }
            Map<String, Object> row = reportRow(m, ym, mode.equals(ADJUSTED) ? KQY : mode);
            Map<String, Object> rec = find(reports(), "key", key(m, ym));
            boolean in = mode.equals(ADJUSTED) ? (done ? rec != null && "y".equals(rec.get("adjusted")) : "y".equals(row.get("sfqq")))
                    : done == "y".equals(row.get("qrzt"));
            if (in) {
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** WORK_TEN_ONE_DETAIL (userId, kqYm; groupId not used): ts = cqts, rq = the signed days as MM-dd. */
    Object monthDetail(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        YearMonth ym = month(r.param("kqYm"));
        if (user == null || ym == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        List<Map<String, Object>> rq = new ArrayList<>();
        for (LocalDate d : days(ym)) {
            if (signedOn(user, d)) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("time", d.toString().substring(5));
                rq.add(day);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ts", String.valueOf(rq.size()));
        data.put("rq", rq);
        return ok(data);
    }

    /** ME_FOUR (kqY, userId; deptId, deptId2 not used): the user's reports of that year up to this month; qrzt the person's. */
    Object months(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        int year = number(r.param("kqY"));
        if (user == null || year < 1) {
            return result(false, user == null ? "用户不存在" : "年份不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int m = 1; m <= 12 && groupOf(user) != null && !YearMonth.of(year, m).isAfter(YearMonth.now()); m++) {
            rows.add(reportRow(user, YearMonth.of(year, m), PERSON));
        }
        return ok(rows);
    }

    /**
     * ME_FOUR_DETAIL_QR (userId = the signed-in user, kqYm, groupId, kqryName), WORK_TEN_ONE_DETAIL_QR (userId,
     * kqYm, groupId, kqyName; by the group's 考勤员) and WORK_TEN_ONE_DETAIL_QR_LD (..., ldName; by a leader of the
     * group): one confirmation of an issued month of a member of groupId.
     */
    Object confirm(CompanyServer.Request r, String level) {
        Map<String, Object> user = user(r.param("userId"));
        Map<String, Object> group = group(r.param("groupId"));
        String refused = refused(r, level, group, month(r.param("kqYm")));
        if (refused != null) {
            return result(false, refused);
        } else if (user == null || groupOf(user) != group) {
            return result(false, "该人员不在此考勤组");
        } else if (level.equals(PERSON) && r.user != user) {
            return result(false, "只能确认本人的考勤月报");
        }
        Map<String, Object> rec = report(user, month(r.param("kqYm")));
        if ("y".equals(rec.get(level + "Qr"))) {
            return result(false, "该月考勤已确认");
        }
        confirmed(r, rec, level);
        return result(true, "确认成功");
    }

    /** WORK_TEN_ONE_DETAIL_PLQR_NEW (kqYm, groupId, kqyName, json [{userIds}]) and _PLQR_LD_NEW (ldName): confirms each listed member not yet confirmed. */
    Object confirmAll(CompanyServer.Request r, String level) {
        Map<String, Object> group = group(r.param("groupId"));
        YearMonth ym = month(r.param("kqYm"));
        String refused = refused(r, level, group, ym);
        List<String> ids = ids(r.param("json"));
        if (refused != null || ids.isEmpty()) {
            return result(false, refused != null ? refused : "请选择人员");
        }
        for (String id : ids) {
            if (user(id) == null || groupOf(user(id)) != group) {
                return result(false, "所选人员不在该考勤组");
            }
        }
        for (String id : ids) {
            Map<String, Object> rec = report(user(id), ym);
            if (!"y".equals(rec.get(level + "Qr"))) {
                confirmed(r, rec, level);
            }
        }
        return result(true, "确认成功");
    }

    // ---- groups, SAP, to-dos ----

    /** WORKKQZJWD (groupId, kqdd, kqjd = longitude, kqwd = latitude): by its 考勤员 or a leader, the group's point. */
    Object setPoint(CompanyServer.Request r) {
        Map<String, Object> group = group(r.param("groupId"));
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(r.param("kqjd"));
            lat = Double.parseDouble(r.param("kqwd"));
        } catch (NumberFormatException e) {
            return result(false, "经纬度不正确");
        }
        if (group == null) {
            return result(false, "考勤组不存在");
        } else if (!isKqyOrLeader(r.user, group)) {
            return result(false, "您不能设置该考勤组的位置");
        } else if (r.param("kqdd").trim().isEmpty()) {
            return result(false, "请输入考勤地点");
        } else if (lon == 0 && lat == 0) {
            return result(false, "未获取到当前位置，请稍后再试");
        }
        group.put("kqdd", r.param("kqdd"));
        group.put("kqjd", r.param("kqjd"));
        group.put("kqwd", r.param("kqwd"));
        return result(true, "保存成功");
    }

    /**
     * WORKSAP (reqDate yyyy-MM, userId; bcType, groupId not used): the month up to today as {name, ts}: 应出勤天数,
     * 实际出勤天数, 迟到/早退/缺卡/外勤次数 (slots), 旷工/外出天数 and one 天数 row per leave type of dict qjlx.
     */
    Object sap(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        YearMonth ym = month(r.param("reqDate"));
        if (user == null || ym == null) {
            return result(false, user == null ? "用户不存在" : "日期格式不正确");
        }
        Map<String, Integer> sum = new LinkedHashMap<>();
        Map<String, Integer> leaveDays = new LinkedHashMap<>();
        int due = 0;
        int attended = 0;
        for (LocalDate d : days(ym)) {
            due++;
            attended += signedOn(user, d) ? 1 : 0;
            for (Map.Entry<String, Integer> e : categories(user, d).entrySet()) {
                sum.merge(e.getKey(), e.getValue(), Integer::sum);
            }
            Map<String, Object> leave = leaveOn(user, d);
            if (leave != null) {
                leaveDays.merge(str(leave.get("leaveTypeKey")), 1, Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(sapRow("应出勤天数", due));
        rows.add(sapRow("实际出勤天数", attended));
        String[][] figures = {{"cd", "迟到次数"}, {"zt", "早退次数"}, {"qk", "缺卡次数"}, {"kg", "旷工天数"}, {"wq", "外勤次数"}, {"wc", "外出天数"}};
        for (String[] f : figures) {
            rows.add(sapRow(f[1], sum.getOrDefault(f[0], 0)));
        }
        for (Map<String, Object> type : server.dicts.getOrDefault("qjlx", Collections.emptyList())) {
            rows.add(sapRow(str(type.get("name")) + "天数", leaveDays.getOrDefault(str(type.get("key1")), 0)));
        }
        return ok(rows);
    }

    /**
     * ME_DAIBAN (userId; groupId not used): the user's issued month reports of the last twelve months that the user
     * has not confirmed, newest first (each row opens MeFourActivity).
     */
    Object todos(CompanyServer.Request r) {
        Map<String, Object> user = user(r.param("userId"));
        if (user == null) {
            return result(false, "用户不存在");
        }
        Map<String, Object> group = groupOf(user);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= 12 && group != null; i++) {
            YearMonth ym = YearMonth.now().minusMonths(i);
            Map<String, Object> rec = find(reports(), "key", key(user, ym));
            if (rec == null || !"y".equals(rec.get(PERSON + "Qr"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", key(user, ym));
                row.put("user_id", str(user.get("id")));
                row.put("db_date", ym.toString());
                row.put("group_id", str(group.get("id")));
                row.put("db_type", "1");
                row.put("db_name", ym.getYear() + "年" + ym.getMonthValue() + "月考勤月报待确认");
                row.put("create_date", ym.plusMonths(1).atDay(1).toString());
                rows.add(row);
            }
        }
        return ok(rows);
    }

    // ---- the day model ----

    /** The person's slots of day d as the class comment says; none on a day off or without a group. */
    private List<Slot> slots(Map<String, Object> user, LocalDate d) {
        List<Slot> slots = new ArrayList<>();
        Map<String, Object> group = groupOf(user);
        if (group == null || !workday(d)) {
            return slots;
        }
        List<String> times = new ArrayList<>();
        for (int n = 1; n <= 4; n++) {
            if (!str(group.get("time" + n)).isEmpty()) {
                times.add(str(group.get("time" + n)));
            }
        }
        String uid = str(user.get("id"));
        LocalDateTime now = LocalDateTime.now();
        for (int n = 1; n <= times.size(); n++) {
            Slot s = new Slot(n, times.get(n - 1));
            String pending = "";
            Map<String, Object> makeUp = null;
            for (Map<String, Object> bk : server.kind(WorkLeaveFlow.MAKEUPS)) {
                if (of(bk, uid, d, n, "bkdate", "ydkcs")) {
                    makeUp = "1".equals(bk.get("status")) ? bk : makeUp;
                    pending = "0".equals(bk.get("status")) ? "1" : pending;
                }
            }
            Map<String, Object> sign = signOf(uid, d, n);
            s.leave = leaveAt(uid, d.atTime(LocalTime.parse(s.time)));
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
                s.out = "Y".equals(sign.get("isOut"));
                s.signed = true;
            } else if (s.leave != null) {
                s.status = "请假";
            } else if (d.isBefore(now.toLocalDate()) || d.equals(now.toLocalDate()) && n < times.size()
                    && !now.toLocalTime().isBefore(LocalTime.parse(times.get(n)))) {
                s.status = "缺卡";
                s.bkStatus = pending;
            }
            slots.add(s);
        }
        return slots;
    }

    /** Category code → num for the person's day (only the categories that apply). */
    private Map<String, Integer> categories(Map<String, Object> user, LocalDate d) {
        int[] count = new int[CODES.length];
        int signed = 0;
        int missed = 0;
        for (Slot s : slots(user, d)) {
            signed += s.signed ? 1 : 0;
            missed += "缺卡".equals(s.status) ? 1 : 0;
            count[1] += "迟到".equals(s.status) ? 1 : 0;
            count[2] += "早退".equals(s.status) ? 1 : 0;
            count[5] += s.out ? 1 : 0;
        }
        count[0] = signed > 0 && count[1] + count[2] + missed == 0 ? 1 : 0;
        count[3] = signed > 0 ? missed : 0;
        count[4] = signed == 0 && missed > 0 ? 1 : 0;
        for (Map<String, Object> out : server.kind(WorkLeaveFlow.OUTS)) {
            LocalDateTime start = at(out.get("outStartTime"), false);
            LocalDateTime end = at(out.get("outEndTime"), true);
            count[6] += str(user.get("id")).equals(str(out.get("userId"))) && workday(d) && start != null && end != null
                    && !d.isBefore(start.toLocalDate()) && !d.isAfter(end.toLocalDate()) ? 1 : 0;
        }
        Map<String, Object> leave = leaveOn(user, d);
        for (int i = 8; i < CODES.length; i++) {
            count[i] = leave != null && CODES[i].equals(str(leave.get("leaveTypeKey"))) ? 1 : 0;
        }
        Map<String, Integer> c = new LinkedHashMap<>();
        for (int i = 0; i < CODES.length; i++) {
            if (count[i] > 0) {
                c.put(CODES[i], count[i]);
            }
        }
        return c;
    }

    /** 应到人数 and the people per category label of the members whose group lies under scope (a company, unit, department or group id). */
    private Map<String, Integer> summary(String scope, LocalDate d) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("应到人数", 0);
        for (String label : LABELS) {
            counts.put(label, 0);
        }
        for (Map<String, Object> g : server.groups) {
            if (!chain(g).contains(scope)) {
                continue;
            }
            for (Map<String, Object> m : members(g)) {
                counts.merge("应到人数", workday(d) ? 1 : 0, Integer::sum);
                for (String code : categories(m, d).keySet()) {
                    counts.merge(LABELS[Arrays.asList(CODES).indexOf(code)], 1, Integer::sum);
                }
            }
        }
        return counts;
    }

    private boolean signedOn(Map<String, Object> user, LocalDate d) {
        for (Slot s : slots(user, d)) {
            if (s.signed) {
                return true;
            }
        }
        return false;
    }

    /** The approved work leave covering one of the person's slots of that day, or null. */
    private Map<String, Object> leaveOn(Map<String, Object> user, LocalDate d) {
        for (Slot s : slots(user, d)) {
            if (s.leave != null) {
                return s.leave;
            }
        }
        return null;
    }

    private Map<String, Object> leaveAt(String uid, LocalDateTime t) {
        for (Map<String, Object> leave : server.kind(WorkLeaveFlow.LEAVES)) {
            LocalDateTime start = at(leave.get("leaveStartTime"), false);
            LocalDateTime end = at(leave.get("leaveEndTime"), true);
            if (uid.equals(str(leave.get("userId"))) && LEAVE_KEYS.contains(str(leave.get("leaveStatusKey")))
                    && start != null && end != null && !t.isBefore(start) && !t.isAfter(end)) {
                return leave;
            }
        }
        return null;
    }

    private Map<String, Object> signOf(String uid, LocalDate d, int n) {
        for (Map<String, Object> sign : server.kind(SIGNS)) {
            if (of(sign, uid, d, n, "signDate", "kqcs")) {
                return sign;
            }
        }
        return null;
    }

    /** Writes the adjusted 正常 sign of the slot and marks the month adjusted. */
    private void fix(Map<String, Object> user, LocalDate d, Slot s, String time, String adjustorId, String adjustorName) {
        Map<String, Object> rec = signOf(str(user.get("id")), d, s.n);
        if (rec == null) {
            rec = server.save(SIGNS, new LinkedHashMap<>());
            rec.put("userId", str(user.get("id")));
            rec.put("signDate", d.toString());
            rec.put("kqcs", String.valueOf(s.n));
            rec.put("kqtime", s.time);
            rec.put("groupId", str(user.get("groupId")));
            rec.put("isOut", "N");
        }
        rec.put("signTime", time.length() == 5 ? time + ":00" : time);
        rec.put("signStatus", "正常");
        rec.put("kqdd", "考勤调整");
        rec.put("dktype", "3");
        rec.put("adjustorId", adjustorId);
        rec.put("adjustorName", adjustorName);
        report(user, YearMonth.from(d)).put("adjusted", "y");
    }

    // ---- reports ----

    private List<Map<String, Object>> reports() {
        return server.kind(REPORTS);
    }

    private static String key(Map<String, Object> user, YearMonth ym) {
        return str(user.get("id")) + "-" + ym;
    }

    /** The stored report of the person's month, made when first needed. */
    private Map<String, Object> report(Map<String, Object> user, YearMonth ym) {
        Map<String, Object> rec = find(reports(), "key", key(user, ym));
        if (rec == null) {
            rec = server.save(REPORTS, new LinkedHashMap<>());
            rec.put("key", key(user, ym));
            rec.put("userId", str(user.get("id")));
            rec.put("kqYm", ym.toString());
            for (String level : new String[]{PERSON, KQY, LD}) {
                rec.put(level + "Qr", "n");
            }
            rec.put("adjusted", "n");
        }
        return rec;
    }

    /** Whether the 考勤员 or a leader has confirmed the person's month. */
    private boolean locked(Map<String, Object> user, YearMonth ym) {
        Map<String, Object> rec = find(reports(), "key", key(user, ym));
        return rec != null && ("y".equals(rec.get(KQY + "Qr")) || "y".equals(rec.get(LD + "Qr")));
    }

    /** The person's month in WorkTenOne's shape, qrzt being the confirmation of level. */
    private Map<String, Object> reportRow(Map<String, Object> user, YearMonth ym, String level) {
        Map<String, Object> group = groupOf(user);
        Map<String, Object> rec = find(reports(), "key", key(user, ym));
        int due = 0;
        int attended = 0;
        boolean anomaly = false;
        for (LocalDate d : days(ym)) {
            due++;
            for (Slot s : slots(user, d)) {
                anomaly |= "迟到".equals(s.status) || "早退".equals(s.status) || "缺卡".equals(s.status);
            }
            attended += signedOn(user, d) ? 1 : 0;
        }
        String zzt = "40";
        boolean ld = level.equals(LD);
        for (String[] stage : new String[][]{{ld ? KQY : LD, "30"}, {ld ? LD : KQY, "20"}, {PERSON, "10"}}) {
            zzt = rec == null || !"y".equals(rec.get(stage[0] + "Qr")) ? stage[1] : zzt;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", str(user.get("id")));
        row.put("name", str(user.get("per_name")));
        row.put("code", str(user.get("per_code")));
        row.put("deptId", str(user.get("per_dep_id")));
        row.put("deptId2", str(user.get("per_dep_id1")));
        row.put("gid", group == null ? "" : str(group.get("id")));
        row.put("groupName", group == null ? "" : str(group.get("groupName")));
        row.put("yf", String.valueOf(ym.getMonthValue()));
        row.put("ydts", String.valueOf(due));
        row.put("cqts", String.valueOf(attended));
        row.put("sfqq", anomaly ? "y" : "n");
        row.put("qrzt", rec != null && "y".equals(rec.get(level + "Qr")) ? "y" : "n");
        row.put("zzt", ym.isBefore(YearMonth.now()) ? zzt : "00");
        return row;
    }

    /** Why the signed-in user may not confirm the group's month at that level, or null. */
    private String refused(CompanyServer.Request r, String level, Map<String, Object> group, YearMonth ym) {
        if (group == null || ym == null) {
            return group == null ? "考勤组不存在" : "日期格式不正确";
        } else if (level.equals(KQY) && !isKqy(r.user, group)) {
            return "您不是该考勤组的考勤员";
        } else if (level.equals(LD) && !leads(r.user, group)) {
            return "您不是该考勤组的负责人";
        } else if (!ym.isBefore(YearMonth.now())) {
            return "该月考勤尚未结束，不能确认";
        }
        return null;
    }

    private void confirmed(CompanyServer.Request r, Map<String, Object> rec, String level) {
        String name = r.param(level.equals(PERSON) ? "kqryName" : level.equals(KQY) ? "kqyName" : "ldName");
        rec.put(level + "Qr", "y");
        rec.put(level + "Name", name.isEmpty() ? str(r.user.get("per_name")) : name);
        rec.put(level + "Time", LocalDateTime.now().format(MINUTE));
    }

    // ---- groups and people ----

    private Map<String, Object> user(String id) {
        return find(server.users, "id", id);
    }

    private Map<String, Object> group(String id) {
        return find(server.groups, "id", id);
    }

    private Map<String, Object> groupOf(Map<String, Object> user) {
        return group(str(user.get("groupId")));
    }

    private List<Map<String, Object>> members(Map<String, Object> group) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> user : server.users) {
            if (str(group.get("id")).equals(str(user.get("groupId")))) {
                members.add(user);
            }
        }
        return members;
    }

    /** The group, its department, that department's unit and company. */
    private List<String> chain(Map<String, Object> group) {
        Map<String, Object> dept = find(server.departments, "id", str(group.get("dept_id1")));
        return Arrays.asList(str(group.get("id")), str(group.get("dept_id1")),
                dept == null ? "" : str(dept.get("parentId")), dept == null ? "" : str(dept.get("companyId")));
    }

    private static boolean isKqy(Map<String, Object> user, Map<String, Object> group) {
        return user != null && str(user.get("id")).equals(str(group.get("kqyId")));
    }

    private boolean leads(Map<String, Object> user, Map<String, Object> group) {
        if (user == null) {
            return false;
        }
        List<String> chain = chain(group);
        String role = str(user.get("sysRole"));
        String[][] scopes = {{"third", "per_dep_id1"}, {"second", "per_dep_id"}, {"leader", "per_dep_id0"}};
        boolean leads = str(user.get("per_name")).equals(str(group.get("fzrName")));
        for (int i = 0; i < scopes.length; i++) {
            String dept = str(user.get(scopes[i][1]));
            leads |= role.contains(scopes[i][0]) && !dept.isEmpty() && dept.equals(chain.get(i + 1));
        }
        return leads;
    }

    private List<Map<String, Object>> kqyGroups(Map<String, Object> user) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> g : server.groups) {
            if (isKqy(user, g)) {
                groups.add(g);
            }
        }
        return groups;
    }

    private List<Map<String, Object>> ldGroups(Map<String, Object> user) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> g : server.groups) {
            if (leads(user, g)) {
                groups.add(g);
            }
        }
        return groups;
    }

    /** WorkYbOne / WorkKqzDwBean rows. */
    private static List<Map<String, Object>> groupRows(List<Map<String, Object>> groups) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gid", str(g.get("id")));
            row.put("groupName", str(g.get("groupName")));
            for (String key : new String[]{"kqdd", "kqjd", "kqwd", "kqfw"}) {
                row.put(key, str(g.get(key)));
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- the day model for AttendFlow ----

    /** The day model alone over the server's store (registers no path, stores no seed): AttendFlow counts with it. */
    static StatsFlow model(CompanyServer server) {
        return new StatsFlow(server, false);
    }

    private StatsFlow(CompanyServer server, boolean serve) {
        this.server = server;
    }

    /** The person's slots of day d (none on a day off): time, status (null while open), signTime and signed. */
    List<Map<String, Object>> daySlots(Map<String, Object> user, LocalDate d) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Slot s : slots(user, d)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", s.time);
            row.put("status", s.status);
            row.put("signTime", s.signTime);
            row.put("signed", s.signed);
            rows.add(row);
        }
        return rows;
    }

    /** Category code → num of the person's day, as the class comment says. */
    Map<String, Integer> dayCategories(Map<String, Object> user, LocalDate d) {
        return categories(user, d);
    }

    /** The members of the groups that lie under scope (a company, unit, department or group id). */
    List<Map<String, Object>> staff(String scope) {
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Map<String, Object> g : server.groups) {
            if (chain(g).contains(scope)) {
                staff.addAll(members(g));
            }
        }
        return staff;
    }

    /** Whether approver is the 考勤员 of the person's group or leads it. */
    boolean approves(Map<String, Object> approver, Map<String, Object> person) {
        Map<String, Object> group = groupOf(person);
        return group != null && isKqyOrLeader(approver, group);
    }

    /** Whether the user is the group's 考勤员 or leads it. */
    private boolean isKqyOrLeader(Map<String, Object> user, Map<String, Object> group) {
        return isKqy(user, group) || leads(user, group);
    }

    // ---- month reports for DutyFlow ----

    /** The groups the user is 考勤员 of, or (leader) leads. */
    List<Map<String, Object>> confirmerGroups(Map<String, Object> user, boolean leader) {
        return leader ? ldGroups(user) : kqyGroups(user);
    }

    /** The group's members. */
    List<Map<String, Object>> groupMembers(Map<String, Object> group) {
        return members(group);
    }

    /** The person's month in WorkTenOne's shape, qrzt being the 考勤员's or (leader) a leader's. */
    Map<String, Object> monthRow(Map<String, Object> user, YearMonth ym, boolean leader) {
        return reportRow(user, ym, leader ? LD : KQY);
    }

    /** Confirms, as the 考勤员 or (leader) a leader, each member's month not yet confirmed so; why not, or null. */
    String confirmGroup(CompanyServer.Request r, Map<String, Object> group, YearMonth ym, boolean leader) {
        String level = leader ? LD : KQY;
        String refused = refused(r, level, group, ym);
        if (refused != null) {
            return refused;
        }
        for (Map<String, Object> m : members(group)) {
            Map<String, Object> rec = report(m, ym);
            if (!"y".equals(rec.get(level + "Qr"))) {
                confirmed(r, rec, level);
            }
        }
        return null;
    }

    // ---- seed ----

    /** Stores the seed's "signSeed": each entry's signs on its workdaysAgo-th working day before today. */
    private void seedSigns() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        for (Map<String, Object> entry : CompanyServer.list(seed.get("signSeed"))) {
            Map<String, Object> user = user(str(entry.get("userId")));
            LocalDate d = LocalDate.now();
            for (int left = number(str(entry.get("workdaysAgo"))); left > 0; ) {
                d = d.minusDays(1);
                left -= workday(d) ? 1 : 0;
            }
            @SuppressWarnings("unchecked")
            List<String> times = (List<String>) entry.get("times");
            List<Slot> slots = slots(user, d);
            for (int n = 1; n <= times.size() && n <= slots.size(); n++) {
                if (times.get(n - 1).isEmpty()) {
                    continue;
                }
                String slot = slots.get(n - 1).time;
                String time = times.get(n - 1);
                boolean out = "Y".equals(entry.get("isOut"));
                Map<String, Object> group = groupOf(user);
                Map<String, Object> rec = server.save(SIGNS, new LinkedHashMap<>());
                rec.put("userId", str(user.get("id")));
                rec.put("signDate", d.toString());
                rec.put("kqcs", String.valueOf(n));
                rec.put("signTime", time + ":00");
                rec.put("signStatus", n % 2 == 1 ? (time.compareTo(slot) > 0 ? "迟到" : "正常") : (time.compareTo(slot) < 0 ? "早退" : "正常"));
                rec.put("kqtime", slot);
                rec.put("maxtime", String.valueOf(slots.size()));
                rec.put("groupId", str(group.get("id")));
                rec.put("pblx", "白班");
                rec.put("kqdd", out ? str(entry.get("kqdd")) : str(group.get("kqdd")));
                rec.put("isOut", out ? "Y" : "N");
                rec.put("dktype", "1");
            }
        }
    }

    // ---- helpers ----

    /** Whether a stored record is the user's, of that day (its date field) and slot (its slot field). */
    private static boolean of(Map<String, Object> rec, String uid, LocalDate d, int n, String date, String slot) {
        return uid.equals(str(rec.get("userId"))) && str(rec.get(date)).startsWith(d.toString()) && String.valueOf(n).equals(str(rec.get(slot)));
    }

    private static boolean workday(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    /** The month's working days up to today. */
    private static List<LocalDate> days(YearMonth ym) {
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            if (workday(d)) {
                days.add(d);
            }
        }
        return days;
    }

    private static String unit(String code) {
        return PER_SLOT.contains(code) ? "次" : "天";
    }

    private static Map<String, Object> sapRow(String name, int days) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("ts", String.valueOf(days));
        return row;
    }

    /** The userIds of a json text [{"userIds": ...}], or none when it does not parse. */
    private static List<String> ids(String json) {
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                ids.add(e.getAsJsonObject().get("userIds").getAsString());
            }
        } catch (RuntimeException e) {
            ids.clear();
        }
        return ids;
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static YearMonth month(String text) {
        try {
            return YearMonth.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm" as it is, or "yyyy-MM-dd" as its first (or, with end, last) moment; null otherwise. */
    private static LocalDateTime at(Object text, boolean end) {
        String s = str(text).trim();
        try {
            if (s.length() > 10) {
                return LocalDateTime.parse(s.substring(0, 16).replace(' ', 'T'));
            }
            return end ? LocalDate.parse(s).atTime(23, 59, 59) : LocalDate.parse(s).atStartOfDay();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Map<String, Object> answer(String message, Object data) {
        Map<String, Object> answer = result(true, message);
        answer.put("data", data);
        return answer;
    }
}
