/*
 * Tests the SMS code step of registration. codeScreen asks the server to send a code and opens
 * PhoneCodeActivity with the phone and password extras. A typed code is submitted, and the outcome
 * is read from toasts and from MusicServer's store: the sms table holds sent codes, and a user row
 * appears only after success. Timers such as the resend countdown and the success page's forward
 * are driven by idling the main looper by hand.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.lmlibrary.UserUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneCodeActivityTest extends AppTest {

    /** The SMS code typed in full registers the account; the success page leads to the main screen 2 s later. */
    @Test
    public void theCodeFinishesTheRegistration() {
        String phone = RegisterActivityTest.freePhone();
        PhoneCodeActivity screen = codeScreen(phone);
        // The middle four digits are masked. For 13912345678, substring(0, 3) is "139" and
        // substring(7) is "5678", giving "你的手机号:139****5678".
        assertEquals("你的手机号:" + phone.substring(0, 3) + "****" + phone.substring(7), text(screen, R.id.text_phone_num));
        typeCode(screen, sms(phone));
        waitToast("注册成功");
        assertFalse(UserUtils.getToken().isEmpty());
        assertNotNull(MusicServer.store().userByPhone(phone));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        RegisterSuccessActivity success = open(RegisterSuccessActivity.class, next);
        // Idling the main looper for 2 seconds runs the delayed forward from the success page to
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** A wrong code is refused; "重新发送" waits out the countdown, then sends a new code. */
    @Test
    public void refusesAWrongCodeAndResendsAfterTheCountdown() {
        String phone = RegisterActivityTest.freePhone();
        PhoneCodeActivity screen = codeScreen(phone);
        String first = sms(phone);
        // This picks a code that is sure to differ from the real one, since only the one that
        // equals it is avoided.
        typeCode(screen, first.equals("0000") ? "1111" : "0000");
        waitToast("验证码错误");
        assertNull(MusicServer.store().userByPhone(phone));
        assertFalse(screen.isFinishing());

        TextView send = screen.findViewById(R.id.text_send);
        // The sms row is kept so it can be compared with the row present after the resend.
        Map<String, Object> sent = smsRow(phone);
        assertEquals("59s", send.getText().toString());
        assertFalse(send.isEnabled());
        // After 57 of the countdown's 60 seconds, the label is allowed to show 1 to 3 seconds
        // left, which tolerates where the tick falls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertTrue(send.getText().toString().matches("[1-3]s"));
        assertFalse(send.isEnabled());
        // Three more seconds, 60 in all, end the countdown and enable resending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
        tap(send);
        waitToast("验证码已发送");
        // smsRow returns the first row for the phone. After the resend it must be a different
        // object than before.
        assertNotSame(sent, smsRow(phone));
        assertEquals("59s", send.getText().toString());
    }

    /** The code screen as RegisterActivity leaves it: a code sent to the phone, phone and password as extras. */
    private static PhoneCodeActivity codeScreen(String phone) {
        post("/api/base_api/sendSms", "send_type", "1", "phone", phone);
        return open(PhoneCodeActivity.class, new Intent().putExtra("phone", phone).putExtra("pwd", "abc123"));
    }

    private static Map<String, Object> smsRow(String phone) {
        // get() throws NoSuchElementException when no code row exists for the phone.
        return MusicServer.store().table("sms").stream().filter(row -> phone.equals(row.get("phone"))).findFirst().get();
    }

    private static void typeCode(PhoneCodeActivity screen, String code) {
        ViewGroup codeView = screen.findViewById(R.id.verification_code_view);
        ((TextView) codeView.getChildAt(0)).setText(code);
        idle();
    }
}
