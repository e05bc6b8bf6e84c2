/*
 * Hosts the phone book fragment in a bare AppCompatActivity, checks that a contact entry is
 * listed, and filters the list by one typed character. It then checks the remaining row's number,
 * the call confirmation dialog, the dial intent, and a person's detail screen started by id. The
 * expected code in the filtered row is read from server.user(...), so the check follows the
 * server's data.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.PersonCommunityDetailsActivity;
import com.velterio.lhygkq.app.fragment.ConversationContactListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** 通讯录: the phone book with its search, calling a colleague, and a person's detail. */
public class PhoneBookTest extends MoreBase {

    @Test
    public void theSearchFindsAColleagueWhoseNumberOpensTheDialerAndWhoseDetailShows() throws Exception {
        signIn("liwei");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConversationContactListFragment book = ConversationContactListFragment.newInstance("");
        // commitNow attaches the fragment at once, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, book).commitNow();
        settle();
        RecyclerView list = (RecyclerView) book.getView().findViewById(R.id.rv);
        // Names are padded with a full-width space, so the prefix must include it.
        assertTrue(texts(list, R.id.tv_content).stream().anyMatch(name -> name.startsWith("孙　丽"))); // a contact, not a user
        settle(); // the next page, which showing the list's end asks for, comes before the search is typed

        ((EditText) book.getView().findViewById(R.id.et)).setText("王");
        settle();
        // Exactly one row must remain after typing, with its name, the person code in full-width
        // brackets, and nothing else.
        assertEquals(List.of("王　芳（ " + server.user("wangfang").get("per_code") + " ）"), texts(list, R.id.tv_content));
        View wangfang = rows(list).get(0);
        assertEquals("13800000102", text(wangfang, R.id.tv_phone));

        click(wangfang.findViewById(R.id.iv_tel));
        // The latest dialog is the confirmation that the phone icon's click opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打电话13800000102吗?", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        click(confirm.findViewById(R.id.tv_ok));
        // The dial intent is read from the application, not from the host activity.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000102", dial.getDataString());

        // The detail screen is started directly with the id extra, not through a click in the
        // list.
        PersonCommunityDetailsActivity detail = start(PersonCommunityDetailsActivity.class, new Intent().putExtra("id", "1002"));
        View shown = detail.getWindow().getDecorView();
        assertEquals("王芳", text(shown, R.id.tv_ryxm));
        assertEquals("13800000102", text(shown, R.id.tv_phone));
        assertEquals("中共党员", text(shown, R.id.tv_zzmm));
        assertEquals("服务站主管", text(shown, R.id.tv_dqgw));
    }
}
