/*
 * Changes the account's phone number after an SMS check. Tapping the code text asks the server to
 * send a code to the typed number. When the server answers with code 0, a 60-second countdown
 * shows on that text, and isRun blocks further requests until it ends. Submit sends the phone and
 * code to the change endpoint and closes the screen on success. onDestroy cancels the countdown so
 * it stops writing to the view after the screen is gone.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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

public class UpdatePhoneActivity extends BaseActivity implements View.OnClickListener {

    ImageView img_back;
    EditText edit_phone;
    EditText edit_code;
    TextView text_code;
    TextView submit;
    boolean canSee = false;

    /**
     * True from the countdown start until onFinish; onClick and time both check it, so a tap
     * during the countdown sends no request.
     */
    boolean isRun = false;
    CountdownThread countdownThread;
    EditText edt_password;
    TextView text_wj_pwd;

    @Override
    protected void loadData(boolean onRefresh) {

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
    protected int setContentViewId() {
        return R.layout.activity_update_phone;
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
            case R.id.text_code:
                if (isRun) {
                    return;
                }
                String phone = edit_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                // The code request is made only when no countdown is running and the number is
                // non-blank.
                toGetCode(phone);
                break;
            case R.id.text_wj_pwd:
                goToActivity(ForgetPwdActivity.class);
                break;
            case R.id.submit:
                String phones = edit_phone.getText().toString();
                String codes = edit_code.getText().toString();
                // Only blank fields are rejected here; both values are otherwise sent as typed.
                if (TextUtils.isEmpty(phones)) {
                    showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codes)) {
                    showMessage("请输入验证码");
                    return;
                }
                UpdatePhone(phones, codes);
                break;
        }
    }

    public void toGetCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("send_type", "3");
        map.put("phone", phone);
        postData("/api/base_api/sendSms", map, new StringCallbackDialog(UpdatePhoneActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                CodeBean codeBean = new GsonUtils().gsonToBean(response.body().toString(), CodeBean.class);
                ToastUtils.showToast(codeBean.getMsg());
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the code button usable at once.
                if (codeBean.getCode() == 0) {
                    time();
                }
            }
        });
    }

    public void UpdatePhone(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        postData("/api/user/changePhone", map, new StringCallbackDialog(UpdatePhoneActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                CodeBean codeBean = new GsonUtils().gsonToBean(response.body().toString(), CodeBean.class);
                ToastUtils.showToast(codeBean.getMsg());
                if (codeBean.getCode() == 0) {
                    // The screen closes only on code 0; on any other code the toast shows the
                    // server's message and the inputs stay.
                    finishActivity();
                }
            }
        });
    }

    public void time() {
        // This guard also stops a second success callback from starting a parallel timer over the
        // first one.
        if (isRun) {
            return;
        }
        // The timer runs 60000 ms in 1000 ms steps, calling onTick about once a second until
        // onFinish.
        countdownThread = new CountdownThread(60000, 1000);
        countdownThread.start();
        isRun = true;
    }

    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override

        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows "59s".
            text_code.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            text_code.setText("再次获取");
            // Clearing isRun here lets the code button send a new request.
            isRun = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownThread != null) {
            // Cancelling stops further onTick calls that would update text_code after the activity
            // is destroyed.
            countdownThread.cancel();
        }
    }
}
