package com.velterio.lhygkq.app.qxj;

import static org.junit.Assert.assertTrue;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * The 请销假 flow's tests: applications are made at the stand-in through its paths, then the
 * screens are used on them. liwei applies; zhouqiang distributes; wangfang and zhaomin approve.
 */
public abstract class LeaveFlowTest extends AppTest {

    protected static final LocalDate TODAY = LocalDate.now();

    protected static String userId(String account) {
        return (String) server.user(account).get("id");
    }

    protected static String name(String account) {
        return (String) server.user(account).get("per_name");
    }

    /**
     * The stored application with this reason.
     */
    protected static Map<String, Object> application(String reason) {
        for (Map<String, Object> record : server.records("applyInfo")) {
            if (reason.equals(record.get("applyReason"))) {
                return record;
            }
        }
        return null;
    }

    protected static String status(String reason) {
        Map<String, Object> record = application(reason);
        return record == null ? null : (String) record.get("applyStatusCode");
    }

    /**
     * liwei applies for a leave of the type (key, name) from begin to end; flag 1 saves a draft,
     * 2 submits. Returns the application's id.
     */
    protected static String apply(String key, String typeName, LocalDate begin, LocalDate end, String reason, String flag)
            throws Exception {
        JSONObject answer = callAs("liwei", ServerAddress.QJ_SAVE, "userId", userId("liwei"), "applyKey", key,
                "applyValue", typeName, "bjType", "", "applyReason", reason, "qjBeginDate", begin.toString(),
                "qjEndDate", end.toString(), "qjDays", String.valueOf(ChronoUnit.DAYS.between(begin, end) + 1),
                "xjBeginDate", "", "xjEndDate", "", "xjDays", "", "id", "", "applyType", "1", "flag", flag,
                "groupId", "1", "tqjFlag", "N", "fileIds", "[]");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        return (String) application(reason).get("id");
    }

    /**
     * zhouqiang, the distributor of liwei's group, sends the application to these approvers in
     * order.
     */
    protected static void distribute(String id, String... approvers) throws Exception {
        String[] params = new String[2 + 16 + 4];
        int n = 0;
        params[n++] = "id";
        params[n++] = id;
        for (int slot = 1; slot <= 4; slot++) {
            String account = slot <= approvers.length ? approvers[slot - 1] : null;
            params[n++] = "ApproverKey" + slot;
            params[n++] = account == null ? "" : userId(account);
            params[n++] = "ApproverValue" + slot;
            params[n++] = account == null ? "" : name(account);
        }
        params[n++] = "userId";
        params[n++] = userId("zhouqiang");
        params[n++] = "userName";
        params[n++] = name("zhouqiang");
        JSONObject answer = callAs("zhouqiang", ServerAddress.QXJFF_SAVE, params);
        assertTrue(answer.toString(), answer.getBoolean("flag"));
    }

    protected static void decide(String approver, String id, String flag, String reason) throws Exception {
        JSONObject answer = callAs(approver, ServerAddress.QXJSH_SAVE, "id", id, "flag", flag, "applyType", "1",
                "approverReason", reason, "userId", userId(approver), "userName", name(approver));
        assertTrue(answer.toString(), answer.getBoolean("flag"));
    }
}
