/*
 * Shows the signed-in user's profile header above a two-tab pager. initViews builds the pager with
 * a music fragment and an about fragment and links the tab strip to it. loadData posts a user-info
 * request. Its success callback fills the background, avatar, nickname, sex icon and follow/fan
 * counts. The back button closes the screen, and rel_update opens MyInfomationActivity for
 * editing.
 */
package com.bz.huaying.music.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.NoScrollViewPager;
import com.bz.huaying.music.adapter.SimpleFragmentPagerAdapter;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.fragment.AboutUsFragment;
import com.bz.huaying.music.fragment.MusicFragment;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;

/**
 * @description 我的
 */
public class MyIndexActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
       @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;//头像
    /**
     * Receives its image as a view background through LoadImgToBackground, not as an image source.
     */
    @BindView(R.id.rel_bg)
    RelativeLayout rel_bg;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.img_sex)
    ImageView img_sex;
    @BindView(R.id.text_num_msg)
    TextView text_num_msg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.rel_update)
    RelativeLayout rel_update;

    /**
     * Holds the two fragments; setFragment must run before it is used.
     */
    @BindView(R.id.noScrollViewPage)
    NoScrollViewPager noScrollViewPage;
    MusicFragment musicFragment;
    AboutUsFragment aboutUsFragment;
    /**
     * fragments and titles are paired by index: slot 0 is the music fragment with "音乐", slot 1 the
     * about fragment with "关于我".
     */
    private Fragment[] fragments;
    private String[] titles = new String[]{"音乐", "关于我"};
    /**
     * Index of the tab shown first; it is only read when the pager is set up.
     */
    private int page = 0;
    SimpleFragmentPagerAdapter sfpAdapter;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_index;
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
        setFragment();
    }
    @Override
    protected void loadData(boolean isRefresh) {
        toMemberMsg();
    }
    /**
     * The adapter is set before setCurrentItem and before setupWithViewPager, because the tabs are
     * built from the pager's adapter and would be empty without it.
     */
    public void setFragment() {
        musicFragment = new MusicFragment();
        aboutUsFragment = new AboutUsFragment();
        fragments = new Fragment[]{musicFragment, aboutUsFragment};
        sfpAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, titles);
        noScrollViewPage.setAdapter(sfpAdapter);
        noScrollViewPage.setCurrentItem(page);
        // titles.length is 2, which is at least the page count minus one, so neither fragment is
        // destroyed when the user switches tabs.
        noScrollViewPage.setOffscreenPageLimit(titles.length);
        noScrollViewPage.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(noScrollViewPage);
    }
    /**
     * ButterKnife routes clicks from both ids here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.img_back, R.id.rel_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.rel_update:
                startActivity(new Intent(getApplicationContext(),MyInfomationActivity.class));
                break;
        }
    }
    /**
     * Posts an empty parameter map. Only a response whose code is 0 changes the UI; any other code
     * leaves the header as laid out.
     */
    public void toMemberMsg() {
        postData("/api/user/userInfo", new HashMap<>(),new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MemberMsgBean.class);
                if(msgBean.getCode()==0){
                    //能够用户信息，请及时更新UI
                    String head_url = msgBean.getData().getHeadurl();//头像
                    String bg_url = msgBean.getData().getBg_cover();//背景图
                    String nick_name = msgBean.getData().getNick_name();//昵称
                    // With no cover image the avatar doubles as the background. For example,
                    // bg_cover "" sends head_url to rel_bg; bg_cover set sends bg_url instead.
                    if(TextUtils.isEmpty(bg_url)){
                        LoadImgToBackground(getApplicationContext(),head_url,rel_bg);
                    }else{
                        LoadImgToBackground(getApplicationContext(),bg_url,rel_bg);
                    }
                    displayImage(head_url, R.drawable.tab_ico_music,img_header);
                    text_user_name.setText(""+nick_name);
                    int sex = msgBean.getData().getSex();
                    // A sex of 0 is shown as female: 0 becomes 2 before the icon is chosen. Any
                    // value other than 0, 1 or 2 leaves img_sex unchanged.
                    if(sex==0){
                        sex = 2;
                    }
                    if(sex==1){
                        //男
                        img_sex.setImageDrawable(getResources().getDrawable(R.drawable.ico_male));
                    }else if(sex==2){
                        //女
                        img_sex.setImageDrawable(getResources().getDrawable(R.drawable.ico_female));
                    }

                    String focus = "" + msgBean.getData().getFocus();//关注数
                    String fans = "" +  msgBean.getData().getFans();//粉丝数

                    // For example, focus 3 and fans 10 give "关注3|粉丝10".
                    text_num_msg.setText("关注"+focus+"|粉丝"+fans);
                }
            }

        });
    }

    /**
     * 背景图的Action
     *
     * @param context
     * @param url
     * @param view
     */
    public static void LoadImgToBackground(final Context context, Object url,
                                           final View view) {
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackgroundDrawable(resource);
            }
        });
    }

    /**
     * These three page-change callbacks are registered in setFragment but do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
