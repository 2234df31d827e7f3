/*
 * Exercises the phone login screen and the show-password eye that it shares with the reset screen.
 * Outcomes are read from UserUtils' stored token, the next activity each screen starts, and
 * whether screens are finishing. Local field checks are read at once with toast(), while server
 * answers are awaited with waitToast.
 */
package com.bz.huaying.music.activity;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.lmlibrary.UserUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneLoginActivityTest extends AppTest {

    /** Phone and password log in: the token is kept, the main screen opens, the login screens close. */
    @Test
    public void logsInAndOpensTheMainScreen() {
        // LoginActivity is opened first so that the test can check that a successful login closes
        // it too.
        LoginActivity login = open(LoginActivity.class);
        PhoneLoginActivity screen = open(PhoneLoginActivity.class);
        type(screen, R.id.login_phone, PHONE);
        type(screen, R.id.login_password, PASSWORD);
        tap(screen.findViewById(R.id.submit));
        waitToast("登录成功");
        assertFalse(UserUtils.getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(login.isFinishing());
    }

    /** Empty fields stay on the screen, a wrong password is refused by the server; 忘记密码 opens the reset screen. */
    @Test
    public void refusesEmptyFieldsAndAWrongPassword() {
        PhoneLoginActivity screen = open(PhoneLoginActivity.class);
        tap(screen.findViewById(R.id.submit));
        // The empty-field messages are checked without waiting, because they come from the
        // screen's own checks before any request.
        assertEquals("请输入手机号", toast());
        type(screen, R.id.login_phone, PHONE);
        tap(screen.findViewById(R.id.submit));
        assertEquals("请输入密码", toast());
        type(screen, R.id.login_password, "wrong1");
        tap(screen.findViewById(R.id.submit));
        waitToast("密码错误");
        // After a refused login the token is the empty string.
        assertEquals("", UserUtils.getToken());
        // No activity was started, so the login screen stays open after the refusal.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        tap(screen.findViewById(R.id.login_forgetpwd));
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The eye icon of the login and reset screens shows the password, a second tap hides it again. */
    @Test
    public void theEyeShowsAndHidesThePassword() {
        // The same checks run on both screens because each has a login_password field and a
        // showpassword icon.
        for (Class<? extends Activity> cls : java.util.Arrays.asList(PhoneLoginActivity.class, ForgetPwdActivity.class)) {
            Activity screen = open(cls);
            TextView password = screen.findViewById(R.id.login_password);
            ImageView eye = screen.findViewById(R.id.showpassword);
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            tap(eye);
            assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            // getCreatedFromResId names the drawable the eye shows: icon_eye_sel while the
            // password is visible and icon_eye_nor while it is hidden.
            assertEquals(R.drawable.icon_eye_sel, shadowOf(eye.getDrawable()).getCreatedFromResId());
            tap(eye);
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(R.drawable.icon_eye_nor, shadowOf(eye.getDrawable()).getCreatedFromResId());
        }
    }
}
