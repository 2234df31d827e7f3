/*
 * Exercises the profile editing screen for a fresh user: showing nickname, sex and both pictures,
 * uploading a picked picture for avatar and background, choosing sex in a sheet, and taking a new
 * name back from the name editor. profile() opens the screen and waits for the sex text. loaded()
 * tells a loaded bitmap from a placeholder. withText() searches a view tree depth-first and is
 * also used by other tests.
 */
package com.bz.huaying.music.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyInfomationActivityTest extends AppTest {

    /** My profile: avatar, background, nickname and sex (none set shows 女). */
    @Test
    public void showsMyProfile() {
        String phone = RegisterActivityTest.newUser();
        post("/api/user/changeInfo", "headurl", "/files/blue.png", "bg_cover", "/files/purple.png");
        MyInfomationActivity screen = profile();
        assertEquals("用户" + phone.substring(7), text(screen, R.id.text_nick_name));
        // The new user has no sex set, and the screen shows 女 in that case.
        assertEquals("女", text(screen, R.id.text_sex));
        // Each image view starts with a placeholder made from a resource. The check passes only
        // once a bitmap from elsewhere replaces it.
        waitUntil(() -> loaded(screen, R.id.img_update, R.drawable.tab_ico_music) && loaded(screen, R.id.img_bg, R.drawable.bg_btn_dis));
    }

    /** A picture picked for the avatar, then for the background, is uploaded, kept in my profile and shown. */
    @Test
    public void uploadsThePickedAvatarAndBackground() throws Exception {
        String phone = RegisterActivityTest.newUser();
        post("/api/user/changeInfo", "headurl", "/files/blue.png", "bg_cover", "/files/purple.png");
        MyInfomationActivity screen = profile();
        waitUntil(() -> loaded(screen, R.id.img_update, R.drawable.tab_ico_music) && loaded(screen, R.id.img_bg, R.drawable.bg_btn_dis));
        // A real 40x30 PNG in the cache dir gives the upload a decodable file, and its width tells
        // it apart from the server's pictures below.
        File picture = new File(screen.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Each pair holds the view to tap and the user field the upload must write. Both run
        // through the same picker flow.
        for (Object[] pick : new Object[][]{{R.id.img_update, "headurl"}, {R.id.img_bg, "bg_cover"}}) {
            // Toasts are cleared so waitToast sees this pass's toast, not the one from the
            // previous pass.
            ShadowToast.reset();
            tap(screen.findViewById((Integer) pick[0]));
            ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            // The result is delivered with the file URI as the picked content, standing for the
            // picker's answer.
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            waitToast("修改成功");
            // The stored value must be a new name under /uploads, no longer the /files path set at
            // the start.
            assertTrue(String.valueOf(MusicServer.store().userByPhone(phone).get(pick[1])).matches("/uploads/\\w+\\.png"));
            // A width of 40 shows the displayed bitmap is the picked picture.
            assertEquals(40, ((BitmapDrawable) ((ImageView) screen.findViewById((Integer) pick[0])).getDrawable()).getBitmap().getWidth());
        }
    }

    /** The sex sheet opens from the sex shown; the choice is shown and saved. */
    @Test
    public void changesSexInTheSheet() {
        String phone = RegisterActivityTest.newUser();
        MyInfomationActivity screen = profile();
        tap(screen.findViewById(R.id.text_sex));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男").performClick();
        waitToast("修改成功");
        assertEquals("男", text(screen, R.id.text_sex));
        // The assertion passes only if the store holds sex as a Long equal to 1.
        assertEquals(1L, MusicServer.store().userByPhone(phone).get("sex"));
    }

    /** The name editor's answer is shown and saved. */
    @Test
    public void savesTheNameFromTheNameEditor() {
        String phone = RegisterActivityTest.newUser();
        MyInfomationActivity screen = profile();
        tap(screen.findViewById(R.id.rel_update_name));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The screen must start the editor with request code 1006. The same intent is used when
        // the result comes back.
        assertEquals(1006, started.requestCode);
        UpdateNameActivity editor = open(UpdateNameActivity.class, started.intent);
        type(editor, R.id.edt_address, "新昵称");
        tap(editor.findViewById(R.id.text_submit));
        // The editor is built as its own activity, so its result code and intent are passed to the
        // profile screen explicitly.
        shadowOf(screen).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitToast("修改成功");
        assertEquals("新昵称", text(screen, R.id.text_nick_name));
        assertEquals("新昵称", MusicServer.store().userByPhone(phone).get("nick_name"));
    }

    private static MyInfomationActivity profile() {
        MyInfomationActivity screen = open(MyInfomationActivity.class);
        // The sex text fills in when the profile answer is bound, so it marks the screen as
        // loaded.
        waitUntil(() -> text(screen, R.id.text_sex).length() > 0);
        return screen;
    }

    /** The image view shows a loaded picture, not its placeholder. */
    private static boolean loaded(Activity screen, int id, int placeholder) {
        ImageView view = screen.findViewById(id);
        // A placeholder drawable reports the placeholder resource id; a downloaded bitmap reports
        // a different one.
        return view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() != placeholder;
    }

    /** The view in the tree that shows this text. */
    static View withText(View root, String text) {
        // The match is exact on the whole text, not a substring.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Views that are not groups skip the loop. Children are searched depth-first in order, the
        // first match wins, and null means none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
