/*
 * Covers two screens around binding the phone's MAC. One test taps 加入单位 as a user with a bound
 * phone and again as one without, and checks which screen each tap starts. The other types MAC
 * addresses into the binding screen and checks the local warnings, the server's refusal of a taken
 * address and the stored form of an accepted one.
 */
package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendanceActivity;
import com.velterio.lhygkq.app.activity.CheckInPhoneActivity;
import com.velterio.lhygkq.app.activity.JoinComPanyActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.junit.Test;

/**
 * The bound-phone router (AttendanceActivity's 加入单位) and binding the phone's MAC
 * (CheckInPhoneActivity), which only the manifest and the router start.
 */
public class PhoneBindingTest extends DutyTest {

    private static final String SAVE = path(ServerAddress.SAVE_MAC);

    @Test
    public void aBoundPhoneGoesOnToJoiningAndAnUnboundOneToBinding() throws Exception {
        signIn("liwei");
        AttendanceActivity bound = start(AttendanceActivity.class);
        click(bound, R.id.tv_company);
        settle();
        // A bound phone goes straight to the join flow with type 1.
        assertEquals(1, started(bound, JoinComPanyActivity.class).getIntExtra("type", 0));

        signIn("zhaomin");
        AttendanceActivity unbound = start(AttendanceActivity.class);
        click(unbound, R.id.tv_company);
        settle();
        started(unbound, CheckInPhoneActivity.class);
    }

    @Test
    public void theTypedMacIsBoundUnlessItIsInvalidOrTaken() throws Exception {
        signIn("liuyang");
        CheckInPhoneActivity phone = start(CheckInPhoneActivity.class);
        // Hits taken before typing, so the unchanged count below proves that neither rejected
        // value reached the server.
        int sent = server.hits(SAVE);
        type(phone, R.id.et_mac, "A4.5E.60.C2.19.7F");
        click(phone, R.id.tv_next);
        assertEquals("MAC 地址不能包含字符 .", snackbar(phone));
        // Hyphens alone count as no address at all.
        type(phone, R.id.et_mac, "--");
        click(phone, R.id.tv_next);
        assertEquals("请输入 MAC 地址.", snackbar(phone));
        assertEquals(sent, server.hits(SAVE));

        type(phone, R.id.et_mac, "3c:4d:5e:6f:7a:8b");
        click(phone, R.id.tv_next);
        settle();
        // This address is already bound to another seed user; the server refuses it, and nothing
        // is stored for this user.
        assertEquals("该MAC地址已被其他人员绑定", snackbar(phone));
        assertNull(server.user("liuyang").get("macAddress"));

        type(phone, R.id.et_mac, "A4-5E-60-C2-19-7F");
        click(phone, R.id.tv_next);
        settle();
        // The accepted address is stored without its hyphens.
        assertEquals("A45E60C2197F", server.user("liuyang").get("macAddress"));
        Intent join = started(phone, JoinComPanyActivity.class);
        assertEquals(1, join.getIntExtra("type", 0));
        assertTrue(phone.isFinishing());
    }
}
