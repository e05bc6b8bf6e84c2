// Part of the stand-in for the company's HR/attendance server: business trips (出差) with their approval, the 销假 lists and their approval, the trip dictionaries, the department's people and overtime, written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.page;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.result;
import static stubserver.CompanyServer.str;

/**
 * A trip (kind "trip") is stored from BusinessTravelActivity's form with its legs (tripJson, kept as sent and
 * ordered by singSort) and its fellow travellers (personJson, kept as sent). It waits for one approver (sprId),
 * chosen as AttendLeaveFlow chooses one for a leave: the 负责人 of the applicant's attendance group (the group's
 * fzrName), or, when the applicant is that 负责人, another leader (sysRole) of the applicant's company.
 *
 * <pre>
 * status  statusName  meaning                                                     next
 *   0     待审批       waiting; the applicant may delete it                          CHECK_BUSI_INFO 1: 1; 2: 100
 *   1     审批通过     approved; the applicant may change it (SAVE_BUSINESS_APPLY_CHANGE,
 *                      back to 0 with the new form) or ask for its 销假 (SAVE_BACK, type 出差)   back approved: 2
 *   100   已驳回       rejected with a reason; the applicant may delete it             final
 *   2     已销假       its 销假 was approved                                           final
 * </pre>
 * isBack is "1" while a 销假 of the trip waits or after it was approved, else "0". 待处理 tabs list status 0,
 * 已处理 tabs every other status.
 * <p>
 * A 销假 is AttendLeaveFlow's "leaveBack" record: that class stores one of type 请假 (of its leaves), this one
 * of type 出差 (of an approved trip, old dates being the legs' first begin and last end); BACK_DETAIL stays
 * AttendLeaveFlow's. Either waits for the approver of the record it cancels:
 * <pre>
 * status  statusName  meaning                                                     next
 *   0     待审批       waiting; the applicant may delete it (the record's isBack  CHECK_BACK 1: 1; 2: 100
 *                      goes back to "0")
 *   1     审批通过     approved; a trip becomes 2 已销假, a leave keeps its state   final
 *   100   已驳回       rejected with refuseReason; the record's isBack goes back    final (may be deleted)
 *                      to "0", so a new 销假 may be asked for
 * </pre>
 * Dictionaries come from the seed's dicts: wflx (往返, key1 "1" 单程 / "2" 往返), sf (provinces), cs (cities by
 * provinceId), jtgj (transport), xb (seats by trafficId), dwlx (本单位/其他单位), xzjb (ranks). Overtime (kind
 * "overtime") is the seed's "overtimeSeed", stored at start on the day daysAgo before today from start to end
 * (an end not after its start is on the next day). Lists are newest first, ten a page when pageNum is sent.
 */
final class TripFlow {

    static final String TRIPS = "trip";
    static final String OVERTIME = "overtime";
    private static final String BASE = "/app/appKqSign/";
    private static final String KQ = "/app/appKq/";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] TOP_FIELDS = {"signApplyDate", "signApplyReason", "perPersons", "signBeginDatetime", "signFinishDatetime"};
    /** A leg's fields the form checks, with the message for a missing one. */
    private static final String[] LEG_FIELDS = {"signBeginProvince", "出发省不能为空", "singBeginCity", "出发城市不能为空",
            "signFinishProvince", "目标省不能为空", "singFinishCity", "目标城市不能为空", "singTransport", "交通工具不能为空",
            "signTraffic", "席别不能为空", "signBeginDatetime", "开始时间不能为空", "signFinishDatetime", "结束时间不能为空"};
    private static final Type ROWS = new TypeToken<List<Map<String, Object>>>() { }.getType();

    private final CompanyServer server;

    /** Registered after AttendLeaveFlow, whose SAVE_BACK handler it wraps. */
    TripFlow(CompanyServer server) throws IOException {
        this.server = server;
        Map<String, CompanyServer.Handler> h = server.handlers;
        h.put(BASE + "saveBusinessApply", r -> save(r, false));
        h.put(BASE + "saveBusinessChange", r -> save(r, true));
        h.put(BASE + "getSelfBusiInfo", this::mine);
        h.put(BASE + "deleteBusinessInfo", this::delete);
        h.put(BASE + "getBusiDetail", this::detail);
        h.put(BASE + "getCheckBusiInfo", this::checks);
        h.put(BASE + "checkBusiInfo", this::check);
        h.put(BASE + "getTripDict", r -> dict("wflx", "", ""));
        h.put(BASE + "getProvinceDict", r -> dict("sf", "", ""));
        h.put(BASE + "getCityDict", r -> dict("cs", "provinceId", r.param("provinceId")));
        h.put(KQ + "getTraffic", r -> dict("jtgj", "", ""));
        h.put(KQ + "getXb", r -> dict("xb", "trafficId", r.param("trafficId")));
        h.put(KQ + "getDwDict", r -> dict("dwlx", "", ""));
        h.put(KQ + "getRank", r -> dict("xzjb", "", ""));
        h.put(KQ + "getUserInfoDept", this::department);
        // SAVE_BACK of type 请假 stays AttendLeaveFlow's.
        CompanyServer.Handler leaveBack = h.get(KQ + "saveBack");
        h.put(KQ + "saveBack", r -> "出差".equals(r.param("type")) ? saveBack(r) : leaveBack.handle(r));
        h.put(KQ + "getSelfBack", this::myBacks);
        h.put(KQ + "deleteBack", this::deleteBack);
        h.put(KQ + "getWaitCheckBack", this::waitingBacks);
        h.put(KQ + "checkBack", this::checkBack);
        h.put(BASE + "getOvertimeInfo", this::overtime);
        seed();
    }

    // ---- trips ----

    /**
     * SAVE_BUSINESS_APPLY (userId, signApplyDate, signApplyReason, signRemark, tripJson, personJson, perPersons,
     * signBeginDatetime, signFinishDatetime; signIsTwoKey / signIsTwo when sent) and SAVE_BUSINESS_APPLY_CHANGE (the
     * same and id of the user's approved trip): checks the form as the app does, stores it as 待审批.
     */
    Object save(CompanyServer.Request r, boolean change) {
        Map<String, Object> rec = find(trips(), "id", r.param("id"));
        if (change && (rec == null || !r.param("userId").equals(str(rec.get("userId"))))) {
            return result(false, "出差申请不存在");
        } else if (change && (!"1".equals(rec.get("status")) || !"0".equals(rec.get("isBack")))) {
            return result(false, "当前状态不能变更");
        }
        List<Map<String, Object>> legs;
        List<Map<String, Object>> persons;
        try {
            legs = new Gson().fromJson(r.param("tripJson"), ROWS);
            persons = new Gson().fromJson(r.param("personJson"), ROWS);
        } catch (JsonParseException e) {
            return result(false, "行程或人员格式错误");
        }
        if (legs == null || legs.isEmpty()) {
            return result(false, "请填写出差行程");
        }
        for (Map<String, Object> leg : legs) {
            for (int i = 0; i < LEG_FIELDS.length; i += 2) {
                if (str(leg.get(LEG_FIELDS[i])).isEmpty()) {
                    return result(false, LEG_FIELDS[i + 1]);
                }
            }
            if (day(leg.get("signFinishDatetime")).compareTo(day(leg.get("signBeginDatetime"))) < 0) {
                return result(false, "结束时间不能小于开始时间");
            }
        }
        for (String field : TOP_FIELDS) {
            if (r.param(field).isEmpty()) {
                return result(false, "请填写完整的出差信息");
            }
        }
        if (day(r.param("signFinishDatetime")).compareTo(day(r.param("signBeginDatetime"))) < 0) {
            return result(false, "结束时间不能小于开始时间");
        }
        Map<String, Object> approver = server.approver(server.userById(r.param("userId")));
        if (approver == null) {
            return result(false, "未找到审批人");
        }
        legs.sort(Comparator.comparingInt(leg -> number(leg.get("singSort"))));
        if (rec == null) {
            rec = server.save(TRIPS, new LinkedHashMap<>());
            rec.put("userId", r.param("userId"));
        }
        for (String field : new String[]{"signApplyDate", "signApplyReason", "signRemark", "perPersons",
                "signBeginDatetime", "signFinishDatetime", "signIsTwoKey", "signIsTwo"}) {
            rec.put(field, r.param(field));
        }
        rec.put("legs", legs);
        rec.put("persons", persons == null ? new ArrayList<>() : persons);
        rec.put("applyTime", LocalDateTime.now().format(MINUTE));
        rec.put("status", "0");
        rec.put("statusName", "待审批");
        rec.put("sprId", str(approver.get("id")));
        rec.put("sprName", "");
        rec.put("spTime", "");
        rec.put("reason", "");
        rec.put("isBack", "0");
        return result(true, change ? "变更成功" : "保存成功");
    }

    /** SELF_BUSINFO (userId, pageNum, status "0" 待处理 / "1" 已处理): the user's trips as Leave rows. */
    Object mine(CompanyServer.Request r) {
        boolean waiting = "0".equals(r.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : server.newest(TRIPS)) {
            if (r.param("userId").equals(str(rec.get("userId"))) && waiting == "0".equals(rec.get("status"))) {
                rows.add(row(rec));
            }
        }
        return ok(page(r, rows));
    }

    /** DELETE_BUSINESS_INFO (userId, id): removes one of the user's trips while it waits or after its rejection. */
    Object delete(CompanyServer.Request r) {
        Map<String, Object> rec = find(trips(), "id", r.param("id"));
        if (rec == null || !r.param("userId").equals(str(rec.get("userId")))) {
            return result(false, "出差申请不存在");
        } else if (!"0".equals(rec.get("status")) && !"100".equals(rec.get("status"))) {
            return result(false, "已审批通过的出差不能删除");
        }
        trips().remove(rec);
        return result(true, "删除成功");
    }

    /**
     * BUSIDETAIL = BUSI_DETAIL (userId, id): the trip in Myself's shape. The applicant's fields come from the seed
     * (perDepName is the company); the route and transport shown at the top are the first leg's; signTotal counts
     * the days from signBeginDatetime to signFinishDatetime; signEntourage names the fellow travellers.
     */
    Object detail(CompanyServer.Request r) {
        Map<String, Object> rec = find(trips(), "id", r.param("id"));
        if (rec == null) {
            return result(false, "出差申请不存在");
        }
        Map<String, Object> applicant = server.userById(rec.get("userId"));
        List<Map<String, Object>> legs = CompanyServer.list(rec.get("legs"));
        Map<String, Object> first = legs.get(0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", str(rec.get("id")));
        d.put("perId", str(applicant.get("id")));
        d.put("perCode", str(applicant.get("per_code")));
        d.put("perName", str(applicant.get("per_name")));
        d.put("perDepName", str(applicant.get("per_dep_value0")));
        for (String field : new String[]{"signApplyDate", "signApplyReason", "perPersons", "signBeginDatetime",
                "signFinishDatetime", "status", "statusName", "sprName", "spTime", "reason"}) {
            d.put(field, str(rec.get(field)));
        }
        d.put("signRemarks", str(rec.get("signRemark")));
        d.put("signTotal", days(rec.get("signBeginDatetime"), rec.get("signFinishDatetime")));
        d.put("signTransportKey", str(first.get("singTransportKey")));
        d.put("signTransport", str(first.get("singTransport")));
        d.put("signTransportDetail", "");
        String twoKey = str(rec.get("signIsTwoKey")).isEmpty() ? str(first.get("singIsTwoKey")) : str(rec.get("signIsTwoKey"));
        String two = str(rec.get("signIsTwo")).isEmpty() ? str(first.get("singIsTwo")) : str(rec.get("signIsTwo"));
        Map<String, Object> named = find(server.dicts.getOrDefault("wflx", Collections.emptyList()), "key1", twoKey);
        d.put("signIsTwoKey", twoKey);
        d.put("signIsTwo", two.isEmpty() && named != null ? str(named.get("name")) : two);
        d.put("signBeginProvinceKey", str(first.get("signBeginProvinceKey")));
        d.put("signBeginProvince", str(first.get("signBeginProvince")));
        d.put("signBeginCityKey", str(first.get("singBeginCityKey")));
        d.put("signBeginCity", str(first.get("singBeginCity")));
        d.put("signFinishProvinceKey", str(first.get("signFinishProvinceKey")));
        d.put("signFinishProvince", str(first.get("signFinishProvince")));
        d.put("signFinishCityKey", str(first.get("singFinishCityKey")));
        d.put("signFinishCity", str(first.get("singFinishCity")));
        List<String> names = new ArrayList<>();
        for (Map<String, Object> person : CompanyServer.list(rec.get("persons"))) {
            if (!str(person.get("perName")).isEmpty()) {
                names.add(str(person.get("perName")));
            }
        }
        d.put("signEntourage", String.join("、", names));
        d.put("listTrip", legs);
        d.put("listPerson", rec.get("persons"));
        return ok(d);
    }

    /** GET_CHECK_BUSI_INFO (userId, status "0" 待处理 / "1" 已处理, pageNum): the trips userId approves, waiting or decided. */
    Object checks(CompanyServer.Request r) {
        boolean waiting = "0".equals(r.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : server.newest(TRIPS)) {
            if (r.param("userId").equals(str(rec.get("sprId"))) && waiting == "0".equals(rec.get("status"))) {
                rows.add(row(rec));
            }
        }
        return ok(page(r, rows));
    }

    /** CHECK_BUSI_INFO (userId, id, status "1" 通过 / "2" 驳回, reason with "2"): the approver's decision on a waiting trip. */
    Object check(CompanyServer.Request r) {
        Map<String, Object> rec = find(trips(), "id", r.param("id"));
        String refused = refusal(r, rec, "出差申请不存在", "该出差申请已处理", "您不是该出差申请的审批人");
        if (refused != null) {
            return result(false, refused);
        }
        boolean pass = r.param("status").equals("1");
        rec.put("status", pass ? "1" : "100");
        rec.put("statusName", pass ? "审批通过" : "已驳回");
        rec.put("reason", pass ? "" : r.param("reason"));
        decided(r, rec);
        return result(true, "操作成功");
    }

    // ---- dictionaries, people ----

    /** A seed dictionary as Leave rows (id, name, key1); with a field, only the entries whose field is the value sent. */
    Object dict(String name, String field, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> entry : server.dicts.getOrDefault(name, Collections.emptyList())) {
            if (field.isEmpty() || value.equals(str(entry.get(field)))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(entry.get("id")));
                row.put("name", str(entry.get("name")));
                row.put("key1", str(entry.get("key1")));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** GET_USER_INFO_DEPT (userId, pageNum): the other people of the user's department (per_dep_id) as Myself rows. */
    Object department(CompanyServer.Request r) {
        Map<String, Object> asker = server.userById(r.param("userId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> person : server.users) {
            if (person != asker && !str(asker.get("per_dep_id")).isEmpty()
                    && str(asker.get("per_dep_id")).equals(str(person.get("per_dep_id")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(person.get("id")));
                row.put("perCode", str(person.get("per_code")));
                row.put("perName", str(person.get("per_name")));
                row.put("perDepValue", str(person.get("per_dep_value")));
                row.put("perDepValue1", str(person.get("per_dep_value1")));
                row.put("perRank", str(person.get("perRank")));
                rows.add(row);
            }
        }
        return ok(page(r, rows));
    }

    // ---- 销假 ----

    /**
     * SAVE_BACK of type 出差 (userId, id of the trip, workTime, startTime, endTime, type, remark): a 销假 of the
     * user's approved trip not yet 销假'd, stored as 待审批 for the trip's approver.
     */
    Object saveBack(CompanyServer.Request r) {
        Map<String, Object> trip = find(trips(), "id", r.param("id"));
        if (r.param("workTime").isEmpty() || r.param("startTime").isEmpty() || r.param("endTime").isEmpty()) {
            return result(false, "请填写完整的销假信息");
        } else if (trip == null || !r.param("userId").equals(str(trip.get("userId")))) {
            return result(false, "原记录不存在");
        } else if (!"1".equals(trip.get("status")) || !"0".equals(trip.get("isBack"))) {
            return result(false, "当前状态不能销假");
        } else if (day(r.param("endTime")).compareTo(day(r.param("startTime"))) < 0) {
            return result(false, "开始时间不能大于结束时间");
        }
        String begin = "";
        String end = "";
        for (Map<String, Object> leg : CompanyServer.list(trip.get("legs"))) {
            String b = str(leg.get("signBeginDatetime"));
            String f = str(leg.get("signFinishDatetime"));
            begin = begin.isEmpty() || b.compareTo(begin) < 0 ? b : begin;
            end = f.compareTo(end) > 0 ? f : end;
        }
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("leaveId", r.param("id"));
        back.put("userId", r.param("userId"));
        back.put("type", r.param("type"));
        back.put("oldStartDate", begin);
        back.put("oldEndDate", end);
        back.put("newStartDate", r.param("startTime"));
        back.put("newEndDate", r.param("endTime"));
        back.put("workDate", r.param("workTime"));
        back.put("remark", r.param("remark"));
        back.put("status", "0");
        back.put("statusName", "待审批");
        back.put("sprId", trip.get("sprId"));
        back.put("applyDate", LocalDateTime.now().format(MINUTE));
        server.save(AttendLeaveFlow.BACKS, back);
        trip.put("isBack", "1");
        return result(true, "保存成功");
    }

    /** SELF_BACK (userId, pageNum, status "0" 待处理 / "1" 已处理): the user's 销假s of either type as Leave rows. */
    Object myBacks(CompanyServer.Request r) {
        boolean waiting = "0".equals(r.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> back : server.newest(AttendLeaveFlow.BACKS)) {
            if (r.param("userId").equals(str(back.get("userId"))) && waiting == "0".equals(back.get("status"))) {
                rows.add(backRow(back));
            }
        }
        return ok(page(r, rows));
    }

    /** DELETE_BACK (userId, id): removes one of the user's 销假s unless it was approved; its record may be 销假'd again. */
    Object deleteBack(CompanyServer.Request r) {
        Map<String, Object> back = find(backs(), "id", r.param("id"));
        if (back == null || !r.param("userId").equals(str(back.get("userId")))) {
            return result(false, "销假记录不存在");
        } else if ("1".equals(back.get("status"))) {
            return result(false, "已通过的销假不能删除");
        }
        backs().remove(back);
        Map<String, Object> original = original(back);
        if (original != null && "0".equals(back.get("status"))) {
            original.put("isBack", "0");
        }
        return result(true, "删除成功");
    }

    /** WAIT_CHECK_BACK (userId, status "0" 待处理 / "1" 已处理, pageNum): the 销假s userId approves, waiting or decided. */
    Object waitingBacks(CompanyServer.Request r) {
        boolean waiting = "0".equals(r.param("status"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> back : server.newest(AttendLeaveFlow.BACKS)) {
            if (r.param("userId").equals(str(back.get("sprId"))) && waiting == "0".equals(back.get("status"))) {
                rows.add(backRow(back));
            }
        }
        return ok(page(r, rows));
    }

    /** CHECK_BACK (userId, id, status "1" 通过 / "2" 驳回, reason with "2"): the approver's decision on a waiting 销假. */
    Object checkBack(CompanyServer.Request r) {
        Map<String, Object> back = find(backs(), "id", r.param("id"));
        String refused = refusal(r, back, "销假记录不存在", "该销假已处理", "您不是该销假的审批人");
        if (refused != null) {
            return result(false, refused);
        }
        boolean pass = r.param("status").equals("1");
        back.put("status", pass ? "1" : "100");
        back.put("statusName", pass ? "审批通过" : "已驳回");
        back.put("refuseReason", pass ? "" : r.param("reason"));
        decided(r, back);
        Map<String, Object> original = original(back);
        if (original != null && !pass) {
            original.put("isBack", "0");
        } else if (original != null && "出差".equals(back.get("type"))) {
            original.put("status", "2");
            original.put("statusName", "已销假");
        }
        return result(true, "操作成功");
    }

    // ---- overtime ----

    /** MYOVERTIME (userId, pageNum, endTime "yyyy-MM-dd"): the user's overtime that began on or before endTime. */
    Object overtime(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : server.newest(OVERTIME)) {
            if (r.param("userId").equals(str(rec.get("userId")))
                    && (r.param("endTime").isEmpty() || day(rec.get("otStartDate")).compareTo(day(r.param("endTime"))) <= 0)) {
                rows.add(new LinkedHashMap<>(rec));
            }
        }
        return ok(page(r, rows));
    }

    /** Stores the seed's "overtimeSeed" as the class comment says, oldest first. */
    private void seed() throws IOException {
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        List<Map<String, Object>> entries = new ArrayList<>(CompanyServer.list(seed.get("overtimeSeed")));
        entries.sort(Comparator.comparingInt((Map<String, Object> e) -> number(e.get("daysAgo"))).reversed());
        for (Map<String, Object> entry : entries) {
            Map<String, Object> person = server.userById(entry.get("userId"));
            LocalDate on = LocalDate.now().minusDays(number(entry.get("daysAgo")));
            LocalDateTime start = on.atTime(LocalTime.parse(str(entry.get("start"))));
            LocalDateTime end = on.atTime(LocalTime.parse(str(entry.get("end"))));
            end = end.isAfter(start) ? end : end.plusDays(1);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("userId", str(entry.get("userId")));
            rec.put("deptId", str(person.get("per_dep_id")));
            rec.put("deptId1", str(person.get("per_dep_id1")));
            rec.put("otType", str(entry.get("otType")));
            rec.put("otReason", str(entry.get("otReason")));
            rec.put("otStartDate", start.format(MINUTE));
            rec.put("otEndDate", end.format(MINUTE));
            long minutes = ChronoUnit.MINUTES.between(start, end);
            rec.put("totalTime", minutes % 60 == 0 ? String.valueOf(minutes / 60) : String.valueOf(Math.round(minutes / 6.0) / 10.0));
            server.save(OVERTIME, rec);
        }
    }

    // ---- helpers ----

    /** Why the signed-in approver (userId) may not decide on the waiting record, or null when the decision may be made. */
    private static String refusal(CompanyServer.Request r, Map<String, Object> rec, String missing, String done, String other) {
        if (rec == null) {
            return missing;
        } else if (!"0".equals(rec.get("status"))) {
            return done;
        } else if (!r.param("userId").equals(str(rec.get("sprId")))) {
            return other;
        } else if (!r.param("status").equals("1") && !r.param("status").equals("2")) {
            return "请选择审批结果";
        } else if (r.param("status").equals("2") && r.param("reason").isEmpty()) {
            return "请输入驳回理由";
        }
        return null;
    }

    private void decided(CompanyServer.Request r, Map<String, Object> rec) {
        rec.put("sprName", str(server.userById(r.param("userId")).get("per_name")));
        rec.put("spTime", LocalDateTime.now().format(MINUTE));
    }

    /** The trip (type 出差) or AttendLeaveFlow's leave (type 请假) a 销假 cancels, or null. */
    private Map<String, Object> original(Map<String, Object> back) {
        String kind = "出差".equals(back.get("type")) ? TRIPS : AttendLeaveFlow.LEAVES;
        return find(server.kind(kind), "id", str(back.get("leaveId")));
    }

    /** A trip in Leave's shape for the lists. */
    private Map<String, Object> row(Map<String, Object> rec) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", str(rec.get("id")));
        row.put("perName", str(server.userById(rec.get("userId")).get("per_name")));
        row.put("signApplyDate", str(rec.get("signApplyDate")));
        row.put("signBeginDatetime", str(rec.get("signBeginDatetime")));
        row.put("signFinishDatetime", str(rec.get("signFinishDatetime")));
        row.put("status", str(rec.get("status")));
        row.put("statusName", str(rec.get("statusName")));
        row.put("reason", str(rec.get("reason")));
        return row;
    }

    /** A 销假 in Leave's shape for the lists: workTime is its work date, leaveType its type. */
    private Map<String, Object> backRow(Map<String, Object> back) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", str(back.get("id")));
        row.put("leaveId", str(back.get("leaveId")));
        row.put("perName", str(server.userById(back.get("userId")).get("per_name")));
        row.put("leaveType", str(back.get("type")));
        row.put("workTime", str(back.get("workDate")));
        row.put("oldStartDate", str(back.get("oldStartDate")));
        row.put("oldEndDate", str(back.get("oldEndDate")));
        row.put("status", str(back.get("status")));
        row.put("statusName", str(back.get("statusName")));
        row.put("sprName", str(back.get("sprName")));
        row.put("spTime", str(back.get("spTime")));
        row.put("refuseReason", str(back.get("refuseReason")));
        return row;
    }

    private List<Map<String, Object>> trips() {
        return server.kind(TRIPS);
    }

    private List<Map<String, Object>> backs() {
        return server.kind(AttendLeaveFlow.BACKS);
    }

    /** The date part of a date or time text. */
    private static String day(Object text) {
        String s = str(text);
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    /** Calendar days from one date to another, both counted, or "" when either is not a date. */
    private static String days(Object from, Object to) {
        try {
            return String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(day(from)), LocalDate.parse(day(to))) + 1);
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    private static int number(Object text) {
        try {
            return Integer.parseInt(str(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
