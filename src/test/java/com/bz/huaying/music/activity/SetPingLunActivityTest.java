/*
 * Checks that the comment-setting screen shows a new user's saved setting as checked, and that one
 * tap saves it as off on both the switch and the stub server's user record.
 */
package com.bz.huaying.music.activity;

import android.widget.CheckBox;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SetPingLunActivityTest extends AppTest {

    /** The comment switch shows the saved setting; a toggle is saved. */
    @Test
    public void togglesTheCommentSetting() {
        String phone = RegisterActivityTest.newUser();
        SetPingLunActivity screen = open(SetPingLunActivity.class);
        CheckBox toggle = screen.findViewById(R.id.switch_button);
        waitUntil(toggle::isChecked);
        tap(toggle);
        waitToast("修改成功");
        assertFalse(toggle.isChecked());
        // The store keeps the setting as a Long, so 0L, not int 0, must be expected.
        assertEquals(0L, MusicServer.store().userByPhone(phone).get("comment_setting"));
    }
}
