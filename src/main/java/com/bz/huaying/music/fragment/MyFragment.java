/*
 * Profile tab that shows the signed-in user's avatar, nickname, follow, fan and points counts, and
 * today's sign-in state, all fetched from /api/user/userInfo. That fetch runs on every onResume
 * and on every call to onCreateAnimation. Clicks on the bound views go through one onClick switch
 * that opens activities, opens web pages, posts the daily sign-in, or asks before logging out.
 * vip_id is filled by toMemberMsg and forwarded to MyPingLunActivity, so it stays null until a
 * fetch succeeds.
 */
package com.bz.huaying.music.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.JiFenMsgActivity;
import com.bz.huaying.music.activity.LoginActivity;
import com.bz.huaying.music.activity.MsgInfomationActivity;
import com.bz.huaying.music.activity.MyFensiActivity;
import com.bz.huaying.music.activity.MyGuanZhuActivity;
import com.bz.huaying.music.activity.MyIndexActivity;
import com.bz.huaying.music.activity.MyInfomationActivity;
import com.bz.huaying.music.activity.MyPingLunActivity;
import com.bz.huaying.music.activity.RememberActivity;
import com.bz.huaying.music.activity.SettingActivity;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.utils.IAlertDialog;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.ours.agreements.WebViewActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.lin_my_msg)
    LinearLayout lin_my_msg;
    @BindView(R.id.img_alock)
    ImageView img_alock;
    @BindView(R.id.rel_set)
    RelativeLayout rel_set;
    @BindView(R.id.rel_qd)
    RelativeLayout rel_qd;
    @BindView(R.id.rel_rember)
    RelativeLayout rel_rember;
    @BindView(R.id.rel_about_us)
    RelativeLayout rel_about_us;
    @BindView(R.id.rel_call_us)
    RelativeLayout rel_call_us;
    @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;
    @BindView(R.id.text_cancle_login)
    TextView text_cancle_login;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.text_gz)
    TextView text_gz;
    @BindView(R.id.text_jifen)
    TextView text_jifen;
    @BindView(R.id.lin_guanzhu)
    LinearLayout lin_guanzhu;
    @BindView(R.id.lin_fensi)
    LinearLayout lin_fensi;
    @BindView(R.id.lin_jifen)
    LinearLayout lin_jifen;
    @BindView(R.id.text_fensi)
    TextView text_fensi;
    @BindView(R.id.rel_ruzhu)
    RelativeLayout rel_ruzhu;
    @BindView(R.id.text_qd)
    TextView text_qd;
    @BindView(R.id.rel_my_pinglun)
    RelativeLayout rel_my_pinglun;
    /**
     * Toggled by onCreateAnimation and reset to false in onPause.
     */
    private boolean isGetData = false;

    /**
     * User id from the last successful userInfo response, kept as a String.
     */
    String vip_id;
    class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    public void initData() {

    }


    /**
     * 每次创建切换动画时刷新用户信息
     */
    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Both branches fetch user info; only the flag differs. An enter while the flag is false
        // sets it true. Any other case, including a second enter while it is true, sets it false.
        if (enter && isGetData == false) {
            isGetData = true;
            toMemberMsg();
        } else {
            isGetData = false;
            toMemberMsg();
        }
        // The animation itself is left to the base class.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from any activity opened here reloads the
        // profile counts.
        toMemberMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting here makes the next enter animation take the first branch of
        // onCreateAnimation.
        isGetData = false;
    }

    /**
     * Only the ids listed here reach onClick; bound views such as rel_ruzhu or lin_my_msg's
     * siblings not in this list get no click handling from it.
     */
    @OnClick({
            R.id.rel_my_pinglun,
            R.id.rel_qd,
            R.id.img_alock,
            R.id.rel_set,
            R.id.rel_rember,
            R.id.rel_about_us,
            R.id.rel_call_us,
            R.id.img_header,
            R.id.lin_my_msg,
            R.id.text_cancle_login,
            R.id.lin_fensi,
            R.id.lin_guanzhu,
            R.id.lin_jifen})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_my_msg:
                startActivity(new Intent(getBaseActivity(), MyInfomationActivity.class));
                break;
            case R.id.img_alock:
                startActivity(new Intent(getBaseActivity(), MsgInfomationActivity.class));
                break;
            case R.id.rel_set:
                startActivity(new Intent(getBaseActivity(), SettingActivity.class));
                break;
            case R.id.rel_qd:
                toQianDao();
                break;
            case R.id.rel_rember:
                startActivity(new Intent(getBaseActivity(), RememberActivity.class));
                break;
            case R.id.rel_about_us:
                // The page URL is the server_url string resource followed by a fixed path, and the
                // title is passed as the first text argument.
                WebViewActivity.forward(getContext(), "关于我们", getString(R.string.server_url) + "/app/music/articles/content/about_us");
                break;
            case R.id.rel_call_us:
                WebViewActivity.forward(getContext(), "联系我们", getString(R.string.server_url) + "/app/music/articles/content/contact_us");
                break;
            case R.id.img_header:
                startActivity(new Intent(getBaseActivity(), MyIndexActivity.class));
                break;
            case R.id.rel_my_pinglun:
                // vip_id is null here if no userInfo request has succeeded yet.
                startActivity(new Intent(getBaseActivity(), MyPingLunActivity.class).putExtra("vip_id",vip_id));
                break;
            case R.id.text_cancle_login:
                exitSystem();
                break;
            case R.id.lin_fensi:
                startActivity(new Intent(getBaseActivity(), MyFensiActivity.class));
                break;
            case R.id.lin_guanzhu:
                startActivity(new Intent(getBaseActivity(), MyGuanZhuActivity.class));
                break;
            case R.id.lin_jifen:
                startActivity(new Intent(getBaseActivity(), JiFenMsgActivity.class));
                break;
        }
    }

    public void toMemberMsg() {
        postData("/api/user/userInfo", new HashMap<>(), new StringCallbackDialog(getBaseActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean memberMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                if (memberMsgBean.getCode() == 0) {
                    // Numeric fields are turned into Strings by concatenating an empty string
                    // before they are set on the TextViews.
                    vip_id = memberMsgBean.getData().getId()+"";
                    String headurl = memberMsgBean.getData().getHeadurl();
                    String nick_name = memberMsgBean.getData().getNick_name();
                    String guanzhu = memberMsgBean.getData().getFocus() + "";
                    String fensi = memberMsgBean.getData().getFans() + "";
                    String jifen = memberMsgBean.getData().getIntegral() + "";
                    // Passes the avatar URL, the tab_ico_music drawable and the target view to the
                    // base class's displayImage.
                    displayImage(headurl, R.drawable.tab_ico_music, img_header);

                    // Only a value of 1 changes the label; any other value leaves whatever text
                    // text_qd already shows, so the label is never set back to "not signed in"
                    // here.
                    if (memberMsgBean.getData().getToday_is_sign() == 1) {
                        text_qd.setText("已签到");
                    }
                    text_user_name.setText(nick_name + "");
                    text_gz.setText(guanzhu);
                    text_fensi.setText(fensi);
                    text_jifen.setText(jifen);
                }
            }
        });
    }

    /**
     * Posts today's sign-in with no parameters and sets the label to 已签到 when the server accepts
     * it.
     */
    public void toQianDao() {
        postData("/api/user/sign", new HashMap<>(), new StringCallbackDialog(getBaseActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                // A non-zero code leaves the label unchanged and, unlike the delete calls in
                // MusicFragment, shows no message.
                MsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                if (msgBean.getCode() == 0) {
                    text_qd.setText("已签到");
                }
            }
        });
    }

    /**
     * Shows a centred confirmation dialog; logout happens only if the positive button is pressed.
     */
    private void exitSystem() {
        IAlertDialog dialog = new IAlertDialog(getBaseActivity(), IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        dialog.setMessage("您确定要退出？");
        dialog.setPositiveMsg("退出");
        dialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getBaseActivity(), LoginActivity.class);
                // The stored login is cleared before LoginActivity starts.
                UserUtils.loginOut(false);
                // FLAG_ACTIVITY_SINGLE_TOP reuses an existing LoginActivity if it is already at
                // the top of the task instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // The hosting activity is then told to finish through its finishActivity method.
                getBaseActivity().finishActivity();
            }
        });
        dialog.show();
    }
}
