/*
 * Walks the user through three steps: a sheet of checkable songs, a sheet of the user's own
 * playlists fetched from the server, then either CreateNewMusicActivity with the chosen ids or a
 * post adding them to an existing playlist. The chosen ids travel as one comma-separated string
 * from show through postMyMusic and musicDialog to addSongs or the activity extra. Both requests
 * go through activity.postData with a StringCallbackDialog, so a loading dialog covers each call.
 */
package com.bz.huaying.music.dialog;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.CreateNewMusicActivity;
import com.bz.huaying.music.adapter.MyMusicCollectAdapter;
import com.bz.huaying.music.adapter.ZhuanJiChooseAdapter;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.bean.ZhuanJiDetailBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

/**
 * 多选：勾选歌曲，再收藏到我创建的一个歌单，或新建一个歌单收藏
 */
public class ChooseMusicDialog {

    private final BaseActivity activity;
    private final List<ZhuanJiDetailBean.DataBean.SongsBean> songs;

    /**
     * @param list 任一歌曲列表；各列表的歌曲都有 id、name、singers_name，换成 ZhuanJiChooseAdapter 的歌曲
     */
    public ChooseMusicDialog(BaseActivity activity, List<?> list) {
        this.activity = activity;
        Gson gson = new Gson();
        // A JSON round trip through Gson copies fields by name, so items of any type become
        // SongsBean. Fields that SongsBean lacks are dropped, and isselected stays false unless
        // the source carries a field of that name.
        songs = gson.fromJson(gson.toJson(list), new TypeToken<List<ZhuanJiDetailBean.DataBean.SongsBean>>() {
        }.getType());
    }

    public void show() {
        View view = View.inflate(activity, R.layout.pop_choose_music, null);
        CircularBeadDialog_bottom dialog = new CircularBeadDialog_bottom(activity, view, R.style.MyDialogStyle);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ZhuanJiChooseAdapter chooseAdapter = new ZhuanJiChooseAdapter(songs);
        recyclerView.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Any child click on a row flips that song's flag and redraws only that row.
            songs.get(position).setIsselected(!songs.get(position).isIsselected());
            adapter.notifyItemChanged(position);
        });
        view.findViewById(R.id.text_collect).setOnClickListener(v -> {
            StringBuilder song_ids = new StringBuilder();
            for (ZhuanJiDetailBean.DataBean.SongsBean song : songs) {
                if (song.isIsselected()) {
                    // Ids are joined in list order with commas and no leading comma: selecting the
                    // songs with ids 5 and 9 gives "5,9".
                    song_ids.append(song_ids.length() == 0 ? "" : ",").append(song.getId());
                }
            }
            // With nothing selected the sheet stays open and only a toast appears.
            if (song_ids.length() == 0) {
                ToastUtils.showToast("请选择歌曲");
                return;
            }
            dialog.dismiss();
            postMyMusic(song_ids.toString());
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 取我创建的歌单，第一行是“新建歌单”
     */
    private void postMyMusic(String song_ids) {
        activity.postData("/api/user_song/myMusic", new HashMap<>(), new StringCallbackDialog(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                MyMusicBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), MyMusicBean.class);
                // Any other code does nothing, so the second sheet does not open.
                if (bean.getCode() == 0) {
                    List<MyMusicBean.DataBean.CreateBean> dataList = bean.getData().getCreate();
                    MyMusicBean.DataBean.CreateBean createBean = new MyMusicBean.DataBean.CreateBean();
                    createBean.setName("1010");
                    // The placeholder goes to index 0, so position 0 in musicDialog means creating
                    // a new list and position 1 is the first real playlist. The list from the
                    // parsed bean is changed in place.
                    dataList.add(0, createBean);
                    musicDialog(dataList, song_ids);
                }
            }
        });
    }

    private void musicDialog(List<MyMusicBean.DataBean.CreateBean> dataList, String song_ids) {
        View view = View.inflate(activity, R.layout.pop_collect_item, null);
        CircularBeadDialog_bottom dialog = new CircularBeadDialog_bottom(activity, view, R.style.MyDialogStyle);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        MyMusicCollectAdapter collectAdapter = new MyMusicCollectAdapter(dataList);
        recyclerView.setAdapter(collectAdapter);
        collectAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Only taps on the rel_add child act; clicks on other child views of a row are
            // ignored.
            if (view1.getId() != R.id.rel_add) {
                return;
            }
            dialog.dismiss();
            if (position == 0) {
                activity.startActivity(new Intent(activity, CreateNewMusicActivity.class).putExtra("song_ids", song_ids));
            } else {
                // position indexes dataList directly, which lines up because the adapter was built
                // on that same list, placeholder included.
                addSongs("" + dataList.get(position).getId(), song_ids);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void addSongs(String songlist_id, String song_ids) {
        HashMap<String, String> map = new HashMap<>();
        map.put("songlist_id", songlist_id);
        map.put("song_ids", song_ids);
        activity.postData("/api/user_song/addSonglistSong", map, new StringCallbackDialog(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                // Shows the server's msg whatever the code, so success and failure both reach the
                // user as text.
                ToastUtils.showToast(GsonUtils.gsonIntance().gsonToBean(response.body(), MsgBean.class).getMsg());
            }
        });
    }
}
