/*
 * Song list screen built on SongListActivity. initViews reads the "type" and "title" extras, and
 * loadData posts the detail request, adding the "type_id" extra as "id" only when type is "1".
 * When the detail arrives, the base class calls showInfo with it to fill the comment and share
 * counts. listType passes the same type to the adapter to choose its row style.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.TuiJianDetailBean;

import java.util.HashMap;
import java.util.List;

/**
 * 歌曲列表：type "0" 官方推荐（每日推荐的歌单），type "1" 排行榜 type_id；标题由 title 传入
 */
public class DailyRecommendActivity extends SongListActivity {

    TextView text_title_name;
    List<LinearLayout> list_msg;
    /**
     * 评论数、分享数、多选
     */
    List<TextView> list_num;
    String type;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_daily_recommend;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        text_title_name.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void loadData(boolean isSdCard) {
        HashMap<String, String> map = new HashMap<>();
        // 官方推荐不带 id，服务器回答标为每日推荐的歌单
        if ("1".equals(type)) {
            map.put("id", getIntent().getStringExtra("type_id"));
        }
        postDetail(map);
    }

    @Override
    protected String listType() {
        return type;
    }

    @Override
    protected void showInfo(TuiJianDetailBean.DataBean.InfoBean info) {
        // Index 0 holds the comment count and index 1 the share count, so list_num needs at least
        // two entries or get throws.
        list_num.get(0).setText("" + info.getComment_num());
        list_num.get(1).setText("" + info.getShare_num());
    }
}
