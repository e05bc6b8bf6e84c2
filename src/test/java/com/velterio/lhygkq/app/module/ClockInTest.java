/*
 * Tests signing in from the home tab's day card under Robolectric. Each test runs as its own
 * person at a chosen position. home() signs the person in, places the device, starts MainActivity
 * and lets the first fix arrive. open() finds the open row, and rule() derives from the current
 * clock time which reason (if any) the dialog must ask, so the expected outcome depends on when
 * the test runs. The tests cover in-range signs, field work outside the range, the Bluetooth
 * check, face checking, and re-signing a leave. forgetTheSigns removes the day's signs after every
 * test.
 */
package com.velterio.lhygkq.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.FaceActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import stubserver.TestServer;

/**
 * Clocking in from the home tab (HomeFragment's day card, ll_dk). Groups sign Monday to Friday:
 * group 1 at 09:00 and 18:00, group 2 at 08:30 and 17:30. Before the 下班 time the 上班 row is open
 * (迟到 after its time), from then on the 下班 row (早退 before its time); out of range every sign is
 * 外勤. Each test signs as its own person.
 */
public class ClockInTest extends ModuleBase {

    /**
     * Indexed by row: entry 0 is the 上班 time and entry 1 the 下班 time, as rule() reads them.
     */
    private static final String[] GROUP1_TIMES = {"09:00", "18:00"};
    /** WGS-84 of a point AMap puts inside group 2's 300 m. */
    private static final double[] GROUP2 = {39.928405, 116.43735};
    private static final String[] GROUP2_TIMES = {"08:30", "17:30"};
    /**
     * The reason field's hint text shows which reason the dialog is asking for.
     */
    private static final String LATE = "请输入迟到原因";
    private static final String EARLY = "请输入早退原因";

    /** The home tab of the account at the position, once its AMap client has reported a fix (a minute on). */
    private static MainActivity home(String account, double[] at) throws Exception {
        signIn(account);
        locateAt(at[0], at[1]);
        MainActivity main = start(MainActivity.class, new Intent());
        // One step of advance lets the AMap client report its fix before the card is read.
        advance(1);
        return main;
    }

    /** Today's signs made here are taken back: other tests sign or count these people's day. */
    @After
    public void forgetTheSigns() {
        // Lets pending work finish before the stored signs are removed for the five user ids
        // below.
        settle();
        TestServer.forgetTodaysSigns("1001", "1003", "1004", "1006", "1007");
    }

    private static List<View> card(MainActivity main) {
        return rows((RecyclerView) main.findViewById(R.id.rv));
    }

    /** On Saturday and Sunday the card says there is nothing to sign. */
    private static boolean restDay(MainActivity main) {
        if (workday()) {
            return false;
        }
        assertEquals("当天为休息日，无需考勤", text(main.findViewById(R.id.ll_no_data), R.id.tv_empty));
        return true;
    }

    /** The index of the row whose sign box is open. */
    private static int open(MainActivity main) {
        // Returns the index rather than the view, so callers can re-read the card after it redraws
        // and map the index to a slot (index + 1).
        List<View> rows = card(main);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).findViewById(R.id.ll_dk_box).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        throw new AssertionError("no row open for signing");
    }

    /** The reason the rule asks on that row now, as its hint: 迟到 after the 上班 time, 早退 before the 下班 time. */
    private static String rule(int row, String[] times) {
        // Truncating to minutes makes the boundary minute count as on time. At 09:00:45, now is
        // 09:00, which is not after 09:00, so no late reason is asked; at 09:01 it is LATE. On row
        // 1, 17:59 gives EARLY and 18:00 gives null.
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
        LocalTime slot = LocalTime.parse(times[row]);
        // Row 0 can only be late and any other row can only be early; null means no reason is
        // expected.
        return row == 0 ? (now.isAfter(slot) ? LATE : null) : (now.isBefore(slot) ? EARLY : null);
    }

    private static String hint(Dialog dialog) {
        // A missing dialog gives a null hint, which matches a null rule in the assertion.
        return dialog == null ? null : ((EditText) dialog.findViewById(R.id.et_reason)).getHint().toString();
    }

    private static void give(Dialog dialog, String reason) {
        ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
        click(dialog.findViewById(R.id.tv_ok));
        settle();
    }

    /** Checks that the dialog asks exactly the reason the rule names, and gives it; the reason sent. */
    private static String sign(Dialog dialog, String rule, String reason) {
        // Runs even when the dialog is null, so a missing dialog passes only when the rule also
        // expects no reason.
        assertEquals("the reason asked", rule, hint(dialog));
        if (dialog != null) {
            give(dialog, reason);
        }
        settle();
        return dialog == null ? "" : reason;
    }

    @Test
    public void insideTheRangeTheOpenRowsAreSignedWithAReasonOnlyWhenLateOrEarly() throws Exception {
        MainActivity main = home("zhaomin", GROUP1);
        if (restDay(main)) {
            return;
        }
        assertEquals("上班打卡", text(card(main).get(0), R.id.tv_dk));
        // Starts at the open row and continues to row 1. Opened before 18:00, both rows are
        // signed; from 18:00, only the 下班 row is signed.
        for (int row = open(main); row < 2; row++) {
            assertEquals("北京市东城区东长安街1号", text(card(main).get(row), R.id.tv_location2));
            String hint = rule(row, GROUP1_TIMES);
            int sent = hits(ServerAddress.SAVESIGNINFO);
            Dialog dialog = tapForReason(card(main).get(row).findViewById(R.id.ll_dk));
            assertEquals("the reason asked", hint, hint(dialog));
            String reason = "";
            if (dialog != null) {
                // An empty reason is rejected: the toast names the late or early case, the dialog
                // stays open, and no save request is sent.
                give(dialog, "");
                assertEquals(row == 0 ? "迟到原因不能为空" : "早退原因不能为空", ShadowToast.getTextOfLatestToast());
                assertTrue("the dialog stays", dialog.isShowing());
                assertEquals(sent, hits(ServerAddress.SAVESIGNINFO));
                give(dialog, reason = "首页打卡-赵敏" + row);
            }
            settle();
            assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
            Map<String, Object> sign = todaysSign("zhaomin", row + 1);
            assertEquals(reason, sign.get("reason"));
            // The status follows the rule: 正常 when no reason was asked, otherwise 迟到 on row 0 and
            // 早退 on row 1.
            assertEquals(hint == null ? "正常" : row == 0 ? "迟到" : "早退", sign.get("signStatus"));
            assertEquals("N", sign.get("isOut"));
            assertEquals("北京市东城区东长安街1号", sign.get("kqdd"));
            // The stored latitude is parsed and compared with group 1's point, within 0.00005
            // degrees.
            assertEquals(39.910117, Double.parseDouble((String) sign.get("kqwd")), 0.00005);
            View signed = card(main).get(row);
            assertEquals(sign.get("signStatus"), text(signed, R.id.tv_status));
            assertEquals("打卡时间： " + sign.get("signTime"), text(signed, R.id.tv_content));
        }
    }

    @Test
    public void outsideTheRangeASignIsFieldWorkWithItsReasonAndWithoutGpsNothingIsSent() throws Exception {
        MainActivity main = home("liuyang", new double[]{39.945, 116.397499}); // some 4 km north of group 1's point
        if (restDay(main)) {
            return;
        }
        int row = open(main);
        View button = card(main).get(row);
        assertEquals("外勤打卡", text(button, R.id.tv_dk));
        assertEquals("未进入考勤范围", text(button, R.id.tv_location2));

        int sent = hits(ServerAddress.SAVESIGNINFO);
        gps(false);
        // With GPS off, the tap opens no dialog and only shows the toast.
        assertNull(tapForReason(button.findViewById(R.id.ll_dk)));
        assertEquals("未开启定位", ShadowToast.getTextOfLatestToast());
        gps(true);
        Dialog dialog = tapForReason(button.findViewById(R.id.ll_dk));
        // Out of range, the dialog asks for the 外勤 reason whatever the time, instead of a late or
        // early reason.
        assertEquals("请输入外勤原因", hint(dialog));
        assertEquals("是否要外勤打卡", text(dialog.getWindow().getDecorView(), R.id.tv_title1));
        give(dialog, "");
        assertEquals("外勤原因不能为空", ShadowToast.getTextOfLatestToast());
        // The empty-reason attempt sends nothing, and neither did the GPS-off tap, because the
        // count is still the one taken before both.
        assertEquals(sent, hits(ServerAddress.SAVESIGNINFO));

        give(dialog, "去客户处检修电梯-刘洋");
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sign = todaysSign("liuyang", row + 1);
        assertEquals("Y", sign.get("isOut"));
        assertEquals("去客户处检修电梯-刘洋", sign.get("reason"));
        assertEquals("", sign.get("kqdd")); // a GPS fix has no AOI name, and out of range the device's is sent
    }

    @Test
    public void withBluetoothOnOnlyAListedDeviceFoundLetsTheSignThrough() throws Exception {
        // 陈静: isOpenBlue 1, blueMACs A0B1C2D3E4F5,0A1B2C3D4E5F
        MainActivity main = home("chenjing", GROUP2);
        if (restDay(main)) {
            return;
        }
        int row = open(main);
        View button = card(main).get(row).findViewById(R.id.ll_dk);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int sent = hits(ServerAddress.SAVESIGNINFO);
        // With Bluetooth checking on, the tap opens no dialog and starts discovery instead.
        assertNull(tapForReason(button));
        assertTrue("discovery runs", adapter.isDiscovering());
        // This device is not in the person's listed MACs. When discovery finishes, the toast is
        // shown and no save request is sent.
        found(adapter.getRemoteDevice("11:22:33:44:55:66"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        settle();
        assertEquals("未发现考勤蓝牙设备", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, hits(ServerAddress.SAVESIGNINFO));

        String rule = rule(row, GROUP2_TIMES);
        assertNull(tapForReason(button));
        // The number of dialogs shown before the listed device is found, so reasonDialog can pick
        // the dialog that appears after it (or none).
        int before = ShadowDialog.getShownDialogs().size();
        found(adapter.getRemoteDevice("0A:1B:2C:3D:4E:5F")); // each tap registers the receiver again: handled twice
        String reason = sign(reasonDialog(before), rule, "蓝牙打卡-陈静");
        // Checks that the success toast was shown at some point, not that it is the latest toast.
        assertTrue(ShadowToast.showedToast("打卡成功"));
        Map<String, Object> sign = todaysSign("chenjing", row + 1);
        assertEquals(reason, sign.get("reason"));
        assertEquals("N", sign.get("isOut"));
        assertEquals("北京市朝阳区工人体育场北路8号", sign.get("kqdd"));
    }

    private static void found(BluetoothDevice device) {
        // Sends the same broadcast discovery delivers, then settles so the app's receiver has
        // handled it before the caller continues.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        settle();
    }

    @Test
    public void withFaceCheckingOnTheSignWaitsForAFaceAccepted() throws Exception {
        MainActivity main = home("wugang", GROUP2);
        if (restDay(main)) {
            return;
        }
        int row = open(main);
        View button = card(main).get(row).findViewById(R.id.ll_dk);
        int sent = hits(ServerAddress.SAVESIGNINFO);
        assertNull(tapForReason(button));
        // The tap starts FaceActivity for a result rather than sending the sign.
        Intent face = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        // A cancelled face check sends no request and stores no sign for the slot.
        shadowOf(main).receiveResult(face, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(sent, hits(ServerAddress.SAVESIGNINFO));
        assertNull(todaysSign("wugang", row + 1));

        assertNull(tapForReason(button));
        face = shadowOf(main).getNextStartedActivityForResult().intent;
        String rule = rule(row, GROUP2_TIMES);
        int before = ShadowDialog.getShownDialogs().size();
        // An accepted face result goes on to the normal reason rule and the sign request.
        shadowOf(main).receiveResult(face, Activity.RESULT_OK, new Intent());
        String reason = sign(reasonDialog(before), rule, "人脸打卡-吴刚");
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(reason, todaysSign("wugang", row + 1).get("reason"));
    }

    @Test
    public void aSignedLeaveIsSignedAgainWithTheChangeButton() throws Exception {
        for (String slot : new String[]{"1", "2"}) {
            // Stores both of the day's slots for user 1001 with kqdd 前一次, so the card opens with
            // both rows already signed.
            callAs("liwei", ServerAddress.SAVESIGNINFO, "userId", "1001", "kqcs", slot, "packName", "", "kqdd", "前一次");
        }
        MainActivity main = home("liwei", GROUP1);
        if (restDay(main)) {
            return;
        }
        View leave = card(main).get(1);
        // Once signed, the leave row hides its sign box and shows the change button; the 上班 row
        // does not get one.
        assertEquals(View.GONE, leave.findViewById(R.id.ll_dk_box).getVisibility());
        assertEquals(View.VISIBLE, leave.findViewById(R.id.tv_change_dk).getVisibility());
        assertEquals(View.GONE, card(main).get(0).findViewById(R.id.tv_change_dk).getVisibility());

        // Row 1 is the 下班 slot, so before 18:00 the re-sign asks for the early-leave reason.
        String rule = rule(1, GROUP1_TIMES);
        String reason = sign(tapForReason(leave.findViewById(R.id.tv_change_dk)), rule, "再次签退-李伟");
        assertEquals("更新打卡成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sign = todaysSign("liwei", 2);
        assertEquals(reason, sign.get("reason"));
        // The re-sign replaces the slot's reason, address and longitude with the current ones,
        // instead of keeping 前一次.
        assertEquals("北京市东城区东长安街1号", sign.get("kqdd"));
        assertEquals(116.403749, Double.parseDouble((String) sign.get("kqjd")), 0.00005);
        assertEquals("打卡时间： " + sign.get("signTime"), text(card(main).get(1), R.id.tv_content));
        // Re-signing slot 2 leaves the slot 1 sign in place.
        assertNotNull(todaysSign("liwei", 1));
    }
}
