/*
 * Settings screen with items to change the phone number, change the password and unregister, plus
 * a switch for the user's album setting. On start initViews wires the switch and loads
 * album_setting from the user-info endpoint. Each tap stores 0 or 1 in isopen and posts it to the
 * change-info endpoint; a refused or failed update flips isopen and the switch back. isopen is
 * shared by these three paths. exitSystem asks for confirmation, then logs the user out and opens
 * the login screen.
 */
package com.bz.huaying.music.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.IAlertDialog;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    //返回
    ImageView img_back;
    //修改手机号
    RelativeLayout rel_update_phone;
    TextView text_phone_num;
    //修改密码
    RelativeLayout rel_update_pwd;
    //启用开关
    CheckBox switch_button;
    /**
     * 0 or 1, mirrored on the switch and sent as album_setting.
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
        return R.layout.activity_setting;
    }

    @Override
    protected void loadData(boolean isFastData) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A click listener is used because setChecked does not fire it, so loading the value or
        // rolling it back does not post another update.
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

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case id gets its click listener in SettingActivity_ViewBinding; a click from any
        // other view falls through and does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.rel_update_phone:
                intent = new Intent(getApplicationContext(), UpdatePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_update_pwd:
                goToActivity(ForgetPwdActivity.class);
                break;
            case R.id.rel_unregistered:
                intent = new Intent(getApplicationContext(), UnregisteredActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void toMemberMsg() {
        HashMap<String, String> params = new HashMap<>();
        postData("/api/user/userInfo", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean memberMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                if (memberMsgBean.getCode() == 0) {
                    // Reads album_setting from the same user-info response that SetPingLunActivity
                    // reads comment_setting from.
                    isopen = memberMsgBean.getData().getAlbum_setting();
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
        // Only album_setting is sent, as "0" or "1".
        params.put("album_setting", "" + isopen + "");

        postData("/api/user/changeInfo", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
                // A refused update turns the switch back.
                if (msgBean.getCode() != 0) {
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Swaps 0 and 1: a refused turn-on sets isopen back to 0 and unchecks the switch.
                isopen = 1 - isopen;
                switch_button.setChecked(isopen == 1);
            }
        });
    }

    private void exitSystem() {
        IAlertDialog dialog = new IAlertDialog(SettingActivity.this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        dialog.setMessage("您确定注销账号吗？注销账号后账号将不可用");
        dialog.setPositiveMsg("确定");
        dialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // Logout runs before the login screen is started.
                UserUtils.loginOut(false);
                // SINGLE_TOP reuses LoginActivity if it is already on top of the task instead of
                // stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing removes the settings screen, so pressing back from login does not
                // return to it.
                finishActivity();
            }
        });
        dialog.show();
    }
}
