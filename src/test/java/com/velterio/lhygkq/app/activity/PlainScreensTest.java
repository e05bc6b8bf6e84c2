/*
 * Checks two screens with little logic. The in-development and QR-code screens finish when their
 * back icon is tapped, and the QR-code screen loads its download picture into iv.
 */
package com.velterio.lhygkq.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class PlainScreensTest extends AppTest {

    @Test
    public void theInDevelopmentAndQrCodeScreensOpenAndGoBack() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(IngActivity.class, EwmActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            click(activity, R.id.iv_back);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void theQrCodeScreenShowsTheDownloadPicture() {
        ImageView picture = (ImageView) start(EwmActivity.class).findViewById(R.id.iv);
        // waitFor idles the looper without moving the clock, so this extra timed idle advances
        // time and lets delayed batches be delivered.
        waitFor("the picture", () -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // Picasso hands on its loads in batches 200 ms apart
            return picture.getDrawable() != null;
        });
        // A width of 160 ties the shown bitmap to the image the test server returns.
        assertEquals(160, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth()); // the stand-in's placeholder
    }
}
