/*
 * Shows a radio detail screen: host avatar, name and intro, a comment list and a song list, all
 * filled from one "/api/song/radioDetail" response keyed by the "attrid" argument. initData fires
 * that request and "/api/user_song/myMusic" side by side; the second fills dataList, which the
 * collect dialog reads later. Tapping a song's more button stores its id in song_ids and opens a
 * bottom sheet; the play button fetches the song detail and broadcasts pause then play. Adding to
 * a user song list goes musicDialog, then AddtomyMusic, or through CreateNewMusicActivity and
 * onActivityResult, with songids and song_ids carrying the chosen song between these steps.
 */
package com.bz.huaying.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.bz.huaying.music.activity.CreateNewMusicActivity;
import com.bz.huaying.music.activity.SelectedCommentsActivity;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.adapter.DianTaiJieMudapter;
import com.bz.huaying.music.adapter.DianTaiPingLunAdapter;
import com.bz.huaying.music.adapter.MyMusicCollectAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.DianTaiDetailBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MusicDetailBean;
import com.bz.huaying.music.bean.MyMusicBean;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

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

/**
 * The fragment's own onItemChildClick has an empty body; song-row clicks go to the listener set on
 * jieMudapter in postDianTaiDetail.
 */
public class SearchResultFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.img_user_header)
    QMUIRadiusImageView img_user_header;

    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.text_music_content)
    TextView text_music_content;

    @BindView(R.id.recyclerView)
    RecyclerView sy_recycle;

    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.hint)
    HintLayout hint;

    @BindView(R.id.hint2)
    HintLayout hint2;

    @BindView(R.id.lin_zhubo)
    LinearLayout lin_zhubo;

    DianTaiPingLunAdapter dianTaiPingLunAdapter;

    /**
     * Comments shown by sy_recycle; cleared and refilled on each successful detail response, so
     * RefreshMsg replaces rather than appends.
     */
    List<DianTaiDetailBean.DataBean.InfoBean.CommentBean> dataList2  = new ArrayList<>();

    DianTaiJieMudapter jieMudapter;

    /**
     * Songs shown by recyclerView2; click positions from jieMudapter index straight into this
     * list.
     */
    List<DianTaiDetailBean.DataBean.InfoBean.SongsBean> songsBeans  = new ArrayList<>();

    /**
     * The user's created song lists plus one "1010" row, filled by postMusic and wrapped directly
     * by the collect dialog's adapter.
     */
    List<MyMusicBean.DataBean.CreateBean> dataList  = new ArrayList<>();

    /**
     * From the "name" argument; the value "详情" selects the host panel layout in initView.
     */
    String name;

    /**
     * From the "attrid" argument and sent as "id" to the radio detail request.
     */
    String attr_id;

    CircularBeadDialog_bottom bottom_dialog,bottom_dialog2,bottom_cycle;

    RelativeLayout rel_add_music,rel_collect_music,rel_pl_music,rel_fx_music,rel_singer;

    RecyclerView recyclerView;

    TextView text_pl_num,text_singer_msg,text_music_msg;

    /**
     * width is the screen width in pixels used to size each bottom dialog; song_ids holds the id
     * of the song last tapped, overwritten on every tap and read when a collect row is picked.
     */
    int width,song_ids;

    MyMusicCollectAdapter myMusicCollectAdapter;

    MyMusicBean myMusicBean;

    /**
     * Set only when musicDialog runs with type 1 and a row is tapped; AddtomyMusic sends whatever
     * value it holds at that moment.
     */
    JSONArray songids;

    /**
     * Written on the OkHttp callback thread in AddtomyMusic, then read in handleMessage after
     * message 1 is queued, so the write comes before the read.
     */
    MsgBean msgBean1;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 shows msgBean1's message; the failure toast is posted as a Runnable
            // and does not pass through here.
            if(msg.what == 1){
                ToastUtils.showToast(msgBean1.getMsg());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; a null bundle makes the next call
        // throw NullPointerException.
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        attr_id = bundle.getString("attrid");
        // Replacing null keeps name.equals in initView from throwing.
        if(name == null){
            name ="参数非法";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        width = ((WindowManager) getBaseActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        sy_recycle.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        // This only sets the starting state; the detail response later shows or hides hint again
        // from the song count.
        if(name.equals("详情")){
            hint.setVisibility(View.GONE);
            lin_zhubo.setVisibility(View.VISIBLE);
        }else{
            lin_zhubo.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initData() {
        // The two requests are independent, so either response may arrive first.
        postDianTaiDetail();
        postMusic();
    }

    /**
     * Reloads the radio detail only; the user's song lists are not refetched.
     */
    public void RefreshMsg(){
        postDianTaiDetail();
    }

    public void postDianTaiDetail(){
        final HashMap<String, String> params = new HashMap<>();
        params.put("id",attr_id);

        postData("/api/song/radioDetail", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                DianTaiDetailBean dianTaiDetailBean = new GsonUtils().gsonToBean(response.body().toString(),DianTaiDetailBean.class);
                // Any non-zero code leaves views, lists and adapters as they were.
                if(dianTaiDetailBean.getCode() == 0){
                    String url =  dianTaiDetailBean.getData().getInfo().getUser_info().getHeadurl();
                    displayImage(url,R.drawable.tab_ico_music,img_user_header);
                    // The empty-string prefix turns a null nick name or intro into the text "null"
                    // rather than throwing.
                    text_name.setText(""+dianTaiDetailBean.getData().getInfo().getUser_info().getNick_name());
                    text_music_content.setText(""+dianTaiDetailBean.getData().getInfo().getIntro());
                    dataList2.clear();
                    dataList2.addAll( dianTaiDetailBean.getData().getInfo().getComment());
                    // Empty comments show hint2, as an empty song list below shows hint.
                    if(dataList2.size() == 0){
                        hint2.show();
                    }else{
                        hint2.hide();
                    }
                    // A fresh adapter and layout manager are set on every response; scrolling is
                    // turned off on the manager so the comment list does not scroll by itself.
                    dianTaiPingLunAdapter = new DianTaiPingLunAdapter(dataList2);
                    ScrollLinearLayoutManager manager=new ScrollLinearLayoutManager(getBaseActivity());
                    manager.setScrollEnabled(false);
                    sy_recycle.setLayoutManager(manager);
                    sy_recycle.setAdapter(dianTaiPingLunAdapter);

                    dianTaiPingLunAdapter.notifyDataSetChanged();


                    songsBeans.clear();
                    songsBeans.addAll(dianTaiDetailBean.getData().getInfo().getSongs());
                    if(songsBeans == null || songsBeans.size() == 0){
                        hint.show();
                    }else{
                        hint.hide();
                    }
                    jieMudapter = new DianTaiJieMudapter(songsBeans);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                    recyclerView2.setAdapter(jieMudapter);

                    // Both branches set song_ids first; the more branch passes its fields to
                    // inintLayout, the play branch asks GetMusicDetail to play.
                    jieMudapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if(view.getId() == R.id.img_more_tuijian){
                            song_ids = songsBeans.get(position).getId();
                            String comment_num = songsBeans.get(position).getComment_num();
                            String singers_name = songsBeans.get(position).getSingers_name();
                            String song_name = songsBeans.get(position).getName();
                            String singer_id = songsBeans.get(position).getSinger_ids();
                            String cover = songsBeans.get(position).getCover();
                            // Argument order is id, comment count, singer name, song name, singer
                            // id, cover.
                            inintLayout(""+song_ids,comment_num,singers_name,song_name,singer_id,cover);
                        }else if(view.getId() == R.id.rel_play_music){
                            song_ids = songsBeans.get(position).getId();
                            GetMusicDetail(""+song_ids,true);
                        }
                    });
                }
            }
        });
    }

    HttpResult httpResult = new HttpResult();

    List<AudioInfo> lists = new ArrayList<>();

    Map<String, Object> returnResult = new HashMap<String, Object>();

    /**
     * Gains one AudioInfo per successful GetMusicDetail call and is not cleared in this class.
     */
    List<AudioInfo> audioInfoList = new ArrayList<>();

    /**
     * With play true, the song is made current and played; with false, it is only added to the
     * app's list.
     */
    public void GetMusicDetail(String id,boolean play){
        final HashMap<String, String> params = new HashMap<>();
        params.put("id",id);

        postData("/api/song/songDetail", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MusicDetailBean musicDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MusicDetailBean.class);
                // On a non-zero code nothing is built or sent.
                if(musicDetailBean.getCode() == 0){
                    httpResult.setStatus(0);
                    AudioInfo au = new AudioInfo();
                    au.setFileSize(0);
                    // File size is fixed at 0, so the size text is whatever MediaUtil gives for 0.
                    au.setFileSizeText(MediaUtil.getFileSize(au.getFileSize()));
                    au.setHash(""+musicDetailBean.getData().getInfo().getId());
                    au.setIslike(musicDetailBean.getData().getInfo().getIs_collect());
                    au.setSingerId(musicDetailBean.getData().getInfo().getSinger_ids());
                    au.setId(musicDetailBean.getData().getInfo().getId());
                    au.setSongName(musicDetailBean.getData().getInfo().getName());
                    // Singer name and header come only from the first singer; with a null or empty
                    // list both stay unset.
                    if (musicDetailBean.getData().getInfo().getSingers() != null && musicDetailBean.getData().getInfo().getSingers().size() > 0) {
                        au.setSingerName(musicDetailBean.getData().getInfo().getSingers().get(0).getName());
                    }
                    au.setFileExt("mp3");
                    // all_time is scaled by 1000 before the text is made, e.g. 215 becomes 215000.
                    au.setDuration(musicDetailBean.getData().getInfo().getAll_time()*1000);
                    au.setDurationText(MediaUtil.parseTimeToString((int) au.getDuration()));
                    au.setType(2);
                    au.setStatus(2);

                    if (musicDetailBean.getData().getInfo().getSingers() != null && musicDetailBean.getData().getInfo().getSingers().size() > 0) {
                        au.setHeader(musicDetailBean.getData().getInfo().getSingers().get(0).getHeadurl());
                    }

                    au.setDownloadUrl(musicDetailBean.getData().getInfo().getLink());
                    au.setCoverimg(musicDetailBean.getData().getInfo().getCover());
                    au.setLric(musicDetailBean.getData().getInfo().getLyric_content());

                    returnResult.put("rows",lists);
                    httpResult.setResult(returnResult);

                    audioInfoList.add(au);

                    // Runs in both modes; only the block below depends on play.
                    mHPApplication.addCurAudioInfo(au);

                    // The pause broadcast goes out before the play index and current AudioMessage
                    // are set and the play broadcast carries the AudioMessage under
                    // "com.zlm.hp.am.key"; FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped
                    // packages get both.
                    if(play){
                        mHPApplication.setCurAudioInfo(au);
                        Intent intent0 = new Intent("com.zlm.hp.pause.music");
                        intent0.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        getBaseActivity().sendBroadcast(intent0);

                        mHPApplication.setPlayIndexHashID(""+musicDetailBean.getData().getInfo().getId());
                        Intent intent = new Intent("com.zlm.hp.play.music");
                        AudioMessage audioMessage = new AudioMessage();
                        audioMessage.setAudioInfo(au);
                        mHPApplication.setCurAudioMessage(audioMessage);
                        intent.putExtra("com.zlm.hp.am.key", audioMessage);

                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        getBaseActivity().sendBroadcast(intent);
                    }

                }
            }
        });
    }

    /**
     * Inflates a new sheet per call and reassigns bottom_dialog and the row fields, so their click
     * handlers act on the latest sheet; any exception is logged and the sheet is not shown.
     */
    private void inintLayout(String song_id,String comment_num,String singer_msg,String title,String singer_id,String url){
        try {
            //加载视图布局
            LayoutInflater mInflater = getLayoutInflater();
            View layout = mInflater.inflate(R.layout.pop_fenxiang_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(getBaseActivity(),width,0,layout,R.style.MyDialogStyle);
            rel_add_music = bottom_dialog.findViewById(R.id.rel_add_music);
            rel_collect_music = bottom_dialog.findViewById(R.id.rel_collect_music);
            rel_pl_music = bottom_dialog.findViewById(R.id.rel_pl_music);
            rel_fx_music = bottom_dialog.findViewById(R.id.rel_fx_music);
            rel_singer = bottom_dialog.findViewById(R.id.rel_singer);
            text_pl_num = bottom_dialog.findViewById(R.id.text_pl_num);
            text_singer_msg = bottom_dialog.findViewById(R.id.text_singer_msg);
            text_music_msg = bottom_dialog.findViewById(R.id.text_music_msg);

            // For example comment_num "12", singer "S" and title "T" give "评论(12)", "歌手:S" and
            // "歌曲:T(S)".
            text_pl_num.setText("评论("+comment_num+")");
            text_singer_msg.setText("歌手:"+singer_msg);
            text_music_msg.setText("歌曲:"+title+"("+singer_msg+")");

            rel_add_music.setOnClickListener(view1 -> {
                GetMusicDetail(song_id,false);
                bottom_dialog.dismiss();
            });

            rel_collect_music.setOnClickListener(view1 -> {
                // Type 1 makes the collect dialog build songids from song_ids; the dialog lists
                // dataList as loaded so far, empty if postMusic has not yet succeeded.
                musicDialog(1);
                bottom_dialog.dismiss();
            });

            rel_pl_music.setOnClickListener(view1 -> {

                Intent intent1 = new Intent(getBaseActivity(), SelectedCommentsActivity.class);
                intent1.putExtra("id",song_id);
                intent1.putExtra("music_name",title);
                intent1.putExtra("singer_name",singer_msg);
                intent1.putExtra("content_url",url);
                intent1.putExtra("type","1");
                startActivity(intent1);
                bottom_dialog.dismiss();
            });

            rel_fx_music.setOnClickListener(view1 -> {
                bottom_dialog.dismiss();
            });

            rel_singer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(getBaseActivity(), SongerIndexActivity.class);
                    intent1.putExtra("songer_id",singer_id);
                    startActivity(intent1);
                    bottom_dialog.dismiss();
                }
            });

            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();

        } catch (Exception e) {
            Log.i("Error","BuyChooseActivity.CodeDialog"+e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Only a tap on a row's rel_add view acts; type 1 wraps song_ids in a one-element JSON array
     * before the list is chosen, other types keep the previous songids.
     */
    private void musicDialog(int type){
        try {
            //加载视图布局
            LayoutInflater mInflater = getLayoutInflater();
            View layout = mInflater.inflate(R.layout.pop_collect_item, null);
            bottom_dialog2 = new CircularBeadDialog_bottom(getBaseActivity(),width,0,layout,R.style.MyDialogStyle);
            recyclerView = bottom_dialog2.findViewById(R.id.recyclerView);
            // The adapter wraps dataList itself, so a later postMusic that clears and refills it
            // changes what an open dialog holds.
            myMusicCollectAdapter = new MyMusicCollectAdapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            recyclerView.setAdapter(myMusicCollectAdapter);
            myMusicCollectAdapter.notifyDataSetChanged();

            myMusicCollectAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> {
                if(view1.getId() == R.id.rel_add){
                    String title= dataList.get(position).getName();
                    if(type == 1){
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(song_ids);
                        songids = jsonArray;
                    }
                    // A list named "1010" opens the create screen with request code 10010; the song
                    // joins the new list in onActivityResult.
                    if(title.equals("1010")){
                        startActivityForResult(new Intent( getBaseActivity() , CreateNewMusicActivity.class), 10010);
                        bottom_dialog2.dismiss();
                    }else{
                        // Adds songids to the tapped list, identified by its id.
                        AddtomyMusic(""+dataList.get(position).getId());
                        bottom_dialog2.dismiss();
                    }
                }
            });

            bottom_dialog2.setCanceledOnTouchOutside(true);
            bottom_dialog2.show();

        } catch (Exception e) {
            Log.i("Error","BuyChooseActivity.CodeDialog"+e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Sends token, target list id and songids as JSON. A JSONException while building leaves
     * fields out and the request is still sent. A failed request toasts 网络连接错误, and a response
     * is shown as a toast through the handler.
     */
    public void AddtomyMusic(String id){
        JSONObject object = new JSONObject();
        try {
            object.put("token",getToken());
            object.put("songlist_id",id);
            // org.json drops the key when the value is null, so before any type-1 pick the request
            // has no song_ids field.
            object.put("song_ids",songids);
        } catch (JSONException e) {
        }

        String content = object.toString();

        //post请求
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(JSON, content);
        // The server base comes from the server_url string resource; a new OkHttpClient is built
        // for each call.
        Request request = new Request.Builder().url(getString(R.string.server_url) + "/api/user_song/addSonglistSong").post(body).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs off the main thread, so the toast is posted to handler.
                handler.post(() -> ToastUtils.showToast("网络连接错误"));
            }
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Gson gson = new Gson();
                // string() reads the body once; the parsed message is kept in msgBean1 for
                // handleMessage.
                msgBean1 = gson.fromJson(response.body().string(),MsgBean.class);
                // handler is bound to the main looper, so the toast is shown there
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the 10010 code from musicDialog; resultCode is not checked, only that data is
        // present. The returned "id" is the new list, songids still holds the song chosen in the
        // dialog, and postMusic then reloads the lists to include the new one.
        if (requestCode == 10010 && data != null) {
            AddtomyMusic(data.getStringExtra("id"));
            postMusic();
        }
    }

    /**
     * The result feeds only the collect dialog, the "新建歌单" row ("1010") first; a non-zero code
     * keeps the previous dataList.
     */
    public void postMusic(){
        final HashMap<String, String> params = new HashMap<>();
        postData("/api/user_song/myMusic", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                // Non-zero codes leave dataList as it was.
                myMusicBean = new GsonUtils().gsonToBean(response.body().toString(),MyMusicBean.class);
                if(myMusicBean.getCode() == 0){
                    dataList.clear();
                    dataList.addAll(myMusicBean.getData().getCreate());
                    // The "1010" row is appended, then the whole list reversed; server lists [A,
                    // B] become [A, B, 1010] and then [1010, B, A].
                    MyMusicBean.DataBean.CreateBean createBean = new MyMusicBean.DataBean.CreateBean();
                    createBean.setName("1010");
                    dataList.add(createBean);
                    Collections.reverse(dataList);
                }
            }
        });
    }
}
