/*
 * Shows one article page, such as the agreements, privacy policy, about us, contact us or member
 * rights. loadData reads the int extra type, maps it to a content key and posts that key to the
 * article endpoint. The reply's HTML is rendered into text_web_content, with images loaded through
 * MImageGetter. start() is the entry point that puts the type extra into the intent.
 */
package com.bz.huaying.music.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.XieYiBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MImageGetter;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class FuwuXieyiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_web_content)
    TextView text_web_content;

    /**
     * These values are the type extra that start() writes and postMsgList() reads to pick the
     * content key.
     */
    public static final int ABOUT_US = 0;// 关于我们
    public static final int CONTACT_US = 1;// 联系我们
    public static final int REG_AGREE = 2;// 用户注册协议
    public static final int USER_AGREE = 3;// 用户服务协议
    public static final int PRI_AGREE = 4;//隐私政策
    public static final int VIP_AGREE = 5;//会员权益

    @Override
    protected int setContentViewId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData(boolean isCache) {
        postMsgList();
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            default:
                break;
        }
    }

    public void postMsgList() {
        Map<String, String> params = new HashMap<>();
        // With no type extra, the default 0 selects the about-us article.
        int type = getIntent().getIntExtra("type", 0);
        // The switch has no default case, so any type outside 0 to 5 sends the request with no
        // content parameter at all.
        switch (type) {
            case VIP_AGREE:
                params.put("content", "quanyi");
                break;
            case USER_AGREE:
                params.put("content", "user_agreement");
                break;
            case REG_AGREE:
                params.put("content", "reg_agreement");
                break;
            case PRI_AGREE:
                params.put("content", "privacy_policy");
                break;
            case ABOUT_US: // 关于我们
                params.put("content", "about_us");
                break;
            case CONTACT_US:// 联系我们
                params.put("content", "contact_us");
                break;
        }
        // The dialog callback is bound to this activity; only onSuccess is overridden here.
        postData("/api/base_api/article", params, new StringCallbackDialog(FuwuXieyiActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                XieYiBean xieYiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),
                        XieYiBean.class);
                Log.d("TGAGGG","----------" +response.body().toString());
                // An error reply has no data object: its msg is shown instead of the text.
                if (xieYiBean.getData() == null) {
                    showMessage(GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class).getMsg());
                    return;
                }
                String data = xieYiBean.getData().getData();
                // The data string is HTML: fromHtml turns its tags into styled text, MImageGetter
                // supplies the drawables for img tags, and the null tag handler leaves unknown
                // tags unhandled.
                text_web_content.setText(Html.fromHtml(data,new MImageGetter(text_web_content, getApplication()), null));
            }
        });
    }

    /**
     * Pass one of the type constants above as type.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, FuwuXieyiActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
