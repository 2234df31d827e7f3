/*
 * Tests the phone-change screen. A logged-in user reaches it through SettingActivity and requests
 * an SMS code for a fresh phone. The user watches the code button count down on the main looper,
 * then submits the code, and the stub store then holds the new phone instead of the old one. The
 * second test walks the refusals in order: empty phone, empty phone on submit, code request
 * without login, empty code, wrong code. It ends with the link to ForgetPwdActivity.
 */
package com.bz.huaying.music.activity;

import android.os.Looper;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import java.time.Duration;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdatePhoneActivityTest extends AppTest {

    /** From 设置, an SMS code for the new phone (with its countdown), then the new phone with the code replaces the old one. */
    @Test
    public void changesThePhoneWithTheSmsCode() {
        String old = RegisterActivityTest.newUser();
        SettingActivity settings = open(SettingActivity.class);
        tap(settings.findViewById(R.id.rel_update_phone));
        UpdatePhoneActivity screen = open(UpdatePhoneActivity.class, shadowOf(settings).getNextStartedActivity());
        // The new phone must differ from old, since the test ends by expecting phone present and
        // old gone.
        String phone = RegisterActivityTest.freePhone();
        type(screen, R.id.edit_phone, phone);
        tap(screen.findViewById(R.id.text_code));
        waitToast("验证码已发送");
        // The countdown runs on the main looper, so the test advances that clock. After 1 second
        // the button reads 59s, so it counts from 60. After 60 more seconds, 61 in all, it has run
        // out and offers 再次获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", text(screen, R.id.text_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("再次获取", text(screen, R.id.text_code));

        // The expired countdown does not void the code: the one the server issued is still
        // accepted after the button reset.
        type(screen, R.id.edit_code, sms(phone));
        tap(screen.findViewById(R.id.submit));
        waitToast("手机号修改成功");
        assertTrue(screen.isFinishing());
        assertNotNull(MusicServer.store().userByPhone(phone));
        assertNull(MusicServer.store().userByPhone(old));
    }

    /** Empty fields are refused on the screen, no code without a login, a wrong code by the server; 忘记密码 opens the reset screen. */
    @Test
    public void refusesEmptyFieldsAMissingLoginAndAWrongCode() {
        UpdatePhoneActivity screen = open(UpdatePhoneActivity.class);
        tap(screen.findViewById(R.id.text_code));
        assertEquals("手机号不能为空", toast());
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入手机号", toast());
        String phone = RegisterActivityTest.freePhone();
        type(screen, R.id.edit_phone, phone);
        tap(screen.findViewById(R.id.text_code));
        // Without a login the server refuses the request and issues no code at all, as the null
        // from sms(phone) shows.
        waitToast("请先登录");
        assertNull(sms(phone));
        // A user is created only now, so the refusal above came from the missing login; the submit
        // checks below run logged in.
        RegisterActivityTest.newUser();
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入验证码", toast());
        type(screen, R.id.edit_code, "12345");
        tap(screen.findViewById(R.id.submit));
        waitToast("验证码错误");
        assertFalse(screen.isFinishing());
        // After the wrong code the new phone is still assigned to nobody.
        assertNull(MusicServer.store().userByPhone(phone));
        tap(screen.findViewById(R.id.text_wj_pwd));
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
