/*
 * Loads the user's created and collected playlists from /api/user_song/myMusic and shows them in
 * two RecyclerViews. A successful response refills dataList and collectBeans and binds each list
 * to a new adapter. Each adapter gets a child-click listener that either deletes or uncollects the
 * row (postDeleteSongs / CancleCollect) or opens MyGeDanDetailActivity with the row's id. The two
 * lists are shared between the load callback and the delete callbacks, which remove the clicked
 * index once the server returns code 0. The RecyclerView fields must already be bound before
 * initView touches them, which MusicFragment_ViewBinding does.
 */
package com.bz.huaying.music.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.MyGeDanDetailActivity;
import com.bz.huaying.music.adapter.MyCollectAdapter;
import com.bz.huaying.music.adapter.MyMusicCollectAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicFragment extends BaseFragment {
    RecyclerView recyclerView_my_create;
    RecyclerView recyclerView_my_collect;
    /**
     * Holds the most recently parsed myMusic response; it is replaced on every call to
     * postMyMusic.
     */
    MyMusicBean myMusicBean;
    MyMusicCollectAdapter myMusicCollectAdapter;
    MyCollectAdapter madapter;
    private boolean isGetData = false;

    /**
     * Rows of the "create" list, passed to MyMusicCollectAdapter; dataList.get(position) in the
     * click listener and dataList.remove(position) in postDeleteSongs index into this same list.
     */
    List<MyMusicBean.DataBean.CreateBean> dataList = new ArrayList<>();
    /**
     * Rows of the "collect" list, passed to MyCollectAdapter and indexed by position in its click
     * listener and in CancleCollect.
     */
    List<MyMusicBean.DataBean.CollectBean> collectBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With nested scrolling disabled, each RecyclerView does not take part in nested scrolling
        // with its parent.
        recyclerView_my_create.setNestedScrollingEnabled(false);
        recyclerView_my_collect.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Loads both lists whenever the base class calls initData.
        postMyMusic();
    }

    /**
     * 获取我的音乐
     */
    public void postMyMusic() {
        // The request sends an empty parameter map.
        postData("/api/user_song/myMusic", new HashMap<>(), new StringCallbackDialog(getBaseActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                myMusicBean = new GsonUtils().gsonToBean(response.body().toString(), MyMusicBean.class);
                // Only code 0 updates the screen; any other code leaves the lists and adapters as
                // they were and shows nothing.
                if (myMusicBean.getCode() == 0) {
                    // Clearing before addAll makes a reload replace the rows instead of appending
                    // them: 3 old rows and a response with 2 leave 2.
                    dataList.clear();
                    dataList.addAll(myMusicBean.getData().getCreate());
                    // Each successful load builds a new adapter and layout manager rather than
                    // reusing the previous ones.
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

                    // Listeners are attached only after the adapters exist, so clicks cannot
                    // arrive before the lists are filled.
                    myMusicCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.btnDelete) {
                            String delete_id = dataList.get(position).getId() + "";
                            postDeleteSongs(delete_id,position);
                        } else if (view.getId() == R.id.rel_add) {
                            String gd_id = dataList.get(position).getId() + "";
                            // A row named exactly "我喜欢的" also gets the extra type_like = "6";
                            // every other row sends only gd_id.
                            if(dataList.get(position).getName().equals("我喜欢的")){
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class).putExtra("type_like","6").putExtra("gd_id", gd_id));
                            }else{
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class).putExtra("gd_id", gd_id));
                            }
                        }
                    });
                    // Same routing as the create list, except that delete goes through
                    // CancleCollect instead of postDeleteSongs.
                    madapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.btnDelete) {
                            String delete_id_musci_collect = collectBeans.get(position).getId() + "";
                            CancleCollect(delete_id_musci_collect, position);
                        } else if (view.getId() == R.id.rel_add) {
                            String gd_id = collectBeans.get(position).getId() + "";
                            if(collectBeans.get(position).getName().equals("我喜欢的")){
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class).putExtra("type_like","6").putExtra("gd_id", gd_id));
                            }else{
                                startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class).putExtra("gd_id", gd_id));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the playlist id to delSonglist and toasts the server's message whatever the code; only
     * code 0 removes the row locally. For example, deleting position 1 of [A, B, C] leaves [A, C]
     * and refreshes the create adapter.
     */
    public void postDeleteSongs(String delete_id,int position ){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", delete_id + "");

        postData("/api/user_song/delSonglist", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
                if(msgBean.getCode()==0){
                    dataList.remove(position);
                    myMusicCollectAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends the id with type "1" to offCollect; the message is toasted in every case, and the row
     * at position is dropped from collectBeans only on code 0.
     */
    public void CancleCollect(String musci_id, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", musci_id + "");
        map.put("type", "1");

        postData("/api/collect/offCollect", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
                if(msgBean.getCode()==0){
                    // Because position is an int, List.remove(int) removes by index, not by
                    // matching a value.
                    collectBeans.remove(position);
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }


}
