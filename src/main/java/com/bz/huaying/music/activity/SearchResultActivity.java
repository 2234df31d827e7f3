/*
 * Shows paged song search results for a keyword, with a mini player bar at the bottom that
 * controls a separate player service only through broadcasts. A search starts from the
 * "search_msg" intent extra in loadData or from the keyboard search action, and postSearch fills
 * songBeans ten songs at a time. Tapping a row either fetches the song detail to play or queue it,
 * or opens an action sheet; that sheet's collect path lists the playlists loaded by postMyMusic
 * and posts the song id to the chosen one. initService registers receivers whose listeners feed
 * the do*Receive methods, which redraw the bar, seek bar and float lyrics from the shared state in
 * mHPApplication, while a runnable re-posted every 200 ms keeps the player and desktop-lyrics
 * services in step. onDestroy must undo every registration made in initService and stop that
 * runnable.
 */
package com.bz.huaying.music.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.bz.huaying.music.adapter.MainPopPlayListAdapter;
import com.bz.huaying.music.adapter.MyMusicCollectAdapter;
import com.bz.huaying.music.adapter.SearchFragmentAdapter;
import com.bz.huaying.music.adapter.SearchResultDetailAdapter;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MusicDetailBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.bean.SearchResultBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.db.DownloadThreadDB;
import com.bz.huaying.music.dialog.CircularBeadDialog_bottom;
import com.bz.huaying.music.libs.utils.ColorUtil;
import com.bz.huaying.music.libs.utils.ToastUtil;
import com.bz.huaying.music.libs.widget.CircleImageView;
import com.bz.huaying.music.manager.LyricsManager;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.model.DownloadMessage;
import com.bz.huaying.music.net.model.HttpResult;
import com.bz.huaying.music.receiver.AudioBroadcastReceiver;
import com.bz.huaying.music.receiver.FragmentReceiver;
import com.bz.huaying.music.receiver.LockLrcReceiver;
import com.bz.huaying.music.receiver.MobliePhoneReceiver;
import com.bz.huaying.music.receiver.OnLineAudioReceiver;
import com.bz.huaying.music.receiver.PhoneReceiver;
import com.bz.huaying.music.receiver.SystemReceiver;
import com.bz.huaying.music.service.AudioPlayerService;
import com.bz.huaying.music.service.FloatService;
import com.bz.huaying.music.song.mvp.view.SongActivity;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MediaUtil;
import com.bz.huaying.music.utils.ToastShowUtil;
import com.bz.huaying.music.widget.IconfontTextView;
import com.bz.huaying.music.widget.LinearLayoutRecyclerView;
import com.bz.huaying.music.widget.SlidingMenuLayout;
import com.bz.huaying.music.widget.SwipeOutLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zlm.hp.lyrics.LyricsReader;
import com.zlm.hp.lyrics.utils.ColorUtils;
import com.zlm.hp.lyrics.utils.TimeUtils;
import com.zlm.hp.lyrics.widget.FloatLyricsView;
import com.zlm.libs.widget.MusicSeekBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the cancel view through onClick; the adapter child-click callback it declares is left
 * empty because row clicks are wired straight onto each adapter inside postSearch and musicDialog.
 */
public class SearchResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Keyword sent as the "keywords" parameter; it is first read from the intent in loadData and
     * later replaced by the trimmed text of the search box when the keyboard search action fires.
     */
    String search_msg;
    /**
     * One-based page index shared by the refresh listener and postSearch; it is reset to 1 for a
     * refresh or a new keyword and incremented for load-more, and postSearch uses page == 1 to
     * choose between replacing and appending results.
     */
    int page = 1;
    RelativeLayout rel_singer;
    RelativeLayout rel_fx_music;
    RelativeLayout rel_pl_music;
    RelativeLayout rel_collect_music;
    RelativeLayout rel_add_music;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edt_music_name)
    EditText edt_music_name;
    @BindView(R.id.recyclerView)
    RecyclerView sy_recycle;
    @BindView(R.id.hint)
    HintLayout hint;
    /**
     * The per-song action sheet; bottom_dialog2 below is the playlist picker. Both are rebuilt
     * each time they open, so these fields always point at the most recent instance, which their
     * click lambdas dismiss.
     */
    CircularBeadDialog_bottom bottom_dialog;
    CircularBeadDialog_bottom bottom_dialog2;
    /**
     * Screen width in pixels, read once in initViews and passed to every bottom dialog this screen
     * builds.
     */
    int width;
    MyMusicBean myMusicBean;
    /**
     * Written on OkHttp's background thread in AddtomyMusic and read by handler on the main
     * thread; the assignment happens before sendEmptyMessage, so the handler sees the parsed
     * reply.
     */
    MsgBean msgBean1;
    /**
     * Song ids posted by AddtomyMusic as "song_ids"; the playlist picker fills it with a
     * one-element array holding song_ids before it either adds to an existing playlist or opens
     * the create-playlist screen.
     */
    JSONArray songids;
    SearchResultBean searchResultBean;
    private List<SearchResultBean.DataBean.ListBean.SongsBean> songBeans = new ArrayList<>();
    SearchResultDetailAdapter searchDetailAdapter;
    MyMusicCollectAdapter myMusicCollectAdapter;
    /**
     * Id of the song whose row was tapped last, through either the more button or the play area;
     * the playlist picker reads it later, so it must be set before musicDialog runs.
     */
    int song_ids;
    String name;
    /**
     * The user's created playlists plus one sentinel entry named "1010", which postMyMusic moves
     * to the front; MyMusicCollectAdapter is built over this same list, and the picker indexes it
     * by adapter position.
     */
    List<MyMusicBean.DataBean.CreateBean> dataList = new ArrayList<>();
    @BindView(R.id.text_cancle)
    TextView text_cancle;
    int is_collect;
    SearchFragmentAdapter adapter;
    String attr_id;
    int checkpostion;

    List<String> listBeans = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Measured before any dialog is built because each CircularBeadDialog_bottom receives this
        // width.
        width = wm.getDefaultDisplay().getWidth();
        // The player views must exist before initService registers receivers, because the receiver
        // listeners update these views as soon as a broadcast arrives.
        initPlayerViews();
        initService();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 is shown, load-more requests page 3 and postSearch
                // appends its songs to songBeans.
                page++;
                postSearch();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes postSearch clear songBeans and build a fresh adapter
                // instead of appending.
                page = 1;
                postSearch();
            }
        });
        // Only the IME search action is handled. An empty keyword shows a prompt and returns
        // false, so the action is not consumed; a real keyword restarts at page 1 and returns
        // true; every other action returns false.
        edt_music_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                search_msg = v.getText().toString().trim();
                if (TextUtils.isEmpty(search_msg)) {
                    ToastUtils.showToast("请输入搜索内容");
                    return false;
                } else {
                    page = 1;
                    postSearch();
                }
                return true;
            }
            return false;
        });
        // Playlists are fetched once up front so the collect picker already has rows when it
        // opens; onActivityResult fetches them again after a new playlist is created.
        postMyMusic();
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // The first request uses the keyword passed by the previous screen together with the
        // current page value.
        search_msg = getIntent().getStringExtra("search_msg");
        postSearch();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    public void postSearch() {
        // Each request asks the server for ten songs per page; the check against 10 in onSuccess
        // depends on this limit.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "10");
        params.put("keywords", "" + search_msg);
        postData("/api/index/search", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // page decides which finish call to make: page 1 ends the refresh and empties the
                // old results, and later pages end the load-more.
                searchResultBean = new GsonUtils().gsonToBean(response.body().toString(), SearchResultBean.class);
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    songBeans.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Songs are appended after the clear, so page 1 replaces the list and later pages
                // extend it; the empty hint below therefore checks the total across pages, not
                // just this page.
                songBeans.addAll(searchResultBean.getData().getList().getSongs());
                if (songBeans == null || songBeans.size() == 0) {
                    hint.show();
                    hint.setHint("暂无搜索结果");
                } else {
                    hint.hide();
                }
                // Page 1 builds a new adapter and layout manager over songBeans. Later pages only
                // notify, because the existing adapter already wraps the same list object that was
                // just extended.
                if (page == 1) {
                    searchDetailAdapter = new SearchResultDetailAdapter(songBeans);
                    sy_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    sy_recycle.setAdapter(searchDetailAdapter);
                } else {
                    searchDetailAdapter.notifyDataSetChanged();
                }
                // A page shorter than the limit is treated as the last one; for example, a page
                // returning 4 songs stops further load-more.
                if (searchResultBean.getData().getList().getSongs().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The listener is attached again after every response because page 1 swaps in a
                // new adapter. The position indexes songBeans directly, since the adapter is built
                // over that list.
                searchDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.img_more) {
                        // The more button opens the action sheet with this row's id, comment
                        // count, singer, name, singer ids and cover; the play area records the id
                        // and calls GetMusicDetail with playback on.
                        song_ids = songBeans.get(position).getId();
                        String comment_num = songBeans.get(position).getComment_num();
                        String singers_name = songBeans.get(position).getSingers_name();
                        String name = songBeans.get(position).getName();
                        String singer_ids = songBeans.get(position).getSinger_ids();
                        String cover = songBeans.get(position).getCover();
                        inintLayout(song_ids + "", comment_num, singers_name, name, singer_ids, cover);
                    } else if (view.getId() == R.id.rel_play) {
                        song_ids = songBeans.get(position).getId();
                        GetMusicDetail(song_ids + "", true);
                    }
                });
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void postMyMusic() {
        HashMap<String, String> params = new HashMap<>();
        // No extra parameters are added, so which user's playlists come back depends only on what
        // postData attaches.
        postData("/api/user_song/myMusic", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                myMusicBean = new GsonUtils().gsonToBean(response.body().toString(), MyMusicBean.class);
                // Only code 0 rebuilds dataList; any other code leaves the previous contents,
                // including the sentinel entry, unchanged.
                if (myMusicBean.getCode() == 0) {
                    dataList.clear();
                    dataList.addAll(myMusicBean.getData().getCreate());
                    MyMusicBean.DataBean.CreateBean createBean = new MyMusicBean.DataBean.CreateBean();
                    // This name marks the create-new-playlist row; musicDialog checks a tapped
                    // row's name against it to choose between creating and adding.
                    createBean.setName("1010");
                    dataList.add(createBean);
                    // Reversing puts the sentinel first and flips the server order; for example,
                    // [A, B] becomes [A, B, 1010] and then [1010, B, A].
                    Collections.reverse(dataList);
                }
            }
        });
    }

    TextView text_pl_num;
    TextView text_singer_msg;
    TextView text_music_msg;

    /**
     * 显示歌曲操作弹窗
     */
    private void inintLayout(String songId, String commentNum, String singerName, String musicName, String singer_id, final String contentUrl) {
        // Builds the sheet from pop_fenxiang_item and finds its rows through the dialog. Every row
        // action dismisses the sheet, and any exception while building it is only logged, so no
        // sheet appears.
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.pop_fenxiang_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(this, width, 0, layout, R.style.MyDialogStyle);
            rel_add_music = bottom_dialog.findViewById(R.id.rel_add_music);
            rel_collect_music = bottom_dialog.findViewById(R.id.rel_collect_music);
            rel_pl_music = bottom_dialog.findViewById(R.id.rel_pl_music);
            rel_fx_music = bottom_dialog.findViewById(R.id.rel_fx_music);
            rel_singer = bottom_dialog.findViewById(R.id.rel_singer);
            text_pl_num = bottom_dialog.findViewById(R.id.text_pl_num);
            text_singer_msg = bottom_dialog.findViewById(R.id.text_singer_msg);
            text_music_msg = bottom_dialog.findViewById(R.id.text_music_msg);
            // For example, a comment count of "12" shows as 评论(12), and the song line reads as the
            // name followed by the singer in parentheses.
            text_pl_num.setText("评论(" + commentNum + ")");
            text_singer_msg.setText("歌手:" + singerName);
            text_music_msg.setText("歌曲:" + musicName + "(" + singerName + ")");
            // Passing false queues the song in the current play list through GetMusicDetail
            // without pausing the player or opening the player screen.
            rel_add_music.setOnClickListener(v -> {
                GetMusicDetail(songId, false);
                bottom_dialog.dismiss();
            });
            rel_collect_music.setOnClickListener(v -> {
                // Mode 1 makes the picker pack song_ids into songids when a playlist row is
                // tapped.
                musicDialog(1);
                bottom_dialog.dismiss();
            });
            rel_pl_music.setOnClickListener(v -> {
                // The comments screen gets the song id, names and cover, with type "1" as the kind
                // of item being commented on.
                startActivity(new Intent(getApplicationContext(), SelectedCommentsActivity.class).putExtra("id", songId).putExtra("music_name", musicName).putExtra("singer_name", singerName).putExtra("content_url", contentUrl).putExtra("type", "1"));
                bottom_dialog.dismiss();
            });
            // The share row only closes the sheet.
            rel_fx_music.setOnClickListener(v -> {
                bottom_dialog.dismiss();
            });
            rel_singer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the singer page with the row's singer ids string as "songer_id".
                    startActivity(new Intent(getApplicationContext(), SongerIndexActivity.class).putExtra("songer_id", singer_id));
                    bottom_dialog.dismiss();
                }
            });
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    RecyclerView recyclerView;

    /**
     * Builds the playlist picker over the shared dataList. With i == 1 a tap first replaces
     * songids with a one-element array of song_ids; other values of i leave songids as it was.
     */
    private void musicDialog(int i) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.pop_collect_item, null);
            bottom_dialog2 = new CircularBeadDialog_bottom(this, width, 0, layout, R.style.MyDialogStyle);
            recyclerView = bottom_dialog2.findViewById(R.id.recyclerView);
            // A new adapter is created on each open, so it always reflects dataList as last loaded
            // by postMyMusic.
            myMusicCollectAdapter = new MyMusicCollectAdapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(myMusicCollectAdapter);
            myMusicCollectAdapter.notifyDataSetChanged();
            myMusicCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.rel_add) {
                    String name = dataList.get(position).getName();
                    if (i == 1) {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(song_ids);
                        songids = jsonArray;
                    }
                    // The sentinel row opens CreateNewMusicActivity with request code 10010;
                    // onActivityResult then adds songids to the returned playlist id, so songids
                    // must be set before this branch runs, which the step above does.
                    if (name.equals("1010")) {
                        startActivityForResult(new Intent(getApplicationContext(), CreateNewMusicActivity.class), 10010);
                        bottom_dialog2.dismiss();
                    } else {
                        // Any real playlist row posts songids to that playlist's id at once.
                        AddtomyMusic(dataList.get(position).getId() + "");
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

    public void AddtomyMusic(String songlistId) {
        // The body carries the login token, the target playlist id and the JSON array of song ids,
        // and is posted as UTF-8 JSON to server_url plus the add-song path.
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("songlist_id", songlistId);
            json.put("song_ids", songids);
        } catch (JSONException e) {
        }
        String result = json.toString();
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(JSON, result);
        Request request = new Request.Builder()
                .url(getString(R.string.server_url) + "/api/user_song/addSonglistSong")
                .post(body)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue delivers both callbacks on a background thread, so the failure toast and the
        // result message go through handler to reach the UI thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> ToastUtils.showToast("网络连接错误"));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Gson gson = new Gson();
                // The reply is parsed before message 1 is sent; case 1 only shows its text and
                // does not reload the search list.
                msgBean1 = gson.fromJson(response.body().string(), MsgBean.class);
                handler.sendEmptyMessage(1);
            }
        });
    }

    public void GetMusicDetail(String id, boolean onIsPlay) {
        // Asks for one song's detail with is_search set to "1"; onIsPlay true starts playback and
        // opens the player screen, and false only adds the song to the current play list.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("is_search", "1");
        postData("/api/song/songDetail", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MusicDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MusicDetailBean.class);
                // Only code 0 builds an AudioInfo; any other code does nothing visible.
                if (bean.getCode() == 0) {
                    httpResult.setStatus(0);
                    AudioInfo info = new AudioInfo();
                    info.setFileSize(0);
                    info.setFileSizeText(MediaUtil.getFileSize(info.getFileSize()));
                    // The song id, as text, becomes the hash; the same text is stored as the play
                    // index hash, and the lyrics and download handlers compare against it.
                    info.setHash(bean.getData().getInfo().getId() + "");
                    info.setSingerId(bean.getData().getInfo().getSinger_ids());
                    info.setSongName(bean.getData().getInfo().getName());
                    info.setId(bean.getData().getInfo().getId());
                    // Singer name and header image come from the first singer only, and only when
                    // the singers list is non-empty; otherwise they stay unset.
                    if (bean.getData().getInfo().getSingers() != null && bean.getData().getInfo().getSingers().size() > 0)
                        info.setSingerName(bean.getData().getInfo().getSingers().get(0).getName());
                    info.setFileExt("mp3");
                    info.setIslike(bean.getData().getInfo().getIs_collect());
                    // The server's all_time is multiplied by 1000, so 240 becomes 240000, the
                    // value init.music later uses as the seek bar max.
                    info.setDuration(bean.getData().getInfo().getAll_time() * 1000);
                    info.setDurationText(MediaUtil.parseTimeToString((int) info.getDuration()));
                    info.setType(2);
                    info.setStatus(2);
                    if (bean.getData().getInfo().getSingers() != null && bean.getData().getInfo().getSingers().size() > 0)
                        info.setHeader(bean.getData().getInfo().getSingers().get(0).getHeadurl());
                    info.setDownloadUrl(bean.getData().getInfo().getLink());
                    info.setCoverimg(bean.getData().getInfo().getCover());
                    info.setLric(bean.getData().getInfo().getLyric_content());
                    // httpResult carries status 0 and maps "rows" to the lists field.
                    returnResult.put("rows", lists);
                    httpResult.setResult(returnResult);
                    audioInfoList.add(info);
                    // Adding to the application's current list makes the song show in the
                    // play-list popup, even when it is not played.
                    mHPApplication.addCurAudioInfo(info);
                    if (onIsPlay) {
                        mHPApplication.setCurAudioInfo(info);
                        // Order matters: the current song is paused first, the play index hash and
                        // current message are set, and only then is the play broadcast sent with
                        // that message.
                        Intent intent = new Intent("com.zlm.hp.pause.music");
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendBroadcast(intent);
                        mHPApplication.setPlayIndexHashID(bean.getData().getInfo().getId() + "");
                        intent = new Intent("com.zlm.hp.play.music");
                        AudioMessage msg = new AudioMessage();
                        msg.setAudioInfo(info);
                        //点击播放前，请先给App的currentMsg赋值，用于准备更新播放界面正在播放的歌曲
                        mHPApplication.setCurAudioMessage(msg);
                        intent.putExtra("com.zlm.hp.am.key", msg);
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendBroadcast(intent);
                        Intent i = new Intent(SearchResultActivity.this, SongActivity.class);
                        // Starting with MAINTOLRCRESULTCODE means that, on return,
                        // onActivityResult can slide the player bar back into view.
                        startActivityForResult(i, MAINTOLRCRESULTCODE);
                        SearchResultActivity.this.overridePendingTransition(0, 0);
                    }
                }
            }
        });
    }

    List<AudioInfo> lists = new ArrayList<>();

    HttpResult httpResult = new HttpResult();
    Map<String, Object> returnResult = new HashMap<>();
    List<AudioInfo> audioInfoList = new ArrayList<>();
    /**
     * 播放栏歌词
     */
    private FloatLyricsView mFloatLyricsView;
    private long mExitTime;
    /**
     * CurPlayMusic PlayListSize
     */
    private TextView mCurPLSizeTv;
    /**
     * 展示当前播放列表
     */
    private LinearLayoutRecyclerView mCurRecyclerView;
    /**
     * 移动的容器视图
     */
    private RelativeLayout mPopMenuRelativeLayout;
    /**
     * 占满的容器视图
     */
    private RelativeLayout mListPopLinearLayout;
    /**
     * 弹出模式全部
     */
    private IconfontTextView modeAllTv;
    /**
     * 弹出模式随机
     */
    private IconfontTextView modeRandomTv;
    /**
     * 弹出模式单曲
     */
    private IconfontTextView modeSingleTv;
    /**
     * 播放栏关闭标识
     */
    private ImageView mBarCloseFlagView;

    /**
     * 播放栏展开标识
     */
    private ImageView mBarOpenFlagView;

    /**
     * 歌曲名
     */
    private TextView mSongNameTextView;
    /**
     * 歌手名字
     */
    private TextView mSingerNameTextView;

    /**
     * 歌手头像
     */
    private CircleImageView mSingerImg;

    /**
     * no,1***********************播放器需要的控件--BEGIN**************************************************
     */
    // 接受播放器Notification消息
    private AudioBroadcastReceiver mAudioBroadcastReceiver;//播放器广播
    /**
     * 接受下载消息
     */
    private OnLineAudioReceiver mOnLineAudioReceiver;
    /**
     * 接受系统消息广播
     */
    private SystemReceiver mSystemReceiver;
    /**
     * 接收电话广播
     */
    private PhoneReceiver mPhoneReceiver;
    /**
     * 接收手机广播
     */
    private MobliePhoneReceiver mMobliePhoneReceiver;
    // 接受Fragment消息
    private FragmentReceiver mFragmentReceiver;
    /**
     * 接受锁屏或者解锁后的状态
     */
    private LockLrcReceiver mLockLrcReceiver;
    private MusicSeekBar mMusicSeekBar;
    private ImageView mPlayImageView;
    private ImageView mPauseImageView;
    private ImageView mNextImageView;
    private SlidingMenuLayout.FragmentListener mFragmentListener;
    // 接受播放器Notification消息结束

    private final int MAINTOLRCRESULTCODE = 0;
    private final int LRCTOMAINRESULTCODE = 1;
    /**
     * Built during construction, so it binds to the main thread's looper; case 1 only shows the
     * reply text, while case 2 also runs postSearch again when the reply code is 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.showToast(msgBean1.getMsg());
                    break;
                case 2:
                    ToastUtils.showToast(msgBean1.getMsg());
                    if (msgBean1.getCode() == 0) {
                        postSearch();
                    }
                    break;
            }
        }
    };

    /**
     * no,2.1*************************下载消息广播接收器**********************************************
     */
    private OnLineAudioReceiver.OnlineAudioReceiverListener mOnlineAudioReceiverListener = new OnLineAudioReceiver.OnlineAudioReceiverListener() {

        @Override
        public void onReceive(Context content, Intent intent) {
            // Each listener only forwards to its do*Receive method, so the handling stays in
            // methods of this activity that can reach its fields.
            doNetMusicReceive(content, intent);
        }
    };

    /**
     * no,2.1*************************系统消息广播接收器**********************************************
     */
    private SystemReceiver.SystemReceiverListener mSystemReceiverListener = new SystemReceiver.SystemReceiverListener() {

        @Override
        public void onReceive(Context content, Intent intent) {
            doSystemReceive(content, intent);
        }
    };
    /**
     * no,2.2*************************播放器侧边栏里面的Fragment消息广播接收器**********************************************
     */
    private FragmentReceiver.FragmentReceiverListener mFragmentReceiverListener = new FragmentReceiver.FragmentReceiverListener() {

        @Override
        public void onReceive(Context content, Intent intent) {
            doFragmentReceive(content, intent);
        }
    };
    /**
     * no,2.3***********锁屏歌词，监听锁屏和开屏**********
     */
    private LockLrcReceiver.LockLrcReceiverListener mLockLrcReceiverListener = new LockLrcReceiver.LockLrcReceiverListener() {

        @Override
        public void onReceive(Context content, Intent intent) {
            doLockLrcReceiver(content, intent);
        }
    };
    /**
     * no,2.4***********定时检测播放服务和桌面歌词服务**********
     */
    private Handler mCheckServiceHandler = new Handler();
    /**
     * Delay in milliseconds between runs of mCheckServiceRunnable.
     */
    private int mCheckServiceTime = 200;
    /**
     * 当前播放界面正在播放的歌曲HashID
     */
    private String mCurPlayIndexHash = "";
    /**
     * Runs on mCheckServiceHandler every mCheckServiceTime ms and keeps three things in step: the
     * bar's song, the player service, and the desktop-lyrics service.
     */
    private Runnable mCheckServiceRunnable = new Runnable() {

        public void run() {
            // When the status is 0 or 3 and the app's current song hash differs from the one the
            // bar last drew, an init broadcast is sent so the bar catches up; doAudioReceive then
            // stores the new hash, which stops the repeat.
            if ((mHPApplication.getPlayStatus() == 0 || mHPApplication.getPlayStatus() == 3) && mHPApplication.getCurAudioMessage() != null) {
                if (mHPApplication.getCurAudioInfo() != null && !mCurPlayIndexHash.equals(mHPApplication.getCurAudioInfo().getHash())) {
                    Intent intent = new Intent("com.zlm.hp.init.music");
                    intent.putExtra("com.zlm.hp.am.key", mHPApplication.getCurAudioMessage());
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);
                }
            }

            // Restarts the player service whenever it is missing and the app is not closing, and
            // marks it as force-destroyed in the application state.
            if (!isServiceRunning(AudioPlayerService.class.getName()) && !mHPApplication.isAppClose()) {
                Intent intent = new Intent(getApplicationContext(), AudioPlayerService.class);
                mHPApplication.startService(intent);
                mHPApplication.setPlayServiceForceDestroy(true);
            }

            // While the app is in the background, the float service runs only if desktop lyrics
            // are enabled; in the foreground it is always stopped.
            if (isBackgroundRunning(getApplicationContext())) {
                if (!isServiceRunning(FloatService.class.getName())) {
                    if (mHPApplication.isShowDesktop()) {
                        Intent intent = new Intent(getApplicationContext(), FloatService.class);
                        mHPApplication.startService(intent);
                    }
                } else {
                    if (!mHPApplication.isShowDesktop()) {
                        Intent intent = new Intent(getApplicationContext(), FloatService.class);
                        mHPApplication.stopService(intent);
                    }
                }
            } else {
                // 后台没运行的时候，就把桌面歌词隐藏掉
                if (isServiceRunning(FloatService.class.getName())) {
                    Intent intent = new Intent(getApplicationContext(), FloatService.class);
                    mHPApplication.stopService(intent);
                }
            }

            // Re-posts itself each time; only removeCallbacks in onDestroy ends the loop.
            mCheckServiceHandler.postDelayed(mCheckServiceRunnable, mCheckServiceTime);
        }
    };
    /**
     * 弹出模式菜单是否显示
     */
    private boolean isPopViewShow = false;
    private LinearLayout mPlayerBarParentLinearLayout;
    /**
     * 播放栏滑动布局
     */
    private SwipeOutLayout mSwipeOutLayout;
    /**
     * 弹出模式适配器
     */
    private MainPopPlayListAdapter mPopPlayListAdapter;

    /**
     * no,2.5***********播放器相关的广播接受处理,针对此页面**********
     */
    private AudioBroadcastReceiver.AudioReceiverListener mAudioReceiverListener = new AudioBroadcastReceiver.AudioReceiverListener() {

        @Override
        public void onReceive(Context content, Intent intent) {
            doAudioReceive(content, intent);
        }
    };

    /**
     * 初始化播放器界面
     */
    private void initPlayerViews() {
        // Builds the swipeable player bar from a content layout and a lyrics menu layout, and
        // wires play, pause, next, the seek bar and the play-list button, all of which act through
        // broadcasts or mHPApplication.
        mPlayerBarParentLinearLayout = findViewById(R.id.playerBarParent);

        mSwipeOutLayout = findViewById(R.id.playerBar);
        // White with alpha 245, so the bar is almost opaque.
        mSwipeOutLayout.setBackgroundColor(ColorUtil.parserColor("#ffffff", 245));
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_main_player_content, null);
        ViewGroup menuView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_main_player_menu, null);

        mFloatLyricsView = menuView.findViewById(R.id.floatLyricsView);
        // 添加颜色
        int[] color = new int[]{ColorUtils.parserColor("#00348a"), ColorUtils.parserColor("#0080c0"), ColorUtils.parserColor("#03cafc")};
        // The normal and highlighted lyrics colors are each a three-stop array passed to the float
        // lyrics view.
        mFloatLyricsView.setPaintColor(color);
        int[] hlcolor = new int[]{ColorUtils.parserColor("#82f7fd"), ColorUtils.parserColor("#ffffff"), ColorUtils.parserColor("#03e9fc")};
        mFloatLyricsView.setPaintHLColor(hlcolor);
        Typeface mLrcFont = Typeface.createFromAsset(getAssets(), "fonts/weiruanyahei14M.ttf");
        mFloatLyricsView.setTypeFace(mLrcFont, false);

        mSingerImg = contentView.findViewById(R.id.play_bar_artist);
        // The tag is cleared before any image load, and doAudioReceive clears it again when there
        // is no song.
        mSingerImg.setTag(null);
        // current
        AudioInfo currentMsg = mHPApplication.getCurAudioInfo();
        if (currentMsg != null) {
            RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.tab_ico_music);
            Glide.with(getApplicationContext()).load(currentMsg.getHeader()).apply(requestOptions).into(mSingerImg);
        }
        mBarCloseFlagView = contentView.findViewById(R.id.bar_dragflagClosed);
        mBarOpenFlagView = contentView.findViewById(R.id.bar_dragflagOpen);
        // Restores whichever bar face was last shown; onOpen and onClose below write that choice
        // back to mHPApplication.
        if (mHPApplication.isBarMenuShow()) {
            mSwipeOutLayout.initViewAndShowMenuView(contentView, menuView, mSingerImg);
        } else {
            mSwipeOutLayout.initViewAndShowContentView(contentView, menuView, mSingerImg);
        }

        mSwipeOutLayout.setPlayerBarListener(new SwipeOutLayout.PlayerBarListener() {

            @Override
            public void onOpen() {
                if (mBarOpenFlagView.getVisibility() != View.VISIBLE) {
                    mBarOpenFlagView.setVisibility(View.VISIBLE);
                }
                mHPApplication.setBarMenuShow(true);
            }

            @Override
            public void onClose() {
                if (mBarOpenFlagView.getVisibility() != View.INVISIBLE) {
                    mBarOpenFlagView.setVisibility(View.INVISIBLE);
                }
                mHPApplication.setBarMenuShow(false);
            }
        });

        mSwipeOutLayout.setPlayerBarOnClickListener(new SwipeOutLayout.PlayerBarOnClickListener() {

            @Override
            public void onClick() {
                // A tap closes the play-list popup first if it is open; otherwise, when the lyrics
                // face shows loaded lyrics (status 4) that have extra lyrics, it switches the
                // extra-lyrics mode; otherwise it opens the player screen.
                if (isPopViewShow) {
                    // 当列表模式显示时，现则隐藏列表模式
                    hidePopView();
                } else if (mSwipeOutLayout.isMenuViewShow() && mFloatLyricsView.getLrcStatus() == 4 && mFloatLyricsView.getExtraLrcType() != 0) {
                    // 如果歌词结果正确，即显示出歌词，且有额外歌词，则切换额外歌词的显示状态

                    if (mFloatLyricsView.getExtraLrcType() == 3) {
                        // 直接三角格式化，0，1，2
                        if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                            // Three-way type cycles 0 → 2 → 1 → 0; type 2 swaps between 1 and 2;
                            // any other type swaps between 0 and 2.
                            mFloatLyricsView.setExtraLrcStatus(1);
                        } else if (mFloatLyricsView.getExtraLrcStatus() == 0) {
                            mFloatLyricsView.setExtraLrcStatus(2);
                        } else if (mFloatLyricsView.getExtraLrcStatus() == 1) {
                            mFloatLyricsView.setExtraLrcStatus(0);
                        }
                    } else if (mFloatLyricsView.getExtraLrcType() == 2) {
                        // 直接二角格式化，1，2
                        if (mFloatLyricsView.getExtraLrcStatus() == 1) {
                            mFloatLyricsView.setExtraLrcStatus(2);
                        } else {
                            mFloatLyricsView.setExtraLrcStatus(1);
                        }
                    } else {
                        // 直接二角格式化，0，2
                        if (mFloatLyricsView.getExtraLrcStatus() == 0) {
                            mFloatLyricsView.setExtraLrcStatus(2);
                        } else {
                            mFloatLyricsView.setExtraLrcStatus(0);
                        }
                    }
                } else {
                    // Slides the bar down by its own height over 150 ms and keeps it there with
                    // fillAfter until onActivityResult slides it back.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, mPlayerBarParentLinearLayout.getHeight());
                    animation.setDuration(150);
                    animation.setFillAfter(true);
                    mPlayerBarParentLinearLayout.startAnimation(animation);
                    Intent i = new Intent(SearchResultActivity.this, SongActivity.class);
                    startActivityForResult(i, MAINTOLRCRESULTCODE);
                    SearchResultActivity.this.overridePendingTransition(0, 0);
                }
            }
        });

        mSongNameTextView = findViewById(R.id.songName);
        mSingerNameTextView = findViewById(R.id.singerName);

        mPlayImageView = findViewById(R.id.bar_play);
        mPlayImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With status 1 the stored current message is sent as is. With any other status
                // the current AudioInfo is first put into that message, so play starts from
                // whatever song the app holds.
                if (mHPApplication.getPlayStatus() == 1) {
                    if (mHPApplication.getCurAudioInfo() != null) {
                        AudioMessage msg = mHPApplication.getCurAudioMessage();
                        Intent intent = new Intent("com.zlm.hp.play.music");
                        intent.putExtra("com.zlm.hp.am.key", msg);
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendBroadcast(intent);
                    }
                } else {
                    if (mHPApplication.getCurAudioMessage() != null) {
                        AudioMessage msg = mHPApplication.getCurAudioMessage();
                        AudioInfo info = mHPApplication.getCurAudioInfo();
                        if (info != null) {
                            msg.setAudioInfo(info);
                            Intent intent = new Intent("com.zlm.hp.play.music");
                            intent.putExtra("com.zlm.hp.am.key", msg);
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);
                        }
                    }
                }
            }
        });
        mPauseImageView = findViewById(R.id.bar_pause);
        // UI操作
        mPauseImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 0：正在播放
                if (mHPApplication.getPlayStatus() == 0) {
                    // Pause is sent only while the status is 0, which the comment above calls
                    // playing.
                    Intent intent = new Intent("com.zlm.hp.pause.music");
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);
                }
            }
        });

        mNextImageView = findViewById(R.id.bar_next);
        // UI操作
        mNextImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.zlm.hp.next.music");
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(intent);
            }
        });

        mMusicSeekBar = findViewById(R.id.seekBar);
        mMusicSeekBar.setOnMusicListener(new MusicSeekBar.OnMusicListener() {

            @Override
            public void onTrackingTouchStart(MusicSeekBar musicSeekBar) {

            }

            @Override
            public void onTrackingTouchFinish(MusicSeekBar musicSeekBar) {
                // When lyrics are loaded, the released position snaps to the start of the lyric
                // line under it, and the touch sleep time drops from 1000 to 0; for example,
                // releasing at 61500 inside a line that starts at 60000 seeks to 60000.
                int progress = mMusicSeekBar.getProgress();
                mMusicSeekBar.setTrackingTouchSleepTime(1000);
                if (mFloatLyricsView.getLrcStatus() == 4) {
                    if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                        progress = mFloatLyricsView.getSplitLineLrcStartTime(mMusicSeekBar.getProgress());
                    } else {
                        progress = mFloatLyricsView.getLineLrcStartTime(mMusicSeekBar.getProgress());
                    }
                    mMusicSeekBar.setTrackingTouchSleepTime(0);
                }

                // While playing, a seek broadcast carries the new progress to the service.
                // Otherwise only the stored progress changes, and an lrc.seekto broadcast makes
                // doAudioReceive move the bar and the lyrics to it.
                if (mHPApplication.getPlayStatus() == 0) {
                    if (mHPApplication.getCurAudioMessage() != null) {
                        AudioMessage msg = mHPApplication.getCurAudioMessage();
                        if (null != msg) {
                            msg.setPlayProgress(progress);
                            Intent intent = new Intent("com.zlm.hp.seekto.music");
                            intent.putExtra("com.zlm.hp.am.key", msg);
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);
                        }
                    }
                } else {
                    if (mHPApplication.getCurAudioMessage() != null) {
                        mHPApplication.getCurAudioMessage().setPlayProgress(progress);
                    }
                    Intent intent = new Intent("com.zlm.hp.lrc.seekto");
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onProgressChanged(MusicSeekBar musicSeekBar) {
            }

            @Override
            public String getTimeText() {
                // The label shows the start time of the lyric line under the thumb, clamped at 0,
                // when lyrics are loaded; otherwise it shows the raw progress as minutes and
                // seconds.
                if (mFloatLyricsView.getLrcStatus() == 4) {
                    if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                        return TimeUtils.parseMMSSString(Math.max(0, mFloatLyricsView.getSplitLineLrcStartTime(mMusicSeekBar.getProgress())));
                    } else {
                        return TimeUtils.parseMMSSString(Math.max(0, mFloatLyricsView.getLineLrcStartTime(mMusicSeekBar.getProgress())));
                    }
                } else {
                    return TimeUtils.parseMMSSString(mMusicSeekBar.getProgress());
                }
            }

            @Override
            public String getLrcText() {
                // Returning null when lyrics are not loaded means no lyric text is offered for the
                // thumb.
                if (mFloatLyricsView.getLrcStatus() == 4) {
                    if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                        return mFloatLyricsView.getSplitLineLrc(mMusicSeekBar.getProgress());
                    } else {
                        return mFloatLyricsView.getLineLrc(mMusicSeekBar.getProgress());
                    }
                }

                return null;
            }
        });

        findViewById(R.id.list_menu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The list button toggles the play-list popup, using the same flag that
                // hidePopView clears only when its animation ends.
                if (isPopViewShow) {
                    // 当列表模式显示时，现则隐藏列表模式
                    hidePopView();
                } else {
                    showPopView();
                }
            }
        });
    }

    /**
     * 初始化service
     */
    private void initService() {

        // The player service starts before the receivers, and each receiver gets its listener
        // before it registers, so no broadcast arrives without a listener attached.
        Intent intent = new Intent(this, AudioPlayerService.class);
        mHPApplication.startService(intent);

        mAudioBroadcastReceiver = new AudioBroadcastReceiver(getApplicationContext(), mHPApplication);
        mAudioBroadcastReceiver.setAudioReceiverListener(mAudioReceiverListener);
        mAudioBroadcastReceiver.registerReceiver(getApplicationContext());

        mOnLineAudioReceiver = new OnLineAudioReceiver(getApplicationContext(), mHPApplication);
        mOnLineAudioReceiver.setOnlineAudioReceiverListener(mOnlineAudioReceiverListener);
        mOnLineAudioReceiver.registerReceiver(getApplicationContext());

        mSystemReceiver = new SystemReceiver(getApplicationContext(), mHPApplication);
        mSystemReceiver.setSystemReceiverListener(mSystemReceiverListener);
        mSystemReceiver.registerReceiver(getApplicationContext());

        mPhoneReceiver = new PhoneReceiver();
        // The phone receiver registers here only when the wire setting is on; doSystemReceive
        // registers or unregisters it later as that setting changes.
        if (mHPApplication.isWire()) {
            mPhoneReceiver.registerReceiver(getApplicationContext());
        }

        mMobliePhoneReceiver = new MobliePhoneReceiver(getApplicationContext(), mHPApplication);
        mMobliePhoneReceiver.registerReceiver(getApplicationContext());

        mFragmentReceiver = new FragmentReceiver(getApplicationContext(), mHPApplication);
        mFragmentReceiver.setFragmentReceiverListener(mFragmentReceiverListener);
        mFragmentReceiver.registerReceiver(getApplicationContext());

        mLockLrcReceiver = new LockLrcReceiver(getApplicationContext());
        mLockLrcReceiver.setLockLrcReceiverListener(mLockLrcReceiverListener);
        mLockLrcReceiver.registerReceiver(getApplicationContext());

        // 开启检测service的runnable
        mCheckServiceHandler.postDelayed(mCheckServiceRunnable, mCheckServiceTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from SongActivity with LRCTOMAINRESULTCODE animates the bar back; any
        // other request with data, such as 10010 from playlist creation, adds songids to the
        // returned "id" and reloads the playlists.
        if (requestCode == MAINTOLRCRESULTCODE) {
            if (resultCode == LRCTOMAINRESULTCODE) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, mPlayerBarParentLinearLayout.getHeight(), 0);
                animation.setDuration(150);
                animation.setFillAfter(true);
                mPlayerBarParentLinearLayout.startAnimation(animation);
            }
        } else if (data != null) {
            AddtomyMusic(data.getStringExtra("id"));
            postMyMusic();
        }

    }

    @Override
    protected void onDestroy() {
        // The check loop stops first so it cannot post again; then every receiver from initService
        // is unregistered before the base class tears down.
        mCheckServiceHandler.removeCallbacks(mCheckServiceRunnable);
        mAudioBroadcastReceiver.unregisterReceiver(getApplicationContext());
        mOnLineAudioReceiver.unregisterReceiver(getApplicationContext());
        mSystemReceiver.unregisterReceiver(getApplicationContext());
        mPhoneReceiver.unregisterReceiver(getApplicationContext());
        mMobliePhoneReceiver.unregisterReceiver(getApplicationContext());
        mFragmentReceiver.unregisterReceiver(getApplicationContext());
        mLockLrcReceiver.unregisterReceiver(getApplicationContext());
        super.onDestroy();
    }

    /**
     * 下载消息处理
     */

    private void doNetMusicReceive(Context content, Intent intent) {

        // Updates the seek bar's secondary progress from the download database while the current
        // song downloads, and shows download errors, but only for the task whose id matches the
        // play index hash.
        String action = intent.getAction();
        // 歌曲下载
        if (action.equals(OnLineAudioReceiver.ACTION_ONLINEMUSICDOWNLOADING)) {
            // 歌曲下载
            DownloadMessage msg = (DownloadMessage) intent.getSerializableExtra("com.zlm.hp.dm.key");
            // UI操作
            if (mHPApplication.getPlayIndexHashID().equals(msg.getTaskId())) {

                DownloadThreadDB downloadThreadDB = DownloadThreadDB.getDownloadThreadDB(getApplicationContext());

                long length = downloadThreadDB.getDownloadedSize(msg.getTaskId(), 1);
                // Downloaded bytes divided by file size gives the fraction; for example, 500000 of
                // 2000000 bytes with a seek bar max of 240000 gives 0.25 × 240000 = 60000.
                double baifenbi = ((double) length) * 1.0 / ((double) mHPApplication.getCurAudioInfo().getFileSize());
                int num = (int) (baifenbi * mMusicSeekBar.getMax());
                // 设置进度条的副进度
                mMusicSeekBar.setSecondaryProgress(num);
            }

        } else if (action.equals(OnLineAudioReceiver.ACTION_ONLINEMUSICERROR)) {
            // 下载歌曲失败
            DownloadMessage msg = (DownloadMessage) intent.getSerializableExtra("com.zlm.hp.dm.key");
            // UI操作
            if (mHPApplication.getPlayIndexHashID().equals(msg.getTaskId())) {
                ToastUtil.showTextToast(getApplicationContext(), msg.getErrorMsg());
            }
        }
    }

    /**
     * 系统消息处理
     */

    private void doSystemReceive(Context content, Intent intent) {

        String action = intent.getAction();
        // Toast messages are shown directly, the wire open and close actions register or
        // unregister the phone receiver, and a noisy-audio or SMS event pauses playback when the
        // status is 0.
        if (action.equals(SystemReceiver.ACTION_TOASTMESSAGE)) {
            // 发出prompt消息
            String text = intent.getStringExtra("com.zlm.hp.toast.message");
            ToastShowUtil.showTextToast(getApplicationContext(), text);
        } else if (action.equals(SystemReceiver.ACTION_OPENWIREMESSAGE)) {
            mPhoneReceiver.registerReceiver(getApplicationContext());
        } else if (action.equals(SystemReceiver.ACTION_CLOSEWIREMESSAGE)) {
            mPhoneReceiver.unregisterReceiver(getApplicationContext());
        } else if (action.equals("android.media.AUDIO_BECOMING_NOISY") || action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            // 耳机拔插事件和短信事件
            if (mHPApplication.getPlayStatus() == 0) {
                // 正在播放的时候，就改变状态为暂停
                Intent intent2 = new Intent("com.zlm.hp.pause.music");
                intent2.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(intent2);
            }
        }
    }

    /**
     * Fragment消息处理
     */

    private void doFragmentReceive(Context content, Intent intent) {

        // Only the close action does anything here, and only when a fragment listener is set; the
        // open actions are accepted with no effect.
        String action = intent.getAction();
        if (action.equals("com.zlm.hp.fragment.open.ranksong")) {
        } else if (action.equals("com.zlm.hp.fragment.open.localmusic")) {
        } else if (action.equals("com.zlm.hp.fragment.open.likemusic")) {
        } else if (action.equals("com.zlm.hp.fragment.open.downloadmusic")) {
        } else if (action.equals("com.zlm.hp.fragment.open.recentmusic")) {
        } else if (action.equals("com.zlm.hp.close.fragment")) {
            if (mFragmentListener != null) {
                mFragmentListener.closeFragment();
            }
        }
    }

    /**
     * 锁屏消息处理
     */

    private void doLockLrcReceiver(Context content, Intent intent) {

        String action = intent.getAction();
        // On screen-off, only the transition animation is changed, and only when lock-screen
        // display is enabled and the status is 0.
        if (action.equals(LockLrcReceiver.ACTION_LOCKLRC_SCREEN_OFF)) {
            if (mHPApplication.isShowLockScreen()) {
                if (mHPApplication.getPlayStatus() == 0) {
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Searches the running-service list by class name; the limit of Integer.MAX_VALUE asks for
     * every entry.
     */
    private boolean isServiceRunning(String serviceName) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断APP是否为锁屏或者后台
     */
    private boolean isBackgroundRunning(Context context) {
        // Finds this app's process by package name and returns true when its importance is
        // anything other than foreground; if the process is not in the list, the result is false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            if (info.processName.equals(context.getPackageName())) {
                if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * no,2.3********************************播放器更新时处理********************************
     */
    private void doAudioReceive(Context content, Intent intent) {

        // Turns each player broadcast into bar, seek bar and lyrics updates. null.music resets
        // everything to defaults, with max 0 and the seek bar disabled, and clears the lyrics and
        // the popup's highlighted row.
        String action = intent.getAction();
        if (action.equals("com.zlm.hp.null.music")) {
            // 没歌曲
            mSongNameTextView.setText(R.string.def_songName);
            mSingerNameTextView.setText(R.string.def_artist);
            mPauseImageView.setVisibility(View.INVISIBLE);
            mPlayImageView.setVisibility(View.VISIBLE);
            mMusicSeekBar.setEnabled(false);
            mMusicSeekBar.setProgress(0);
            mMusicSeekBar.setSecondaryProgress(0);
            mMusicSeekBar.setMax(0);
            mSingerImg.setTag(null);
            AudioInfo currentMsg = mHPApplication.getCurAudioInfo();
            if (currentMsg != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.tab_ico_music);
                Glide.with(getApplicationContext()).load(currentMsg.getHeader()).apply(requestOptions).into(mSingerImg);
            }
            // 没歌曲的时候，重置歌词
            mFloatLyricsView.initLrcData();

            if (isPopViewShow) {

                if (null != mPopPlayListAdapter) {
                    mPopPlayListAdapter.reshViewHolder(null);
                }
            }
        } else if (action.equals("com.zlm.hp.init.music")) {
            // 初始化歌曲
            AudioMessage msg = mHPApplication.getCurAudioMessage();
            AudioInfo info = mHPApplication.getCurAudioInfo();
            // Storing the hash here is what stops mCheckServiceRunnable from sending more init
            // broadcasts for this same song.
            mCurPlayIndexHash = info.getHash();
            mSongNameTextView.setText(info.getSongName());
            mSingerNameTextView.setText(info.getSingerName());
            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);
            mMusicSeekBar.setEnabled(true);
            // The max is the song duration, and progress is restored from the stored message, so a
            // song init mid-track keeps its position.
            mMusicSeekBar.setMax((int) info.getDuration());
            mMusicSeekBar.setProgress((int) msg.getPlayProgress());
            // 0
            mMusicSeekBar.setSecondaryProgress(0);
            AudioInfo currentMsg = mHPApplication.getCurAudioInfo();
            if (currentMsg != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.tab_ico_music);
                Glide.with(getApplicationContext()).load(currentMsg.getHeader()).apply(requestOptions).into(mSingerImg);
            }

            String keywordTemp;
            // 写逻辑从新加载歌词
            if (TextUtils.isEmpty(info.getSingerName())) {
                // The lyrics search key is "singer - song" (for example "A - B"); it is only the
                // song name when the singer is "未知", and empty when the singer is empty.
                keywordTemp = "";
            } else if (info.getSingerName().equals("未知")) {
                keywordTemp = info.getSongName();
            } else {
                keywordTemp = info.getSingerName() + " - " + info.getSongName();
            }

            // The lyrics load is started by key, duration and hash; when it finishes, an
            // lrc.loaded broadcast hands the result back to the branch below.
            LyricsManager.getLyricsManager(mHPApplication, getApplicationContext()).loadLyricsUtil(keywordTemp, keywordTemp, info.getDuration() + "", info.getHash());

            // 切歌之后，将歌词初始化
            mFloatLyricsView.initLrcData();
            // 将歌词状态设置为正在加载
            mFloatLyricsView.setLrcStatus(1);
            // When the popup is open, its highlighted row moves to the new song.
            if (isPopViewShow) {

                if (null != mPopPlayListAdapter) {
                    mPopPlayListAdapter.reshViewHolder(info);
                }
            }
        } else if (action.equals("com.zlm.hp.service.play.music")) {
            // 播放
            AudioMessage msg = mHPApplication.getCurAudioMessage();
            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);

            // 开始就播放进度条

            if (msg != null) {
                mMusicSeekBar.setProgress((int) msg.getPlayProgress());
                AudioInfo info = mHPApplication.getCurAudioInfo();
                if (info != null) {
                    // Lyrics resume only when the view already holds lyrics for this same hash,
                    // they are loaded (status 4), and the lyrics player is not already in state 1.
                    if (mFloatLyricsView.getLyricsReader() != null && mFloatLyricsView.getLyricsReader().getHash().equals(info.getHash()) && mFloatLyricsView.getLrcStatus() == 4) {
                        if (mFloatLyricsView.getLrcPlayerStatus() != 1) {
                            mFloatLyricsView.play((int) msg.getPlayProgress());
                        }
                    }
                }
            }
        } else if (action.equals("com.zlm.hp.service.pause.music")) {
            // 播放暂停
            if (mFloatLyricsView.getLrcStatus() == 4) {
                // Lyrics pause only when loaded; the buttons flip either way.
                mFloatLyricsView.pause();
            }

            mPauseImageView.setVisibility(View.INVISIBLE);
            mPlayImageView.setVisibility(View.VISIBLE);

        } else if (action.equals("com.zlm.hp.service.resume.music")) {
            // 恢复播放
            AudioMessage msg = mHPApplication.getCurAudioMessage();
            if (msg != null && mFloatLyricsView != null) {
                if (mFloatLyricsView.getLrcStatus() == 4) {
                    // Resume and seek both restart the lyrics at the stored progress, so the
                    // lyrics follow the audio position.
                    mFloatLyricsView.play((int) msg.getPlayProgress());
                }
            }

            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);

        } else if (action.equals("com.zlm.hp.service.seekto.music")) {
            // 更新播放界面按钮
            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);

            // 歌词拖动
            AudioMessage msg = mHPApplication.getCurAudioMessage();
            if (msg != null) {
                if (mFloatLyricsView != null) {
                    if (mFloatLyricsView.getLrcStatus() == 4) {
                        mFloatLyricsView.play((int) msg.getPlayProgress());
                    }
                }
            }
        } else if (action.equals("com.zlm.hp.service.playing.music")) {
            // 正在播放
            AudioMessage msg = mHPApplication.getCurAudioMessage();
            if (msg != null) {
                // 更新进度条进度
                mMusicSeekBar.setProgress((int) msg.getPlayProgress());
            }

        } else if (action.equals("com.zlm.hp.lrc.loaded")) {
            // 歌词回调,当下载一首歌词，开始回调
            if (mHPApplication.getCurAudioMessage() != null && mHPApplication.getCurAudioInfo() != null) {
                AudioMessage msg = mHPApplication.getCurAudioMessage();
                AudioMessage audioMessage = (AudioMessage) intent.getSerializableExtra("com.zlm.hp.am.key");
                // Results for another hash are ignored, so late lyrics from a previous song cannot
                // replace the current ones.
                String hash = audioMessage.getHash();
                if (hash.equals(mHPApplication.getCurAudioInfo().getHash())) {

                    LyricsReader mLyricsReader = LyricsManager.getLyricsManager(mHPApplication, getApplicationContext()).getLyricsUtil(hash);

                    if (mLyricsReader != null) {

                        // The reader is applied when its hash differs or the view has none, and it
                        // is stamped with the current hash; playback of lyrics starts at once only
                        // if audio is playing and the lyrics are loaded.
                        if ((mLyricsReader.getHash() == null || !mLyricsReader.getHash().equals(hash)) || mFloatLyricsView.getLyricsReader() == null) {
                            mLyricsReader.setHash(hash);
                            mFloatLyricsView.setLyricsReader(mLyricsReader);

                            if (mHPApplication.getPlayStatus() == 0 && mFloatLyricsView.getLrcStatus() == 4) {
                                if (mFloatLyricsView.getLrcPlayerStatus() != 1) {
                                    mFloatLyricsView.play((int) msg.getPlayProgress());
                                }
                            }
                        }
                    }
                }
            }
        } else if (action.equals("com.zlm.hp.lrc.seekto")) {
            // UI操作
            if (mHPApplication.getCurAudioMessage() != null) {
                // Moves the bar to the stored progress, and moves the lyrics too when they belong
                // to the current song and are loaded.
                mMusicSeekBar.setProgress((int) mHPApplication.getCurAudioMessage().getPlayProgress());
                if (mHPApplication.getCurAudioInfo() != null && mFloatLyricsView.getLyricsReader() != null && mFloatLyricsView.getLyricsReader().getHash().equals(mHPApplication.getCurAudioInfo().getHash()) && mFloatLyricsView.getLrcStatus() == 4) {
                    mFloatLyricsView.seekto((int) mHPApplication.getCurAudioMessage().getPlayProgress());
                }
            }

        }
    }

    /**
     * 隐藏列表模式
     */
    private void hidePopView() {
        // Slides the popup panel down by its height over 250 ms and clears the dim background at
        // the start; the shown flag turns false only at the end, so a tap during the slide still
        // counts as shown.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, mPopMenuRelativeLayout.getHeight());
        animation.setDuration(250);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mListPopLinearLayout.setBackgroundColor(ColorUtil.parserColor(Color.BLACK, 0));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isPopViewShow = false;
                mListPopLinearLayout.setVisibility(View.INVISIBLE);
            }
        });
        mPopMenuRelativeLayout.clearAnimation();
        mPopMenuRelativeLayout.startAnimation(animation);
    }

    /**
     * 显示列表模式
     */
    private void showPopView() {
        // The popup is inflated from its ViewStub only on first use; later calls reuse the views
        // found then.
        if (mListPopLinearLayout == null) {
            initListPopView();
        }
        initPlayModeView(mHPApplication.getPlayModel(), modeAllTv, modeRandomTv, modeSingleTv, false);
        // A null list from the application is treated as empty, so the count shows 0 and the
        // adapter still has a list.
        List<AudioInfo> list = mHPApplication.getCurAudioInfos();
        if (list == null) {
            list = new ArrayList<>();
        }
        mCurPLSizeTv.setText(list.size() + "");
        mPopPlayListAdapter = new MainPopPlayListAdapter(mHPApplication, getApplicationContext(), list);
        mCurRecyclerView.setAdapter(mPopPlayListAdapter);
        // 默认显示时滚到正在播放的条目

        int position = mPopPlayListAdapter.getPlayIndexPosition(mHPApplication.getCurAudioInfo());
        // A negative position means the current song is not in the list, so no scroll happens.
        if (position >= 0) {
            mCurRecyclerView.moveToPosition(position);
        }

        // Before the first layout the panel height is 0, which would make the slide start from 0;
        // waiting for one global layout, then removing the listener, gives the real height.
        if (mPopMenuRelativeLayout.getHeight() == 0) {
            mPopMenuRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    mPopMenuRelativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showPopViewHandler();
                }
            });
        } else {
            showPopViewHandler();
        }
    }

    /**
     * 初始化播放模式，Toast消息
     */
    private void initPlayModeView(int playModel, IconfontTextView modeAllImageView, IconfontTextView modeRandomImageView, IconfontTextView modeSingleImageView, boolean showmsg) {
        // Shows exactly one of the three icons: 0 shows the all icon, 1 the random icon, and any
        // other value the single icon; it then stores the model in the application, and shows a
        // toast only when showmsg is true.
        if (playModel == 0) {
            if (showmsg) {
                ToastUtil.showTextToast(this, "顺序播放");
            }

            modeAllImageView.setVisibility(View.VISIBLE);
            modeRandomImageView.setVisibility(View.INVISIBLE);
            modeSingleImageView.setVisibility(View.INVISIBLE);
        } else if (playModel == 1) {
            if (showmsg) {
                ToastUtil.showTextToast(this, "随机播放");
            }

            modeAllImageView.setVisibility(View.INVISIBLE);
            modeRandomImageView.setVisibility(View.VISIBLE);
            modeSingleImageView.setVisibility(View.INVISIBLE);
        } else {
            if (showmsg) {
                ToastUtil.showTextToast(this, "单曲播放");
            }
            modeAllImageView.setVisibility(View.INVISIBLE);
            modeRandomImageView.setVisibility(View.INVISIBLE);
            modeSingleImageView.setVisibility(View.VISIBLE);
        }
        mHPApplication.setPlayModel(playModel);
    }

    private void initListPopView() {
        // A ViewStub can be inflated only once; showPopView keeps this path from running again by
        // checking mListPopLinearLayout for null first.
        ViewStub mViewStub = findViewById(R.id.viewstub_main_pop);
        mViewStub.inflate();
        mCurPLSizeTv = findViewById(R.id.list_size);
        mCurRecyclerView = findViewById(R.id.curplaylist_recyclerView);
        mCurRecyclerView.setLinearLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mListPopLinearLayout = findViewById(R.id.list_pop);
        mListPopLinearLayout.setVisibility(View.INVISIBLE);
        mListPopLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 当点其他地方，需把隐藏
                hidePopView();
            }
        });
        mPopMenuRelativeLayout = findViewById(R.id.pop_parent);

        // 模型
        modeAllTv = findViewById(R.id.modeAll);
        modeRandomTv = findViewById(R.id.modeRandom);
        modeSingleTv = findViewById(R.id.modeSingle);
        modeAllTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the visible icon sets the next model: all sets 1 (random icon), random
                // sets 3, which falls into the else branch (single icon), and single sets 0 (all
                // icon).
                initPlayModeView(1, modeAllTv, modeRandomTv, modeSingleTv, true);
            }
        });
        modeRandomTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initPlayModeView(3, modeAllTv, modeRandomTv, modeSingleTv, true);
            }
        });
        modeSingleTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initPlayModeView(0, modeAllTv, modeRandomTv, modeSingleTv, true);
            }
        });

        // Draws the icons for the stored model without a toast, so they show the current mode
        // before the first tap.
        initPlayModeView(mHPApplication.getPlayModel(), modeAllTv, modeRandomTv, modeSingleTv, false);
    }

    /**
     * 显示列表模式
     */
    private void showPopViewHandler() {
        // Slides the panel up from its own height over 350 ms; the background turns visible but
        // clear at once and dims to alpha 120 only when the slide ends.
        TranslateAnimation animation = new TranslateAnimation(0, 0, mPopMenuRelativeLayout.getHeight(), 0);
        animation.setDuration(350);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mListPopLinearLayout.setBackgroundColor(ColorUtil.parserColor(Color.BLACK, 120));
            }
        });
        mListPopLinearLayout.setVisibility(View.VISIBLE);
        mListPopLinearLayout.setBackgroundColor(ColorUtil.parserColor(Color.BLACK, 0));
        mPopMenuRelativeLayout.clearAnimation();
        mPopMenuRelativeLayout.startAnimation(animation);
        // The flag turns true as soon as the slide starts, so a second tap during the animation
        // hides the panel.
        isPopViewShow = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel text closes this screen through the base class's finishActivity.
            case R.id.text_cancle:
                finishActivity();
                break;
        }
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }
}
