/*
 * Walks the password-reset screen. Requesting an SMS code starts a countdown on the code button.
 * The code and a new password are then submitted, and the new password is confirmed by logging in
 * through the server API. The second test checks the order of field checks made on the screen, and
 * that the server refuses a wrong code while the screen stays open.
 */
package com.bz.huaying.music.activity;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPwdActivityTest extends AppTest {

    /** An SMS code for the phone, then a new password that logs in. */
    @Test
    public void resetsThePasswordWithTheSmsCode() {
        String phone = RegisterActivityTest.newUser(); // the seed user keeps its password for the other tests
        ForgetPwdActivity screen = open(ForgetPwdActivity.class);
        type(screen, R.id.edit_phone, phone);
        tap(screen.findViewById(R.id.text_code));
        // Waits for both the sent code and a countdown label ending in "s". One more virtual
        // second shows 59s, and sixty more bring back 再次获取.
        waitUntil(() -> sms(phone) != null && text(screen, R.id.text_code).endsWith("s"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", text(screen, R.id.text_code));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("再次获取", text(screen, R.id.text_code));

        type(screen, R.id.edit_code, sms(phone));
        type(screen, R.id.login_password, "new123");
        tap(screen.findViewById(R.id.submit));
        waitUntil(screen::isFinishing);
        // A login response code of 0 means the new password was accepted.
        assertEquals(0, post("/api/base_api/login", "phone", phone, "password", "new123").get("code").getAsInt());
    }

    /** Empty fields are refused on the screen, a wrong code by the server. */
    @Test
    public void refusesEmptyFieldsAndAWrongCode() {
        ForgetPwdActivity screen = open(ForgetPwdActivity.class);
        // Checks run in a fixed order: phone, then code, then password. Each empty field stops the
        // submit with its own toast.
        tap(screen.findViewById(R.id.text_code));
        assertEquals("手机号不能为空", toast());
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入手机号", toast());
        type(screen, R.id.edit_phone, PHONE);
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入验证码", toast());
        type(screen, R.id.edit_code, "0000");
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入密码", toast());

        type(screen, R.id.login_password, "new123");
        tap(screen.findViewById(R.id.submit));
        // Only once all three fields are filled does the server answer, and "0000" is not the code
        // it sent.
        waitToast("验证码错误");
        assertFalse(screen.isFinishing());
    }
}
