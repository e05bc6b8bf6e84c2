/*
 * Opens the group list screen and checks its empty state, its rebuild on a "msg" broadcast, and
 * what its two taps do.
 */
package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.SelectGroupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The group-chat list (SelectGroupActivity), which only the manifest starts. Its getData() loads
 * nothing, so it lists no group; a local "msg" broadcast rebuilds the list.
 */
public class SelectGroupTest extends DutyTest {

    @Test
    public void theGroupListShowsNoGroupAndIsRebuiltOnABroadcast() throws Exception {
        signIn("liwei");
        SelectGroupActivity groups = start(SelectGroupActivity.class);
        ListView list = groups.findViewById(R.id.my_list);
        ListAdapter shown = list.getAdapter();
        assertEquals(0, shown.getCount());
        assertEquals(View.VISIBLE, groups.findViewById(R.id.null_message).getVisibility());

        // LocalBroadcastManager delivers through a handler on the main looper, so the looper is
        // idled before the adapter is read.
        LocalBroadcastManager.getInstance(groups).sendBroadcast(new Intent("msg"));
        ShadowLooper.idleMainLooper();
        // A new adapter shows that the broadcast rebuilt the list, even though the list stays
        // empty.
        assertNotSame(shown, list.getAdapter());
        assertEquals(0, list.getAdapter().getCount());

        // Tapping the empty message leaves the screen open; only back closes it.
        click(groups, R.id.null_message);
        assertFalse(groups.isFinishing());
        click(groups, R.id.back);
        assertTrue(groups.isFinishing());
    }
}
