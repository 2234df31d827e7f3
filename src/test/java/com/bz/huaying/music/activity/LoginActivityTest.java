/*
 * Tests the login screen. On opening, it must copy saved player preferences into HPApplication and
 * scan the device's music into AudioInfoDB. For the scan, MediaStoreProvider answers under the
 * "media" authority. It must also turn off the first-run flag. Every login path waits for the
 * agreement box. 首页 starts MainActivity and finishes both login screens. Third-party sign-in only
 * toasts that the app is missing, and from PhoneCodeActivity that toast carries an error prefix
 * while the token stays empty.
 */
package com.bz.huaying.music.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.constants.PreferencesConstants;
import com.bz.huaying.music.db.AudioInfoDB;
import com.bz.huaying.music.libs.utils.PreferencesUtil;
import com.lmlibrary.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /** The player settings come back, the device's music is scanned, every action waits for the ticked box. */
    @Test
    public void restoresSettingsScansMusicAndWaitsForTheAgreement() {
        Context app = RuntimeEnvironment.getApplication();
        // Values are saved before the screen opens so that its start-up reads them.
        PreferencesUtil.saveValue(app, PreferencesConstants.playModel_KEY, 3);
        PreferencesUtil.saveValue(app, PreferencesConstants.isWire_KEY, true);
        PreferencesUtil.saveValue(app, PreferencesConstants.isShowDesktop_KEY, true);
        // MediaStore URIs use the "media" authority, so registering the provider there routes the
        // scan's query to it.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider());

        LoginActivity screen = open(LoginActivity.class);
        waitUntil(() -> AudioInfoDB.getAudioInfoDB(app).isExists("/sdcard/Music/song.mp3"));
        waitUntil(() -> HPApplication.getInstance().getPlayModel() == 3);
        assertTrue(HPApplication.getInstance().isWire());
        assertTrue(HPApplication.getInstance().isShowDesktop());
        // Read with a default of true, the first-run key must now be false.
        assertFalse((Boolean) PreferencesUtil.getValue(app, PreferencesConstants.isFrist_KEY, true));

        tap(screen.findViewById(R.id.lin_phone_login));
        // Before the box is ticked, tapping a login path only toasts and starts nothing.
        assertEquals("请勾选同意用户协议和隐私政策", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(screen.findViewById(R.id.checkbox));
        tap(screen.findViewById(R.id.lin_phone_login));
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen.findViewById(R.id.lin_register));
        assertEquals(RegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** 首页 opens the main screen without logging in and closes the login screens. */
    @Test
    public void homeLinkOpensTheMainScreenAndClosesTheOthers() {
        // The phone-login screen is opened first so the test can check that 首页 finishes it too.
        PhoneLoginActivity phoneLogin = open(PhoneLoginActivity.class);
        LoginActivity screen = open(LoginActivity.class);
        tap(screen.findViewById(R.id.checkbox));
        tap(screen.findViewById(R.id.text_sy));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(phoneLogin.isFinishing());
    }

    /** WeChat, Weibo and QQ sign-in end at the stand-in's answer: none of them is installed (Umeng may toast in between). */
    @Test
    public void thirdPartySignInSaysTheAppIsNotInstalled() {
        LoginActivity screen = open(LoginActivity.class);
        tap(screen.findViewById(R.id.checkbox));
        tap(screen.findViewById(R.id.ivLoginWechat));
        // showedToast matches any toast shown so far, not only the latest, because other toasts
        // can appear in between.
        assertTrue(ShadowToast.showedToast("暂未安装微信"));
        tap(screen.findViewById(R.id.ivLoginWb));
        assertTrue(ShadowToast.showedToast("暂未安装微博"));
        tap(screen.findViewById(R.id.ivLoginQq));
        assertTrue(ShadowToast.showedToast("暂未安装QQ"));

        PhoneCodeActivity code = open(PhoneCodeActivity.class, new Intent().putExtra("phone", "13900000000").putExtra("pwd", "abc123"));
        tap(code.findViewById(R.id.ivLoginWechat));
        assertTrue(ShadowToast.showedToast("第三方登录出错：暂未安装微信"));
        // An empty token shows that no login took place.
        assertEquals("", UserUtils.getToken());
    }

    /** The device's media store holding one song. */
    static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns one row whatever the URI or selection. Its five values line up by position with
         * the projection, so the scan's projection must have exactly five columns in that order;
         * otherwise addRow throws IllegalArgumentException.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/Music/song.mp3", "本地歌曲", MediaStore.UNKNOWN_STRING, 180000L, 2048L});
            return cursor;
        }

        /**
         * The remaining methods return null or 0; only query supplies data.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
