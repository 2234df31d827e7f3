/*
 * Shows a switch for the user's comment setting, loads its current value from the user-info
 * endpoint on start and sends each change to the change-info endpoint. The isopen field mirrors
 * the switch as 0 or 1 and is shared by the load, the click handler and the update callback. A tap
 * writes the new state into isopen before the request. A refused or failed update flips isopen and
 * the switch back to their value before the tap.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SetPingLunActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    CheckBox switch_button;
    /**
     * 0 or 1; also the value sent as comment_setting.
     */
    int isopen;

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_set_ping_lun;
    }

    @Override
    protected void loadData(boolean isFastData) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A click listener, unlike a checked-change listener, is not fired by setChecked, so the
        // load and rollback paths do not send another update.
        switch_button.setOnClickListener(v -> {
            if (switch_button.isChecked()) {
                isopen = 1;
            } else {
                isopen = 0;
            }
            UpdateMemberMsg();
        });
        toMemberMsg();
    }

    public void toMemberMsg() {
        HashMap<String, String> params = new HashMap<>();
        postData("/api/user/userInfo", params, new StringCallbackDialog(SetPingLunActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean memberMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                if (memberMsgBean.getCode() == 0) {
                    // Any value other than 1 shows the switch off.
                    isopen = memberMsgBean.getData().getComment_setting();
                    if (isopen == 1) {
                        switch_button.setChecked(true);
                    } else {
                        switch_button.setChecked(false);
                    }
                }
            }
        });
    }

    public void UpdateMemberMsg() {
        HashMap<String, String> params = new HashMap<>();
        // Sent as the text "0" or "1".
        params.put("comment_setting", "" + isopen + "");
        postData("/api/user/changeInfo", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                // The server message is shown whatever the response code; a refused update turns
                // the switch back.
                ToastUtils.showToast(msgBean.getMsg());
                if (msgBean.getCode() != 0) {
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // 1 - isopen swaps 1 and 0: tapping on sets 1, a refusal makes it 0 and unchecks
                // the switch. onSuccess also calls this for a non-zero code.
                isopen = 1 - isopen;
                switch_button.setChecked(isopen == 1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finishActivity();
        }
    }
}
