/*
 * Runs the login screen. Every bound click except the two agreement links first requires the
 * agreement checkbox. A passing click lazily sets up the Umeng analytics and share configuration
 * and asks the server whether ads are on, then routes to phone login, registration, the home
 * screen, an agreement page, or a QQ, Weibo or WeChat login. A third-party login reports back
 * through onSucceed, which maps the platform to a type code and posts it to loginByThird; a
 * response code of 0 stores the token and opens MainActivity. Separately, loadData or a granted
 * storage permission runs initData on a worker thread, which on first launch scans local music
 * into AudioInfoDB and then copies saved preferences into the shared HPApplication.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.bean.LoginBean;
import com.bz.huaying.music.bean.LoginPhoneBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.constants.PreferencesConstants;
import com.bz.huaying.music.db.AudioInfoDB;
import com.bz.huaying.music.libs.utils.PreferencesUtil;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.permissions.StoragePermissionUtil;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.MediaUtil;
import com.bz.huaying.music.utils.ToastShowUtil;
import com.bz.huaying.music.widget.ad.TTAdManagerHolder;
import com.bz.huaying.music.wxapi.LoginUtil;
import com.bz.huaying.music.wxapi.Platform;
import com.bz.huaying.music.wxapi.UmengLogin;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, Handler callback and login listener, so onClick, handleMessage
 * and onSucceed/onError/onCancel all arrive on this one instance.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, UmengLogin.OnLoginListener {

    /**
     * Filled in by LoginActivity_ViewBinding and set back to null by its unbind, so these are only
     * usable between binding and unbinding.
     */
    LinearLayout lin_phone_login;
    LinearLayout lin_register;
    TextView text_sy;
    CheckBox checkbox;
    ImageView ivLoginWechat;
    ImageView ivLoginWb;
    ImageView ivLoginQq;

    /**
     * Created in initViews; initData posts mAnimationRunnable through it once its data work is
     * done.
     */
    private Handler mAnimationHandler;
    private Runnable mAnimationRunnable;
    /**
     * Delay in milliseconds before mAnimationRunnable is posted. On a non-first launch initData
     * doubles it, so 500 becomes 1000, and nothing resets it between calls.
     */
    private int mDelayTime = 500;   //动画间隔时间

    LoginBean loginBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAnimationHandler = new Handler();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData(boolean isSdCard) {
        // initData scans media and writes the database, so it runs on a new thread instead of the
        // UI thread; when isSdCard is true nothing is started here.
        if (!isSdCard) {
            // 初始化数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }).start();
        }
    }

    /**
     * 设置沉浸式全屏
     */
    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Gate for the agreement checkbox: only btn_tip and btn_tip2 may be clicked while it is
        // unchecked, so the user can read the agreements before accepting them.
        if (!checkbox.isChecked() && v.getId() != R.id.btn_tip && v.getId() != R.id.btn_tip2) {
            ToastShowUtil.showTextToast(LoginActivity.this, "请勾选同意用户协议和隐私政策");
            return;
        }

        //友盟登录
        if (!UMConfigure.getInitStatus()) {
            // getInitStatus turns true after this init, so the SDK setup and the platform key
            // registration below run once, not on every click.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "android", UMConfigure.DEVICE_TYPE_PHONE, "");
            // 选用MobclickAgent.PageMode.AUTO模式，并且不调用统计SDK的手动页面统计方法
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMShareAPI.get(this);

            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

            // Also clears HPApplication's first-launch flag whenever this one-time setup runs.
            mHPApplication.setFrist(false);
        }
        // Sent for every click that passes the checkbox gate, before the routing switch, so
        // agreement-link clicks trigger it too. Only a response code of 1 starts the two ad SDKs;
        // any other code leaves them uninitialized.
        postData("/api/base_api/getAdSwitch", new HashMap<String, Object>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginPhoneBean loginPhoneBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), LoginPhoneBean.class);
                if (loginPhoneBean.getCode() == 1) {
                    TTAdManagerHolder.init(LoginActivity.this);
                    GDTADManager.getInstance().initWith(LoginActivity.this, "YOUR_GDT_APP_ID");
                }
            }
        });

        // Routes by the clicked view id; ids not listed here fall through with no action beyond
        // the steps above.
        switch (v.getId()) {
            case R.id.lin_phone_login://手机号登陆
                goToActivity(PhoneLoginActivity.class);
                break;
            case R.id.lin_register://注册
                goToActivity(RegisterActivity.class);
                break;
            case R.id.text_sy://首页
                goToActivity(MainActivity.class);
                // Closes the other open activities after starting MainActivity, so Back from the
                // home screen does not return to login.
                finishAllActivity();
                break;
            case R.id.btn_tip://协议
                FuwuXieyiActivity.start(this, FuwuXieyiActivity.USER_AGREE);
                break;
            case R.id.btn_tip2://协议
                FuwuXieyiActivity.start(this, FuwuXieyiActivity.PRI_AGREE);
                break;
            case R.id.ivLoginQq:
                // Each third-party option checks that the platform's app is installed and returns
                // early with a toast if not. Otherwise LoginUtil reports the outcome to this
                // activity's onSucceed, onError or onCancel.
                if (!LoginUtil.isAppInstalled(this, Platform.QQ)) {
                    ToastShowUtil.showTextToast("暂未安装QQ");
                    return;
                }
                LoginUtil.login(LoginActivity.this, Platform.QQ, this);

                break;
            case R.id.ivLoginWb:
                if (!LoginUtil.isAppInstalled(this, Platform.SINA)) {
                    ToastShowUtil.showTextToast("暂未安装微博");
                    return;
                }
                LoginUtil.login(LoginActivity.this, Platform.SINA, this);

                break;
            case R.id.ivLoginWechat:
                if (!LoginUtil.isAppInstalled(this, Platform.WECHAT)) {
                    ToastShowUtil.showTextToast("暂未安装微信");
                    return;
                }
                LoginUtil.login(LoginActivity.this, Platform.WECHAT, this);
                break;
        }
    }


    /**
     * Posts the third-party identity to the server and finishes login on success. onSucceed is its
     * caller, and it passes the platform user id as openid.
     */
    public void tologin( String openid, String logintype, String nickname, String sex, String avatar) {

        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("type", logintype);
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        // Maps only the exact string "0" to "1"; any other value, including null (TextUtils.equals
        // accepts null), becomes "2". For example, sex "1" is sent as "2".
        map.put("sex", TextUtils.equals(sex, "0") ? "1" : "2");
        postData("/api/base_api/loginByThird", map, new StringCallbackDialog(LoginActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginPhoneBean loginPhoneBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), LoginPhoneBean.class);
                // The server message is shown whatever the outcome; only code 0 counts as success.
                ToastUtils.showToast(loginPhoneBean.getMsg());
                if (loginPhoneBean.getCode() == 0) {
                    // Saves the token before navigating, so the session is already stored when
                    // MainActivity starts.
                    UserUtils.login(loginPhoneBean.getData().getToken(), "");
                    goToActivity(MainActivity.class);//首页
                    finishAllActivity();//关闭全部登录注册Activity
                }

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Uses the same background initData start as loadData, but only once the storage
        // permission is accepted; a refusal starts nothing here.
        mStoragePermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new StoragePermissionUtil.RequestPermissionsResult() {
            @Override
            public void acceptedCallback() { // 同意
                // 初始化数据
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }).start();
            }
        });
    }

    /**
     * Runs on a worker thread. On first launch it imports local music into AudioInfoDB; otherwise
     * it only lengthens the delay. In both cases it then loads preferences into HPApplication and
     * posts mAnimationRunnable.
     */
    private void initData() {
        // 区分第一次还是非第一次打开
        boolean isFrist = (boolean) PreferencesUtil.getValue(getApplicationContext(),
                PreferencesConstants.isFrist_KEY, true);
        if (isFrist) { // 是第一次打开
            final List<AudioInfo> audioInfos = new ArrayList<>();
            // The scan calls filter with each track's hash and foreach with each track it keeps;
            // null tracks are dropped.
            MediaUtil.scanLocalMusic(this, new MediaUtil.ForeachListener() {
                @Override
                public void foreach(AudioInfo audioByCursor) {
                    if (audioByCursor != null)
                        audioInfos.add(audioByCursor);
                }

                @Override
                public boolean filter(String hash) {
                    // 过滤掉重复的歌曲
                    boolean isExisted = false;
                    for (int i = 0; i < audioInfos.size(); i++) {
                        if (audioInfos.get(i).getHash().equals(hash)) {
                            isExisted = true;
                            break;
                        }
                    }
                    if (isExisted)
                        return true;
                    return AudioInfoDB.getAudioInfoDB(getApplicationContext()).isExists(hash);
                }
            });

            // Writes to the database only when the scan found at least one new track; an empty
            // result writes nothing.
            if (audioInfos.size() > 0) { // 有搜索到数据
                // 将数据添加到数据库中去
                AudioInfoDB.getAudioInfoDB(getApplicationContext()).add(audioInfos);
            }
            // Clears the first-launch flag so later launches skip the scan and take the
            // doubled-delay branch instead.
            mHPApplication.setFrist(false);
        } else {
            mDelayTime *= 2;
        }

        // Preferences go into HPApplication before the delayed runnable is posted, so the values
        // are set by the time the runnable runs.
        initPreferencesData();
        mAnimationHandler.postDelayed(mAnimationRunnable, mDelayTime);
    }

    /**
     * 初始化一些数据
     */
    private void initPreferencesData() {
        // The play status is always set to 2 here; it is not read from preferences like the fields
        // below.
        mHPApplication.setPlayStatus(2);
        // Each setter copies one saved preference, using the given default when the key is missing
        // (lrcFontSize falls back to 30). The casts assume each stored value has the type expected
        // here.
        mHPApplication.setDesktopLyricsIsMove((Boolean) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.desktopLyricsIsMove_KEY, true));
        mHPApplication.setShowDesktop((Boolean) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.isShowDesktop_KEY, false));
        mHPApplication.setShowLockScreen((Boolean) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.isShowLockScreen_KEY, false));
        mHPApplication.setLrcFontSize((Integer) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.lrcFontSize_KEY, 30));
        mHPApplication.setWire((Boolean) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.isWire_KEY, false));
        mHPApplication.setWifi((Boolean) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.isWifi_KEY, true));
        mHPApplication.setBarMenuShow((Boolean) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.isBarMenuShow_KEY, false));
        mHPApplication.setPlayIndexHashID((String) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.playIndexHashID_KEY, ""));
        mHPApplication.setPlayModel((Integer) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.playModel_KEY, 0));
        mHPApplication.setLrcColorIndex((Integer) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.lrcColorIndex_KEY, 0));
        mHPApplication.setManyLineLrc((Boolean) PreferencesUtil.getValue(getApplicationContext(), PreferencesConstants.isManyLineLrc_KEY, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to LoginUtil, so a login started from onClick can receive
        // its result.
        LoginUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No messages are handled here; returning false leaves them to any other handling.
        return false;
    }

    @Override
    public void onSucceed(Platform platform, UmengLogin.LoginData loginData) {
        // Type codes sent to the server: QQ is "4", Weibo is "3", WeChat is "2". Any other
        // platform keeps the default "2".
        String logintype = "2";
        switch (platform) {
            case QQ:
                logintype = "4";
                break;
            case WECHAT:
                logintype = "2";
                break;
            case SINA:
                logintype = "3";
                break;
        }
        tologin(  loginData.getId(), logintype, loginData.getName(), loginData.getSex(), loginData.getAvatar());
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        // The toast includes the throwable's message, so it shows "null" when the throwable has
        // none.
        ToastShowUtil.showTextToast("第三方登录出错：" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform) {
        ToastShowUtil.showTextToast("取消第三方登录");
    }
}
