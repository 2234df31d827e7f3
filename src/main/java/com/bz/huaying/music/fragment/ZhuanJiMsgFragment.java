/*
 * Shows one album, either as its song list or as its info block, depending on the "name" argument,
 * and plays, queues, collects and files its songs. initView loads the album from
 * "/api/song/albumInfo" and the user's own playlists from "/api/user_song/myMusic". The album
 * response fills listBeans, builds the list and binds per-row handlers. A row's more button opens
 * an action sheet whose choices queue and play the song, add it to a playlist, open comments or
 * open the singer page. Playback goes through the app object mHPApplication plus a pause broadcast
 * and then a play broadcast carrying an AudioMessage, while fields such as song_ids,
 * choose_position, is_send and is_collect carry state between the callbacks and sheets.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.CreateNewMusicActivity;
import com.bz.huaying.music.activity.SelectedCommentsActivity;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.adapter.MyMusicCollectAdapter;
import com.bz.huaying.music.adapter.ZhuanJiMusicAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MusicDetailBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.bean.ZhuanJiDetailBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.dialog.CircularBeadDialog_bottom;
import com.bz.huaying.music.manager.ScrollLinearLayoutManager;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.net.model.HttpResult;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MediaUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * onClick acts on the ids of the play-all row and the collect row; row clicks inside the song list
 * go to a lambda bound in postZhuanJi, not to onItemChildClick.
 */
public class ZhuanJiMsgFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    @BindView(R.id.rv_zjrecommend)
    RecyclerView rv_zjrecommend;
    @BindView(R.id.lin_zj_songs)
    LinearLayout lin_zj_songs;

    @BindView(R.id.lin_zj_msg)
    LinearLayout lin_zj_msg;

    @BindView(R.id.text_zj_name)
    TextView text_zj_name;

    @BindView(R.id.text_zj_yy)
    TextView text_zj_yy;

    @BindView(R.id.text_zj_time)
    TextView text_zj_time;

    @BindView(R.id.text_zj_company)
    TextView text_zj_company;

    @BindView(R.id.text_msg_content)
    TextView text_msg_content;

    @BindView(R.id.text_all_num)
    TextView text_all_num;

    @BindView(R.id.rl_playall)
    RelativeLayout rl_playall;

    @BindView(R.id.lin_collect)
    LinearLayout lin_collect;

    /**
     * Pixel width of the default display, read in initView and passed as the width of each bottom
     * sheet.
     */
    int width;
    /**
     * Mode argument. In initView "歌曲列表" shows the song block and any other value shows the info
     * block, while the album callback fills the info text only when the value equals "专辑信息"
     * exactly.
     */
    String name;

    /**
     * Left empty; loading starts from initView instead.
     */
    @Override
    public void initData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are read here, before any view exists; attr_id is later sent as the album
        // id to the detail, collect and uncollect requests.
        name = getArguments().getString("name");
        attr_id = getArguments().getString("attrid");
        // A missing name gets a placeholder so the later equals calls don't throw; the placeholder
        // matches neither mode string, so the info block shows with its fields left unfilled.
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhuanji_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stored once per view creation and reused by inintLayout and musicDialog.
        width = ((WindowManager) getBaseActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Exactly one of the two blocks stays visible.
        if (name.equals("歌曲列表")) {
            lin_zj_msg.setVisibility(View.GONE);
            lin_zj_songs.setVisibility(View.VISIBLE);
        } else {
            lin_zj_songs.setVisibility(View.GONE);
            lin_zj_msg.setVisibility(View.VISIBLE);
        }
        // The two requests run independently; the playlist sheet shows whatever dataList holds
        // when it opens, which is empty until postMyMusic has answered.
        postZhuanJi();
        postMyMusic();
    }

    /**
     * State of the add-to-playlist sheet, rebuilt each time musicDialog runs; dataList is shared
     * with its adapter.
     */
    CircularBeadDialog_bottom bottom_dialog2;
    RecyclerView recyclerView;
    MyMusicCollectAdapter myMusicCollectAdapter;
    List<MyMusicBean.DataBean.CreateBean> dataList = new ArrayList<>();

    /**
     * Fetches the album by attr_id, refills listBeans, builds a fresh adapter and non-scrolling
     * layout manager, fills the info text in album-info mode, sets the collect label and binds the
     * row handlers.
     */
    public void postZhuanJi() {
        HashMap<String, String> map = new HashMap<>();
        // Concatenation turns the field into the String the parameter map needs.
        map.put("id", "" + attr_id);
        postData("/api/song/albumInfo", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                // The whole response is kept in zhuanJiDetailBean, because addPlayList later reads
                // songs from it by choose_position.
                zhuanJiDetailBean = new GsonUtils().gsonToBean(response.body().toString(), ZhuanJiDetailBean.class);
                if (zhuanJiDetailBean.getCode() == 0) {
                    // Clearing and refilling keeps the same list object, which addAllPlayList and
                    // the row handler read by position.
                    listBeans.clear();
                    listBeans.addAll(zhuanJiDetailBean.getData().getSongs());
                    if (zhuanJiDetailBean.getData() != null && zhuanJiDetailBean.getData().getSongs() != null) {
                        // The count is the song list size, so 12 songs give "（共12首）".
                        text_all_num.setText("（共" + zhuanJiDetailBean.getData().getSongs().size() + "首）");
                    }
                    // A new adapter is made on each successful load, so row handlers are bound
                    // again below.
                    musicAdapter = new ZhuanJiMusicAdapter(listBeans);
                    ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getBaseActivity());
                    // Scrolling is turned off on this layout manager, so the list itself does not
                    // scroll.
                    layoutManager.setScrollEnabled(false);
                    rv_zjrecommend.setLayoutManager(layoutManager);
                    rv_zjrecommend.setAdapter(musicAdapter);
                    if (name.equals("专辑信息")) {
                        // Each value is prefixed with "" so the TextView gets a String even for
                        // non-String fields.
                        text_zj_name.setText("" + zhuanJiDetailBean.getData().getName());
                        text_zj_yy.setText("" + zhuanJiDetailBean.getData().getLang());
                        text_zj_time.setText("" + zhuanJiDetailBean.getData().getCreate_time());
                        text_zj_company.setText("" + zhuanJiDetailBean.getData().getCompany());
                        text_msg_content.setText("" + zhuanJiDetailBean.getData().getIntro());
                    }
                    // 1 means the album is already collected; onClick reads this to choose between
                    // uncollect and collect.
                    is_collect = zhuanJiDetailBean.getData().getIs_collect();
                    text_shoucang.setText(is_collect == 1 ? "已收藏" : "收藏");
                    // Positions here index into listBeans, which holds the same songs in the same
                    // order as the adapter's data.
                    musicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.img_more_tuijian) {
                            // Saved for addPlayList, which picks the song at this position when
                            // the sheet's add row is tapped.
                            choose_position = position;
                            String content_id = "" + listBeans.get(position).getId();
                            song_ids = content_id;
                            String comment_num = "" + listBeans.get(position).getComment_num();
                            String singer_name = listBeans.get(position).getSingers_name();
                            String music_name = listBeans.get(position).getName();
                            String imgurl = listBeans.get(position).getCover();
                            String singer_id = listBeans.get(position).getSinger_ids();
                            // The values are captured by the sheet's click lambdas, so each sheet
                            // acts on the song it was opened for.
                            inintLayout(content_id, comment_num, singer_name, music_name, imgurl, singer_id);
                        } else if (view.getId() == R.id.rel_play_music) {
                            // is_send lets only one play request run at a time. It is set before
                            // the detail request and cleared by the play thread in GetMusicDetail
                            // two seconds after the play broadcast, so taps in between are
                            // ignored; a failed or refused request clears it at once.
                            if (!is_send) {
                                song_ids = "" + listBeans.get(position).getId();
                                // The pause action is broadcast before the new song's details are
                                // requested.
                                Intent intent = new Intent("com.zlm.hp.pause.music");
                                // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach
                                // receivers in apps that are in the stopped state.
                                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                getBaseActivity().sendBroadcast(intent);
                                is_send = true;
                                // song_ids keeps the song last played or opened in the sheet.
                                // AddtomyMusic and the create-playlist screen both send this value.
                                GetMusicDetail("" + song_ids, true);
                            }
                        }
                    });
                }
            }
        });
    }

    String song_ids;
    boolean is_send = false;
    HttpResult httpResult = new HttpResult();
    List<AudioInfo> lists = new ArrayList<>();
    Map<String, Object> returnResult = new HashMap<>();
    List<AudioInfo> audioInfoList2 = new ArrayList<>();
    List<AudioInfo> audioInfoList = new ArrayList<>();

    /**
     * Requests one song's details, turns them into an AudioInfo, makes it the current entry,
     * appends it to the app's queue and points the play index at it. When isplay is true a
     * background thread then broadcasts play and releases is_send.
     */
    public void GetMusicDetail(String content_id, boolean isplay) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", content_id);
        postData("/api/song/songDetail", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MusicDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MusicDetailBean.class);
                if (bean.getCode() == 0) {
                    httpResult.setStatus(0);
                    AudioInfo audioInfo = new AudioInfo();
                    // A size of 0 is recorded, and its text is derived from that 0.
                    audioInfo.setFileSize(0);
                    audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
                    // The hash is the song id as text; setPlayIndexHashID below is given the same
                    // string, so index and entry match.
                    audioInfo.setHash("" + bean.getData().getInfo().getId());
                    audioInfo.setSingerId(bean.getData().getInfo().getSinger_ids());
                    audioInfo.setId(bean.getData().getInfo().getId());
                    audioInfo.setSongName(bean.getData().getInfo().getName());
                    // Singer name and header come from the first singer only, and stay unset when
                    // the list is null or empty.
                    if (bean.getData().getInfo().getSingers() != null && bean.getData().getInfo().getSingers().size() > 0) {
                        audioInfo.setSingerName(bean.getData().getInfo().getSingers().get(0).getName());
                    }
                    audioInfo.setFileExt("mp3");
                    // all_time is scaled by 1000, so 245 becomes a duration of 245000, and that
                    // value feeds the duration text below.
                    audioInfo.setDuration(bean.getData().getInfo().getAll_time() * 1000);
                    audioInfo.setIslike(bean.getData().getInfo().getIs_collect());
                    audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
                    // Type 2 and status 2 match the values addPlayList and addAllPlayList set on
                    // their entries.
                    audioInfo.setType(2);
                    audioInfo.setStatus(2);
                    audioInfo.setLric(bean.getData().getInfo().getLyric_content());
                    if (bean.getData().getInfo().getSingers() != null && bean.getData().getInfo().getSingers().size() > 0) {
                        audioInfo.setHeader(bean.getData().getInfo().getSingers().get(0).getHeadurl());
                    }
                    audioInfo.setCoverimg(bean.getData().getInfo().getCover());
                    audioInfo.setDownloadUrl(bean.getData().getInfo().getLink());
                    audioInfo.setFilePath(bean.getData().getInfo().getCover());
                    // The shared result map gets the lists field under "rows" and is stored into
                    // httpResult.
                    returnResult.put("rows", lists);
                    httpResult.setResult(returnResult);
                    // The entry is made current, added to the queue and then indexed, all before
                    // any play broadcast goes out.
                    mHPApplication.setCurAudioInfo(audioInfo);
                    audioInfoList2.add(audioInfo);
                    mHPApplication.addCurAudioInfo(audioInfo);
                    mHPApplication.setPlayIndexHashID("" + bean.getData().getInfo().getId());
                    if (isplay) {
                        // A separate thread keeps the two-second wait below off the calling
                        // thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Intent intent = new Intent("com.zlm.hp.play.music");
                                    AudioMessage audioMessage = new AudioMessage();
                                    audioMessage.setAudioInfo(audioInfo);
                                    // The app's current message is set to the same AudioMessage
                                    // that the play broadcast carries.
                                    mHPApplication.setCurAudioMessage(audioMessage);
                                    intent.putExtra("com.zlm.hp.am.key", audioMessage);
                                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    getBaseActivity().sendBroadcast(intent);
                                    // is_send is cleared only after this wait, so the play request
                                    // stays locked for two seconds after the broadcast.
                                    Thread.sleep(2000);
                                    is_send = false;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                } else {
                    // A non-zero code plays nothing and frees the lock at once.
                    is_send = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base callback's error handling still runs before the lock is released.
                super.onError(response);
                is_send = false;
            }
        });
    }

    ZhuanJiMusicAdapter musicAdapter;
    String attr_id;
    CircularBeadDialog_bottom bottom_dialog;
    /**
     * Views of the song action sheet, looked up again in each newly built sheet.
     */
    RelativeLayout rel_add_music, rel_collect_music, rel_pl_music, rel_fx_music, rel_singer;
    TextView text_pl_num, text_singer_msg;
    /**
     * Index into listBeans and the album's song list, set by the row's more button.
     */
    int choose_position;
    ZhuanJiDetailBean zhuanJiDetailBean;
    List<ZhuanJiDetailBean.DataBean.SongsBean> listBeans = new ArrayList<>();

    /**
     * Builds a new action sheet from a freshly inflated layout on each call and binds its rows to
     * the given song's values; every row dismisses the sheet after acting.
     */
    private void inintLayout(String content_id, String comment_num, String singer_name, String music_name, String imgurl, String singer_id) {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_fenxiang_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(
                    getBaseActivity(), width, 0, view,
                    R.style.MyDialogStyle);
            rel_add_music = bottom_dialog.findViewById(R.id.rel_add_music);
            rel_collect_music = bottom_dialog.findViewById(R.id.rel_collect_music);
            rel_pl_music = bottom_dialog.findViewById(R.id.rel_pl_music);
            rel_fx_music = bottom_dialog.findViewById(R.id.rel_fx_music);
            rel_singer = bottom_dialog.findViewById(R.id.rel_singer);
            text_pl_num = bottom_dialog.findViewById(R.id.text_pl_num);
            text_singer_msg = bottom_dialog.findViewById(R.id.text_singer_msg);
            // The count is shown as text, for example "37" gives "评论(37)".
            text_pl_num.setText("评论(" + comment_num + ")");
            text_singer_msg.setText("歌手:" + singer_name);
            rel_add_music.setOnClickListener(v -> {
                //加入播放列表
                addPlayList();
                bottom_dialog.dismiss();
            });
            rel_collect_music.setOnClickListener(v -> {
                // The playlist sheet is opened first, then this sheet is dismissed.
                musicDialog();
                bottom_dialog.dismiss();
            });
            rel_pl_music.setOnClickListener(v -> {
                //评论
                startActivity(new Intent(getBaseActivity(), SelectedCommentsActivity.class).putExtra("id", content_id).putExtra("type", "1")
                        .putExtra("music_name", music_name).putExtra("singer_name", singer_name)
                        .putExtra("content_url", imgurl));
                bottom_dialog.dismiss();
            });
            // The share row only closes the sheet.
            rel_fx_music.setOnClickListener(v -> {
                bottom_dialog.dismiss();
            });
            rel_singer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getBaseActivity(), SongerIndexActivity.class).putExtra("songer_id", singer_id));
                    bottom_dialog.dismiss();
                }
            });
            // A tap outside closes the sheet without any action.
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Last song queued through addPlayList.
     */
    ZhuanJiDetailBean.DataBean.SongsBean songsBean;

    //加入收藏页面
    private void musicDialog() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_collect_item, null);
            bottom_dialog2 = new CircularBeadDialog_bottom(
                    getBaseActivity(), width, 0, view,
                    R.style.MyDialogStyle);
            recyclerView = bottom_dialog2.findViewById(R.id.recyclerView);
            // The adapter is given dataList itself, so the list shows the order postMyMusic left
            // it in, with the create entry first.
            myMusicCollectAdapter = new MyMusicCollectAdapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            recyclerView.setAdapter(myMusicCollectAdapter);
            myMusicCollectAdapter.notifyDataSetChanged();

            rel_add_music.setOnClickListener(v -> {
                bottom_dialog2.dismiss();
            });
            myMusicCollectAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                if (view1.getId() == R.id.rel_add) {
                    // A row named "1010" is the create entry appended by postMyMusic, not a real
                    // playlist, so it opens the create screen with the song instead.
                    if (dataList.get(position).getName().equals("1010")) {
                        Intent intent = new Intent(getBaseActivity(), CreateNewMusicActivity.class);
                        intent.putExtra("song_ids", song_ids);
                        startActivity(intent);
                        bottom_dialog2.dismiss();
                    } else {
                        //将歌曲加入该歌单
                        AddtomyMusic("" + dataList.get(position).getId());
                        bottom_dialog2.dismiss();
                    }
                }
            });
            bottom_dialog2.setCanceledOnTouchOutside(true);
            bottom_dialog2.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    //将当前歌曲加入歌单 songlist_id
    public void AddtomyMusic(String songlist_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("songlist_id", songlist_id);
        map.put("song_ids", song_ids);
        postData("/api/user_song/addSonglistSong", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean bean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(bean.getMsg());
            }
        });
    }

    MyMusicBean myMusicBean;

    /**
     * Loads the user's created playlists without parameters and rebuilds dataList for the playlist
     * sheet.
     */
    public void postMyMusic() {
        HashMap<String, String> map = new HashMap<>();
        postData("/api/user_song/myMusic", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                myMusicBean = new GsonUtils().gsonToBean(response.body().toString(), MyMusicBean.class);
                if (myMusicBean.getCode() == 0) {
                    // dataList is refilled in place, so an adapter already holding it sees the new
                    // rows.
                    dataList.clear();
                    dataList.addAll(myMusicBean.getData().getCreate());
                    // A blank entry named "1010" is added last and the list is reversed, so [A, B]
                    // becomes [A, B, new] and then [new, B, A], with the create entry on top.
                    MyMusicBean.DataBean.CreateBean createBean = new MyMusicBean.DataBean.CreateBean();
                    dataList.add(createBean);
                    dataList.get(dataList.size() - 1).setName("1010");
                    Collections.reverse(dataList);
                }
            }
        });
    }

    /**
     * Builds an AudioInfo for the song at choose_position in the album response, appends it to the
     * app's queue, broadcasts pause, points the play index at it and, after 1.5 seconds on a
     * background thread, broadcasts play with this entry.
     */
    private void addPlayList() {
        songsBean = zhuanJiDetailBean.getData().getSongs().get(choose_position);
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setFileSize(0);
        audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
        audioInfo.setHash("" + songsBean.getId());
        audioInfo.setSingerId(songsBean.getSinger_ids());
        audioInfo.setSongName(songsBean.getName());
        audioInfo.setId(songsBean.getId());
        audioInfo.setSingerName(songsBean.getSingers_name());
        audioInfo.setFileExt("mp3");
        // The long multiplier makes the scaling run in long arithmetic, so 245 becomes 245000L.
        audioInfo.setDuration(songsBean.getAll_time() * 1000L);
        audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
        audioInfo.setType(2);
        audioInfo.setLric(songsBean.getLyric_content());
        audioInfo.setStatus(2);
        // The header comes from the song's first singer.
        audioInfo.setHeader(songsBean.getSingers().get(0).getHeadurl());
        audioInfo.setDownloadUrl(songsBean.getLink());
        audioInfo.setCoverimg(songsBean.getCover());
        // The entry also goes into audioInfoList, which addAllPlayList clears before rebuilding
        // it.
        audioInfoList.add(audioInfo);
        mHPApplication.addCurAudioInfo(audioInfo);
        Intent intent = new Intent("com.zlm.hp.pause.music");
       intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        getBaseActivity().sendBroadcast(intent);
        // The play index and the entry that is played both come from the entry just added.
        mHPApplication.setPlayIndexHashID("" + audioInfo.getHash());
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The play broadcast goes out 1.5 seconds after the pause broadcast.
                    Thread.sleep(1500);
                    Intent intent = new Intent("com.zlm.hp.play.music");
                       /*
                        * 创建音频信息
                       */
                    AudioMessage audioMessage = new AudioMessage();
                    audioMessage.setAudioInfo(audioInfo);
                    mHPApplication.setCurAudioMessage(audioMessage);
                    intent.putExtra("com.zlm.hp.am.key", audioMessage);
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    getBaseActivity().sendBroadcast(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();


    }

    /**
     * Left empty; the list's row clicks are handled by the lambda bound in postZhuanJi.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        // Play all queues the whole album, and the collect row toggles the album's collected
        // state.
        if (v.getId() == R.id.rl_playall) {
            //播放所有  addAllPlayList
            addAllPlayList();
        } else if (v.getId() == R.id.lin_collect) {
            // The current is_collect value decides which request is sent; the value only changes
            // when that request answers with code 0.
            if (is_collect == 1) {
                CancleCollect(attr_id);
            } else {
                CollectSong(attr_id);
            }
        }
    }

    /**
     * 1 while the album is collected, otherwise not collected; set from the album response and
     * from successful collect and uncollect answers.
     */
    int is_collect;
    /**
     * Collect label, whose text follows is_collect.
     */
    TextView text_shoucang;

    /**
     * 收藏
     *
     * @param content_id
     */
    public void CollectSong(String content_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", content_id);
        // Type "2": an album.
        map.put("type", "2");
        postData("/api/collect/addCollect", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean bean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (bean.getCode() == 0) {
                    is_collect = 1;
                    text_shoucang.setText("已收藏");
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param content_id
     */
    public void CancleCollect(String content_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", content_id);
        map.put("type", "2");
        postData("/api/collect/offCollect", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean bean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (bean.getCode() == 0) {
                    is_collect = 0;
                    text_shoucang.setText("收藏");
                }
            }
        });
    }

    /*
     添加到播放列表
    */
    private void addAllPlayList() {
        // An album with no songs has nothing to play, and the queue stays as it is.
        if (listBeans.size() == 0) {
            return;
        }
        // Pause goes out before the queue is replaced.
        Intent intent = new Intent("com.zlm.hp.pause.music");
       intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        getBaseActivity().sendBroadcast(intent);
        // Entries added earlier by addPlayList are dropped, so the list holds exactly the album's
        // songs in listBeans order.
        audioInfoList.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setFileSize(0);
            audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
            audioInfo.setHash("" + listBeans.get(i).getId());
            audioInfo.setSingerId(listBeans.get(i).getSinger_ids());
            audioInfo.setSongName(listBeans.get(i).getName());
            audioInfo.setId(listBeans.get(i).getId());
            audioInfo.setSingerName(listBeans.get(i).getSingers_name());
            audioInfo.setFileExt("mp3");
            audioInfo.setDuration(listBeans.get(i).getAll_time() * 1000L);
            audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
            audioInfo.setType(2);
            audioInfo.setLric(listBeans.get(i).getLyric_content());
            audioInfo.setStatus(2);
            // Each header comes from that song's first singer.
            audioInfo.setHeader(listBeans.get(i).getSingers().get(0).getHeadurl());
            audioInfo.setDownloadUrl(listBeans.get(i).getLink());
            audioInfo.setCoverimg(listBeans.get(i).getCover());
            audioInfoList.add(audioInfo);
        }
        // The rebuilt list becomes the app's current queue in one call.
        mHPApplication.setCurAudioInfos(audioInfoList);
        // The early return leaves at least one entry here, so index 0 exists.
        mHPApplication.setPlayIndexHashID("" + audioInfoList.get(0).getHash());
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The play broadcast follows the pause after one second, off the calling
                    // thread.
                    Thread.sleep(1000);
                    Intent intent = new Intent("com.zlm.hp.play.music");
                       /*
                        * 创建音频信息
                       */
                    AudioMessage audioMessage = new AudioMessage();
                    // The first song is played, matching the play index set above.
                    audioMessage.setAudioInfo(audioInfoList.get(0));
                    mHPApplication.setCurAudioMessage(audioMessage);
                    intent.putExtra("com.zlm.hp.am.key", audioMessage);
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    getBaseActivity().sendBroadcast(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }
}
