package com.velterio.lhygkq.app.trip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Trips of liwei, whom wangfang (the 负责人 of his group) approves, and their 销假s, made on the
 * stand-in as the app's screens send them.
 */
abstract class TripTest extends AppTest {

    static String id(String account) {
        return (String) server.user(account).get("id");
    }

    /**
     * One leg as BusinessTravelActivity puts it into tripJson: by train, second class, between
     * the two cities of the same name as their province (北京市, 天津市, 上海市).
     */
    static JSONObject leg(int sort, String from, String to, String begin, String end) throws Exception {
        String[][] places = {{"北京市", "11", "1101"}, {"天津市", "12", "1201"}, {"上海市", "31", "3101"}};
        JSONObject leg = new JSONObject().put("singTransportKey", "1").put("singTransport", "火车")
                .put("signTrafficKey", "11").put("signTraffic", "二等座")
                .put("signBeginDatetime", begin).put("signFinishDatetime", end).put("singSort", "" + sort);
        for (String[] place : places) {
            if (place[0].equals(from)) {
                leg.put("signBeginProvinceKey", place[1]).put("signBeginProvince", from)
                        .put("singBeginCityKey", place[2]).put("singBeginCity", from);
            }
            if (place[0].equals(to)) {
                leg.put("signFinishProvinceKey", place[1]).put("signFinishProvince", to)
                        .put("singFinishCityKey", place[2]).put("singFinishCity", to);
            }
        }
        return leg;
    }

    /**
     * liwei's trip over these legs, waiting for wangfang; its id. The apply date tells it apart
     * in the lists.
     */
    static String asked(String applyDate, String reason, JSONObject... legs) throws Exception {
        JSONArray trip = new JSONArray();
        for (JSONObject leg : legs) {
            trip.put(leg);
        }
        JSONObject answer = callAs("liwei", ServerAddress.SAVE_BUSINESS_APPLY, "userId", id("liwei"),
                "signApplyDate", applyDate, "signApplyReason", reason, "signRemark", "",
                "tripJson", trip.toString(), "personJson", "[]", "perPersons", "1",
                "signBeginDatetime", legs[0].getString("signBeginDatetime"),
                "signFinishDatetime", legs[legs.length - 1].getString("signFinishDatetime"),
                "signIsTwoKey", "2", "signIsTwo", "往返");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        return (String) trip(reason).get("id");
    }

    /** wangfang's decision on a waiting trip: "1" approves, "2" rejects. */
    static void decided(String id, String status) throws Exception {
        JSONObject answer = callAs("wangfang", ServerAddress.CHECK_BUSI_INFO, "userId", id("wangfang"), "id", id,
                "status", status, "reason", "2".equals(status) ? "不批" : "");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
    }

    /** An approved trip of liwei over one leg. */
    static String approved(String applyDate, String reason, String begin, String end) throws Exception {
        String id = asked(applyDate, reason, leg(1, "北京市", "天津市", begin, end));
        decided(id, "1");
        return id;
    }

    /** liwei's 销假 of an approved trip, as CancellationLeaveActivity sends it; its id. */
    static String cancelled(String tripId, String workTime, String start, String end, String remark) throws Exception {
        JSONObject answer = callAs("liwei", ServerAddress.SAVE_BACK, "userId", id("liwei"), "id", tripId,
                "workTime", workTime, "startTime", start, "endTime", end, "type", "出差", "remark", remark);
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        return (String) back(remark).get("id");
    }

    static Map<String, Object> trip(String reason) {
        return record("trip", "signApplyReason", reason);
    }

    static Map<String, Object> back(String remark) {
        return record("leaveBack", "remark", remark);
    }

    static Map<String, Object> tripById(String id) {
        return record("trip", "id", id);
    }

    static Map<String, Object> backById(String id) {
        return record("leaveBack", "id", id);
    }

    private static Map<String, Object> record(String kind, String field, String value) {
        for (Map<String, Object> record : server.records(kind)) {
            if (value.equals(record.get(field))) {
                return record;
            }
        }
        return null;
    }

    /** Taps a field whose choices come from the stand-in, then picks one. */
    static void option(Activity activity, View field, String choice) {
        click(field);
        settle();
        choose(activity, OptionsPickerView.TAG, choice);
    }

    static void option(Activity activity, int field, String choice) {
        option(activity, activity.findViewById(field), choice);
    }

    /** Taps a date field and picks the date (and time) on its wheels. */
    static void date(Activity activity, View field, int... values) {
        click(field);
        pick(activity, TimePickerView.TAG, values);
    }

    static void date(Activity activity, int field, int... values) {
        date(activity, activity.findViewById(field), values);
    }

    /** The tab of a two-tab host whose fragment was made with this type ("0" 待处理, "1" 已处理). */
    static <F extends Fragment> F tab(FragmentActivity host, Class<F> kind, String type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && type.equals(f.getArguments().getString("type"))) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Taps the rows of a list until one starts a screen with this "id" extra; that start, or null.
     */
    static Intent open(Fragment tab, int list, String id) {
        List<View> shown = rows((RecyclerView) tab.getView().findViewById(list));
        for (View row : shown) {
            click(row);
            Intent started = shadowOf(tab.getActivity()).getNextStartedActivity();
            if (started != null && id.equals(started.getStringExtra("id"))) {
                return started;
            }
        }
        return null;
    }
}
