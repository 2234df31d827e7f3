package com.bz.huaying.music.activity;

import android.content.Intent;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    /** A phone number nobody has registered. */
    public static String freePhone() {
        String phone;
        do {
            phone = String.format("139%08d", new Random().nextInt(100000000));
        } while (MusicServer.store().userByPhone(phone) != null);
        return phone;
    }

    /** Registers a new user (password PASSWORD) on the server and logs in as the app does; for tests that change an account. */
    public static String newUser() {
        String phone = freePhone();
        post("/api/base_api/sendSms", "send_type", "1", "phone", phone);
        JsonObject reply = post("/api/base_api/register", "phone", phone, "password", PASSWORD, "code", sms(phone));
        UserUtils.login(reply.getAsJsonObject("data").get("token").getAsString(), "");
        return phone;
    }

    /** Phone and password pass the checks, an SMS code is sent and the code screen opens with both. */
    @Test
    public void sendsTheCodeAndOpensTheCodeScreen() {
        String phone = freePhone();
        RegisterActivity screen = open(RegisterActivity.class);
        tap(screen.findViewById(R.id.checkbox));
        type(screen, R.id.edit_phone, phone);
        type(screen, R.id.login_password, "abc123");
        tap(screen.findViewById(R.id.submit));
        waitToast("验证码已发送");
        assertNotNull(sms(phone));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneCodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(phone, started.getStringExtra("phone"));
        assertEquals("abc123", started.getStringExtra("pwd"));
    }

    /** The rules: the box, an empty or short phone, a short or one-kind password, a registered phone. */
    @Test
    public void refusesWhatTheRulesForbid() {
        RegisterActivity screen = open(RegisterActivity.class);
        check(screen, "请勾选同意用户协议和隐私政策");
        tap(screen.findViewById(R.id.checkbox));
        check(screen, "请输入手机号");
        type(screen, R.id.edit_phone, "1390000");
        check(screen, "手机号不完整");
        type(screen, R.id.edit_phone, PHONE);
        check(screen, "请设置6位以上的登录密码");
        type(screen, R.id.login_password, "abc12");
        check(screen, "请设置6位以上的登录密码");
        type(screen, R.id.login_password, "abcdef");
        check(screen, "请设置6位及以上包含数字字母和特殊符号中至少两种组合的密码");
        type(screen, R.id.login_password, "abc-def");
        tap(screen.findViewById(R.id.submit));
        waitToast("该手机号已注册");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void check(RegisterActivity screen, String message) {
        ShadowToast.reset();
        tap(screen.findViewById(R.id.submit));
        assertEquals(message, toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
