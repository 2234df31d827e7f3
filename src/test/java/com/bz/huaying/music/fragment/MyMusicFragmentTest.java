/*
 * Checks the 音乐 tab of the main screen. Once both playlist lists have rows, the created list must
 * read 我喜欢的 then 跑步歌单, and the collected list 华语经典 then 清晨的民谣.
 */
package com.bz.huaying.music.fragment;

import android.widget.ImageView;

import com.bz.huaying.music.Host;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.MainScreen;
import com.bz.huaying.music.R;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class MyMusicFragmentTest extends MainScreen {

    /** The 音乐 tab lists my created and collected playlists; "我喜欢的" shows my avatar as its cover. */
    @Test
    public void listsMyPlaylists() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_buttom_music));
        MyMusicFragment music = tab(main, MyMusicFragment.class);
        // The two lists fill separately, so the test waits for rows in each before reading either.
        waitUntil(() -> music.recyclerView_my_create.getChildCount() > 0 && music.recyclerView_my_collect.getChildCount() > 0);
        assertEquals(asList("我喜欢的", "跑步歌单"), texts(music.recyclerView_my_create, R.id.text_song_name));
        assertEquals(asList("华语经典", "清晨的民谣"), texts(music.recyclerView_my_collect, R.id.text_song_name));
        assertEquals(Host.baseUrl() + "/files/orange.png", shown(music.recyclerView_my_create.getChildAt(1).findViewById(R.id.img_add)));
        ImageView liked = music.recyclerView_my_create.getChildAt(0).findViewById(R.id.img_add);
        // The 我喜欢的 cover is waited for rather than asserted at once, because it may be set after
        // the other rows' images.
        waitUntil(() -> (Host.baseUrl() + "/files/red.png").equals(shown(liked)));
    }
}
