/*
 * Lets a user reset a password by phone number, in two server round trips. Tapping the code button
 * sends the phone number to the SMS endpoint, and a reply with code 0 starts a 60-second countdown
 * on that button. Tapping submit checks the three fields and posts phone, code and new password to
 * the forget endpoint; a reply with code 0 closes the screen. The canSee flag and the eye icon
 * track password visibility, and the isRun flag allows only one countdown at a time.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.CodeBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.login_password)
    EditText login_password;
    @BindView(R.id.showpassword)
    ImageView showpassword;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * True while the password field shows plain text; only the showpassword branch of onClick
     * flips it, together with the eye icon.
     */
    boolean canSee = false;
    /**
     * Set by time() when a countdown starts and cleared by onFinish, so a second successful SMS
     * reply cannot start an overlapping timer.
     */
    boolean isRun = false;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_forget_pwd;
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
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    /**
     * One handler for all four clickable views; the view binding forwards each of their clicks
     * here, and the switch dispatches on the view id.
     */
    @OnClick({R.id.img_back, R.id.showpassword, R.id.submit, R.id.text_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.showpassword:
                // The transformation method and the icon change together, so the icon always
                // matches what the field shows: HideReturns shows plain text and the selected eye;
                // Password masks it and the normal eye.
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
            case R.id.submit:
                String phone = edit_phone.getText().toString();
                String pwd = login_password.getText().toString();
                String code = edit_code.getText().toString();
                // Checked in the order phone, code, password; the first empty field shows its
                // prompt and stops, so no request is sent until all three have text.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showMessage("请输入密码");
                    return;
                }
                UpdatePwd(phone, pwd, code);

                break;
            case R.id.text_code:
                String phone1 = edit_phone.getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                toGetCode(phone1);
                break;

        }
    }

    /**
     * Sends send_type 2 and the phone to the SMS endpoint. The reply's msg is always toasted,
     * whatever its code.
     */
    public void toGetCode(String phone) {
        Map<String, String> param = new HashMap<>();
        param.put("send_type", "2");
        param.put("phone", phone);
        postData("/api/base_api/sendSms", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CodeBean codeBean = new GsonUtils().gsonToBean(response.body().toString(),
                        CodeBean.class);
                ToastUtils.showToast(codeBean.getMsg());
                // Only a reply code of 0 starts the countdown; any other code leaves the button
                // text as it is.
                if (codeBean.getCode() == 0) {
                    time();
                }
            }
        });
    }

    /**
     * Posts the new password, phone and SMS code to the forget endpoint. The reply's msg is
     * toasted, and code 0 closes this screen.
     */
    public void UpdatePwd(String phone, String pwd, String code) {

        Map<String, String> param = new HashMap<>();
        param.put("password", "" + pwd);
        param.put("phone", phone);
        param.put("code", code);
        postData("/api/base_api/forget", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CodeBean codeBean = new GsonUtils().gsonToBean(response.body().toString(),
                        CodeBean.class);
                ToastUtils.showToast(codeBean.getMsg());
                if (codeBean.getCode() == 0) {
                    finishActivity();
                }
            }
        });
    }

    public void time() {
        // Returns at once while a countdown runs, so only one timer ever drives text_code.
        if (isRun) {
            return;
        }
        // 60000 ms in total with 1000 ms between ticks, so the button counts down about sixty
        // times before onFinish.
        countdownThread = new CountdownThread(60000, 1000);
        countdownThread.start();
        isRun = true;
    }

    CountdownThread countdownThread;

    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows the whole seconds left by integer division; for example, 59400 ms left gives 59400
         * / 1000 = 59 and the text "59s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 递减获取文本内容
            text_code.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Puts the retry text back on the button and clears isRun, so the next successful SMS
            // reply can start a fresh countdown.
            text_code.setText("再次获取");
            isRun = false;
        }
    }

}
