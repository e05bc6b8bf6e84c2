package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.AppTest;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * What the duty, phone and company tests share: starting and following screens, finding rows,
 * and the phone's location (GPS on, the location permissions allowed, a fix at a group's point).
 */
abstract class DutyTest extends AppTest {

    static String id(String account) {
        return (String) server.user(account).get("id");
    }

    /** The server path of an address in ServerAddress, as server.hits counts it. */
    static String path(String url) {
        return url.substring(url.indexOf("/app/"));
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<T> found = fragments(activity, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
        }
        return found.get(0);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row of the list whose view id shows the text, or null. */
    static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /** The first stored record of the kind whose fields have these values, or null. */
    static Map<String, Object> record(String kind, String... fields) {
        for (Map<String, Object> record : server.records(kind)) {
            boolean all = true;
            for (int i = 0; i < fields.length; i += 2) {
                all &= fields[i + 1].equals(String.valueOf(record.get(fields[i])));
            }
            if (all) {
                return record;
            }
        }
        return null;
    }

    /** WGS-84 positions that AMap turns into GCJ-02 within metres of a group's point: 1 东长安街, 2 工人体育场北路. */
    static final double[] GROUP_1 = {39.908722, 116.397499};
    static final double[] GROUP_2 = {39.928405, 116.437350};

    /**
     * GPS reports the position while the main looper's clock runs a few seconds, until the path has
     * been asked. AMap works on its own thread, so real time passes too.
     */
    static void locate(String path, double[] at) {
        int before = server.hits(path);
        long end = System.currentTimeMillis() + 20000;
        while (server.hits(path) == before && System.currentTimeMillis() < end) {
            gpsFix(at[0], at[1]);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
        assertTrue("a location fix made the screen ask " + path, server.hits(path) > before);
    }

    /** Lets the main looper's clock run on (a screen's delayed finish). */
    static void pass(Duration time) {
        ShadowLooper.idleMainLooper(time.toMillis(), TimeUnit.MILLISECONDS);
        settle();
    }
}
