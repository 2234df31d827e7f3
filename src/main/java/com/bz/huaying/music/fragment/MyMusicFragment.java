/*
 * Shows the user's created playlists and collected playlists in two stacked RecyclerViews, both
 * filled from a single POST to /api/user_song/myMusic. postMyMusic runs from initView, from
 * onCreateAnimation on every fragment transition, and after the activity started with request code
 * 10010 returns. Each successful fetch clears and refills dataList and collectBeans, builds new
 * adapters over them, and installs item-child listeners that either open the playlist detail
 * screen or call a delete endpoint. Each delete endpoint, on success, removes the item at the
 * clicked position from its list and notifies that list's adapter.
 */
package com.bz.huaying.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.CreateNewMusicActivity;
import com.bz.huaying.music.activity.LatelyPlayActivity;
import com.bz.huaying.music.activity.MyCollectDianTaiActivity;
import com.bz.huaying.music.activity.MyGeDanDetailActivity;
import com.bz.huaying.music.adapter.MyCollectAdapter;
import com.bz.huaying.music.adapter.MyMusicCollectAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.dialog.CircularBeadDialog_bottom;
import com.bz.huaying.music.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMusicFragment extends BaseFragment implements View.OnClickListener {
    // Bound by MyMusicFragment_ViewBinding
    RecyclerView recyclerView_my_create;
    RecyclerView recyclerView_my_collect;
    ImageView img_create_music;
    RelativeLayout rel_about_us;
    RelativeLayout rel_lately;

    /**
     * Bottom dialog built by inintLayout; the three fields below are looked up from its content
     * each time it is built.
     */
    CircularBeadDialog_bottom bottom_dialog;
    TextView text_music_msg;
    RelativeLayout rel_add_music;
    RelativeLayout rel_guanli_music;
    /**
     * Screen width in pixels, read in initView and passed to the dialog, so it is still 0 if the
     * dialog is built before initView.
     */
    int width;
    MyMusicCollectAdapter myMusicCollectAdapter;
    MyCollectAdapter madapter;
    MyMusicBean myMusicBean;
    /**
     * Set and reset in onCreateAnimation and onPause; the fetch itself does not read it.
     */
    private boolean isGetData = false;
    /**
     * Backing lists for the two adapters. They are cleared and refilled in place rather than
     * replaced, and the click and delete handlers index into them with adapter positions.
     */
    List<MyMusicBean.DataBean.CreateBean> dataList = new ArrayList<>();
    List<MyMusicBean.DataBean.CollectBean> collectBeans = new ArrayList<>();

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && !isGetData){
            isGetData = true;
        }else {
            isGetData = false;
        }
        postMyMusic();
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mymusic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) getBaseActivity().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // Turning off nested scrolling makes both lists scroll with their parent instead of
        // consuming scroll gestures themselves. This needs the binding to have set both
        // RecyclerView fields already.
        recyclerView_my_create.setNestedScrollingEnabled(false);
        recyclerView_my_collect.setNestedScrollingEnabled(false);
        postMyMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_create_music://新建歌单
                // onActivityResult checks request code 10010 to refresh the lists after a new
                // playlist is created.
                startActivityForResult(new Intent(getBaseActivity(), CreateNewMusicActivity.class), 10010);
                break;
            case R.id.rel_about_us:
                startActivity(new Intent(getBaseActivity(), MyCollectDianTaiActivity.class));
                break;
            case R.id.rel_lately://最近播放
                startActivity(new Intent(getBaseActivity(), LatelyPlayActivity.class));
                break;
        }
    }


    private void inintLayout() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_fenxiang_item, null);
            // The dialog receives the screen width from initView and MyDialogStyle; each of the
            // two rows only dismisses it.
            bottom_dialog = new CircularBeadDialog_bottom(getBaseActivity(), width, 0, view, R.style.MyDialogStyle);
            rel_add_music = bottom_dialog.findViewById(R.id.rel_add_music);
            rel_guanli_music = bottom_dialog.findViewById(R.id.rel_guanli_music);
            text_music_msg = bottom_dialog.findViewById(R.id.text_music_msg);
            rel_add_music.setOnClickListener(v -> {
                bottom_dialog.dismiss();
            });
            rel_guanli_music.setOnClickListener(v -> {
                bottom_dialog.dismiss();
            });
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh depends only on a non-null result intent and the request code. resultCode is
        // not checked, so any result that carries data triggers a new fetch.
        if (data != null) {
            if (requestCode == 10010) {
                postMyMusic();
            }

        }
    }

    public void postMyMusic() {
        // Sends no parameters; one response carries both the created and the collected playlists.
        HashMap<String, String> params = new HashMap<>();
        postData("/api/user_song/myMusic", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                myMusicBean = new GsonUtils().gsonToBean(response.body().toString(), MyMusicBean.class);
                // Code 0 means success. Any other code leaves the lists and adapters as they were
                // and shows nothing here.
                if (myMusicBean.getCode() == 0) {
                    dataList.clear();
                    dataList.addAll(myMusicBean.getData().getCreate());
                    // A new adapter and layout manager are created on every successful fetch. The
                    // listeners below must therefore be installed again each time, which is why
                    // they are set inside this callback.
                    myMusicCollectAdapter = new MyMusicCollectAdapter(dataList);
                    recyclerView_my_create.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                    recyclerView_my_create.setAdapter(myMusicCollectAdapter);
                    myMusicCollectAdapter.notifyDataSetChanged();
                    collectBeans.clear();
                    collectBeans.addAll(myMusicBean.getData().getCollect());
                    madapter = new MyCollectAdapter(collectBeans);
                    recyclerView_my_collect.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                    recyclerView_my_collect.setAdapter(madapter);
                    madapter.notifyDataSetChanged();
                    myMusicCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.btnDelete) {
                            String id = "" + dataList.get(position).getId();
                            postDeleteSongs(id, position);
                        } else if (view.getId() == R.id.rel_add) {
                            String id = "" + dataList.get(position).getId();
                            // The playlist with this fixed name also gets type_like "6", which the
                            // detail activity receives alongside gd_id; every other playlist gets
                            // only gd_id.
                            if (dataList.get(position).getName().equals("我喜欢的")) {
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class)
                                        .putExtra("type_like", "6")
                                        .putExtra("gd_id", id));
                            } else {
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class)
                                        .putExtra("gd_id", id));
                            }
                        }
                    });
                    // Collected playlists follow the same click rules as created ones. Their
                    // delete button, however, cancels the collection instead of deleting the
                    // playlist.
                    madapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.btnDelete) {
                            String id = "" + collectBeans.get(position).getId();
                            CancleCollect(id, position);
                        } else if (view.getId() == R.id.rel_add) {
                            String id = "" + collectBeans.get(position).getId();
                            if (collectBeans.get(position).getName().equals("我喜欢的")) {
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class)
                                        .putExtra("type_like", "6")
                                        .putExtra("gd_id", id));
                            } else {
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class)
                                        .putExtra("gd_id", id));
                            }
                        }

                    });
                }
            }
        });
    }

    /**
     * Cancels a collection through /api/collect/offCollect with type "1". pos is the adapter
     * position captured at click time, and it is removed from collectBeans only when the server
     * returns code 0.
     */
    public void CancleCollect(String id, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "1");
        postData("/api/collect/offCollect", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                // The server message is shown as a toast for success and failure alike.
                ToastUtils.showToast(msgBean.getMsg());
                if (msgBean.getCode() == 0) {
                    collectBeans.remove(pos);
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Deletes a created playlist. Like CancleCollect, it shows the server message and removes
     * dataList at pos only on code 0.
     */
    public void postDeleteSongs(String id, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        postData("/api/user_song/delSonglist", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
                if (msgBean.getCode() == 0) {
                    dataList.remove(pos);
                    myMusicCollectAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

        }
    }
}
