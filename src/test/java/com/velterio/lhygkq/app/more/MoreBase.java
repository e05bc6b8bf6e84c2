package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.AppTest;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the asset, contact, news, web and route tests share: starting and following screens, and
 * the fragments and rows they show.
 */
abstract class MoreBase extends AppTest {

    /** The intent of the screen started last (by the application or the activity), checking its class. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts the rows of the list show in the view with that id. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** The row of the list whose view id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row showing " + text + " in " + texts(list, id));
    }
}
