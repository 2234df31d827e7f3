/*
 * Checks that the two name-editing screens behave alike. Each refuses an empty name with its own
 * toast and stays open. Each then returns a typed name as the name extra with RESULT_OK and
 * finishes. The same check runs on both classes, which share the edt_address and text_submit view
 * ids.
 */
package com.bz.huaying.music.activity;

import android.app.Activity;
import android.content.Intent;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateNameActivityTest extends AppTest {

    /** The typed name comes back to the caller; an empty one is refused. */
    @Test
    public void returnsTheTypedNameAndRefusesAnEmptyOne() {
        check(UpdateNameActivity.class, "请输入修改的昵称");
        check(UpdateGeDanNameActivity.class, "请输入修改的歌单名称");
    }

    /**
     * cls is opened with no extras; the empty case has to come before typing, because it relies on
     * the field still being blank.
     */
    private void check(Class<? extends Activity> cls, String emptyToast) {
        Activity screen = open(cls);
        tap(screen.findViewById(R.id.text_submit));
        // Read without waiting, as the screen refuses the empty name itself.
        assertEquals(emptyToast, toast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.edt_address, "新名字");
        tap(screen.findViewById(R.id.text_submit));
        // A non-empty name finishes the screen at once, with no server round trip to wait for.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("新名字", result.getStringExtra("name"));
    }
}
