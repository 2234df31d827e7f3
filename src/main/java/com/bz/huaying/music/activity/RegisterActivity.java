/*
 * Collects a phone number and password for sign-up, checks them locally in onClick, and then asks
 * the server for an SMS code through toGetCode. The view fields are filled by
 * RegisterActivity_ViewBinding, which also routes every bound click into onClick. Only a reply
 * with code 0 moves on to PhoneCodeActivity, which receives the phone and password as extras. The
 * agreement buttons open FuwuXieyiActivity instead.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.CodeBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.ToastShowUtil;
import com.lmlibrary.utils.ToastUtils;
import com.lmlibrary.utils.ToolsUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are set by RegisterActivity_ViewBinding and set back to null by its unbind, so
     * they can be used only between those two calls.
     */
    ImageView img_back;
    EditText edit_phone;
    EditText login_password;
    ImageView showpassword;
    TextView submit;
    ImageView ivLoginWechat;
    ImageView ivLoginWb;
    ImageView ivLoginQq;
    CheckBox checkbox;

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

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.submit:
                // The checks run in a fixed order and stop at the first failure with a single
                // toast: agreement box, then phone, then password.
                if (!checkbox.isChecked()) {
                    ToastShowUtil.showTextToast(RegisterActivity.this, "请勾选同意用户协议和隐私政策");
                    return;
                }
                String edit_phone_nr = edit_phone.getText().toString();
                if (TextUtils.isEmpty(edit_phone_nr)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // Only a minimum length is enforced: a 10-digit entry fails here, while 11 or more
                // characters of any kind pass.
                if (edit_phone_nr.length() < 11) {
                    ToastUtils.showToast("手机号不完整");
                    return;
                }
                String password = login_password.getText().toString();
                // Empty and short passwords get the same toast. For example, "abc12" (5
                // characters) stops here and "abc123" goes on to checkPwd.
                if (!TextUtils.isEmpty(password)) {
                    if (password.length() < 6) {
                        ToastUtils.showToast("请设置6位以上的登录密码");
                        return;
                    }
                } else {
                    ToastUtils.showToast("请设置6位以上的登录密码");
                    return;
                }
                // The code request is sent only when ToolsUtils.checkPwd returns true for the
                // password.
                boolean result = new ToolsUtils().checkPwd(password);
                if (result) {
                    toGetCode(edit_phone_nr, password);
                } else {
                    ToastUtils.showToast("请设置6位及以上包含数字字母和特殊符号中至少两种组合的密码");
                }
                break;
            case R.id.ivLoginWechat:
                break;
            case R.id.ivLoginWb:
                break;
            case R.id.ivLoginQq:
                break;
            case R.id.btn_tip:
                FuwuXieyiActivity.start(this, FuwuXieyiActivity.USER_AGREE);
                break;
            case R.id.btn_tip2:
                FuwuXieyiActivity.start(this, FuwuXieyiActivity.PRI_AGREE);
                break;

        }
    }

    /**
     * Posts send_type "1" with the phone to the SMS endpoint. The password is not part of this
     * request and only travels on as an Intent extra.
     */
    public void toGetCode(final String send_phone, final String send_pwd) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("send_type", "1");
        map.put("phone", send_phone);
        postData("/api/base_api/sendSms", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("TATT", "------------注册验证码信息--------------" + response.body().toString());
                CodeBean codeBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), CodeBean.class);
                // The server message is shown whatever the code is, so failures are also reported
                // through this toast.
                ToastUtils.showToast(codeBean.getMsg());
                if (codeBean.getCode() == 0) {
                    startActivity(new Intent(getApplicationContext(), PhoneCodeActivity.class).putExtra("phone", send_phone)
                            .putExtra("pwd", send_pwd));
                }
            }

        });
    }
}
