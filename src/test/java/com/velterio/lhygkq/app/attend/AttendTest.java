package com.velterio.lhygkq.app.attend;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.Participation;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.Map;

/**
 * The attendance module's screens: make-ups asked and decided through the stand-in as
 * preconditions, and a plain host for the tabs whose own host (AttendActivity's
 * AttendTabFragment) is not in the build yet.
 */
abstract class AttendTest extends AppTest {

    static String id(String account) {
        return (String) server.user(account).get("id");
    }

    /** The stored make-up (kind bkInfo) with this explanation, or null. */
    static Map<String, Object> makeUp(String reason) {
        for (Map<String, Object> record : server.records("bkInfo")) {
            if (reason.equals(record.get("bksm"))) {
                return record;
            }
        }
        return null;
    }

    /** The account's make-up of slot on date at time, as AttendSqbkActivity sends it; its id. */
    static String asked(String account, String date, int slot, String time, String reason) throws Exception {
        JSONObject answer = callAs(account, ServerAddress.SAVEBKINFO, "userId", id(account), "bkdate", date,
                "bktime", time, "ydkcs", String.valueOf(slot), "bksm", reason, "pblx", "白班", "maxtime", "2", "kqdd", "");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        return (String) makeUp(reason).get("id");
    }

    /** The approver's decision ("1" approve, "2" reject) on a make-up, as the 待处理 list sends it. */
    static void decided(String approver, String id, String status, String reason) throws Exception {
        JSONObject answer = callAs(approver, ServerAddress.CHECKINFO, "userId", id(approver), "id", id,
                "status", status, "reason", reason);
        assertTrue(answer.toString(), answer.getBoolean("flag"));
    }

    /**
     * The "participation" extra that AttendanceHomeFragment passes on: what the missing
     * AttendActivity is to make from CHECK_USER_PARTICIPATION for the account, its company
     * (companyCode, 公司ID) and its department (orgCode, 部门组织ID).
     */
    static Participation participation(String account) {
        Map<String, Object> user = server.user(account);
        Participation participation = new Participation();
        participation.setCompanyCode((String) user.get("per_dep_id0"));
        participation.setCompanyName((String) user.get("per_dep_value0"));
        participation.setOrgCode((String) user.get("per_dep_id"));
        participation.setOrgName((String) user.get("per_dep_value"));
        return participation;
    }

    /** The fragment, made as its tab host makes it, shown in a plain activity. */
    static <F extends Fragment> F hosted(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }
}
