/*
 * Robolectric tests of the account-deletion screen against the stub MusicServer. One test reaches
 * the screen from SettingActivity and enters the phone, the SMS code and submit. It then checks
 * the local token, the next started screen, the server store and a fresh login attempt. The other
 * test checks the refusals the screen makes itself, and the server's refusal of a wrong code. Both
 * tests start from a user created by RegisterActivityTest.newUser, whose returned phone they use
 * as the account's phone.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;
import com.lmlibrary.UserUtils;

import org.junit.Test;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnregisteredActivityTest extends AppTest {

    /** From 设置, phone and SMS code delete the account: logged out, the login screen opens, the phone no longer logs in. */
    @Test
    public void deletesTheAccount() {
        String phone = RegisterActivityTest.newUser();
        SettingActivity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.rel_unregistered));
        // SettingActivity only records the intent it started, so the deletion screen is opened
        // with that intent and gets exactly the extras the settings tap passed.
        UnregisteredActivity screen = open(UnregisteredActivity.class, shadowOf(settings).getNextStartedActivity());
        type(screen, R.id.edit_phone, phone);
        tap(screen.findViewById(R.id.text_code));
        waitToast("验证码已发送");
        // sms(phone) reads back the code the stub server issued for this phone, so the code
        // request above must come first or there is nothing to read.
        type(screen, R.id.edit_code, sms(phone));
        tap(screen.findViewById(R.id.submit));
        waitToast("账号已注销");
        assertEquals("", UserUtils.getToken());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertNull(MusicServer.store().userByPhone(phone));
        // Besides the store lookup, the server itself must now answer a login with this phone as
        // unregistered, not with a wrong-password message.
        assertEquals("该手机号未注册", post("/api/base_api/login", "phone", phone, "password", PASSWORD).get("msg").getAsString());
    }

    /** Empty fields are refused on the screen, a wrong code by the server. */
    @Test
    public void refusesEmptyFieldsAndAWrongCode() {
        String phone = RegisterActivityTest.newUser();
        UnregisteredActivity screen = open(UnregisteredActivity.class);
        tap(screen.findViewById(R.id.text_code));
        // Read without waiting, since these refusals are made by the screen before any request.
        assertEquals("手机号不能为空", toast());
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入手机号", toast());
        type(screen, R.id.edit_phone, phone);
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入验证码", toast());
        // Any five digits other than the issued code; this refusal comes from the server, so the
        // test waits for its toast instead of reading it at once.
        type(screen, R.id.edit_code, "12345");
        tap(screen.findViewById(R.id.submit));
        waitToast("验证码错误");
        assertFalse(screen.isFinishing());
        // A refused deletion must keep the session: the token is still non-empty.
        assertFalse(UserUtils.getToken().isEmpty());
    }
}
