/*
 * Runs account deregistration by phone number and SMS code. Tapping text_code requests a code for
 * the entered phone, and a successful reply starts a 60-second countdown on that view. While the
 * countdown runs, isRun blocks further code requests. Submit checks both fields, then posts phone
 * and code. On success it logs the user out locally, opens the login screen and closes itself.
 * onDestroy cancels any countdown still running.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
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
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import butterknife.BindView;

public class UnregisteredActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.text_code)
    TextView text_code;

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_unregistered;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(boolean isBottomRefresh) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.submit:
                String phone = edit_phone.getText().toString();
                String code = edit_code.getText().toString();
                // An empty phone or code shows a prompt and returns without sending anything.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入验证码");
                    return;
                }
                Unregistered(phone,code);
                break;
                case R.id.text_code:
                    // The isRun check comes before phone validation, so taps during the countdown
                    // are ignored silently.
                    if (isRun) {
                        return;
                    }
                    String edit_phones = edit_phone.getText().toString();
                    if (TextUtils.isEmpty(edit_phones)) {
                        ToastUtils.showToast("手机号不能为空");
                        return;
                    }
                    toGetCode(edit_phones);
                    break;
        }
    }
    boolean canSee = false;
    public void toGetCode(String  phone) {
        HashMap<String,String> map = new HashMap<>();
        map.put("send_type","3");
        map.put("phone",phone);
        postData("/api/base_api/sendSms", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CodeBean codeBean = new GsonUtils().gsonToBean(response.body().toString(), CodeBean.class);
                ToastUtils.showToast(codeBean.getMsg());
                // The server message is shown whatever the result, but the countdown only starts
                // when the code is 0.
                if (codeBean.getCode() == 0) {
                    time();
                }
            }
        });
    }
    public void Unregistered(String  phone,String code) {
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        postData("/api/user/unregistered", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CodeBean codeBean = new GsonUtils().gsonToBean(response.body().toString(), CodeBean.class);
                ToastUtils.showToast(codeBean.getMsg());
                // FLAG_ACTIVITY_SINGLE_TOP reuses LoginActivity if it is already on top of the
                // stack. This screen then finishes, so back does not return to it.
                if (codeBean.getCode() == 0) {
                    Intent intent = new Intent(UnregisteredActivity.this, LoginActivity.class);
                    UserUtils.loginOut(false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    UnregisteredActivity.this.startActivity(intent);
                    finishActivity();
                }
            }
        });
    }
    CountdownThread countdownThread;
    /**
     * Set in time() and cleared in onFinish. Both time() and the text_code click handler check it.
     */
    boolean isRun = false;

    public void time() {
        if (isRun) {
            return;
        }
        // 60,000 ms total with a tick every 1,000 ms.
        countdownThread = new CountdownThread(60 * 1000, 1000);
        countdownThread.start();
        isRun = true;

    }
    class CountdownThread extends CountDownTimer {

        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long mills) {

            // Integer division truncates, so 59,400 ms remaining is shown as "59s".
            text_code.setText(mills / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the retry label and clears isRun, so a new code can be requested.
            text_code.setText("再次获取");
            isRun = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating text_code after the activity is gone.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
    }
}
