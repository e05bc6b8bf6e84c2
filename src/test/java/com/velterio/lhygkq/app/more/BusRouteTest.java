/*
 * Plans a bus route from a start and an end picked on screens that are opened for a result.
 * pickFor() takes the pending request from the opener, checks its target class, and starts that
 * screen with the same intent. It then lets the test act on it, requires it to finish, and
 * delivers its result code and intent back to the opener. Calls nest, so the map picker is handled
 * inside the end-point picker. Once both ends are set, the search must list one path whose five
 * steps are checked.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.BusRouteActivity;
import com.velterio.lhygkq.app.activity.SelectLineActivity;
import com.velterio.lhygkq.app.activity.SelectLocationActivity;
import com.velterio.lhygkq.app.activity.SelectMapPointActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.Consumer;

/** 公交路线: a start found by name, an end picked on the map, and the planned route's steps. */
public class BusRouteTest extends MoreBase {

    /** Opens the screen the activity started for a result, lets the test act on it, and hands its result back. */
    private static <T extends Activity> void pickFor(Activity from, Class<T> type, Consumer<T> act) {
        // Taking the next request consumes it, so each pickFor must follow exactly one click that
        // starts a screen for a result.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        T picker = start(type, request.intent);
        act.accept(picker);
        // The picker must have finished itself before its result is handed back; otherwise the
        // test fails here.
        assertTrue(picker.isFinishing());
        // The original request intent is passed back, so the opener receives the result under the
        // request it made.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Types the place in the search box and takes the result row that shows it. */
    private static void searchAndTake(SelectLocationActivity screen, String place) {
        type(screen, R.id.cet, place);
        // Idling the main looper lets the search results typed above reach the list before a row
        // is looked up.
        ShadowLooper.idleMainLooper();
        // The click goes to ll_item inside the matching row, not to the row itself.
        click(row((RecyclerView) screen.findViewById(R.id.rv), R.id.car_name, place).findViewById(R.id.ll_item));
    }

    @Test
    public void aStartByNameAndAnEndOnTheMapGiveARouteWithItsSteps() {
        SelectLineActivity line = start(SelectLineActivity.class, new Intent().putExtra("location", "北京"));

        click(line, R.id.ll_start);
        pickFor(line, SelectLocationActivity.class, start -> searchAndTake(start, "天安门"));
        assertEquals("天安门", text(line.getWindow().getDecorView(), R.id.tv_start));

        click(line, R.id.ll_end);
        pickFor(line, SelectLocationActivity.class, end -> {
            click(end, R.id.tv_map);
            pickFor(end, SelectMapPointActivity.class, map -> {
                // the map reports where its centre came to rest, near 北京站
                map.onCameraChangeFinish(new CameraPosition(new LatLng(39.9031, 116.4265), 15, 0, 0));
                ShadowLooper.idleMainLooper();
                assertEquals("北京站", text(map.getWindow().getDecorView(), R.id.tv_location));
                click(map, R.id.tv_ok);
            });
            // After the map picker's result arrives, idling lets the end picker process it before
            // the 北京站 row is searched for and taken.
            ShadowLooper.idleMainLooper();
            searchAndTake(end, "北京站");
        });
        assertEquals("北京站", text(line.getWindow().getDecorView(), R.id.tv_end));

        click(line, R.id.tv_search);
        ShadowLooper.idleMainLooper();
        RecyclerView paths = line.findViewById(R.id.rv);
        // The search must give exactly one path, which is then opened.
        assertEquals(1, rows(paths).size());
        click(rows(paths).get(0));
        BusRouteActivity route = next(line, BusRouteActivity.class);
        List<String> steps = texts((RecyclerView) route.findViewById(R.id.bus_segment_list), R.id.tv_step);
        // Five steps are expected: start, walk, bus ride, walk, end.
        assertEquals(5, steps.size());
        assertEquals("起点", steps.get(0));
        assertTrue(steps.get(1), steps.get(1).startsWith("步行"));
        // Only the prefix is checked because the rest of the ride text is not fixed by this test.
        assertTrue(steps.get(2), steps.get(2).startsWith("乘坐公交，起点附近站上车，终点附近站下车，"));
        assertTrue(steps.get(3), steps.get(3).startsWith("步行"));
        assertEquals("终点", steps.get(4));
    }
}
