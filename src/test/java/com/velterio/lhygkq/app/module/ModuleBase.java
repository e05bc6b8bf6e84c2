package com.velterio.lhygkq.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.AppTest;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

/**
 * What the attendance-module and binding tests share: starting and following screens, the
 * fragments they hold, the device's position, and the stand-in's records and request counts.
 */
abstract class ModuleBase extends AppTest {

    /** WGS-84 of group 1's point (东城考勤组, 39.910117,116.403749 in GCJ-02, range 500 m). */
    static final double[] GROUP1 = {39.908722, 116.397499};

    /** Where the device is (WGS-84); fed to the location manager while the clock runs. */
    private static double[] position;

    /** Forgets the screens started so far (permission and settings screens among them). */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The intent of the screen started last, checking its class. */
    static Intent started(Class<? extends Activity> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Builds the screen started last. */
    static <T extends Activity> T next(Class<T> type) {
        return start(type, started(type));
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

    /** How many requests the stand-in has had for the address's path. */
    static int hits(String url) {
        return server.hits(URI.create(url).getPath());
    }

    /** The stored record of that kind whose field has the value, or null. */
    static Map<String, Object> record(String kind, String... fieldsAndValues) {
        for (Map<String, Object> record : server.records(kind)) {
            boolean all = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                all &= fieldsAndValues[i + 1].equals(record.get(fieldsAndValues[i]));
            }
            if (all) {
                return record;
            }
        }
        return null;
    }

    /** Groups sign on Monday to Friday; on other days the stand-in gives no day card. */
    static boolean workday() {
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        return day != DayOfWeek.SATURDAY && day != DayOfWeek.SUNDAY;
    }

    /** The stored sign of the account's slot today, or null. */
    static Map<String, Object> todaysSign(String account, int slot) {
        return record("sign", "userId", (String) server.user(account).get("id"),
                "signDate", LocalDate.now().toString(), "kqcs", String.valueOf(slot));
    }

    /**
     * Grants the location and phone permissions, switches GPS on and puts the device at the
     * WGS-84 position (AMap reports it converted to GCJ-02).
     */
    static void locateAt(double latitude, double longitude) {
        allowLocation();
        position = new double[]{latitude, longitude};
        feed();
    }

    /**
     * Lets the main looper's clock run, feeding the position meanwhile, until the location asked
     * for has arrived and the day card it asks for has been answered (at least the seconds given,
     * at most a minute and a half: HomeFragment's client reports a minute after it started); then
     * waits for the requests it caused.
     */
    static void advance(int seconds) {
        int before = hits(com.velterio.lhygkq.app.constants.ServerAddress.ATTEND_STATUS);
        for (int i = 0; i < 900 && (i < seconds * 10
                || hits(com.velterio.lhygkq.app.constants.ServerAddress.ATTEND_STATUS) == before); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (i % 5 == 0) {
                feed();
            }
            try {
                Thread.sleep(20); // AMap's own thread takes its turn
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    private static void feed() {
        if (position != null) {
            gpsFix(position[0], position[1]);
        }
    }
}
