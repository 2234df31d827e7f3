/*
 * Playlist detail screen built on SongListActivity. loadData sends the "gd_id" extra as id, and
 * when the base class receives the playlist it calls showInfo, which fills the header and then
 * applies the name filter. filter reads the full song list from the shared info field and passes
 * only the matches to showSongs, so typing never changes info. The edit link opens
 * UpdateMusicMsgActivity for a result, and a RESULT_OK reply reloads the playlist.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.TuiJianDetailBean;
import com.lmlibrary.UserUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 歌单详情（gd_id；type_like "6" 是我喜欢的）：封面、名称、创建者、播放数、歌曲，可按歌名筛选；
 * 自己的歌单可修改名称和封面
 */
public class MyGeDanDetailActivity extends SongListActivity {

    EditText edt_music_name;
    QMUIRadiusImageView img_bg;
    TextView gd_name;
    QMUIRadiusImageView img_header;
    ImageView img_vip;
    TextView text_user_name;
    TextView text_play_num;
    LinearLayout lin_msg_num;
    LinearLayout lin_share_num;
    LinearLayout lin_choose_num;
    TextView text_num1;
    TextView text_num2;
    TextView text_update_msg;
    String gd_id;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_ge_dan_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        gd_id = getIntent().getStringExtra("gd_id");
        // Kept hidden until showInfo decides the playlist can be edited.
        text_update_msg.setVisibility(View.GONE);
        edt_music_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the trimmed text. An empty string matches every named
                // song, because contains("") is true.
                filter(s.toString().trim());
            }
        });
    }

    @Override
    protected void loadData(boolean isSdCard) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", gd_id);
        postDetail(map);
    }

    @Override
    protected String listType() {
        return "2";
    }

    @Override
    protected void showInfo(TuiJianDetailBean.DataBean.InfoBean info) {
        displayImage(info.getCover(), R.drawable.gedan_moren, img_bg);
        gd_name.setText(info.getName());
        text_play_num.setText("" + info.getPlay_num());
        text_num1.setText("" + info.getComment_num());
        text_num2.setText("" + info.getShare_num());
        // Creator avatar, name and VIP badge are set only when user_info is present; otherwise
        // those views are left unchanged.
        if (info.getUser_info() != null) {
            displayImage(info.getUser_info().getHeadurl(), R.drawable.tab_ico_music, img_header);
            text_user_name.setText(info.getUser_info().getNick_name());
            img_vip.setVisibility(info.getUser_info().getVip() == 1 ? View.VISIBLE : View.GONE);
        }
        // 只有自己的歌单（“我喜欢的”除外）能修改
        boolean mine = ("" + info.getUser_id()).equals(UserUtils.getUserId()) && !"6".equals(getIntent().getStringExtra("type_like"));
        // The owner check compares the user id as a string with UserUtils.getUserId(); "6" in
        // type_like blocks editing.
        text_update_msg.setVisibility(mine ? View.VISIBLE : View.GONE);
        // Applies whatever is already typed, so a reload after editing keeps the current filter
        // and replaces the full list that postDetail just showed.
        filter(edt_music_name.getText().toString().trim());
    }

    /**
     * 只列出歌名含有 text 的歌曲
     */
    private void filter(String text) {
        if (info == null) {
            return;
        }
        List<TuiJianDetailBean.DataBean.InfoBean.SongsBean> songs = new ArrayList<>();
        for (TuiJianDetailBean.DataBean.InfoBean.SongsBean song : info.getSongs()) {
            // Songs with a null name are dropped. The match is a case-sensitive substring test, so
            // "love" matches "lovers" but not "Love".
            if (song.getName() != null && song.getName().contains(text)) {
                songs.add(song);
            }
        }
        // showSongs also sets the total text, so it shows the number of matches, not the playlist
        // size.
        showSongs(songs);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_update_msg) {
            // Request code 1 pairs with the check in onActivityResult. The current name and cover
            // go to the edit screen, and info is set by then because the link only becomes visible
            // in showInfo.
            startActivityForResult(new Intent(this, UpdateMusicMsgActivity.class).putExtra("gedan_id", gd_id)
                    .putExtra("ge_name", info.getName()).putExtra("ge_cover", info.getCover()), 1);
        } else {
            // All other ids fall through to the base handler for back, play-all, collect, comments
            // and multi-select.
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改了名称或封面：重新加载
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadData(false);
        }
    }
}
