/*
 * Menu for the song passed as an AudioInfo extra. initViews reads it, loadData fetches details
 * that fill the header and set mSong, and onClick routes each row. Singer and MV rows wait for
 * mSong, while download, comments and play-next use only the intent's AudioInfo. playNext edits
 * the shared play list in HPApplication in place, and collect and openVideo post to server paths
 * with StringCallbackDialog, chaining a second request or an activity launch from the response.
 */
package com.bz.huaying.music.song.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.activity.VideoPlayActivity;
import com.bz.huaying.music.api.ApiClient;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.bean.VideoBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.libs.download.DownloadTask;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.song.bean.SongDetailBean;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.widget.MusicDrawerItemView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 歌曲菜单（extra audioInfo）：封面、歌名、歌手，下面是歌手、下一首播放、收藏到歌单、下载、评论、分享、MV；点半透明处关闭
 */
public class SongDetailActivity extends BaseActivity {

    ImageView ivCover;
    TextView tvSongName;
    TextView tvSinger;
    MusicDrawerItemView mdSinger;
    View view;
    FrameLayout flView;
    private AudioInfo mAudioInfo;
    private SongDetailBean.DataBean mSong;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_song_detail;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Every action below reads this extra, including the id used by loadData.
        mAudioInfo = (AudioInfo) getIntent().getSerializableExtra("audioInfo");
    }

    @Override
    protected void loadData(boolean isSdCard) {
        ApiClient.getApiService().getSongDetail(mAudioInfo.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() != 0) {
                showMessage(bean.getMsg());
                return;
            }
            // mSong stays null until this succeeds, which is why the singer and MV rows check it.
            mSong = bean.getData();
            Glide.with(this).load(mSong.getCover()).into(ivCover);
            tvSongName.setText(mSong.getName());
            tvSinger.setText(mSong.getSingers_name());
            mdSinger.setText("歌手：" + mSong.getSingers_name());
        }, e -> showMessage("网络连接错误"));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                finish();
                break;
            case R.id.md_nextplay:
                playNext();
                break;
            case R.id.md_collect:
                collect();
                break;
            case R.id.md_download:
                DownloadTask.start(this, mAudioInfo);
                showMessage("开始下载");
                break;
            case R.id.md_commend:
                startActivity(new Intent(this, CommentActivity.class).putExtra("id", mAudioInfo.getId()).putExtra("cover", mAudioInfo.getCoverimg())
                        .putExtra("name", mAudioInfo.getSongName()).putExtra("artist", mAudioInfo.getSingerName()));
                break;
            case R.id.md_share:
                // 没有接入分享 SDK
                showMessage("暂不支持分享");
                break;
            case R.id.md_singer:
                if (mSong != null) {
                    // Only the first id of the comma list is used; for example "12,34" opens
                    // singer "12".
                    startActivity(new Intent(this, SongerIndexActivity.class).putExtra("songer_id", mSong.getSinger_ids().split(",")[0]));
                }
                break;
            case R.id.md_video:
                // Both missing details and video id 0 show the no-MV message without a request.
                if (mSong == null || mSong.getVideo_id() == 0) {
                    showMessage("暂无MV");
                } else {
                    openVideo();
                }
                break;
        }
    }

    /**
     * 把歌曲放到播放列表中当前歌曲的后面
     */
    private void playNext() {
        List<AudioInfo> audioInfos = mHPApplication.getCurAudioInfos();
        AudioInfo curAudioInfo = mHPApplication.getCurAudioInfo();
        if (curAudioInfo == null || !curAudioInfo.getHash().equals(mAudioInfo.getHash())) {
            // Removes backwards so indexes still to be checked do not shift, and every copy with
            // the same hash is removed.
            for (int i = audioInfos.size() - 1; i >= 0; i--) {
                if (audioInfos.get(i).getHash().equals(mAudioInfo.getHash())) {
                    audioInfos.remove(i);
                }
            }
            int index = -1;
            // If the current song appears more than once, the last match wins.
            for (int i = 0; curAudioInfo != null && i < audioInfos.size(); i++) {
                if (audioInfos.get(i).getHash().equals(curAudioInfo.getHash())) {
                    index = i;
                }
            }
            audioInfos.add(index + 1, mAudioInfo);
        }
        showMessage("已添加到下一首播放");
    }

    /**
     * 选择我创建的一个歌单，把歌曲加进去
     */
    private void collect() {
        // The first request lists playlists from the myMusic path. On a nonzero code nothing is
        // shown.
        postData("/api/user_song/myMusic", new HashMap<String, String>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MyMusicBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), MyMusicBean.class);
                if (bean.getCode() != 0) {
                    return;
                }
                List<MyMusicBean.DataBean.CreateBean> lists = bean.getData().getCreate();
                // names runs parallel to lists, so the dialog's which index maps to the same
                // playlist.
                String[] names = new String[lists.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = lists.get(i).getName();
                }
                new AlertDialog.Builder(SongDetailActivity.this).setTitle("收藏到歌单").setItems(names, (dialog, which) -> {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("songlist_id", lists.get(which).getId() + "");
                    // One song id is sent, as a string, under song_ids.
                    params.put("song_ids", mAudioInfo.getId() + "");
                    postData("/api/user_song/addSonglistSong", params, new StringCallbackDialog(SongDetailActivity.this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The server's message is shown whatever the result code.
                            showMessage(GsonUtils.gsonIntance().gsonToBean(response.body(), MsgBean.class).getMsg());
                        }
                    });
                }).show();
            }
        });
    }

    /**
     * 在歌手的视频里找到这首歌的 MV 并播放
     */
    private void openVideo() {
        // Requests the first singer's issues with the fixed type 3, page 1 and limit 100, so only
        // the first 100 entries are searched.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("id", mSong.getSinger_ids().split(",")[0]);
        params.put("page", "1");
        params.put("limit", "100");
        postData("/api/singer/singerIssue", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                VideoBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), VideoBean.class);
                if (bean.getCode() == 0) {
                    for (VideoBean.DataBean.ListBean listBean : bean.getData().getList()) {
                        // The first entry whose id equals video_id opens the player, and returning
                        // skips the fallback message.
                        if (listBean.getId() == mSong.getVideo_id()) {
                            startActivity(new Intent(SongDetailActivity.this, VideoPlayActivity.class).putExtra("listBean", listBean));
                            return;
                        }
                    }
                }
                // Reached on a nonzero code or when no entry matches.
                showMessage("暂无MV");
            }
        });
    }
}
