/*
 * Phone-number login screen: PhoneLoginActivity_ViewBinding fills the view fields and sends each
 * bound click to onClick. onClick toggles password visibility, opens the forgot-password screen,
 * closes the screen, or checks the input and calls tologin. tologin posts the phone and password
 * to the login endpoint. On a zero result code, the returned token is stored through UserUtils,
 * the main screen is opened and finishAllActivity is called.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.LoginPhoneBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 描述：手机号登录
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private so PhoneLoginActivity_ViewBinding can assign these views directly; they are
     * null before binding and again after unbind.
     */
    ImageView img_back;
    ImageView showpassword;
    EditText login_phone;
    EditText login_password;
    TextView submit;


    TextView login_forgetpwd;

    /**
     * Whether the password field currently shows plain text; starts false (masked) and flips on
     * each tap of showpassword so the icon and the transformation stay in step.
     */
    boolean canSee = false;

    @Override
    public int  setStatusBarParentView() {
        //状态栏陪体view
       return 0;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void loadData(boolean isReload) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.showpassword:
                // HideReturnsTransformationMethod shows the typed characters as they are;
                // PasswordTransformationMethod masks them again.
                if (!canSee) {
                    login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showpassword.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye_sel));
                    canSee = true;
                } else {
                    login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showpassword.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye_nor));
                    canSee = false;
                }
                break;
            case R.id.login_forgetpwd:
                goToActivity(ForgetPwdActivity.class);
                break;
            case R.id.submit:
                String phone = login_phone.getText().toString();
                String password = login_password.getText().toString();

                // Phone is checked before password, so with both empty only the phone prompt
                // appears; return leaves onClick without sending any request.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showMessage("请输入密码");
                    return;
                }
                tologin(phone, password);
                break;

        }
    }

    /**
     * The server message is toasted for any parsed response, success or not; only code 0 counts as
     * a successful login.
     */
    public void tologin(String phone, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        postData("/api/base_api/login", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginPhoneBean loginPhoneBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), LoginPhoneBean.class);
                ToastUtils.showToast(loginPhoneBean.getMsg());
                if (loginPhoneBean.getCode() == 0) {

                    // The token is stored with an empty second argument; MainActivity is started
                    // before finishAllActivity is called.
                    UserUtils.login(loginPhoneBean.getData().getToken(),"");
                    goToActivity(MainActivity.class);
                    finishAllActivity();
                }
            }
        });
    }


}
