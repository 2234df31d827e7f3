/*
 * Finishes phone registration with an SMS code and also offers QQ, SINA and WeChat login. loadData
 * masks the phone number from the intent. initViews starts a 60-second resend countdown on a
 * Handler that shares mCount with the text_send click, and filling the code field sends phone,
 * password and code to register. Third-party login goes through LoginUtil, whose onSucceed
 * callback maps the platform to a type code for tologin. Both successful paths store the returned
 * token with UserUtils.login and leave the screen.
 */
package com.bz.huaying.music.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.CodeBean;
import com.bz.huaying.music.bean.LoginPhoneBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.wxapi.LoginUtil;
import com.bz.huaying.music.wxapi.Platform;
import com.bz.huaying.music.wxapi.UmengLogin;
import com.jyn.vcview.VerificationCodeView;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取手机验证
 */
public class PhoneCodeActivity extends BaseActivity implements View.OnClickListener, VerificationCodeView.OnCodeFinishListener, UmengLogin.OnLoginListener {

    @BindView(R.id.text_phone_num)
    TextView text_phone_num;
    @BindView(R.id.verification_code_view)
    VerificationCodeView verificationCode;
    @BindView(R.id.text_send)
    TextView text_send;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // phone must be non-null and at least 7 characters long, or substring throws. For
        // "13812345678" the label shows 138****5678: the first three characters, then everything
        // from index 7.
        phone = getIntent().getStringExtra("phone");
        pwd = getIntent().getStringExtra("pwd");
        String phone1 = phone.substring(0, 3);
        String phone2 = phone.substring(7, phone.length());
        text_phone_num.setText("你的手机号:" + phone1 + "****" + phone2);
        // The resend button starts disabled; the countdown re-enables it when it runs out.
        text_send.setEnabled(false);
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
    protected void initViews(Bundle savedInstanceState) {
        verificationCode.setOnCodeFinishListener(this);

        // Resend countdown: ticks once per second until mCount reaches zero
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Decrements before testing, so the first tick, posted with no delay at the end of
                // initViews, shows 59s; the 60th tick, about 59 seconds later, brings mCount to 0.
                mCount--;
                if (mCount > 0) {
                    text_send.setText(mCount + "s");
                    // The null check stops rescheduling once onDestroy has cleared mHandler.
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    text_send.setText("重新发送");
                    // Resetting to TOTAL here lets the text_send click restart a full 60-second
                    // countdown with a single sendEmptyMessage.
                    mCount = TOTAL;
                    if (text_send != null) {
                        text_send.setEnabled(true);
                    }
                }
            }
        };
        mHandler.sendEmptyMessage(0);
    }
    String phone;
    String pwd;
    @BindView(R.id.img_back)
    ImageView img_back;
    @OnClick({R.id.img_back
            ,R.id.ivLoginQq
            ,R.id.ivLoginWb
            ,R.id.ivLoginWechat
            ,R.id.text_send
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break; case R.id.ivLoginQq:
                LoginUtil.login(this, Platform.QQ, this);
                break;
            case R.id.ivLoginWb:
                LoginUtil.login(this, Platform.SINA, this);
                break;
            case R.id.ivLoginWechat:

                LoginUtil.login(this, Platform.WECHAT, this);
                break;
            case R.id.text_send:
                // Disabling first keeps the button inert until the countdown ends. The SMS request
                // is sent after the countdown restarts, and the countdown runs whatever the reply.
                view.setEnabled(false);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }
                toGetCode( );
                break;
        }
    }

    public void toGetCode( ) {

        Map<String, String> param = new HashMap<>();
        param.put("send_type", "1");
        param.put("phone", phone);

        postData( "/api/base_api/sendSms", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CodeBean codeBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), CodeBean.class);
                // The server message is shown whatever the response code, and a failure does not
                // stop the countdown.
                ToastUtils.showToast(codeBean.getMsg());
            }
        });
    }

    /**
     * Called from onComplete with the full code. On code 0 the token is stored with an empty
     * second argument and RegisterSuccessActivity opens; otherwise only the message is shown.
     */
    public void toRegister(String code){
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("password", pwd);
        param.put("code", code);
        postData( "/api/base_api/register", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginPhoneBean loginPhoneBean = com.lmlibrary.utils.GsonUtils.gsonIntance().gsonToBean(response.body().toString(), LoginPhoneBean.class);
                ToastUtils.showToast(loginPhoneBean.getMsg());
                if (loginPhoneBean.getCode()==0){
                    UserUtils.login(loginPhoneBean.getData().getToken(),"");
                    goToActivity(RegisterSuccessActivity.class);
                    finishActivity();
                }
            }
        });
    }

    @Override
    public void onTextChange(View view, String content) {

    }

    @Override
    public void onComplete(View view, String code) {
        closeKeyboard();
        toRegister(code);
    }

    /**
     * peekDecorView returns null if the window has no decor view yet, and then there is no token
     * to hide the keyboard from.
     */
    private void closeKeyboard() {//hide虚拟键盘！
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @BindView(R.id.ivLoginWechat)
    ImageView ivLoginWechat;
    @BindView(R.id.ivLoginWb)
    ImageView ivLoginWb;
    @BindView(R.id.ivLoginQq)
    ImageView ivLoginQq;

    /**
     * sex "0" becomes "1", and anything else, including null or "1", becomes "2"; TextUtils.equals
     * accepts null. A code 0 reply logs in like toRegister but opens MainActivity and finishes all
     * activities, not just this one.
     */
    public void tologin(String openid, String type, String nickname, String sex, String avatar) {
        String sex_str = "";
        if (TextUtils.equals(sex, "0")) {
            sex_str = "1";
        } else {
            sex_str = "2";
        }
        Map<String, String> param = new HashMap<>();
        param.put("openid", openid);
        param.put("type", type);
        param.put("nickname", nickname);
        param.put("avatar", avatar);
        param.put("sex", sex_str);

        postData("/api/base_api/loginByThird", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginPhoneBean loginPhoneBean = com.lmlibrary.utils.GsonUtils.gsonIntance().gsonToBean(response.body().toString(), LoginPhoneBean.class);
                ToastUtils.showToast(loginPhoneBean.getMsg());
                if (loginPhoneBean.getCode() == 0) {
                    UserUtils.login(loginPhoneBean.getData().getToken(), "");
                    goToActivity(MainActivity.class);
                    finishAllActivity();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, with this activity, to LoginUtil after the default handling.
        LoginUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onSucceed(Platform platform, UmengLogin.LoginData loginData) {
        // WECHAT maps to "2", SINA to "3" and QQ to "4"; any other platform keeps the initial "2".
        String type = "2";
        switch (platform) {
            case WECHAT:
                type = "2";
                break;
            case SINA:
                type = "3";
                break;
            case QQ:
                type = "4";
                break;
            default:
                break;
        }
        tologin(loginData.getId(), type, loginData.getName(), loginData.getSex(), loginData.getAvatar());
    }

    @Override
    public void onError(Platform platform, Throwable t) {
        com.hjq.toast.ToastUtils.show("第三方登录出错：" + t.getMessage());
    }

    @Override
    public void onCancel(Platform platform) {
        com.hjq.toast.ToastUtils.show("取消第三方登录");
    }
    /**
     * Seconds in one countdown, and the value mCount is reset to after each run.
     */
    private static final int TOTAL = 60;
    private int mCount = TOTAL;
    private Handler mHandler;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending tick so the handler does not touch views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }
}
