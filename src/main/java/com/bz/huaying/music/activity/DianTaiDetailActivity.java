/*
 * Radio station detail screen keyed by the "id" extra. initViews builds the three-tab pager and a
 * send-action handler on the comment box. loadData fetches the station and stores it in info,
 * which the subscribe toggle and showDingYue read afterward. Subscribing and commenting both post
 * to the server, and on code 0 they update local state instead of fetching the station again.
 * Subscribing shifts the subscriber count by one, and commenting sets the tab list again so the
 * comment page reloads.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.AutofitViewPager;
import com.bz.huaying.music.View.MyTabLayout;
import com.bz.huaying.music.adapter.SearchFragmentAdapter;
import com.bz.huaying.music.bean.DianTaiDetailBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 电台详情（id）：名称、订阅人数、封面、分类；标签页 详情 / 节目 / 评论；订阅、写评论
 */
public class DianTaiDetailActivity extends BaseActivity {

    MyTabLayout tab_layout;
    ImageView img_back;
    RelativeLayout rel_bg;
    ImageView img_share;
    ImageView img_more;
    AutofitViewPager viewPager;
    TextView dt_name;
    TextView dy_num;
    ImageView dy_img;
    TextView dy_type;
    LinearLayout lin_dt_dingyue;
    RelativeLayout rel_pl_msg;
    EditText edt_speak;
    String id;
    DianTaiDetailBean.DataBean.InfoBean info;
    SearchFragmentAdapter adapter;
    /**
     * Tab titles in display order; each time the tabs are rebuilt, the same list is passed to
     * adapter.setList together with the station id.
     */
    final List<String> names = Arrays.asList("详情", "节目", "评论");

    @Override
    protected int setContentViewId() {
        return R.layout.activity_dian_tai_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        adapter = new SearchFragmentAdapter(getSupportFragmentManager());
        // 三页都建好，最后建的是“评论”页，发表评论后刷新的就是它
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        adapter.setList(names, id);
        tab_layout.setupWithViewPager(viewPager);
        // Only the keyboard's send action is handled. Returning false for other actions, or for
        // input that is empty after trimming (for example "   "), leaves the default editor
        // behaviour in place.
        edt_speak.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }
            String input = v.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtils.showToast("请输入评论内容");
                return false;
            }
            postPingLun(input);
            return true;
        });
    }

    @Override
    protected void loadData(boolean isSdCard) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        postData("/api/song/radioDetail", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                DianTaiDetailBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), DianTaiDetailBean.class);
                // A non-zero code leaves info null and the header blank, so dingYue returns early
                // until a load succeeds.
                if (bean.getCode() == 0) {
                    info = bean.getData().getInfo();
                    dt_name.setText(info.getName());
                    dy_type.setText("" + info.getCate_name());
                    displayImage(info.getCover(), R.drawable.gedan_moren, dy_img);
                    SongerIndexActivity.LoadImgToBackground2(getApplicationContext(), info.getCover(), rel_bg);
                    showDingYue();
                }
            }
        });
    }

    private void showDingYue() {
        // For example, collect_num 12 shows "12人订阅". The button's selected state is on only when
        // is_collect is 1.
        dy_num.setText(info.getCollect_num() + "人订阅");
        lin_dt_dingyue.setSelected(info.getIs_collect() == 1);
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
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.lin_dt_dingyue:
                dingYue();
                break;
            default:
                // 分享和更多：没有分享 SDK，和其它分享按钮一样不做事
                break;
        }
    }

    /**
     * 订阅 / 取消订阅（收藏 type 3）
     */
    private void dingYue() {
        // Guards against a tap that arrives before the detail has loaded.
        if (info == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "3");
        // The endpoint follows the current state: is_collect 1 unsubscribes and any other value
        // subscribes. Both requests send the same id and type 3.
        String path = info.getIs_collect() == 1 ? "/api/collect/offCollect" : "/api/collect/addCollect";
        postData(path, map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), MsgBean.class);
                // The server message is shown whether or not the request succeeded.
                ToastUtils.showToast(bean.getMsg());
                if (bean.getCode() == 0) {
                    // 1 - is_collect flips 1 to 0 and 0 to 1, and the count moves in the same
                    // direction. For example, with 12 subscribers and is_collect 1, a success
                    // gives is_collect 0 and a count of 11.
                    int collect = 1 - info.getIs_collect();
                    info.setIs_collect(collect);
                    info.setCollect_num(info.getCollect_num() + (collect == 1 ? 1 : -1));
                    showDingYue();
                }
            }
        });
    }

    /**
     * 评论电台（type 4），成功后评论页重新加载
     */
    private void postPingLun(String input) {
        // content is already trimmed and non-empty because the editor listener checks it first;
        // c_id carries the station id.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", input);
        map.put("type", "4");
        map.put("c_id", id);
        postData("/api/user_comment/addComment", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), MsgBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (bean.getCode() == 0) {
                    // The box is cleared only on success, so a failed post keeps the typed text
                    // for another try.
                    edt_speak.setText("");
                    adapter.setList(names, id);
                }
            }
        });
    }
}
