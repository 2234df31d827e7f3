/*
 * Saving trims the entered name, refuses an empty one with a toast, and posts it to
 * createSonglist. When that returns code 0, the new list's id is read. Without a "song_ids" extra
 * the screen finishes with that id at once; otherwise addSonglistSong is posted first and the
 * screen finishes after its reply. Both success paths end in finishWith, which sets RESULT_OK with
 * the id as the "id" string extra.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.CreateMusicBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 新建歌单：起个名字；带 extra "song_ids" 时把这些歌曲加进新歌单。结果带回新歌单的 "id"
 */
public class CreateNewMusicActivity extends BaseActivity {

    EditText edt_name;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_create_new_music;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        edt_name = findViewById(R.id.edt_name);
        findViewById(R.id.img_back).setOnClickListener(v -> finishActivity());
        findViewById(R.id.text_save).setOnClickListener(v -> {
            // Trimming makes a name of only spaces count as empty.
            String name = edt_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入歌单名称");
                return;
            }
            createSongList(name);
        });
    }

    private void createSongList(String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        postData("/api/user_song/createSonglist", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CreateMusicBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), CreateMusicBean.class);
                // The server message is shown whatever the code.
                ToastUtils.showToast(bean.getMsg());
                // On a nonzero code the screen stays open with no result, so the user can edit the
                // name and save again.
                if (bean.getCode() != 0) {
                    return;
                }
                // For example, id 35 becomes "35".
                String id = "" + bean.getData().getId();
                String song_ids = getIntent().getStringExtra("song_ids");
                if (TextUtils.isEmpty(song_ids)) {
                    finishWith(id);
                } else {
                    addSongs(id, song_ids);
                }
            }
        });
    }

    private void addSongs(String id, String song_ids) {
        HashMap<String, String> map = new HashMap<>();
        map.put("songlist_id", id);
        // The extra is sent as received, as one string.
        map.put("song_ids", song_ids);
        postData("/api/user_song/addSonglistSong", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtils.showToast(GsonUtils.gsonIntance().gsonToBean(response.body(), MsgBean.class).getMsg());
                // The screen finishes with the new id whatever code the add reply carries, since
                // the list was already created.
                finishWith(id);
            }
        });
    }

    private void finishWith(String id) {
        // setResult is called only here, so leaving by the back button returns RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("id", id));
        finishActivity();
    }

    @Override
    protected void loadData(boolean isSdCard) {

    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }
}
