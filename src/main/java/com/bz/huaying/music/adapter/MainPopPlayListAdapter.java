/*
 * Lists the current play queue and tracks the playing song by hash in mPlayHash, which is seeded
 * from HPApplication at construction and refreshed through reshViewHolder. A tap updates
 * HPApplication's current song, index hash and message, then broadcasts a play request and moves
 * the highlight.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;

import java.util.List;

/**
 * 当前播放列表：正在播放的歌曲标红，点击某一首就播放它
 */
public class MainPopPlayListAdapter extends RecyclerView.Adapter<MainPopPlayListAdapter.SongViewHolder> {

    private HPApplication mHPApplication;
    private Context mContext;
    private List<AudioInfo> mDatas;
    /**
     * 正在播放的歌曲 hash，null 表示没有
     */
    private String mPlayHash;

    public MainPopPlayListAdapter(HPApplication hpApplication, Context context, List<AudioInfo> datas) {
        mHPApplication = hpApplication;
        mContext = context;
        mDatas = datas;
        AudioInfo curAudioInfo = hpApplication.getCurAudioInfo();
        mPlayHash = curAudioInfo == null ? null : curAudioInfo.getHash();
    }

    /**
     * 刷新正在播放的歌曲，null 表示没有歌曲在播放
     */
    public void reshViewHolder(AudioInfo audioInfo) {
        // Redraws every row because the old and the new highlighted rows can be anywhere in the
        // list.
        mPlayHash = audioInfo == null ? null : audioInfo.getHash();
        notifyDataSetChanged();
    }

    /**
     * 歌曲在列表中的位置，不在列表中返回 -1
     */
    public int getPlayIndexPosition(AudioInfo audioInfo) {
        if (audioInfo != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                // Returns the first row with the same hash; for example, hashes [a, b, c] and a
                // song with hash c give 2.
                if (mDatas.get(i).getHash().equals(audioInfo.getHash())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_pop_song, parent, false));
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        final AudioInfo audioInfo = mDatas.get(position);
        holder.songName.setText(audioInfo.getSongName() + " - " + audioInfo.getSingerName());
        // Rows are matched by hash, so a null mPlayHash highlights no row.
        holder.songName.setTextColor(audioInfo.getHash().equals(mPlayHash) ? 0xffd9302c : 0xff333333);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the song that is already playing (status 0) is ignored; the same song
                // when paused or stopped is sent again.
                if (audioInfo.getHash().equals(mPlayHash) && mHPApplication.getPlayStatus() == 0) {
                    return;
                }
                // Application state is updated first, so it already names the new song when the
                // broadcast is sent.
                mHPApplication.setCurAudioInfo(audioInfo);
                mHPApplication.setPlayIndexHashID(audioInfo.getHash());
                AudioMessage msg = new AudioMessage();
                msg.setAudioInfo(audioInfo);
                mHPApplication.setCurAudioMessage(msg);
                Intent intent = new Intent("com.zlm.hp.play.music");
                intent.putExtra("com.zlm.hp.am.key", msg);
                // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach apps in the stopped
                // state.
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                mContext.sendBroadcast(intent);
                // The highlight moves to the tapped row at once, without waiting for playback to
                // start.
                reshViewHolder(audioInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class SongViewHolder extends RecyclerView.ViewHolder {

        TextView songName;

        SongViewHolder(View itemView) {
            super(itemView);
            songName = (TextView) itemView;
        }
    }
}
