/*
 * Tests the settings screen against the stub server for a freshly registered user. The album
 * switch is turned off and back on, and each value is checked in the user record. The
 * change-password row hands off to the reset screen, whose SMS-code flow replaces the password.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.widget.CheckBox;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    /** The album switch shows the saved setting; a toggle is saved. */
    @Test
    public void togglesTheAlbumSetting() {
        String phone = RegisterActivityTest.newUser();
        SettingActivity screen = open(SettingActivity.class);
        CheckBox toggle = screen.findViewById(R.id.switch_button);
        waitUntil(toggle::isChecked);
        tap(toggle);
        waitToast("修改成功");
        assertEquals(0L, MusicServer.store().userByPhone(phone).get("album_setting"));
        tap(toggle);
        // No toast is awaited for the second save, so the test polls the store until the value is
        // back to 1.
        waitUntil(() -> Long.valueOf(1).equals(MusicServer.store().userByPhone(phone).get("album_setting")));
    }

    /** 修改密码 opens the reset screen; with the SMS code the new password replaces the old one. */
    @Test
    public void changesThePasswordThroughTheResetScreen() {
        String phone = RegisterActivityTest.newUser();
        SettingActivity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.rel_update_pwd));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), started.getComponent().getClassName());

        // The reset screen is opened with the exact intent the settings screen started, so any
        // extras it carries reach it.
        ForgetPwdActivity screen = open(ForgetPwdActivity.class, started);
        type(screen, R.id.edit_phone, phone);
        tap(screen.findViewById(R.id.text_code));
        waitToast("验证码已发送");
        type(screen, R.id.edit_code, sms(phone));
        type(screen, R.id.login_password, "xyz789");
        tap(screen.findViewById(R.id.submit));
        waitUntil(screen::isFinishing);
        // After the reset the old PASSWORD is refused with "密码错误", and the new password logs in
        // with code 0.
        assertEquals("密码错误", post("/api/base_api/login", "phone", phone, "password", PASSWORD).get("msg").getAsString());
        assertEquals(0, post("/api/base_api/login", "phone", phone, "password", "xyz789").get("code").getAsInt());
    }
}
