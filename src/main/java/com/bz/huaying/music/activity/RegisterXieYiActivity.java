/*
 * Shows a policy text fetched from the server in a TextView. loadData posts to the privacy-policy
 * endpoint. The reply's data list string is parsed as HTML, with MImageGetter supplying the images
 * for its img tags, and the result is set on text_web_content. The back image finishes the screen.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.AboutBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MImageGetter;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class RegisterXieYiActivity extends BaseActivity implements View.OnClickListener {

    ImageView img_back;
    TextView text_web_content;

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected void loadData(boolean data) {
        // Each loadData call posts the request again and replaces the shown text when the reply
        // arrives.
        postMsgList();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_zc_xieyi;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            default:
                break;
        }
    }

    public void postMsgList() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries an empty parameter map.
        postData("/api/index/privacy_policy", map, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {
                AboutBean aboutBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), AboutBean.class);
                Log.d("TGAGGG", "----------" + response.body().toString());
                String list = aboutBean.getData().getList();
                MImageGetter imgGetter = new MImageGetter(text_web_content, getApplication());

                // Passing null as the tag handler means Html.fromHtml handles only its standard
                // tags.
                text_web_content.setText(Html.fromHtml(list, imgGetter, null));
            }
        });
    }

}
