/*
 * Shows one album found by the id in the "zj_id" extra. initViews builds the two tabs with the
 * same id, and loadData posts it to /api/song/albumInfo and fills the header when the reply's code
 * is 0. That reply is also kept in album, which onClick and download read, so every action except
 * back waits for it. Downloading re-maps the album's songs to the song type that SongListActivity
 * converts, so each one can be turned into an AudioInfo and queued.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.AutofitViewPager;
import com.bz.huaying.music.View.MyTabLayout;
import com.bz.huaying.music.adapter.ZhuanJiFragmentAdapter;
import com.bz.huaying.music.bean.TuiJianDetailBean;
import com.bz.huaying.music.bean.ZhuanJiDetailBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.dialog.ChooseMusicDialog;
import com.bz.huaying.music.libs.download.DownloadTask;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 专辑详情（zj_id）：封面、名称、歌手、类型、发行时间，标签页 歌曲列表 / 专辑信息；
 * 评论、下载全部、多选
 */
public class ZhuanJiDetailActivity extends BaseActivity {

    ImageView img_back;
    QMUIRadiusImageView img_zj;
    TextView text_zj_name;
    TextView text_name;
    TextView text_gz_type;
    TextView text_create_time;
    MyTabLayout tab_layout;
    AutofitViewPager viewPager;
    RelativeLayout rel_bg;
    /**
     * 分享、下载、评论、多选
     */
    List<LinearLayout> list_more;
    String zj_id;
    /**
     * Null until a successful albumInfo reply; it stays null if the reply code is not 0.
     */
    ZhuanJiDetailBean.DataBean album;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_zhuan_ji_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        zj_id = getIntent().getStringExtra("zj_id");
        ZhuanJiFragmentAdapter adapter = new ZhuanJiFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Titles and zj_id go to the adapter before setupWithViewPager links the tab bar to the
        // pager.
        adapter.setList(Arrays.asList("歌曲列表", "专辑信息"), zj_id);
        tab_layout.setupWithViewPager(viewPager);
    }

    @Override
    protected void loadData(boolean isSdCard) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", zj_id);
        postData("/api/song/albumInfo", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhuanJiDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), ZhuanJiDetailBean.class);
                // Any non-zero code leaves the header showing its layout defaults and album null.
                if (bean.getCode() == 0) {
                    album = bean.getData();
                    displayImage(album.getCover(), R.drawable.gedan_moren, img_zj);
                    text_zj_name.setText(album.getName());
                    text_name.setText("歌手：" + album.getSinger_name());
                    text_gz_type.setText("" + album.getType_name());
                    text_create_time.setText("发行时间：" + album.getCreate_time());
                    // The album cover is also drawn as the header background through
                    // SongerIndexActivity's helper.
                    SongerIndexActivity.LoadImgToBackground2(getApplicationContext(), album.getCover(), rel_bg);
                }
            }
        });
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finishActivity();
            return;
        }
        // Comments, download and multi-select all read album, so taps before the reply arrives are
        // ignored.
        if (album == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_pinglun:
                // The comments screen gets the album id with type "3", plus the album's name,
                // singer and cover.
                startActivity(new Intent(this, SelectedCommentsActivity.class).putExtra("id", zj_id).putExtra("type", "3")
                        .putExtra("music_name", album.getName()).putExtra("singer_name", album.getSinger_name())
                        .putExtra("content_url", album.getCover()));
                break;
            case R.id.lin_xiazai:
                download();
                break;
            case R.id.lin_more_choose:
                new ChooseMusicDialog(this, album.getSongs()).show();
                break;
            default:
                // 分享：没有分享 SDK，和其它分享按钮一样不做事
                break;
        }
    }

    /**
     * 下载专辑的全部歌曲
     */
    private void download() {
        // Serializing album.getSongs() and parsing the JSON back as TuiJianDetailBean songs copies
        // each entry field by matching name, so toAudioInfo can be reused; fields with no match in
        // the target type are dropped.
        Gson gson = new Gson();
        List<TuiJianDetailBean.DataBean.InfoBean.SongsBean> songs = gson.fromJson(gson.toJson(album.getSongs()),
                new TypeToken<List<TuiJianDetailBean.DataBean.InfoBean.SongsBean>>() {
                }.getType());
        for (TuiJianDetailBean.DataBean.InfoBean.SongsBean song : songs) {
            DownloadTask.start(this, SongListActivity.toAudioInfo(song));
        }
        // The toast counts the songs queued: an album of 12 songs starts 12 tasks and shows
        // 开始下载12首歌曲.
        ToastUtils.showToast("开始下载" + songs.size() + "首歌曲");
    }
}
