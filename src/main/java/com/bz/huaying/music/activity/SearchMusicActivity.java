/*
 * Runs the music search screen. A query can come from the keyboard's search action, a hot-search
 * tag or a history chip, and each of these opens SearchResultActivity with the text in the
 * "search_msg" extra. loadData wires the history delete button, draws the saved history chips, and
 * starts two POST requests: one fills the hot-tag flow and the other fills a song list in rvHot.
 * History chips are rebuilt into the shared mViewList and handed to flowRecord, which folds them
 * to two lines with an expand view or shows them all with an "↑" chip. Tapping a song's play row
 * runs GetMusicDetail, which builds an AudioInfo, stores it on mHPApplication, and may broadcast a
 * play request and open SongActivity.
 */
package com.bz.huaying.music.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.DailyRecomAdapter;
import com.bz.huaying.music.adapter.SearchHotAdapter;
import com.bz.huaying.music.bean.MusicDetailBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.bean.SearchTextBean;
import com.bz.huaying.music.bean.TuiJianDetailBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.net.model.HttpResult;
import com.bz.huaying.music.song.mvp.view.SongActivity;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MediaUtil;
import com.bz.huaying.music.utils.SearchHistoryUtils;
import com.bz.huaying.music.widget.FlowLayout;
import com.bz.huaying.music.widget.FoldFlowLayout;
import com.bz.huaying.music.widget.TagFlowLayout;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as a click listener, but onClick reacts to the cancel text view alone.
 */
public class SearchMusicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * History chip container; its children are replaced as a whole through setChildren, never
     * edited one by one.
     */
    @BindView(R.id.flow_record)
    FoldFlowLayout flowRecord;
    @BindView(R.id.flow_hot)
    TagFlowLayout flowHot;
    @BindView(R.id.rv_hot_topic)
    RecyclerView rvHot;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.edt_music_name)
    EditText edt_music_name;
    @BindView(R.id.text_cancle)
    TextView text_cancle;
    /**
     * Recreated on every successful song-list response, so any listener must be set on the current
     * instance.
     */
    DailyRecomAdapter dailyRecomAdapter;
    /**
     * Shared with the adapter, which is why it is cleared and refilled rather than replaced.
     */
    List<TuiJianDetailBean.DataBean.InfoBean.SongsBean> songBeans = new ArrayList<>();
    /**
     * The response fields below stay null until their request succeeds, and a later success
     * overwrites them.
     */
    TuiJianDetailBean songListBean;
    SearchTextBean searchTextBean;
    MyMusicBean myMusicBean;
    /**
     * The one chip list that initZFlowLayout, foldFlow and unfoldFlow each clear and refill before
     * passing it to flowRecord.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Assigned in initZFlowLayout; foldFlow and unfoldFlow use it and are reached only through
     * that method, so it is set by then.
     */
    private LayoutInflater inflater;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_search_music;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // An editor action other than search returns false, so the default handling still runs.
        edt_music_name.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is handled; other actions fall through to the false return
            // below.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search_msg = view.getText().toString().trim();
                // Whitespace-only input trims to empty, shows a toast, and leaves the screen
                // unchanged.
                if (TextUtils.isEmpty(search_msg)) {
                    ToastUtils.showToast("请输入搜索内容");
                    return false;
                }
                // The keyboard is hidden first and the result screen opened next. The query is
                // then saved and the chips redrawn, so the new entry is there when the user comes
                // back.
                hideSoftKeyboard();
                Intent intent = new Intent(getApplicationContext(), SearchResultActivity.class);
                intent.putExtra("search_msg",search_msg);
                startActivity(intent);
                SearchHistoryUtils.saveSearchHistory(search_msg, SearchMusicActivity.this);
                notifyHistoryData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
        initSearch();
        initFlow();
        initRecy();
    }

    @OnClick(R.id.text_cancle)
    public void onClick(View view) {
        // Any other view id does nothing.
        switch (view.getId()) {
            case R.id.text_cancle:
                finishActivity();
                break;
        }
    }

    /**
     * The delete icon clears stored history, the chip list and the drawn views, so nothing is left
     * to redraw until a new search is saved.
     */
    private void initSearch() {
        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryUtils.clearALlSearchHistory(getApplicationContext());
                mViewList.clear();
                flowRecord.removeAllViews();
            }
        });
    }

    /**
     * A null or empty history returns early and leaves whatever chips are already drawn.
     */
    private void notifyHistoryData() {
        List<String> searchHistory = SearchHistoryUtils.getSearchHistory(this);
        if (null != searchHistory && searchHistory.size() > 0) {
            initZFlowLayout(searchHistory);
        }
    }

    private void initRecy() {
        rvHot.setNestedScrollingEnabled(false);
        rvHot.setHasFixedSize(true);
        rvHot.setLayoutManager(new LinearLayoutManager(this));
        // The request always sends the fixed id "1".
        HashMap map = new HashMap<>();
        map.put("id", "1");
        postData("/api/song/songlistDetail", map, new StringCallbackDialog(SearchMusicActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {

                // A non-zero code shows the server message and returns, keeping the previous list
                // and adapter.
                songListBean = new GsonUtils().gsonToBean(response.body().toString(), TuiJianDetailBean.class);
                if (songListBean.getCode()!=0){
                    ToastUtils.showLongToast(songListBean.getMsg());
                    return;
                }

                // The list is refilled in place because the click listener reads songBeans by
                // position.
                songBeans.clear();
                songBeans.addAll(songListBean.getData().getInfo().getSongs());
                // A fresh adapter is bound to the shared list on each success.
                dailyRecomAdapter = new DailyRecomAdapter(songBeans, "2");
                rvHot.setAdapter(dailyRecomAdapter);
                dailyRecomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.img_more_tuijian:

                            break;
                        case R.id.rel_play_music:
                            // Only the tapped row is marked as playing, before the detail
                            // request returns. The pause broadcast goes out first so the current
                            // track stops.
                            for (int i = 0; i < songBeans.size(); i++) {
                                songBeans.get(i).setIsplay("0");
                            }
                            songBeans.get(position).setIsplay("1");
                            dailyRecomAdapter.notifyDataSetChanged();
                            Intent localIntent = new Intent("com.zlm.hp.pause.music");
                            // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages get
                            // the broadcast.
                            localIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(localIntent);
                            // The song id is turned into a string, and true asks for immediate
                            // playback.
                            GetMusicDetail("" + songBeans.get(position).getId(), true);
                            break;
                    }
                });
            }
        });
    }
    private void initFlow() {
        HashMap map = new HashMap<>();
        map.put("id", "1");
        // This request also sends the fixed id "1"; its list becomes the hot-search tags.
        postData("/api/song/songSearchList", map, new StringCallbackDialog(SearchMusicActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {

                searchTextBean = new GsonUtils().gsonToBean(response.body().toString(), SearchTextBean.class);
                if (searchTextBean.getCode()!=0){
                    ToastUtils.showLongToast(searchTextBean.getMsg());
                    return;
                }
                // Captured as final so the tag listener can index it by the tapped position.
                final List<String> data = searchTextBean.getData().list;

                SearchHotAdapter adapter = new SearchHotAdapter(data);
                flowHot.setAdapter(adapter);

                flowHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Intent intent = new Intent(getApplicationContext(), SearchResultActivity.class);
                        intent.putExtra("search_msg",data.get(position));
                        startActivity(intent);
                        // The tapped tag is saved to history after the result screen starts, then
                        // the chips are redrawn.
                        SearchHistoryUtils.saveSearchHistory(data.get(position), SearchMusicActivity.this);
                        notifyHistoryData();
                        return false;
                    }
                });

            }
        });
        // Runs right away without waiting for the hot-tag response, so history appears before the
        // tags.
        notifyHistoryData();

    }

    /**
     * Inflates one chip per history entry in stored order and hands them to flowRecord. After the
     * next layout pass it reads the line count, and if there are more than two lines it folds to
     * the count from getTwoLineViewCount. Example: 10 entries that wrap to 4 lines, with a
     * reported count of 6, give foldFlow(history, 6).
     */
    private void initZFlowLayout(List<String> searchHistory) {
        inflater = LayoutInflater.from(this);
        mViewList.clear();
        for (int i = 0; i < searchHistory.size(); i++) {
            View view = inflater.inflate(R.layout.item_search_flow, flowRecord, false);
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(searchHistory.get(i));
            mViewList.add(view);
        }
        flowRecord.setChildren(mViewList);
        flowRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes the check run once per call instead of on every later
                // layout.
                flowRecord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = flowRecord.getLineCount();
                int number = flowRecord.getTwoLineViewCount();
                if (lineCount > 2) {
                    //折叠到两行
                    Log.i("TAG", "onGlobalLayout: 初始化展开");
                    foldFlow(searchHistory, number);
                }
            }
        });
        // History chips open results directly and do not save the query again.
        flowRecord.setOnTagClickListener((view, position) -> {
            Intent intent = new Intent(getApplicationContext(), SearchResultActivity.class);
            intent.putExtra("search_msg",searchHistory.get(position));
            startActivity(intent);
        });
    }

    /**
     * Shows every entry plus an "↑" chip whose click folds back with the same number. No layout
     * check runs here, so all lines stay visible.
     */
    private void unfoldFlow(List<String> searchHistory, int number) {
        mViewList.clear();
        for (int i = 0; i < searchHistory.size(); i++) {
            View view = inflater.inflate(R.layout.item_search_flow, flowRecord, false);
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(searchHistory.get(i));
            mViewList.add(view);
        }
        View view = inflater.inflate(R.layout.item_search_flow, flowRecord, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText("↑");
        tv.setOnClickListener(view1 -> foldFlow(searchHistory, number));
        mViewList.add(view);
        flowRecord.setChildren(mViewList);

    }

    /**
     * Shows the first number entries followed by the expand view, so number must not exceed the
     * history size. If the expand view pushes the layout past two lines, the listener folds again
     * with one fewer chip than the reported count. Each pass drops chips until everything fits in
     * two lines.
     */
    private void foldFlow(List<String> searchHistory, int number) {
        mViewList.clear();
        for (int i = 0; i < number; i++) {
            View view = inflater.inflate(R.layout.item_search_flow, flowRecord, false);
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(searchHistory.get(i));
            mViewList.add(view);
        }
        View view = inflater.inflate(R.layout.item_search_flow_more, flowRecord, false);
        view.setOnClickListener(v -> unfoldFlow(searchHistory, number));
        view.setTag("展开");
        mViewList.add(view);
        flowRecord.setChildren(mViewList);

        flowRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flowRecord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = flowRecord.getLineCount();
                int twoLineViewCount = flowRecord.getTwoLineViewCount();
                if (lineCount > 2) {
                    Log.i("TAG", "onGlobalLayout: 折叠再次展开");
                    // Example: a reported count of 6 with lineCount 3 refolds with 5 chips, and
                    // that fold schedules its own check.
                    foldFlow(searchHistory, twoLineViewCount - 1);
                }
            }
        });
    }


    /**
     * Uses the window token of the focused view. With no focused view nothing happens, and any
     * exception is printed and swallowed.
     */
    private void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * These fields belong to GetMusicDetail and live as long as the activity. audioInfoList gains
     * one entry on each successful detail response.
     */
    HttpResult httpResult = new HttpResult();
    List<AudioInfo> lists=new ArrayList<>();
    Map<String,Object> returnResult=new HashMap<String,Object>();
    List<AudioInfo> audioInfoList=new ArrayList<AudioInfo>();
    /**
     * Posts the id to the song-detail endpoint. On code 0 it builds an AudioInfo and registers it
     * with mHPApplication. Any other code does nothing.
     */
    public void GetMusicDetail(String id, final boolean isplay){
        HashMap map = new HashMap<>();
        map.put("id", id);
        postData("/api/song/songDetail", map, new StringCallbackDialog(SearchMusicActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {

                MusicDetailBean jsonModelBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MusicDetailBean.class);
                if (jsonModelBean.getCode() == 0) {
                    httpResult.setStatus(0);

                    final AudioInfo audioInfo = new AudioInfo();
                    // Size is fixed at 0, and its text is derived from that 0.
                    audioInfo.setFileSize(0);
                    audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
                    // The hash is the song id as a string, the same key later passed to
                    // setPlayIndexHashID.
                    audioInfo.setHash(jsonModelBean.getData().getInfo().getId()+"");
                    audioInfo.setSingerId(jsonModelBean.getData().getInfo().getSinger_ids());
                    audioInfo.setId(jsonModelBean.getData().getInfo().getId());
                    audioInfo.setSongName(jsonModelBean.getData().getInfo().getName());
                    audioInfo.setId(jsonModelBean.getData().getInfo().getId());
                    // Singer name and header come from the first singer, and only when the list is
                    // non-null and non-empty.
                    if (jsonModelBean.getData().getInfo().getSingers()!=null&&jsonModelBean.getData().getInfo().getSingers().size()>0){
                        audioInfo.setSingerName(jsonModelBean.getData().getInfo().getSingers().get(0).getName());
                    }

                    audioInfo.setFileExt("mp3");
                    // all_time is scaled by 1000 before formatting; 215 becomes 215000.
                    audioInfo.setDuration(jsonModelBean.getData().getInfo().getAll_time()*1000);
                    audioInfo.setIslike(jsonModelBean.getData().getInfo().getIs_collect());
                    audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
                    audioInfo.setType(2);
                    audioInfo.setStatus(2);
                    audioInfo.setCoverimg(jsonModelBean.getData().getInfo().getCover());
                    audioInfo.setLric(jsonModelBean.getData().getInfo().getLyric_content());
                    if (jsonModelBean.getData().getInfo().getSingers()!=null&&jsonModelBean.getData().getInfo().getSingers().size()>0){
                        audioInfo.setHeader(jsonModelBean.getData().getInfo().getSingers().get(0).getHeadurl());
                    }
                    audioInfo.setDownloadUrl(jsonModelBean.getData().getInfo().getLink());
                    audioInfo.setFilePath(jsonModelBean.getData().getInfo().getCover());
                    // Each success sets status 0 and stores lists under "rows" in the shared
                    // result map.
                    returnResult.put("rows", lists);
                    httpResult.setResult(returnResult);

                    // The song becomes the current track, is appended to both lists, and is then
                    // marked by its hash as the play position.
                    mHPApplication.setCurAudioInfo(audioInfo);
                    audioInfoList.add(audioInfo);
                    mHPApplication.addCurAudioInfo(audioInfo);
                    mHPApplication.setPlayIndexHashID(jsonModelBean.getData().getInfo().getId()+"");
                    if (isplay){
                        // The play broadcast is sent on a new thread. The 2000 ms sleep afterwards
                        // holds only that thread, and SongActivity opens at once on the UI thread.
                        new Thread() {
                            public void run() {
                                super.run();
                                try {
                                    Intent localIntent = new Intent("com.zlm.hp.play.music");
                                    AudioMessage msg = new AudioMessage();
                                    msg.setAudioInfo(audioInfo);
                                    mHPApplication.setCurAudioMessage(msg);
                                    // The AudioMessage travels under the "com.zlm.hp.am.key" extra
                                    // and is also stored on mHPApplication.
                                    localIntent.putExtra("com.zlm.hp.am.key", msg);
                                    localIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    sendBroadcast(localIntent);
                                    Thread.sleep(2000L);
                                }
                                catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        Intent intent = new Intent(SearchMusicActivity.this, SongActivity.class);
                        // Request code 0; the two zero arguments turn off the transition
                        // animation.
                        SearchMusicActivity.this.startActivityForResult(intent, 0);
                        SearchMusicActivity.this.overridePendingTransition(0, 0);
                    }
                }
            }
        });
    }






    class SearchMusicViewHolder extends RecyclerView.ViewHolder {
        public SearchMusicViewHolder(View itemView) {
            super(itemView);
        }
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
