package com.bz.huaying.music.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.song.bean.LyricBean;
import com.google.gson.Gson;
import com.zlm.hp.lyrics.LyricsReader;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 歌词管理：读出歌曲的 LRC 歌词，按歌曲 hash 保存，读好后发 com.zlm.hp.lrc.loaded
 */
public class LyricsManager {

    private static LyricsManager lyricsManager;
    private final HPApplication mHPApplication;
    private final Context mContext;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Map<String, LyricsReader> mLyricsReaders = new ConcurrentHashMap<>();

    private LyricsManager(HPApplication hpApplication, Context context) {
        mHPApplication = hpApplication;
        mContext = context.getApplicationContext();
    }

    public static synchronized LyricsManager getLyricsManager(HPApplication hpApplication, Context context) {
        if (lyricsManager == null) {
            lyricsManager = new LyricsManager(hpApplication, context);
        }
        return lyricsManager;
    }

    /**
     * 歌词文本在歌曲信息里（歌曲详情的 lyric_content）；没有时按歌曲 id 向服务器要。
     * fileName、keyword、duration 是按歌名搜索歌词用的，这里歌曲由 hash 找到，用不到
     */
    public void loadLyricsUtil(String fileName, String keyword, String duration, final String hash) {
        if (mLyricsReaders.containsKey(hash)) {
            sendLoaded(hash);
            return;
        }
        AudioInfo audioInfo = mHPApplication.getCurAudioInfo();
        if (audioInfo == null || !hash.equals(audioInfo.getHash())) {
            audioInfo = null;
            for (AudioInfo info : mHPApplication.getCurAudioInfos()) {
                if (hash.equals(info.getHash())) {
                    audioInfo = info;
                }
            }
        }
        if (audioInfo == null || !TextUtils.isEmpty(audioInfo.getLric()) || audioInfo.getId() <= 0) {
            load(hash, audioInfo == null ? null : audioInfo.getLric());
            return;
        }
        Request request = new Request.Builder().url(mContext.getString(R.string.server_url) + "/lyric?id=" + audioInfo.getId()).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                load(hash, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LyricBean bean = new Gson().fromJson(response.body().string(), LyricBean.class);
                load(hash, bean.getCode() == 0 && bean.getData() != null ? bean.getData().getLyric_content() : null);
            }
        });
    }

    private void load(String hash, String lrcText) {
        LyricsReader lyricsReader = new LyricsReader();
        lyricsReader.loadLrc(lrcText);
        lyricsReader.setHash(hash);
        mLyricsReaders.put(hash, lyricsReader);
        sendLoaded(hash);
    }

    private void sendLoaded(String hash) {
        AudioMessage audioMessage = new AudioMessage();
        audioMessage.setHash(hash);
        Intent intent = new Intent("com.zlm.hp.lrc.loaded");
        intent.putExtra("com.zlm.hp.am.key", audioMessage);
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        mContext.sendBroadcast(intent);
    }

    public LyricsReader getLyricsUtil(String hash) {
        return mLyricsReaders.get(hash);
    }
}
