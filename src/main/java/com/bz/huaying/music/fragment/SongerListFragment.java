/*
 * Shows one tab of a singer's page, picked by the "name" argument: the info block, the song list,
 * the album list or the video list, each loaded by a POST to the singer API and rendered into its
 * own view. Tapping a song's more button opens an action sheet that can queue the song, collect it
 * into one of the user's own lists, open comments or open the singer page. Collecting uses the
 * created lists loaded by postMyMusic and the tapped id held in song_ids and songids. Playing a
 * song builds an AudioInfo, adds it to mHPApplication's current list, broadcasts a pause and, one
 * second later on a worker thread, a play broadcast.
 */
package com.bz.huaying.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.bz.huaying.music.activity.CreateNewMusicActivity;
import com.bz.huaying.music.activity.SelectedCommentsActivity;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.activity.VideoPlayActivity;
import com.bz.huaying.music.activity.ZhuanJiDetailActivity;
import com.bz.huaying.music.adapter.MyMusicCollectAdapter;
import com.bz.huaying.music.adapter.SongerMusicAdapter;
import com.bz.huaying.music.adapter.SongerVideoAdapter;
import com.bz.huaying.music.adapter.SongerZhuanJiAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MusicDetailBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.bean.SingerMsgDetailBean;
import com.bz.huaying.music.bean.SongerMsgBean;
import com.bz.huaying.music.bean.VideoBean;
import com.bz.huaying.music.bean.ZhuanJiBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.dialog.CircularBeadDialog_bottom;
import com.bz.huaying.music.manager.ScrollLinearLayoutManager;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.net.model.HttpResult;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MediaUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongerListFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request type sent to /api/singer/singerIssue, set in onCreate from the tab name: 1 for "歌曲",
     * 2 for "专辑", 3 for "视频". It stays 0 for "信息" and for any other name.
     */
    int type;
    String name;
    String attr_id;
    SongerMusicAdapter songerMusicAdapter;
    List<SongerMsgBean.DataBean.ListBean> listBeans = new ArrayList<>();
    RecyclerView recyclerView_song;
    List<ZhuanJiBean.DataBean.ListBean> list_zj = new ArrayList<>();
    SongerZhuanJiAdapter zhuanJiAdapter;
    List<VideoBean.DataBean.ListBean> list_video = new ArrayList<>();
    SongerVideoAdapter videoAdapter;
    LinearLayout lin_songer_index, lin_more_songer2, lin_songer_zj;
    RecyclerView recycle_video, recycle_zj;
    TextView text_pl_num, text_music_msg, text_singer_msg;
    CircularBeadDialog_bottom bottom_dialog, bottom_dialog2;
    MyMusicBean myMusicBean;
    /**
     * Screen width in pixels, read in initView and passed as the width of both bottom dialogs.
     */
    int width;
    RelativeLayout rel_add_music, rel_collect_music, rel_pl_music, rel_fx_music, rel_singer;
    HintLayout hint, hintZj, hintVideo;
    /**
     * VIP level from /api/user/userInfo. It stays 0 until that response arrives with code 0.
     */
    int vip = 0;
    RecyclerView recyclerView;
    MyMusicCollectAdapter myMusicCollectAdapter;
    /**
     * Created song lists offered by the collect dialog. postMyMusic rebuilds it so that the first
     * entry is a placeholder named "1010", which the dialog treats as "create a new list".
     */
    List<MyMusicBean.DataBean.CreateBean> dataList = new ArrayList<>();
    ImageView img_paixu;
    /**
     * Id of the song whose more button was tapped last, as a string. musicDialog wraps it into
     * songids when it is called with type 1.
     */
    String song_ids;
    MsgBean msgBean1;

    /**
     * JSON array holding the selected song id, sent as "song_ids" by AddtomyMusic. Both the direct
     * collect path and the new-list path in onActivityResult read it.
     */
    JSONArray songids;
    /**
     * Bound to the looper of the thread that builds the fragment, so the OkHttp callbacks in
     * AddtomyMusic can reach the UI through it. msgBean1 must be assigned before what 1 or 2 is
     * sent, or the toast reads a stale or null bean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.showToast(msgBean1.getMsg());
                    break;
                case 2:
                    ToastUtils.showToast(msgBean1.getMsg());
                    break;
            }
        }
    };
    TextView text_eng_name, text_bie_name, text_country_name, text_content_msg;

    /**
     * Runs before initView, so name and type are ready when the tab chooses what to load. A
     * missing "name" becomes "参数非法", which matches no tab, so only postMyMusic and toMemberMsg run
     * later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        attr_id = bundle.getString("attrid");
        if (name == null) {
            name = "参数非法";
        }
        if (name.equals("歌曲")) {
            type = 1;
        } else if (name.equals("专辑")) {
            type = 2;
        } else if (name.equals("视频")) {
            type = 3;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.songer_index_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) getBaseActivity().getSystemService(Context.WINDOW_SERVICE);

        width = wm.getDefaultDisplay().getWidth();
        if (name.equals("信息")) {
            lin_songer_zj.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);
            recycle_video.setVisibility(View.GONE);
            lin_songer_index.setVisibility(View.VISIBLE);
            postSingerDetail();
        } else if (name.equals("歌曲")) {
            lin_songer_zj.setVisibility(View.GONE);
            lin_songer_index.setVisibility(View.GONE);
            recycle_video.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            postSongMsg();
        } else if (name.equals("专辑")) {

            lin_songer_index.setVisibility(View.GONE);
            recycle_video.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);
            lin_songer_zj.setVisibility(View.VISIBLE);
            postZhuanJiMsg();
        } else if (name.equals("视频")) {

            lin_songer_index.setVisibility(View.GONE);
            lin_songer_zj.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);
            recycle_video.setVisibility(View.VISIBLE);
            postVideoMsg();
        }
        postMyMusic();
        toMemberMsg();
    }

    /**
     * Fills the four info labels with a prefixed field each. For example, an Ename of "Jay" shows
     * as "外文名:Jay". Nothing is shown when the code is not 0.
     */
    public void postSingerDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", attr_id);
        postData("/api/singer/singerInfo", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                SingerMsgDetailBean singerMsgDetailBean = new GsonUtils().gsonToBean(response.body().toString(), SingerMsgDetailBean.class);
                if (singerMsgDetailBean.getCode() == 0) {
                    text_eng_name.setText("外文名:" + singerMsgDetailBean.getData().getEname());
                    text_bie_name.setText("别名:" + singerMsgDetailBean.getData().getAlias_name());
                    text_country_name.setText("国籍:" + singerMsgDetailBean.getData().getArea_name());
                    text_content_msg.setText("简介:" + singerMsgDetailBean.getData().getIntro());
                }
            }
        });
    }

    /**
     * 歌曲
     */
    private void postSongMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", attr_id);
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("limit", "50");
        postData("/api/singer/singerIssue", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                SongerMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SongerMsgBean.class);
                if (bean.getCode() == 0) {
                    // Appends instead of replacing, so calling this again for a later page extends
                    // the list. Item positions keep indexing into the combined list.
                    listBeans.addAll(bean.getData().getList());
                    // An empty result shows the empty-state icon and text in hint. Because hint
                    // was already made visible in initView, the hint box is the only thing left on
                    // screen.
                    if (listBeans == null || listBeans.size() == 0) {
                        hint.setIcon(mActivity.getDrawable(R.drawable.hint_empty_ic));
                        hint.setHint("暂无数据");
                        hint.show();

                    }
                    songerMusicAdapter = new SongerMusicAdapter(listBeans);
                    ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(getBaseActivity());
                    // Scrolling is turned off on this layout manager, so the list does not scroll
                    // on its own.
                    scrollLinearLayoutManager.setScrollEnabled(false);
                    recyclerView_song.setLayoutManager(scrollLinearLayoutManager);
                    recyclerView_song.setAdapter(songerMusicAdapter);
                    songerMusicAdapter.notifyDataSetChanged();
                    songerMusicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.img_more_tuijian) {
                            // Kept in the field so the collect dialog opened from the action sheet
                            // can still tell which song to add.
                            song_ids = "" + listBeans.get(position).getId();
                            String pl_num = "" + listBeans.get(position).getComment_num();
                            String songer_name = listBeans.get(position).getSingers_name();
                            String music_name = listBeans.get(position).getName();
                            String content_url = listBeans.get(position).getCover();
                            String songer_id = listBeans.get(position).getSinger_ids();
                            inintLayout("" + song_ids, pl_num, songer_name, music_name, content_url, songer_id);
                        } else if (view.getId() == R.id.rel_play_music) {
                            addPlayList(position,true);
                        }
                    });
                }
            }
        });

    }

    /**
     * 专辑
     */
    private void postZhuanJiMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", attr_id);
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("limit", "10");
        postData("/api/singer/singerIssue", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhuanJiBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZhuanJiBean.class);
                if (bean.getCode() == 0) {
                    list_zj.addAll(bean.getData().getList());
                    if (list_zj == null || list_zj.size() == 0) {
                        hintZj.show();
                    } else {
                        hintZj.hide();
                    }
                    zhuanJiAdapter = new SongerZhuanJiAdapter(list_zj);
                    ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(getBaseActivity());
                    scrollLinearLayoutManager.setScrollEnabled(false);
                    recycle_zj.setLayoutManager(scrollLinearLayoutManager);
                    recycle_zj.setAdapter(zhuanJiAdapter);
                    zhuanJiAdapter.notifyDataSetChanged();
                    zhuanJiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.rel_zj) {
                            String zj_id = "" + list_zj.get(position).getId();
                            startActivity(new Intent(getBaseActivity(), ZhuanJiDetailActivity.class).putExtra("zj_id", zj_id));
                        } else {

                        }
                    });
                }
            }
        });

    }


    /**
     * 视频
     */
    private void postVideoMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", attr_id);
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("limit", "10");
        postData("/api/singer/singerIssue", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                VideoBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), VideoBean.class);
                if (bean.getCode() == 0) {
                    list_video.addAll(bean.getData().getList());
                    if (list_video == null || list_video.size() == 0) {
                        hintVideo.show();
                    } else {
                        hintVideo.hide();
                    }
                    videoAdapter = new SongerVideoAdapter(list_video);

                    recycle_video.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
                    recycle_video.setAdapter(videoAdapter);

                    videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.rel_video) {
                            VideoBean.DataBean.ListBean listBean = list_video.get(position);
                            startActivity(new Intent(getBaseActivity(), VideoPlayActivity.class).putExtra("listBean", listBean));
                        }
                    });
                }
            }
        });
    }

    /**
     * 我创建的音乐
     */

    public void postMyMusic() {
        postData("/api/user_song/myMusic", new HashMap<>(), new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                myMusicBean = new GsonUtils().gsonToBean(response.body().toString(), MyMusicBean.class);
                if (myMusicBean.getCode() == 0) {
                    dataList.clear();
                    //添加至列表
                    dataList.addAll(myMusicBean.getData().getCreate());
                    MyMusicBean.DataBean.CreateBean createBean = new MyMusicBean.DataBean.CreateBean();
                    dataList.add(createBean);
                    dataList.get(dataList.size() - 1).setName("1010");
                    Collections.reverse(dataList);//反转
                }

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_more_songer:


                break;
        }
    }

    /**
     * Builds and shows the per-song action sheet. hash is the song id string. Each action
     * dismisses the sheet after starting its work, and any exception while inflating or binding is
     * only logged.
     */
    private void inintLayout(String hash, String pl_num, String songer_name, String music_name, String content_url, String songer_id) {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_fenxiang_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(this.getBaseActivity(), width, 0, view, R.style.MyDialogStyle);
            rel_add_music = bottom_dialog.findViewById(R.id.rel_add_music);
            rel_collect_music = bottom_dialog.findViewById(R.id.rel_collect_music);
            rel_pl_music = bottom_dialog.findViewById(R.id.rel_pl_music);
            rel_fx_music = bottom_dialog.findViewById(R.id.rel_fx_music);
            rel_singer = bottom_dialog.findViewById(R.id.rel_singer);
            text_pl_num = bottom_dialog.findViewById(R.id.text_pl_num);

            text_singer_msg = bottom_dialog.findViewById(R.id.text_singer_msg);
            text_music_msg = bottom_dialog.findViewById(R.id.text_music_msg);
            //赋值
            text_pl_num.setText("评论(" + pl_num + ")");
            text_singer_msg.setText("歌手:" + songer_name);
            text_music_msg.setText("歌曲:" + music_name + "(" + songer_name + ")");
            rel_add_music.setOnClickListener(v -> {
                //添加到播放列表
                GetMusicDetail(hash,false);
                bottom_dialog.dismiss();
            });
            //收藏到
            rel_collect_music.setOnClickListener(v -> {
                // Type 1 makes musicDialog copy song_ids into songids, so the chosen list receives
                // this song.
                musicDialog(1);
                bottom_dialog.dismiss();
            });
            //评论
            rel_pl_music.setOnClickListener(v -> {
                // Passes "1" as the comment type, along with the song id, names and cover, so the
                // comments screen can show the song header.
                startActivity(new Intent(getBaseActivity(), SelectedCommentsActivity.class).putExtra("id", hash).putExtra("type", "1").putExtra("music_name", music_name).putExtra("singer_name", songer_name).putExtra("content_url", content_url));
                bottom_dialog.dismiss();
            });
            rel_fx_music.setOnClickListener(v -> {
                bottom_dialog.dismiss();
            });
            rel_singer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getBaseActivity(), SongerIndexActivity.class).putExtra("songer_id", songer_id));
                    bottom_dialog.dismiss();
                }
            });

            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception ex) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + ex.toString());
            ex.printStackTrace();
        }
    }


    /**
     * Shows the user's lists from dataList in a bottom dialog. The type parameter hides the type
     * field. Picking the "1010" placeholder opens CreateNewMusicActivity with request code 10010,
     * and picking a real list posts the song straight to that list.
     */
    private void musicDialog(int type) {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_collect_item, null);
            bottom_dialog2 = new CircularBeadDialog_bottom(this.getBaseActivity(), width, 0, view, R.style.MyDialogStyle);
            recyclerView = bottom_dialog2.findViewById(R.id.recyclerView);

            //列表渲染
            myMusicCollectAdapter = new MyMusicCollectAdapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            recyclerView.setAdapter(myMusicCollectAdapter);
            myMusicCollectAdapter.notifyDataSetChanged();
            myMusicCollectAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                if (view1.getId() == R.id.rel_add) {
                    String newsong_name = dataList.get(position).getName();
                    if (type == 1) {
                        //判断收藏
                        JSONArray json_array = new JSONArray();

                        // Yields a one-element array of the id string. For example, song_ids "42"
                        // becomes ["42"].
                        json_array.put(song_ids);
                        songids = json_array;
                    }
                    if (newsong_name.equals("1010")) {
                        startActivityForResult(new Intent(getBaseActivity(), CreateNewMusicActivity.class), 10010);
                        bottom_dialog2.dismiss();
                    } else {
                        //收藏的音乐
                        AddtomyMusic("" + dataList.get(position).getId());
                        bottom_dialog2.dismiss();
                    }
                }
            });

            bottom_dialog2.setCanceledOnTouchOutside(true);
            bottom_dialog2.show();
        } catch (Exception ex) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * 添加到新建的音乐列表
     */
    public void AddtomyMusic(String list_id) {
        OkHttpClient okHttpClient = new OkHttpClient();
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("token", getToken());
            json_obj.put("songlist_id", list_id);
            json_obj.put("song_ids", songids);
        } catch (JSONException e) {
        }

        String json_str = json_obj.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , json_str);

        // 创建请求
        Request request = new Request.Builder()
                .url(getString(R.string.server_url) + "/api/user_song/addSonglistSong")
                .post(requestBody)
                .build();
        Call call1 = okHttpClient.newCall(request);
        call1.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> ToastUtils.showToast("网络连接错误"));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                Gson gson = new Gson();
                // The body is parsed here on the OkHttp thread. The toast is shown only after
                // handler receives what 1.
                msgBean1 = gson.fromJson(response.body().string(), MsgBean.class);
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010 && data != null) {
            AddtomyMusic(data.getStringExtra("id"));
            postMyMusic();
        }
    }

    /**
     * Fetches the user profile only to store the vip level, parsed with the lmlibrary GsonUtils
     * rather than the app's own.
     */
    public void toMemberMsg() {
        postData("/api/user/userInfo", new HashMap<>(), new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                MemberMsgBean memberMsgBean = com.lmlibrary.utils.GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                if (memberMsgBean.getCode() == 0) {
                    vip = memberMsgBean.getData().getVip();
                }

            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Every song played from the song list is appended here. It is not cleared.
     */
    List<AudioInfo> audioInfoList = new ArrayList<>();

    /**
     * 播放
     */
    private void addPlayList(int position,boolean play) {
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setFileSize(0);
        audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
        audioInfo.setHash("" + listBeans.get(position).getId());
        audioInfo.setSingerId(listBeans.get(position).getSinger_ids());
        audioInfo.setId(listBeans.get(position).getId());
        audioInfo.setSongName(listBeans.get(position).getName());
        audioInfo.setSingerName(listBeans.get(position).getSingers_name());
        audioInfo.setFileExt("mp3");
        // all_time is multiplied by 1000 before formatting, for example 215 becomes 215000, and it
        // is cast to int for parseTimeToString.
        audioInfo.setDuration(listBeans.get(position).getAll_time() * 1000);
        audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
        audioInfo.setType(2);
        audioInfo.setStatus(2);
        // The header image is the first singer's head URL, and it is left unset when the singer
        // list is null or empty.
        if (listBeans.get(position).getSingers() != null && listBeans.get(position).getSingers().size() > 0) {
            audioInfo.setHeader(listBeans.get(position).getSingers().get(0).getHeadurl());
        }
        audioInfo.setDownloadUrl(listBeans.get(position).getLink());
        audioInfo.setCoverimg(listBeans.get(position).getCover());
        audioInfoList.add(audioInfo);
        mHPApplication.addCurAudioInfo(audioInfo);


        if (play) {
            // The pause broadcast goes out first and the play broadcast one second later, so the
            // receiver stops the current track before the new AudioMessage arrives.
            Intent closeIntent = new Intent("com.zlm.hp.pause.music");
            closeIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            getBaseActivity().sendBroadcast(closeIntent);
            mHPApplication.setPlayIndexHashID("" + listBeans.get(position).getId());
            //一秒后播放点击的那一首
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        Thread.sleep(1000);

                        Intent intent = new Intent("com.zlm.hp.play.music");//创建Intent对象
                        AudioMessage am = new AudioMessage();//创建AudioMessage对象
                        am.setAudioInfo(audioInfo);
                        mHPApplication.setCurAudioMessage(am);
                        intent.putExtra("com.zlm.hp.am.key", am);//向Intent中存放AudioMessage对象
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        getBaseActivity().sendBroadcast(intent);//发送无序广播

                    } catch (InterruptedException E) {
                        E.printStackTrace();
                    }

                }
            };
            thread.start();
        }

    }



    /*
     * 播放歌曲
     * */
    HttpResult httpResult = new HttpResult();
    List<AudioInfo> lists = new ArrayList<>();
    Map<String, Object> returnResult = new HashMap<>();
    List<AudioInfo> AddaudioInfoList = new ArrayList<>();

    /**
     * Fetches full song details by id and builds an AudioInfo that, unlike addPlayList, also
     * carries the lyric and the collect flag. ispaly chooses between only adding to the current
     * list and also making it current and playing it after the same pause, one-second wait and
     * play sequence.
     */
    public void GetMusicDetail(final String hash,boolean ispaly) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", hash);
        postData("/api/song/songDetail", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                MusicDetailBean musicDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MusicDetailBean.class);
                if (musicDetailBean.getCode() == 0) {
                    httpResult.setStatus(0);
                    AudioInfo audioInfo = new AudioInfo();
                    audioInfo.setFileSize(0);
                    audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
                    audioInfo.setHash("" + musicDetailBean.getData().getInfo().getId());
                    audioInfo.setIslike(musicDetailBean.getData().getInfo().getIs_collect());
                    audioInfo.setSingerId(musicDetailBean.getData().getInfo().getSinger_ids());
                    audioInfo.setId(musicDetailBean.getData().getInfo().getId());
                    audioInfo.setSongName(musicDetailBean.getData().getInfo().getName());
                    if (musicDetailBean.getData().getInfo().getSingers() != null && musicDetailBean.getData().getInfo().getSingers().size() > 0) {
                        // The singer name comes from the first singer entry here, not from a
                        // joined names field.
                        audioInfo.setSingerName(musicDetailBean.getData().getInfo().getSingers().get(0).getName());
                    }
                    audioInfo.setFileExt("mp3");
                    audioInfo.setDuration(musicDetailBean.getData().getInfo().getAll_time() * 1000);
                    audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
                    audioInfo.setType(2);
                    audioInfo.setStatus(2);
                    audioInfo.setLric(musicDetailBean.getData().getInfo().getLyric_content());
                    if (musicDetailBean.getData().getInfo().getSingers() != null && musicDetailBean.getData().getInfo().getSingers().size() > 0) {
                        audioInfo.setHeader(musicDetailBean.getData().getInfo().getSingers().get(0).getHeadurl());
                    }
                    audioInfo.setDownloadUrl(musicDetailBean.getData().getInfo().getLink());
                    audioInfo.setCoverimg(musicDetailBean.getData().getInfo().getCover());

                    returnResult.put("rows", lists);
                    httpResult.setResult(returnResult);


                    AddaudioInfoList.add(audioInfo);
                    mHPApplication.addCurAudioInfo(audioInfo);
                    // Only the play path sets the current AudioInfo before the broadcasts, so
                    // queuing leaves the playing song unchanged.
                    if (ispaly){
                        mHPApplication.setCurAudioInfo(audioInfo);
                        Intent closeIntent = new Intent("com.zlm.hp.pause.music");
                        closeIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        getBaseActivity().sendBroadcast(closeIntent);
                        mHPApplication.setPlayIndexHashID("" + musicDetailBean.getData().getInfo().getId());
                        //一秒后播放点击的那一首
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();

                                try {
                                    Thread.sleep(1000);

                                    Intent intent = new Intent("com.zlm.hp.play.music");//创建Intent对象
                                    AudioMessage am = new AudioMessage();//创建AudioMessage对象
                                    am.setAudioInfo(audioInfo);
                                    mHPApplication.setCurAudioMessage(am);
                                    intent.putExtra("com.zlm.hp.am.key", am);//向Intent中存放AudioMessage对象
                                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    getBaseActivity().sendBroadcast(intent);//发送无序广播

                                } catch (InterruptedException E) {
                                    E.printStackTrace();
                                }

                            }
                        };
                        thread.start();
                    }

                }


            }
        });
    }
}
