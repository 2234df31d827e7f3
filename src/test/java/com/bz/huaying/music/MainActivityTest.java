/*
 * Tests for the main screen's four bottom tabs, run under Robolectric against the stub music
 * server. Each test opens MainActivity through the shared helpers: openMain logs in and creates
 * the player service, while a plain open leaves the user logged out. The tests then tap tab
 * buttons and wait for server answers. They find each tab's page by its fragment class with tab,
 * which returns null for a page not yet added. A null page therefore stands for one the user has
 * never opened.
 */
package com.bz.huaying.music;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bz.huaying.music.fragment.FindFragment;
import com.bz.huaying.music.fragment.MyFragment;
import com.bz.huaying.music.fragment.MyMusicFragment;
import com.bz.huaying.music.fragment.VideoFragment;

import com.lzy.okgo.OkGo;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends MainScreen {

    /** The main screen opens on 发现 with the Find page shown and the player service running. */
    @Test
    public void opensOnTheFindTabWithThePlayerRunning() {
        MainActivity main = openMain();
        assertTrue(((RadioButton) main.findViewById(R.id.btn_buttom_find)).isChecked());
        FindFragment find = tab(main, FindFragment.class);
        assertTrue(find.isVisible());
        // On the first screen the 音乐 page has not been added to the fragment manager yet, so tab
        // finds nothing.
        assertEquals(null, tab(main, MyMusicFragment.class));
        waitUntil(() -> main.findViewById(R.id.rv_recommend_playlist) != null);
    }

    /** Each bottom tab shows its page, checks its button and reloads the page's data. */
    @Test
    public void eachTabShowsItsPageAndReloadsIt() {
        MainActivity main = openMain();
        List<Integer> buttons = Arrays.asList(R.id.btn_buttom_find, R.id.btn_buttom_music, R.id.btn_buttom_video, R.id.btn_buttom_my);
        List<Class<? extends Fragment>> pages = Arrays.asList(FindFragment.class, MyMusicFragment.class, VideoFragment.class, MyFragment.class);
        // Starting on Find (index 0), the taps visit 音乐, 视频 and 我的 in turn, then return to Find,
        // so every button is tapped once and the way back to the first tab is checked too.
        for (int i : new int[]{1, 2, 3, 0}) {
            tap(main.findViewById(buttons.get(i)));
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, ((RadioButton) main.findViewById(buttons.get(j))).isChecked());
                Fragment page = tab(main, pages.get(j));
                // A page that was never added (null) counts as not visible, so for the tapped
                // index i exactly one of the four pages may be shown.
                assertEquals(i == j, page != null && page.isVisible());
            }
        }
        // Waiting for the seeded nickname first proves the page loaded once, so the later name can
        // only come from a reload.
        waitUntil(() -> "小华".equals(((TextView) tab(main, MyFragment.class).getView().findViewById(R.id.text_user_name)).getText().toString()));
        // The nickname changes on the server only, so the page shows it only if tapping 我的 again
        // fetches the user anew.
        post("/api/user/changeInfo", "nick_name", "新昵称");
        tap(main.findViewById(R.id.btn_buttom_my));
        waitUntil(() -> "新昵称".equals(((TextView) tab(main, MyFragment.class).getView().findViewById(R.id.text_user_name)).getText().toString()));
    }

    /** Without a login (首页): Find fills, while 音乐 and 我的, which need the token, stay empty. */
    @Test
    public void withoutALoginOnlyFindFills() {
        MainActivity main = open(MainActivity.class);
        FindFragment find = tab(main, FindFragment.class);
        // Two cells in the grid mean Find's own request answered even without a token.
        waitUntil(() -> main.findViewById(R.id.mygridview) != null && ((ViewGroup) main.findViewById(R.id.mygridview)).getChildCount() == 2);
        tap(main.findViewById(R.id.btn_buttom_music));
        tap(main.findViewById(R.id.btn_buttom_my));
        // Waiting until OkGo has no running call and then idling lets any late answer for 音乐 or 我的
        // land before the empty checks, so they cannot pass merely by being early.
        waitUntil(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        assertEquals(0, ((RecyclerView) tab(main, MyMusicFragment.class).getView().findViewById(R.id.recyclerView_my_create)).getChildCount());
        assertEquals("", ((TextView) tab(main, MyFragment.class).getView().findViewById(R.id.text_user_name)).getText().toString());
        assertTrue(find.isHidden());
    }
}
