/*
 * Base for screens that show one song list from /api/song/songlistDetail. A subclass builds the
 * request map and calls postDetail. On code 0, postDetail stores the playlist in info, shows the
 * collect state and the songs, then passes info to showInfo for the subclass's header. listBeans
 * is the adapter's only backing list: showSongs creates the adapter once, using listType(), and
 * later calls just refill the list. Playing goes through the static toAudioInfo and playAudio,
 * which set the current song on HPApplication and then send a pause broadcast followed by a play
 * broadcast.
 */
package com.bz.huaying.music.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.bz.huaying.music.adapter.DailyRecomAdapter;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.TuiJianDetailBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.dialog.ChooseMusicDialog;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MediaUtil;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 歌单详情类界面（每日推荐 / 排行榜、歌单详情）共用的部分：歌曲列表、播放全部、播放一首、
 * 收藏歌单、评论、多选收藏到歌单
 */
public abstract class SongListActivity extends BaseActivity {

    ImageView img_back;
    RelativeLayout rl_playall;
    TextView text_all_num;
    LinearLayout lin_collect;
    RecyclerView rv_dailyrecommend;
    HintLayout hint;
    RelativeLayout rel_bg;
    ImageView img_collect;
    TextView text_collect_msg;

    /**
     * The last loaded playlist. It is null until postDetail succeeds, and collect and the comment
     * link do nothing while it is null.
     */
    TuiJianDetailBean.DataBean.InfoBean info;
    /**
     * The rows currently displayed, which may be a filtered subset of info's songs. Play-all, the
     * multi-select dialog and row positions all use this list.
     */
    List<TuiJianDetailBean.DataBean.InfoBean.SongsBean> listBeans = new ArrayList<>();
    DailyRecomAdapter adapter;

    /**
     * DailyRecomAdapter 的样式："0" 推荐，"1" 排行榜（排名升降），"2" 歌单
     */
    protected abstract String listType();

    /**
     * 歌单信息到达后填写各界面自己的头部
     */
    protected abstract void showInfo(TuiJianDetailBean.DataBean.InfoBean info);

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    public void postDetail(HashMap<String, String> map) {
        // The loading hint stays up until a response arrives; a non-zero code replaces its text
        // with the server message.
        hint.setHint("加载中...");
        hint.show();
        postData("/api/song/songlistDetail", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), TuiJianDetailBean.class);
                if (bean.getCode() != 0) {
                    hint.setHint(bean.getMsg());
                    return;
                }
                info = bean.getData().getInfo();
                text_collect_msg.setText(info.getIs_collect() == 1 ? "已收藏" : "收藏");
                SongerIndexActivity.LoadImgToBackground2(getApplicationContext(), info.getCover(), rel_bg);
                // showSongs runs before showInfo, so a subclass that calls showSongs again from
                // showInfo has the final say on the list.
                showSongs(info.getSongs());
                showInfo(info);
            }
        });
    }

    void showSongs(List<TuiJianDetailBean.DataBean.InfoBean.SongsBean> songs) {
        listBeans.clear();
        listBeans.addAll(songs);
        // For example, 12 songs shows "（共12首）".
        text_all_num.setText("（共" + songs.size() + "首）");
        // The hint text is reset on every call but is visible only when songs is empty.
        hint.setHint("暂无数据");
        if (songs.isEmpty()) {
            hint.show();
        } else {
            hint.hide();
        }
        // After the first call the adapter keeps the same listBeans reference, so refilling it and
        // notifying is enough.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new DailyRecomAdapter(listBeans, listType());
        rv_dailyrecommend.setLayoutManager(new LinearLayoutManager(this));
        rv_dailyrecommend.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the row's play control reacts. The row is marked as playing, then its song is
            // converted and played.
            if (view.getId() == R.id.rel_play_music) {
                showPlaying(position);
                playAudio(this, toAudioInfo(listBeans.get(position)));
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.rl_playall:
                playAll();
                break;
            case R.id.lin_collect:
                collect();
                break;
            case R.id.lin_msg_num:
                if (info != null) {
                    startActivity(new Intent(this, SelectedCommentsActivity.class).putExtra("id", "" + info.getId())
                            .putExtra("type", "2").putExtra("music_name", info.getName())
                            .putExtra("singer_name", info.getUser_info() == null ? "" : info.getUser_info().getNick_name())
                            .putExtra("content_url", info.getCover()));
                }
                break;
            case R.id.lin_share_num:
                // 分享：没有分享 SDK，和其它分享按钮一样不做事
                break;
            case R.id.lin_choose_num:
                // The dialog receives listBeans itself, so it sees the currently displayed,
                // possibly filtered, songs.
                new ChooseMusicDialog(this, listBeans).show();
                break;
            default:
                break;
        }
    }

    /**
     * 列表替换播放列表，从第一首播放
     */
    private void playAll() {
        if (listBeans.isEmpty()) {
            return;
        }
        List<AudioInfo> audioInfos = new ArrayList<>();
        for (TuiJianDetailBean.DataBean.InfoBean.SongsBean song : listBeans) {
            audioInfos.add(toAudioInfo(song));
        }
        // Replaces the player's current list with every displayed song before starting the first.
        // A single tap instead only adds its song through playAudio.
        mHPApplication.setCurAudioInfos(audioInfos);
        showPlaying(0);
        playAudio(this, audioInfos.get(0));
    }

    private void showPlaying(int position) {
        for (int i = 0; i < listBeans.size(); i++) {
            // Exactly one row gets "1" and the rest get "0"; a position outside the list marks
            // none as playing.
            listBeans.get(i).setIsplay(i == position ? "1" : "0");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 收藏 / 取消收藏歌单（type 1）
     */
    private void collect() {
        if (info == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + info.getId());
        map.put("type", "1");
        // Same toggle as station subscribe, but with type 1 and the playlist id. is_collect 1
        // calls offCollect, and any other value calls addCollect.
        String path = info.getIs_collect() == 1 ? "/api/collect/offCollect" : "/api/collect/addCollect";
        postData(path, map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), MsgBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (bean.getCode() == 0) {
                    // 1 - is_collect flips 0 and 1, and the label follows the new value.
                    info.setIs_collect(1 - info.getIs_collect());
                    text_collect_msg.setText(info.getIs_collect() == 1 ? "已收藏" : "收藏");
                }
            }
        });
    }

    static AudioInfo toAudioInfo(TuiJianDetailBean.DataBean.InfoBean.SongsBean song) {
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setId(song.getId());
        // The hash is the song id as a string, and playAudio stores it as the current play index
        // key.
        audioInfo.setHash("" + song.getId());
        audioInfo.setSongName(song.getName());
        audioInfo.setSingerName(song.getSingers_name());
        audioInfo.setSingerId(song.getSinger_ids());
        audioInfo.setFileExt("mp3");
        // all_time is multiplied by 1000 (for example 215 becomes 215000), and the duration text
        // is built from that value cast back to int.
        audioInfo.setDuration(song.getAll_time() * 1000L);
        audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
        audioInfo.setType(2);
        audioInfo.setStatus(2);
        audioInfo.setLric(song.getLyric_content());
        audioInfo.setHeader(song.getCover());
        audioInfo.setCoverimg(song.getCover());
        audioInfo.setDownloadUrl(song.getLink());
        return audioInfo;
    }

    /**
     * 把歌曲设为当前歌曲（加入播放列表），先发暂停再发播放广播
     */
    static void playAudio(Context context, AudioInfo audioInfo) {
        HPApplication application = HPApplication.getInstance();
        application.setCurAudioInfo(audioInfo);
        // The song becomes the current one and is also added to the current list.
        application.addCurAudioInfo(audioInfo);
        application.setPlayIndexHashID(audioInfo.getHash());
        AudioMessage audioMessage = new AudioMessage();
        audioMessage.setAudioInfo(audioInfo);
        application.setCurAudioMessage(audioMessage);
        // Pause is broadcast before play so the current playback stops first. Both intents set
        // FLAG_INCLUDE_STOPPED_PACKAGES so stopped packages receive them too, and the play intent
        // carries the AudioMessage under "com.zlm.hp.am.key".
        Intent pause = new Intent("com.zlm.hp.pause.music");
        pause.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(pause);
        Intent play = new Intent("com.zlm.hp.play.music");
        play.putExtra("com.zlm.hp.am.key", audioMessage);
        play.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(play);
    }
}
