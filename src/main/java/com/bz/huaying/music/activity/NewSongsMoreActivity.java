/*
 * Shows one of three paged lists, chosen by the int "type" extra: new songs, new albums or new
 * radio stations. Tapping a row starts playback or opens a detail screen. initViews sets the title
 * and loads page 1 through postNewMusic, postNewZhuanji or postNewDiantai, and refresh and
 * load-more repeat the same choice after setting page. Each loader posts to one shared endpoint
 * with type as a parameter, fills its own list and adapter, and wires row taps. Tapping a song
 * calls GetMusicDetail, which builds an AudioInfo, hands it to the application, broadcasts pause
 * then play, and opens SongActivity.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.NewDiantaiAdapter;
import com.bz.huaying.music.adapter.NewSongsAdapter;
import com.bz.huaying.music.adapter.NewZhuanJiAdapter;
import com.bz.huaying.music.bean.MusicDetailBean;
import com.bz.huaying.music.bean.NewDianTaiBean;
import com.bz.huaying.music.bean.NewMusicBean;
import com.bz.huaying.music.bean.NewZhuanJiBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.net.model.HttpResult;
import com.bz.huaying.music.song.mvp.view.SongActivity;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MediaUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新歌新电台新专辑
 */
public class NewSongsMoreActivity extends BaseActivity implements View.OnClickListener{

    ImageView img_back;
    TextView text_title;
    RecyclerView sy_recycle;
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by all three loaders. Only one loader runs per screen, because type is set only in
     * initViews.
     */
    int page=1;
    /**
     * One list per type. Only the list that matches type is filled, and it is handed to its
     * adapter when page 1 arrives.
     */
    List<NewMusicBean.DataBean.ListBean> listBeans=new ArrayList<>();
    List<NewZhuanJiBean.DataBean.ListBean> listzj=new ArrayList<>();
    List<NewDianTaiBean.DataBean.ListBean> listdt=new ArrayList<>();
    NewSongsAdapter newSongsAdapter;
    NewZhuanJiAdapter zhuanJiAdapter;
    NewDiantaiAdapter diantaiAdapter;
    /**
     * 0 shows new songs, 1 new albums and any other value new radio; a missing extra gives 0.
     */
    int type;

    /**
     * These four fields serve only GetMusicDetail. returnResult maps "rows" to lists and is stored
     * in httpResult, and audioInfoList collects each AudioInfo built there.
     */
    HttpResult httpResult = new HttpResult();
    List<AudioInfo> lists = new ArrayList<AudioInfo>();
    Map<String, Object> returnResult = new HashMap<String, Object>();
    List<AudioInfo> audioInfoList = new ArrayList<AudioInfo>();
    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_new_songs_more;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type=this.getIntent().getIntExtra("type",0);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                // The same three-way choice on type appears here, in onRefresh and in the first
                // load below. A new type needs a branch in all three places.
                if(type==0){
                    postNewMusic();
                }else if(type==1){
                    postNewZhuanji();
                }else {
                    postNewDiantai();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                if(type==0){
                    postNewMusic();
                }else if(type==1){
                    postNewZhuanji();
                }else {
                    postNewDiantai();
                }
            }
        });
        if(type==0){
            text_title.setText("新歌");
            postNewMusic();
        }else if(type==1){
            text_title.setText("新碟");
            postNewZhuanji();
        }else {
            text_title.setText("新电台");
            postNewDiantai();
        }


    }

    @Override
    public void onClick(View v) {
        // img_back is the only view that NewSongsMoreActivity_ViewBinding wires to this method.
        switch (v.getId()){
            case R.id.img_back:
                finishActivity();
                break;

            default:
                break;
        }
    }

    /**
     * 新歌
     */
    public void postNewMusic(){
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("limit","10");
        // The three loaders send identical maps apart from the value of type, so this value alone
        // tells the requests apart.
        hashMap.put("type",type+"");
        postData("/api/index/newList", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is used as soon as it parses: no code field is checked here, unlike in
                // GetMusicDetail.
                NewMusicBean newMusicBean = new GsonUtils().gsonToBean(response.body().toString(), NewMusicBean.class);


                if(page==1){
                    refreshLayout.finishRefresh();
                    listBeans.clear();
                }else{
                    refreshLayout.finishLoadMore();
                }
                listBeans.addAll(newMusicBean.getData().getList());
                // Page 1 replaces the adapter and layout manager. Later pages only notify the
                // adapter built for page 1, so a load-more relies on an earlier successful page 1.
                if(page==1){
                    newSongsAdapter=new NewSongsAdapter(listBeans);
                    sy_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    sy_recycle.setAdapter(newSongsAdapter);
                }else{
                    newSongsAdapter.notifyDataSetChanged();
                }

                // This listener is attached again on each reply, to whichever adapter is current.
                // position indexes listBeans, which holds every loaded page in order: with a limit
                // of 10, position 12 is the third item of page 2.
                newSongsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if(view.getId()==R.id.lin_all){
                        String id=listBeans.get(position).getId()+"";
                        // The id goes out as a string, and GetMusicDetail fetches the full song
                        // record before playing.
                        GetMusicDetail(id);
                    }

                });

                // Fewer rows than the 10 requested means there is no further page; for example, a
                // reply of 4 rows turns load-more off.
                if(newMusicBean.getData().getList().size()<10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * 新专辑
     */
    public void postNewZhuanji(){
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("limit","10");
        hashMap.put("type",type+"");
        postData("/api/index/newList", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                NewZhuanJiBean zhuanJiBean = new GsonUtils().gsonToBean(response.body().toString(), NewZhuanJiBean.class);


                if(page==1){
                    refreshLayout.finishRefresh();
                    listzj.clear();
                }else{
                    refreshLayout.finishLoadMore();
                }
                listzj.addAll(zhuanJiBean.getData().getList());
                if(page==1){
                    // Same page rules as postNewMusic, using listzj and NewZhuanJiAdapter.
                    zhuanJiAdapter=new NewZhuanJiAdapter(listzj);
                    sy_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    sy_recycle.setAdapter(zhuanJiAdapter);
                }else{
                    zhuanJiAdapter.notifyDataSetChanged();
                }

                zhuanJiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if(view.getId()==R.id.lin_all){
                        String id=listzj.get(position).getId()+"";
                        // Album rows open ZhuanJiDetailActivity with the album id under "zj_id".
                        startActivity(new Intent(getApplicationContext(), ZhuanJiDetailActivity.class).putExtra("zj_id",id));
                    }

                });
                if(zhuanJiBean.getData().getList().size()<10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * 新电台
     */
    public void postNewDiantai(){
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("limit","10");
        hashMap.put("type",type+"");
        postData("/api/index/newList", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                NewDianTaiBean dianTaiBean = new GsonUtils().gsonToBean(response.body().toString(), NewDianTaiBean.class);


                if(page==1){
                    refreshLayout.finishRefresh();
                    listdt.clear();
                }else{
                    refreshLayout.finishLoadMore();
                }
                listdt.addAll(dianTaiBean.getData().getList());
                // Same page rules again, using listdt and NewDiantaiAdapter.
                if(page==1){
                    diantaiAdapter=new NewDiantaiAdapter(listdt);
                    sy_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    sy_recycle.setAdapter(diantaiAdapter);
                }else{
                    diantaiAdapter.notifyDataSetChanged();
                }

                diantaiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if(view.getId()==R.id.lin_all){
                        String id=listdt.get(position).getId()+"";
                        // Radio rows open DianTaiDetailActivity with the id under "id".
                        startActivity(new Intent(getApplicationContext(), DianTaiDetailActivity.class).putExtra("id",id));
                    }

                });
                if(dianTaiBean.getData().getList().size()<10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 获取歌曲详情 歌词
     */
    public void GetMusicDetail(String id){
        HashMap<String,String> maps=new HashMap<>();
        maps.put("id",id);
        postData("/api/song/songDetail", maps, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MusicDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MusicDetailBean.class);
                // Only a reply with code 0 starts playback; any other code leaves the screen and
                // the player as they were.
                if (bean.getCode() == 0) {
                    httpResult.setStatus(0);
                    AudioInfo audioInfo = new AudioInfo();
                    // File size is fixed at 0, and fileSizeText is derived from that 0.
                    audioInfo.setFileSize(0L);
                    audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
                    // The song id doubles as the hash, and setPlayIndexHashID below receives the
                    // same string, so the two match.
                    audioInfo.setHash(bean.getData().getInfo().getId() + "");
                    audioInfo.setSingerId(bean.getData().getInfo().getSinger_ids());
                    audioInfo.setSongName(bean.getData().getInfo().getName());
                    audioInfo.setId(bean.getData().getInfo().getId());
                    // Singer name and header come from the first singer only, and stay unset when
                    // the list is null or empty.
                    if (bean.getData().getInfo().getSingers() != null && bean.getData().getInfo().getSingers().size() > 0) {
                        audioInfo.setSingerName(bean.getData().getInfo().getSingers().get(0).getName());
                    }

                    audioInfo.setFileExt("mp3");
                    audioInfo.setIslike(bean.getData().getInfo().getIs_collect());
                    // all_time is in seconds and duration in milliseconds, so 215 becomes 215000,
                    // which parseTimeToString then turns into the duration text.
                    audioInfo.setDuration(bean.getData().getInfo().getAll_time() * 1000);//歌曲总时长单位秒
                    audioInfo.setDurationText(MediaUtil.parseTimeToString((int) (audioInfo.getDuration())));
                    audioInfo.setType(2);
                    audioInfo.setStatus(2);
                    if (bean.getData().getInfo().getSingers() != null && bean.getData().getInfo().getSingers().size() > 0) {
                        audioInfo.setHeader(bean.getData().getInfo().getSingers().get(0).getHeadurl());
                    }
                    audioInfo.setDownloadUrl(bean.getData().getInfo().getLink());
                    audioInfo.setCoverimg(bean.getData().getInfo().getCover());
                    audioInfo.setLric(bean.getData().getInfo().getLyric_content());
                    returnResult.put("rows", lists);
                    httpResult.setResult(returnResult);
                    // The same AudioInfo is set as current, appended to audioInfoList and added
                    // through addCurAudioInfo before any broadcast goes out.
                    mHPApplication.setCurAudioInfo(audioInfo);
                    audioInfoList.add(audioInfo);
                    mHPApplication.addCurAudioInfo(audioInfo);
                    // The pause broadcast is sent before the play index is set and the play
                    // broadcast goes out. FLAG_INCLUDE_STOPPED_PACKAGES lets both broadcasts reach
                    // receivers in packages that are in the stopped state.
                    Intent pause_intent = new Intent("com.zlm.hp.pause.music");
                    pause_intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(pause_intent);
                    mHPApplication.setPlayIndexHashID(bean.getData().getInfo().getId() + "");
                    Intent play_intent = new Intent("com.zlm.hp.play.music");
                    AudioMessage audioMessage = new AudioMessage();
                    audioMessage.setAudioInfo(audioInfo);
                    mHPApplication.setCurAudioMessage(audioMessage);
                    // The AudioMessage wrapping the song is stored on the application and also
                    // carried in the play intent under "com.zlm.hp.am.key".
                    play_intent.putExtra("com.zlm.hp.am.key", audioMessage);
                    play_intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(play_intent);
                    Intent intent=new Intent(getApplicationContext(), SongActivity.class);
                    // SongActivity opens with request code 0, after both broadcasts have been
                    // sent.
                    startActivityForResult(intent, 0);


                }

            }
        });
    }
}
