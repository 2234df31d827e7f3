package com.bz.huaying.music.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.LoginActivity;
import com.lmlibrary.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTest {

    /** J11: 退出登录, confirmed, forgets the token, opens the login screen and closes the main screen. */
    @Test
    public void logsOutAfterTheConfirmation() {
        login();
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.btn_buttom_my));
        tap(main.findViewById(R.id.text_cancle_login));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出？", shadowOf(dialog).getMessage());
        shadowOf(main).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", UserUtils.getToken());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
