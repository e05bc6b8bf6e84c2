package com.velterio.lhygkq.app.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlainScreensTest extends AppTest {

    @Test
    public void theInDevelopmentAndQrCodeScreensOpenAndGoBack() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(IngActivity.class, EwmActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            click(activity, R.id.iv_back);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
