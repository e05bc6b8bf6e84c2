/*
 * Starts the edit screen with the current value under the extra data1, replaces it, and taps save.
 * It then checks that the screen finishes with RESULT_OK and returns the new value under the same
 * data1 key, so the key used for input and output must match.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.EditNickNameActivity;

import org.junit.Test;

/** Editing a text value: the value given shows, and the edited one comes back on 保存. */
public class EditNickNameTest extends MoreBase {

    @Test
    public void theEditedValueComesBackOnSave() {
        EditNickNameActivity screen = start(EditNickNameActivity.class, new Intent().putExtra("data1", "小王"));
        assertEquals("小王", ((EditText) screen.findViewById(R.id.edittext)).getText().toString());
        type(screen, R.id.edittext, "王芳");
        click(screen, R.id.save);
        // Finishing is checked first, so the result read below comes from a screen that has closed
        // itself.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("王芳", shadowOf(screen).getResultIntent().getStringExtra("data1"));
    }
}
