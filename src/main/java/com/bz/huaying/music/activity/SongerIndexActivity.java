/*
 * Shows one singer's page and hosts the mini player bar with its playlist popup. initViews wires a
 * four-page pager, requests singer details by the "songer_id" extra to fill the header,
 * background, counts and follow button, builds the player bar, then calls initService. The bar
 * never drives playback directly: taps and seek releases send action broadcasts, and registered
 * receivers route incoming broadcasts into doAudioReceive and its siblings, which redraw the bar
 * from state held in mHPApplication. A Handler runnable polls every 200 ms to keep the player and
 * floating-lyrics services in step; onDestroy stops it and unregisters each receiver.
 */
package com.bz.huaying.music.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.AutofitViewPager;
import com.bz.huaying.music.View.MyTabLayout;
import com.bz.huaying.music.adapter.MainPopPlayListAdapter;
import com.bz.huaying.music.adapter.SongerIndexFragmentAdapter;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.SingerMsgDetailBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.db.DownloadThreadDB;
import com.bz.huaying.music.libs.utils.ColorUtil;
import com.bz.huaying.music.libs.utils.ToastUtil;
import com.bz.huaying.music.libs.widget.CircleImageView;
import com.bz.huaying.music.manager.LyricsManager;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.model.DownloadMessage;
import com.bz.huaying.music.receiver.AudioBroadcastReceiver;
import com.bz.huaying.music.receiver.FragmentReceiver;
import com.bz.huaying.music.receiver.LockLrcReceiver;
import com.bz.huaying.music.receiver.MobliePhoneReceiver;
import com.bz.huaying.music.receiver.OnLineAudioReceiver;
import com.bz.huaying.music.receiver.PhoneReceiver;
import com.bz.huaying.music.receiver.SystemReceiver;
import com.bz.huaying.music.service.AudioPlayerService;
import com.bz.huaying.music.service.FloatService;
import com.bz.huaying.music.song.mvp.view.SongActivity;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.ToastShowUtil;
import com.bz.huaying.music.widget.IconfontTextView;
import com.bz.huaying.music.widget.LinearLayoutRecyclerView;
import com.bz.huaying.music.widget.SlidingMenuLayout;
import com.bz.huaying.music.widget.SwipeOutLayout;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zlm.hp.lyrics.LyricsReader;
import com.zlm.hp.lyrics.utils.ColorUtils;
import com.zlm.hp.lyrics.utils.TimeUtils;
import com.zlm.hp.lyrics.widget.FloatLyricsView;
import com.zlm.libs.widget.MusicSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bz.huaying.music.utils.BlurTransformation;

/**
 * As the View.OnClickListener, onClick dispatches by view id, acting only on the back image and
 * the follow container.
 */
public class SongerIndexActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    TextView text_guanzhu_num,text_gz,text_songer_name;
    ImageView img_gz;
    MyTabLayout tab_layout;
    AutofitViewPager viewPager;
    SongerIndexFragmentAdapter adapter;
    QMUIRadiusImageView img_header;
    RelativeLayout rel_bg;
    LinearLayout lin_guanzhu;
    /**
     * Read once from the launching intent in initViews. It is sent as the "id" parameter by both
     * singer requests and is handed to the tab adapter as text.
     */
    String songer_id;
    /**
     * Care flag that drives the follow button. It is 0 until details arrive. It takes the server's
     * value from the detail response, where any nonzero value is drawn as cared. It becomes 0
     * after a successful type "2" request and 1 after any other successful type. onClick reads it
     * to choose which type to send next.
     */
    int is_care;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_songer_index;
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
        // getStringExtra yields null when the extra is absent, and the later requests then carry a
        // null id.
        songer_id=getIntent().getStringExtra("songer_id");
        adapter=new SongerIndexFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager so that selecting either one moves the other. The listener
        // added next only records the selected index in checkpostion.
        tab_layout.setupWithViewPager(viewPager);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                checkpostion=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The list order is the order in which the adapter receives its pages, so reordering these
        // lines reorders the tabs.
        listBeans.add("歌曲");
        listBeans.add("信息");
        listBeans.add("专辑");
        listBeans.add("视频");
        // Passes the page count, which is 4, as the offscreen limit. Every page then stays alive
        // while the user swipes, and none of the fragments is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(listBeans.size());
        // The string concatenation turns a missing extra into the literal text "null" rather than
        // passing a null value to the adapter.
        adapter.setList(listBeans,""+songer_id);

        postSingerDetail();

        // initPlayerViews must run before initService. The receivers and the polling runnable
        // started there write straight into the bar views that this call looks up.
        initPlayerViews();
        initService();
    }

    /**
     * This is a field initializer, so it runs at construction, before initViews fills the list,
     * even though it is declared below that method.
     */
    List<String>listBeans=new ArrayList<>();
    @Override
    protected void loadData(boolean isRefresh) {

    }

    /**
     * Posts the singer id to the singer-info endpoint. The view updates happen in the onSuccess
     * override of the dialog callback, so nothing changes on screen until a response has been
     * parsed.
     */
    public void postSingerDetail(){
        HashMap requestParams = new HashMap<>();
        requestParams.put("id",songer_id);
        StringCallbackDialog stringCallbackDialog = new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed with a fresh GsonUtils instance. toguanzhu uses the shared
                // instance instead, but both are parsed into beans the same way.
                SingerMsgDetailBean singerMsgDetailBean = new GsonUtils().gsonToBean(response.body().toString(), SingerMsgDetailBean.class);
                // Only code 0 touches the screen. Any other code leaves the header, counts and
                // follow button as they were, with no message shown.
                if (singerMsgDetailBean.getCode()==0){

                    String bg_cover=singerMsgDetailBean.getData().getBg_cover();
                    String headurl=singerMsgDetailBean.getData().getHeadurl();
                    // When there is no background cover, the head image is used instead, loaded
                    // through the blurred loader so that it reads as a backdrop.
                    if (!TextUtils.isEmpty(bg_cover)){
                        LoadImgToBackground(getApplicationContext(),bg_cover,rel_bg);
                    }else {
                        LoadImgToBackground2(getApplicationContext(),headurl,rel_bg);
                    }
                    // The head image is loaded whichever branch supplied the background, so with
                    // no cover the same URL is fetched twice, once blurred and once plain.
                    Glide.with(getApplicationContext()).load(headurl).into(img_header);

                    text_songer_name.setText(singerMsgDetailBean.getData().getName());

                    String focus=singerMsgDetailBean.getData().getFocus();
                    String fans=singerMsgDetailBean.getData().getFans();


                    // Both counts are inserted as strings. For example, focus "12" and fans "340"
                    // render as "关注12 | 粉丝340", and a missing field shows as the text "null".
                    text_guanzhu_num.setText("关注"+focus+" | 粉丝"+fans);


                    is_care=singerMsgDetailBean.getData().getIs_care();
                    // Exactly 0 selects the not-cared look. Any other value selects the cared
                    // look, and that matches how onClick chooses type "2" for every nonzero
                    // is_care.
                    if (is_care==0){
                        img_gz.setImageDrawable(getResources().getDrawable(R.drawable.music_ico_add));
                        text_gz.setText("关注");
                        lin_guanzhu.setBackgroundResource(R.drawable.circle_red_bg5_red);

                    }else{
                        text_gz.setText("已关注");
                        img_gz.setImageDrawable(getResources().getDrawable(R.drawable.music_ico_gzed));
                        lin_guanzhu.setBackgroundResource(R.drawable.circle_bg5_gray);
                    }

                }

            }
        };

        postData("/api/singer/singerInfo", requestParams, stringCallbackDialog);

    }

    /**
     * Sends the singer id and a type to the care endpoint. The server's message is shown as a
     * toast whatever the code is, but is_care and the button change only on code 0.
     */
    public void toguanzhu(String type){
        HashMap requestParams = new HashMap<>();
        requestParams.put("id",songer_id+"");
        requestParams.put("type",type);
        StringCallbackDialog stringCallbackDialog = new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
                if (msgBean.getCode()==0){

                    //type 类型 1.关注 2.取消关注
                    if (type.equals("2")){
                        // type is the captured method argument. Only "2" clears the flag, and any
                        // other string, including "1", sets is_care to 1.
                        is_care=0;
                        img_gz.setImageDrawable(getResources().getDrawable(R.drawable.music_ico_add));
                        text_gz.setText("关注");
                        lin_guanzhu.setBackgroundResource(R.drawable.circle_red_bg5_red);
                    }else {
                        is_care=1;
                        text_gz.setText("已关注");
                        img_gz.setImageDrawable(getResources().getDrawable(R.drawable.else_ico_yiguangzhu));
                        lin_guanzhu.setBackgroundResource(R.drawable.circle_bg5_gray);
                    }

                }



            }
        };

        postData("/api/user_care/singerCare", requestParams, stringCallbackDialog);

    }


    // 加载背景
    public static void LoadImgToBackground(Context context, Object url, final View view) {
        // Loads the drawable into a plain target and sets it as the view's background, so the
        // image stretches to the view's bounds instead of being scaled like an ImageView source.
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackgroundDrawable(resource);
            }
        });
    }


    // 加载模糊背景
    public static void LoadImgToBackground2(Context context, Object url, final View view) {
            // Same as LoadImgToBackground, but a BlurTransformation constructed with the argument
            // 15 is applied to the bitmap before it becomes the background.
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 15)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            view.setBackgroundDrawable(resource);
                        }
                    });
    }


    @Override
    public void onClick(View v) {
        // Ids other than the two cases fall through with no effect.
        switch (v.getId()){
            case R.id.img_back:
                finishActivity();
                break;
            // is_care is 0 until details load, so a tap made before the response arrives always
            // sends type "1".
            case R.id.lin_guanzhu:
                //type 类型 1.关注 2.取消关注
                if (is_care==0){
                    toguanzhu("1");
                }else{
                    toguanzhu("2");
                }
                break;
        }
    }

    /**
     * Updated by the tab listener in initViews. Nothing else in this class reads it.
     */
    int checkpostion;


    /**
     * These are the play-mode values stored in mHPApplication. initPlayModeView handles 0 and 1
     * explicitly and treats any other value as single mode, so 3 is matched only through that
     * fallback branch.
     */
    private static final int PLAY_MODEL_ALL = 0;
    private static final int PLAY_MODEL_RANDOM = 1;
    private static final int PLAY_MODEL_SINGLE = 3;
    /**
     * Polling period in milliseconds for mCheckServiceRunnable. It is copied into
     * mCheckServiceTime, which is the value the reposts actually use.
     */
    private static final int TIMEOUT_SERVICE_CHECK = 200;
    /**
     * Request code used when opening SongActivity. LRCTOMAINRESULTCODE is the result code that
     * brings the player bar back.
     */
    private final int MAINTOLRCRESULTCODE = 0;
    private final int LRCTOMAINRESULTCODE = 1;
    /**
     * True from the start of the show animation until the end of the hide animation. The bar click
     * and the list-menu click both read it to choose between showing and hiding the popup.
     */
    private boolean isPopViewShow = false;
    private IconfontTextView modeAllTv;     //播放模式显示
    private IconfontTextView modeRandomTv;
    private IconfontTextView modeSingleTv;
    private long mExitTime;

    //音乐播放相关控件
    private LinearLayoutRecyclerView mCurRecyclerView;
    private MusicSeekBar mMusicSeekBar;
    private ImageView mPlayImageView;
    private ImageView mPauseImageView;
    private ImageView mNextImageView;
    private CircleImageView mSingerImg;
    private TextView mSongNameTextView;
    private TextView mSingerNameTextView;
    private LinearLayout mPlayerBarParentLinearLayout;
    private SwipeOutLayout mSwipeOutLayout;
    private ImageView mBarCloseFlagView;
    private ImageView mBarOpenFlagView;
    private FloatLyricsView mFloatLyricsView;
    private SlidingMenuLayout.FragmentListener mFragmentListener;

    /**
     * Each receiver is created and registered in initService and unregistered in onDestroy. Each
     * one reports through a listener field below that forwards to the matching handler method.
     */
    private AudioBroadcastReceiver mAudioBroadcastReceiver;
    private OnLineAudioReceiver mOnLineAudioReceiver;
    private SystemReceiver mSystemReceiver;
    private PhoneReceiver mPhoneReceiver;
    private MobliePhoneReceiver mMobliePhoneReceiver;
    private FragmentReceiver mFragmentReceiver;
    private LockLrcReceiver mLockLrcReceiver;

    private RelativeLayout mPopMenuRelativeLayout;
    private RelativeLayout mListPopLinearLayout;
    private TextView mCurPLSizeTv;
    private MainPopPlayListAdapter mPopPlayListAdapter;

    /**
     * Forwarding listeners: each one just hands the broadcast to a private handler method, so
     * those methods run with access to this activity's views.
     */
    private OnLineAudioReceiver.OnlineAudioReceiverListener mOnlineAudioReceiverListener = new OnLineAudioReceiver.OnlineAudioReceiverListener() {

        @Override
        public void onReceive(Context context, Intent intent) {
            doNetMusicReceive(context, intent);
        }

    };
    private SystemReceiver.SystemReceiverListener mSystemReceiverListener = new SystemReceiver.SystemReceiverListener() {

        @Override
        public void onReceive(Context context, Intent intent) {
            doSystemReceive(context, intent);
        }

    };
    private FragmentReceiver.FragmentReceiverListener mFragmentReceiverListener = new FragmentReceiver.FragmentReceiverListener() {

        @Override
        public void onReceive(Context context, Intent intent) {
            doFragmentReceive(context, intent);
        }
    };

    private LockLrcReceiver.LockLrcReceiverListener mLockLrcReceiverListener = new LockLrcReceiver.LockLrcReceiverListener() {

        @Override
        public void onReceive(Context context, Intent intent) {
            doLockLrcReceiver(context, intent);
        }
    };
    /**
     * Created during construction on the main thread, so the polling runnable runs on the UI
     * thread and may touch views directly.
     */
    private Handler mCheckServiceHandler = new Handler();

    private int mCheckServiceTime = TIMEOUT_SERVICE_CHECK;      //检测Service及Desktop的时间

    /**
     * Hash of the song the bar was last initialised for, set in the init branch of doAudioReceive.
     * The polling runnable compares against it, so the init broadcast goes out once per song
     * change instead of every 200 ms.
     */
    private String mCurPlayIndexHash = "";
    /**
     * Self-rescheduling check. Each run does its three independent checks and then posts itself
     * again. Only removeCallbacks in onDestroy ends the loop.
     */
    private Runnable mCheckServiceRunnable = new Runnable() {

        @Override
        public void run() {
            // For play status 0 or 3 with a current message and info present, a hash that differs
            // from mCurPlayIndexHash sends an init broadcast. When that broadcast comes back
            // through doAudioReceive it updates the hash, which stops further resends.
            if (mHPApplication.getPlayStatus() == 0 || mHPApplication.getPlayStatus() == 3) {
                if (mHPApplication.getCurAudioMessage() != null && mHPApplication.getCurAudioInfo() != null) {
                    if (!(mCurPlayIndexHash.equals(mHPApplication.getCurAudioInfo().getHash()))) {
                        //初始播放界面
                        Intent intent = new Intent("com.zlm.hp.init.music");
                        intent.putExtra("com.zlm.hp.am.key", mHPApplication.getCurAudioMessage());
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendBroadcast(intent);
                    }
                }
            }

            // If the player service is not in the running list and the app is not flagged closed,
            // the service is started again through the application context.
            if (!isServiceRunning(AudioPlayerService.class.getName())) {
                //没运行
                if (!mHPApplication.isAppClose()) {
                    Intent intent = new Intent(getApplicationContext(),
                            AudioPlayerService.class);
                    mHPApplication.startService(intent);
                    mHPApplication.setPlayServiceForceDestroy(true);
                }
            }
            // The floating lyrics service runs only while the app is in the background and the
            // desktop-lyrics setting is on. It is started or stopped to match that setting on each
            // tick.
            if (isBackgroundRunning(getApplicationContext())) {        //后台运行
                if (isServiceRunning(FloatService.class.getName())) {
                    if (!mHPApplication.isShowDesktop()) {
                        //选择不显示桌面歌词
                        Intent intent = new Intent(getApplicationContext(),
                                FloatService.class);
                        mHPApplication.stopService(intent);
                    }
                } else {
                    if (mHPApplication.isShowDesktop()) {
                        //没运行
                        Intent intent = new Intent(getApplicationContext(),
                                FloatService.class);
                        mHPApplication.startService(intent);
                    }
                }
            } else {
                // In the foreground any running floating service is stopped, so desktop lyrics
                // never show while this activity's process is in front.
                if (isServiceRunning(FloatService.class.getName())) {
                    Intent intent = new Intent(getApplicationContext(), FloatService.class);
                    mHPApplication.stopService(intent);
                }
            }
            // Reposting with mCheckServiceTime keeps the period at 200 ms unless that field is
            // changed.
            mCheckServiceHandler.postDelayed(mCheckServiceRunnable, mCheckServiceTime);
        }
    };

    /**
     * Scans the running-service list for an exact match on the class name. On newer Android
     * versions this list holds only the calling app's own services, which are the only ones
     * checked here.
     */
    private boolean isServiceRunning(String serviceName) {
        ActivityManager myManager = (ActivityManager) this.getSystemService(
                Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (serviceName.equals(runningService.get(i).service.getClassName().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds this app's process by package name. It returns true when that process's importance is
     * anything other than IMPORTANCE_FOREGROUND, and false if the process is in front or absent
     * from the list.
     */
    private boolean isBackgroundRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    private AudioBroadcastReceiver.AudioReceiverListener mAudioReceiverListener = new AudioBroadcastReceiver.AudioReceiverListener() {

        @Override
        public void onReceive(Context context, Intent intent) {
            doAudioReceive(context, intent);
        }

    };

    /**
     * Builds the player bar from two inflated layouts: the content view with the artist image, and
     * the menu view with the floating lyrics. It then attaches the play, pause, next, seek and
     * playlist handlers. The seek bar, the labels and the buttons are looked up on the activity,
     * not on the inflated views.
     */
    private void initPlayerViews() {

        mPlayerBarParentLinearLayout = findViewById(R.id.playerBarParent);
        mSwipeOutLayout = findViewById(R.id.playerBar);
        mSwipeOutLayout.setBackgroundColor(ColorUtil.parserColor("#ffffff", 245));
        // Both layouts are inflated without a parent. SwipeOutLayout receives them and decides
        // which one is visible.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_main_player_content, null);
        ViewGroup menuView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_main_player_menu, null);
        mFloatLyricsView = menuView.findViewById(R.id.floatLyricsView);
        // Three-colour arrays for normal and highlighted lyric painting, followed by a typeface
        // loaded from the app's assets.
        int[] paintColors = {ColorUtils.parserColor("#00348a"), ColorUtils.parserColor("#0080c0"), ColorUtils.parserColor("#03cafc")};
        mFloatLyricsView.setPaintColor(paintColors);
        int[] paintHLColors = {ColorUtils.parserColor("#82f7fd"), ColorUtils.parserColor("#ffffff"), ColorUtils.parserColor("#03e9fc")};
        mFloatLyricsView.setPaintHLColor(paintHLColors);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/weiruanyahei14M.ttf");
        mFloatLyricsView.setTypeFace(typeface, false);
        mSingerImg = contentView.findViewById(R.id.play_bar_artist);
        // The tag is cleared before any image is loaded. doAudioReceive clears it again on a
        // null-music broadcast.
        mSingerImg.setTag(null);
        AudioInfo audioInfo = mHPApplication.getCurAudioInfo();
        if (audioInfo != null) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.tab_ico_music);
            Glide.with(getApplicationContext()).load(audioInfo.getHeader()).apply(options).into(mSingerImg);
        }
        mBarCloseFlagView = contentView.findViewById(R.id.bar_dragflagClosed);
        mBarOpenFlagView = contentView.findViewById(R.id.bar_dragflagOpen);
        // Restores whichever view was showing last, because the open and close callbacks below
        // save that choice into mHPApplication.
        if (mHPApplication.isBarMenuShow()) {
            mSwipeOutLayout.initViewAndShowMenuView(contentView, menuView, mSingerImg);
        } else {
            mSwipeOutLayout.initViewAndShowContentView(contentView, menuView, mSingerImg);
        }
        mSwipeOutLayout.setPlayerBarListener(new SwipeOutLayout.PlayerBarListener() {

            @Override
            public void onClose() {
                if (mBarOpenFlagView.getVisibility() != View.INVISIBLE) {
                    mBarOpenFlagView.setVisibility(View.INVISIBLE);
                }
                mHPApplication.setBarMenuShow(false);
            }

            @Override
            public void onOpen() {
                if (mBarOpenFlagView.getVisibility() != View.VISIBLE) {
                    mBarOpenFlagView.setVisibility(View.VISIBLE);
                }
                mHPApplication.setBarMenuShow(true);
            }

        });

        // Bar tap priority: if the popup is open, close it. Otherwise, when the lyrics menu is
        // showing, lyrics have status 4 and there is an extra lyric type, cycle the extra display.
        // In every other case, slide the bar away and open SongActivity.
        mSwipeOutLayout.setPlayerBarOnClickListener(new SwipeOutLayout.PlayerBarOnClickListener() {

            @Override
            public void onClick() {
                if (isPopViewShow) {            //队列界面已展开
                    hidePopView();
                } else {
                    // 歌词已加载且有额外歌词时
                    if (mSwipeOutLayout.isMenuViewShow() && mFloatLyricsView.getLrcStatus() == 4 && mFloatLyricsView.getExtraLrcType() != 0) {
                        //按钮切换歌词显示样式
                        if (mFloatLyricsView.getExtraLrcType() == 3) {
                            // For type 3 the cycle is 0 → 2 → 1 → 0. A status outside 0 to 2 is
                            // left unchanged.
                            if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                                mFloatLyricsView.setExtraLrcStatus(1);
                            } else if (mFloatLyricsView.getExtraLrcStatus() == 0) {
                                mFloatLyricsView.setExtraLrcStatus(2);
                            } else if (mFloatLyricsView.getExtraLrcStatus() == 1) {
                                mFloatLyricsView.setExtraLrcStatus(0);
                            }
                        } else if (mFloatLyricsView.getExtraLrcType() == 2) {
                            // For type 2 the status toggles between 1 and 2. Any status other than
                            // 1, including 0, becomes 1.
                            if (mFloatLyricsView.getExtraLrcStatus() == 1) {
                                mFloatLyricsView.setExtraLrcStatus(2);
                            } else {
                                mFloatLyricsView.setExtraLrcStatus(1);
                            }
                        } else {
                            // For any other nonzero type the status toggles between 0 and 2. Any
                            // status other than 0 becomes 0.
                            if (mFloatLyricsView.getExtraLrcStatus() == 0) {
                                mFloatLyricsView.setExtraLrcStatus(2);
                            } else {
                                mFloatLyricsView.setExtraLrcStatus(0);
                            }
                        }
                    } else {
                        //主界面隐藏
                        TranslateAnimation am = new TranslateAnimation(0, 0, 0, mPlayerBarParentLinearLayout.getHeight());
                        am.setDuration(150);//动画时间
                        am.setFillAfter(true);
                        // The animation moves the bar down by its own height over 150 ms, and
                        // fillAfter keeps it off-screen. onActivityResult plays the reverse slide
                        // only when SongActivity returns LRCTOMAINRESULTCODE.
                        mPlayerBarParentLinearLayout.startAnimation(am);
                        Intent intent = new Intent(SongerIndexActivity.this, SongActivity.class);
                        startActivityForResult(intent, MAINTOLRCRESULTCODE);
                        // Zero animations here, so the new screen appears with no system
                        // transition on top of the bar's own slide.
                        overridePendingTransition(0, 0);
                    }
                }
            }
        });
        mSongNameTextView = findViewById(R.id.songName);
        mSingerNameTextView = findViewById(R.id.singerName);
        mPlayImageView = findViewById(R.id.bar_play);
        mPlayImageView.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                // With play status 1, the current message is sent as it is, and only when current
                // info exists. Otherwise a message is required, and the current info is attached
                // to it before the play broadcast goes out.
                if (mHPApplication.getPlayStatus() == 1) {
                    if (mHPApplication.getCurAudioInfo() != null) {        //存在当前播放音乐信息
                        //发送广播
                        AudioMessage audioMessage = mHPApplication.getCurAudioMessage();
                        Intent intent = new Intent("com.zlm.hp.play.music");
                        intent.putExtra("com.zlm.hp.am.key", audioMessage);
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendBroadcast(intent);
                    }
                } else {
                    if (mHPApplication.getCurAudioMessage() != null) {
                        AudioMessage audioMessage = mHPApplication.getCurAudioMessage();
                        AudioInfo audioInfo = mHPApplication.getCurAudioInfo();
                        if (audioInfo != null) {
                            // The application's message object itself is changed before it is
                            // sent, so the shared state also keeps this info.
                            audioMessage.setAudioInfo(audioInfo);
                            //发送广播
                            Intent intent = new Intent("com.zlm.hp.play.music");
                            intent.putExtra("com.zlm.hp.am.key", audioMessage);
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);
                        }
                    }
                }
            }

        });
        mPauseImageView = findViewById(R.id.bar_pause);
        mPauseImageView.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                // The pause broadcast is sent only in status 0. In any other status a tap does
                // nothing.
                if (mHPApplication.getPlayStatus() == 0) {
                    //发送广播
                    Intent intent = new Intent("com.zlm.hp.pause.music");
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);
                }
            }

        });
        mNextImageView = findViewById(R.id.bar_next);
        mNextImageView.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {
                //发送广播
                Intent intent = new Intent("com.zlm.hp.next.music");
                // Next is broadcast whatever the play status is. The player service alone decides
                // what to do with it.
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(intent);
            }

        });
        mMusicSeekBar = findViewById(R.id.seekBar);
        mMusicSeekBar.setOnMusicListener(new MusicSeekBar.OnMusicListener()

        {

            @Override
            public String getTimeText() {
                //根据当前歌词状态和指定时间点，返回时间点对应的时间文本
                if (mFloatLyricsView.getLrcStatus() == 4) {        //歌词存在时
                    // With lyrics at status 4, the label shows the start time of the line under
                    // the thumb, using split lines when the extra status is 2. Math.max stops a
                    // negative start time from being formatted.
                    if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                        return TimeUtils.parseMMSSString(Math.max(0, mFloatLyricsView.getSplitLineLrcStartTime(mMusicSeekBar.getProgress())));
                    } else {
                        return TimeUtils.parseMMSSString(Math.max(0, mFloatLyricsView.getLineLrcStartTime(mMusicSeekBar.getProgress())));
                    }
                } else {
                    // Without loaded lyrics, the raw progress in milliseconds is formatted
                    // directly.
                    return TimeUtils.parseMMSSString(mMusicSeekBar.getProgress());
                }
            }

            @Override
            public String getLrcText() {
                //根据当前歌词状态和指定时间点，返回时间点歌词内容
                if (mFloatLyricsView.getLrcStatus() == 4) {        //歌词存在时
                    if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                        return mFloatLyricsView.getSplitLineLrc(mMusicSeekBar.getProgress());
                    } else {
                        return mFloatLyricsView.getLineLrc(mMusicSeekBar.getProgress());
                    }
                } else {
                    // Null means no lyric text when no lyrics are loaded.
                    return null;
                }
            }

            @Override
            public void onTrackingTouchStart(MusicSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(MusicSeekBar seekBar) {
            }

            @Override
            public void onTrackingTouchFinish(MusicSeekBar seekBar) {
                // Snaps the released position to the start of a lyric line when lyrics are loaded.
                // For example, a drag to 65,300 ms inside a line that starts at 63,000 ms seeks to
                // 63,000.
                int progress = mMusicSeekBar.getProgress();
                // Sleep time is 1000 by default and reset to 0 when lyrics snapping applies. It is
                // passed to MusicSeekBar, and its effect lies inside that widget.
                mMusicSeekBar.setTrackingTouchSleepTime(1000);
                if (mFloatLyricsView.getLrcStatus() == 4) {        //歌词存在时
                    if (mFloatLyricsView.getExtraLrcStatus() == 2) {
                        progress = mFloatLyricsView.getSplitLineLrcStartTime(mMusicSeekBar.getProgress());
                    } else {
                        progress = mFloatLyricsView.getLineLrcStartTime(mMusicSeekBar.getProgress());
                    }
                    mMusicSeekBar.setTrackingTouchSleepTime(0);
                }
                if (mHPApplication.getPlayStatus() == 0) {        //播放状态下放开拖动条，立即改变进度
                    if (mHPApplication.getCurAudioMessage() != null) {
                        AudioMessage audioMessage = mHPApplication.getCurAudioMessage();
                        if (audioMessage != null) {
                            // The shared message object is updated in place and then broadcast, so
                            // the service and mHPApplication see the same progress value.
                            audioMessage.setPlayProgress(progress);
                            //发送广播
                            Intent intent = new Intent("com.zlm.hp.seekto.music");
                            intent.putExtra("com.zlm.hp.am.key", audioMessage);
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);
                        }
                    }
                } else {
                    // When not in status 0, only the stored progress changes, and the lrc seekto
                    // broadcast lets doAudioReceive move the bar and the lyrics without starting
                    // playback.
                    if (mHPApplication.getCurAudioMessage() != null) {
                        AudioMessage audioMessage = mHPApplication.getCurAudioMessage();
                        audioMessage.setPlayProgress(progress);
                    }
                    //非播放状态调整进度
                    Intent intent = new Intent("com.zlm.hp.lrc.seekto");
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);
                }
            }

        });

        ImageView menu = findViewById(R.id.list_menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list-menu icon toggles the popup. showPopView inflates it lazily on first
                // use.
                if (isPopViewShow) {        //队列界面已展开
                    hidePopView();
                } else {
                    //播放列表界面
                    showPopView();
                }
            }
        });

    }

    /**
     * Starts the player service, then creates and registers every receiver with the application
     * context. The polling runnable is scheduled last, once the receivers it relies on are in
     * place.
     */
    private void initService() {
        Intent intent = new Intent(this, AudioPlayerService.class);
        mHPApplication.startService(intent);
        mAudioBroadcastReceiver = new AudioBroadcastReceiver(getApplicationContext(),
                mHPApplication);
        mAudioBroadcastReceiver.setAudioReceiverListener(mAudioReceiverListener);
        mAudioBroadcastReceiver.registerReceiver(getApplicationContext());
        mOnLineAudioReceiver = new OnLineAudioReceiver(getApplicationContext(),
                mHPApplication);
        mOnLineAudioReceiver.setOnlineAudioReceiverListener(mOnlineAudioReceiverListener);
        mOnLineAudioReceiver.registerReceiver(getApplicationContext());
        mSystemReceiver = new SystemReceiver(getApplicationContext(),
                mHPApplication);
        mSystemReceiver.setSystemReceiverListener(mSystemReceiverListener);
        mSystemReceiver.registerReceiver(getApplicationContext());
        mPhoneReceiver = new PhoneReceiver();
        // The phone receiver is registered only if the wire setting is on at startup.
        // doSystemReceive registers or unregisters it later as that setting changes.
        if (mHPApplication.isWire()) {
            mPhoneReceiver.registerReceiver(getApplicationContext());
        }
        mMobliePhoneReceiver = new MobliePhoneReceiver(getApplicationContext(), mHPApplication);
        mMobliePhoneReceiver.registerReceiver(getApplicationContext());
        mFragmentReceiver = new FragmentReceiver(getApplicationContext(), mHPApplication);
        mFragmentReceiver.setFragmentReceiverListener(mFragmentReceiverListener);
        mFragmentReceiver.registerReceiver(getApplicationContext());
        mLockLrcReceiver = new LockLrcReceiver(getApplicationContext());
        mLockLrcReceiver.setLockLrcReceiverListener(mLockLrcReceiverListener);
        mLockLrcReceiver.registerReceiver(getApplicationContext());
        // First run of the polling loop, 200 ms from now. The runnable reschedules itself after
        // that.
        mCheckServiceHandler.postDelayed(mCheckServiceRunnable, mCheckServiceTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MAINTOLRCRESULTCODE:
                // Only LRCTOMAINRESULTCODE (1) brings the bar back. This is the reverse of the
                // slide done before SongActivity opens.
                if (resultCode == LRCTOMAINRESULTCODE) {
                    TranslateAnimation am = new TranslateAnimation(0, 0, mPlayerBarParentLinearLayout.getHeight(), 0);
                    am.setDuration(150);//动画时间
                    am.setFillAfter(true);
                    mPlayerBarParentLinearLayout.startAnimation(am);
                    break;
                }
                break;
            default:
                // Request codes other than MAINTOLRCRESULTCODE are ignored.
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The runnable is removed first, so no poll can run after the receivers are unregistered.
        mCheckServiceHandler.removeCallbacks(mCheckServiceRunnable);
        mAudioBroadcastReceiver.unregisterReceiver(getApplicationContext());
        mOnLineAudioReceiver.unregisterReceiver(getApplicationContext());
        mSystemReceiver.unregisterReceiver(getApplicationContext());
        mPhoneReceiver.unregisterReceiver(getApplicationContext());
        mMobliePhoneReceiver.unregisterReceiver(getApplicationContext());
        mFragmentReceiver.unregisterReceiver(getApplicationContext());
        mLockLrcReceiver.unregisterReceiver(getApplicationContext());
        super.onDestroy();
    }

    /**
     * Handles online-download broadcasts, but only for the task whose id equals the current play
     * hash. Downloads for other songs are ignored.
     */
    private void doNetMusicReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(OnLineAudioReceiver.ACTION_ONLINEMUSICDOWNLOADING)) {
            DownloadMessage downloadMessage = (DownloadMessage) intent.getSerializableExtra("com.zlm.hp.dm.key");
            if (mHPApplication.getPlayIndexHashID().equals(downloadMessage.getTaskId())) {
                DownloadThreadDB downloadThreadDB = DownloadThreadDB.getDownloadThreadDB(getApplicationContext());
                // Downloaded bytes divided by the file size give a fraction of the seek bar
                // maximum. For example, 2,000,000 of 4,000,000 bytes with a 240,000 ms maximum
                // sets the secondary progress to 120,000.
                double percent = downloadThreadDB.getDownloadedSize(downloadMessage.getTaskId(), 1) * 1.0 / mHPApplication.getCurAudioInfo().getFileSize();
                int progress = (int) (mMusicSeekBar.getMax() * percent);
                mMusicSeekBar.setSecondaryProgress(progress);
            }
        } else if (action.equals(OnLineAudioReceiver.ACTION_ONLINEMUSICERROR)) {
            DownloadMessage downloadMessage = (DownloadMessage) intent.getSerializableExtra("com.zlm.hp.dm.key");
            if (mHPApplication.getPlayIndexHashID().equals(downloadMessage.getTaskId())) {
                // Download errors for the current song are shown as a toast. Errors for other
                // tasks are dropped.
                ToastUtil.showTextToast(getApplicationContext(), downloadMessage.getErrorMsg());
            }
        }
    }

    private void doSystemReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Shows the toast text carried in the intent.
        if (action.equals(SystemReceiver.ACTION_TOASTMESSAGE)) {
            String message = intent.getStringExtra("com.zlm.hp.toast.message");
            ToastShowUtil.showTextToast(getApplicationContext(), message);
        } else if (action.equals(SystemReceiver.ACTION_OPENWIREMESSAGE)) {
            // Follows the wire setting at runtime, mirroring the startup check in initService.
            mPhoneReceiver.registerReceiver(getApplicationContext());
        } else if (action.equals(SystemReceiver.ACTION_CLOSEWIREMESSAGE)) {
            mPhoneReceiver.unregisterReceiver(getApplicationContext());
        } else if (action.equals("android.media.AUDIO_BECOMING_NOISY")) {
            // When audio becomes noisy in status 0, the same pause broadcast as the pause button
            // is sent. In other statuses nothing happens.
            if (mHPApplication.getPlayStatus() == 0) {
                Intent pasueIntent = new Intent("com.zlm.hp.pause.music");
                pasueIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(pasueIntent);
            }
        } else if (action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            // An incoming SMS also pauses, by the same rule: status 0 only.
            if (mHPApplication.getPlayStatus() == 0) {
                Intent pasueIntent = new Intent("com.zlm.hp.pause.music");
                pasueIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(pasueIntent);
            }
        }
    }


    private void doFragmentReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 打开各个Fragment的广播在此不处理，只响应关闭
        if (action.equals("com.zlm.hp.close.fragment") && mFragmentListener != null) {
            mFragmentListener.closeFragment();
        }
    }

    private void doLockLrcReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(LockLrcReceiver.ACTION_LOCKLRC_SCREEN_OFF)) {
            if (mHPApplication.isShowLockScreen()) {
                if (mHPApplication.getPlayStatus() == 0) {
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Redraws the player bar for each player or lyrics action. The branches are mutually exclusive
     * and keyed by the intent action, and unknown actions are ignored.
     */
    private void doAudioReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.zlm.hp.null.music")) {
            // No current song: the default labels are restored, the play icon is shown and the
            // seek bar is disabled with all its values set to 0, so it cannot be dragged.
            mSongNameTextView.setText(R.string.def_songName);
            mSingerNameTextView.setText(R.string.def_artist);
            mPauseImageView.setVisibility(View.INVISIBLE);
            mPlayImageView.setVisibility(View.VISIBLE);
            mMusicSeekBar.setEnabled(false);
            mMusicSeekBar.setProgress(0);
            mMusicSeekBar.setSecondaryProgress(0);
            mMusicSeekBar.setMax(0);
            mSingerImg.setTag(null);
            // The header is still loaded if current info exists, so a null-music broadcast can
            // leave an artist image next to the default labels.
            AudioInfo audioInfo = mHPApplication.getCurAudioInfo();
            if (audioInfo != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.tab_ico_music);
                Glide.with(getApplicationContext()).load(audioInfo.getHeader()).apply(options).into(mSingerImg);
            }
            mFloatLyricsView.initLrcData();
            // The popup list's highlight is refreshed only while the popup is showing. Otherwise
            // the adapter is rebuilt on the next showPopView.
            if (isPopViewShow) {
                if (mPopPlayListAdapter != null)
                    mPopPlayListAdapter.reshViewHolder(null);
            }
        } else if (action.equals("com.zlm.hp.init.music")) {
            AudioMessage audioMessage = mHPApplication.getCurAudioMessage();
            AudioInfo audioInfo = mHPApplication.getCurAudioInfo();
            // Recording the hash here ends the polling runnable's resends for this song.
            mCurPlayIndexHash = audioInfo.getHash();
            mSongNameTextView.setText(audioInfo.getSongName());
            mSingerNameTextView.setText(audioInfo.getSingerName());
            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);
            mMusicSeekBar.setEnabled(true);
            // The seek bar maximum is the song duration, so progress values throughout this class
            // are in the same units as getPlayProgress.
            mMusicSeekBar.setMax((int) audioInfo.getDuration());
            mMusicSeekBar.setProgress((int) audioMessage.getPlayProgress());
            mMusicSeekBar.setSecondaryProgress(0);
            AudioInfo audioInfo2 = mHPApplication.getCurAudioInfo();
            if (audioInfo2 != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.tab_ico_music);
                Glide.with(getApplicationContext()).load(audioInfo2.getHeader()).apply(options).into(mSingerImg);
            }
            String keyword;
            // Lyrics search keyword. An empty singer gives "", the literal singer "未知" gives the
            // song name alone, and otherwise the result is "singer - song". For example, "A" and
            // "B" give "A - B".
            if (TextUtils.isEmpty(audioInfo.getSingerName())) {
                keyword = "";
            } else {
                if (audioInfo.getSingerName().equals("未知")) {
                    keyword = audioInfo.getSongName();
                } else {
                    keyword = audioInfo.getSingerName() + " - " + audioInfo.getSongName();
                }
            }
            LyricsManager lyricsManager = LyricsManager.getLyricsManager(mHPApplication, getApplicationContext());

            // The same keyword is passed twice, along with the duration as text and the hash. The
            // result arrives later through the lrc.loaded branch, keyed by that hash.
            lyricsManager.loadLyricsUtil(keyword, keyword, "" + audioInfo.getDuration(), audioInfo.getHash());
            mFloatLyricsView.initLrcData();
            // Lyrics are reset and set to status 1 until lrc.loaded supplies a reader for this
            // hash.
            mFloatLyricsView.setLrcStatus(1);
            if (isPopViewShow) {
                if (mPopPlayListAdapter != null)
                    mPopPlayListAdapter.reshViewHolder(audioInfo);
            }
        } else if (action.equals("com.zlm.hp.service.play.music")) {
            // Playback started: the pause icon is shown, and lyrics resume at the current progress
            // only if the view's reader matches the current hash, is at status 4 and is not
            // already at player status 1.
            AudioMessage curAudioMessage = mHPApplication.getCurAudioMessage();
            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);
            if (curAudioMessage != null) {
                mMusicSeekBar.setProgress((int) curAudioMessage.getPlayProgress());
                AudioInfo audioInfo = mHPApplication.getCurAudioInfo();
                if (audioInfo != null && mFloatLyricsView.getLyricsReader() != null && mFloatLyricsView.getLyricsReader().getHash().equals(audioInfo.getHash())) {
                    if (mFloatLyricsView.getLrcStatus() == 4 && mFloatLyricsView.getLrcPlayerStatus() != 1) {
                        mFloatLyricsView.play((int) curAudioMessage.getPlayProgress());
                    }
                }
            }
        } else if (action.equals("com.zlm.hp.service.pause.music")) {
            // Lyrics are paused only when loaded (status 4). The icons swap either way.
            if (mFloatLyricsView.getLrcStatus() == 4) {
                mFloatLyricsView.pause();
            }
            mPauseImageView.setVisibility(View.INVISIBLE);
            mPlayImageView.setVisibility(View.VISIBLE);
        } else if (action.equals("com.zlm.hp.service.resume.music")) {
            // Resume restarts the lyrics at the current progress when they are loaded, without the
            // hash check that the play branch does.
            AudioMessage curAudioMessage = mHPApplication.getCurAudioMessage();
            if (curAudioMessage != null && mFloatLyricsView != null
                    && mFloatLyricsView.getLrcStatus() == 4) {
                mFloatLyricsView.play((int) curAudioMessage.getPlayProgress());
            }
            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);
        } else if (action.equals("com.zlm.hp.service.seekto.music")) {
            // After a seek the lyrics restart from the new progress. This branch also shows the
            // pause icon.
            mPauseImageView.setVisibility(View.VISIBLE);
            mPlayImageView.setVisibility(View.INVISIBLE);
            AudioMessage curAudioMessage = mHPApplication.getCurAudioMessage();
            if (curAudioMessage != null && mFloatLyricsView != null
                    && mFloatLyricsView.getLrcStatus() == 4) {
                mFloatLyricsView.play((int) curAudioMessage.getPlayProgress());
            }
        } else if (action.equals("com.zlm.hp.service.playing.music")) {
            // Periodic playing tick, which only moves the seek bar thumb.
            AudioMessage curAudioMessage = mHPApplication.getCurAudioMessage();
            if (curAudioMessage != null)
                mMusicSeekBar.setProgress((int) curAudioMessage.getPlayProgress());
        } else if (action.equals("com.zlm.hp.lrc.loaded")) {
            // Loaded lyrics are applied only if the broadcast's hash equals the current song's
            // hash. Late results for a song that has already been skipped are dropped.
            if (mHPApplication.getCurAudioMessage() != null && mHPApplication.getCurAudioInfo() != null) {
                AudioMessage curAudioMessage = mHPApplication.getCurAudioMessage();
                AudioMessage audioMessage = (AudioMessage) intent.getSerializableExtra("com.zlm.hp.am.key");
                String hash_s = audioMessage.getHash();
                if (hash_s.equals(mHPApplication.getCurAudioInfo().getHash())) {
                    LyricsManager lyricsManager = LyricsManager.getLyricsManager(mHPApplication, getApplicationContext());
                    LyricsReader lyricsReader = lyricsManager.getLyricsUtil(hash_s);
                    if (lyricsReader != null) {
                        // The reader is installed when its hash is missing or different, or when
                        // the view has none yet. This avoids resetting a view that already shows
                        // the same lyrics.
                        if (lyricsReader.getHash() == null ||
                                !(lyricsReader.getHash().equals(hash_s)) || (mFloatLyricsView.getLyricsReader() == null)) {
                            lyricsReader.setHash(hash_s);
                            mFloatLyricsView.setLyricsReader(lyricsReader);
                            // A newly installed reader starts playing at once only in status 0. In
                            // other states it waits for a play or resume broadcast.
                            if (mHPApplication.getPlayStatus() == 0) {
                                if (mFloatLyricsView.getLrcStatus() == 4 && mFloatLyricsView.getLrcPlayerStatus() != 1) {
                                    mFloatLyricsView.play((int) curAudioMessage.getPlayProgress());
                                }
                            }
                        }
                    }
                }
            }
        } else if (action.equals("com.zlm.hp.lrc.seekto")) {
            // Sent after a seek made while not in status 0. It moves the thumb and seeks the
            // lyrics without playing, when the reader matches the current song.
            if (mHPApplication.getCurAudioMessage() != null) {
                mMusicSeekBar.setProgress((int) mHPApplication.getCurAudioMessage().getPlayProgress());
                if (mHPApplication.getCurAudioInfo() != null && mFloatLyricsView.getLyricsReader() != null
                        && mFloatLyricsView.getLyricsReader().getHash().equals(mHPApplication.getCurAudioInfo().getHash())
                        && mFloatLyricsView.getLrcStatus() == 4) {
                    mFloatLyricsView.seekto((int) mHPApplication.getCurAudioMessage().getPlayProgress());
                }
            }
        }
    }

    /**
     * Slides the popup panel down by its height over 250 ms. The dim backdrop is cleared at the
     * start, and the layer is hidden only when the animation ends.
     */
    private void hidePopView() {
        TranslateAnimation am = new TranslateAnimation(0, 0, 0, mPopMenuRelativeLayout.getHeight());
        am.setDuration(250);//动画时间
        am.setFillAfter(true);
        am.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mListPopLinearLayout.setBackgroundColor(ColorUtil.parserColor(Color.BLACK, 0));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag stays true during the slide, so a second tap in that time calls
                // hidePopView again and clearAnimation restarts the slide.
                isPopViewShow = false;
                mListPopLinearLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // clearAnimation drops any show animation still running, so hide starts cleanly from the
        // current state.
        mPopMenuRelativeLayout.clearAnimation();
        mPopMenuRelativeLayout.startAnimation(am);
    }

    private void showPopView() {
        // The first call inflates the ViewStub. Later calls reuse the same views, because
        // mListPopLinearLayout is assigned only there.
        if (mListPopLinearLayout == null) {
            initListPopView();
        }
        //加载播放模式
        initPlayModeView(mHPApplication.getPlayModel(), modeAllTv, modeRandomTv, modeSingleTv, false);
        // A null list is replaced by an empty one, so the size label shows "0" and the adapter
        // never receives null.
        List<AudioInfo> datas = mHPApplication.getCurAudioInfos();
        if (datas == null) {
            datas = new ArrayList<AudioInfo>();
        }
        mCurPLSizeTv.setText("" + datas.size());
        // A new adapter is built on each show, so the list reflects the current queue at the
        // moment of opening.
        mPopPlayListAdapter = new MainPopPlayListAdapter(mHPApplication, getApplicationContext(), datas);
        mCurRecyclerView.setAdapter(mPopPlayListAdapter);
        // A negative index means the current song is not in the list, and no scroll happens.
        int index = mPopPlayListAdapter.getPlayIndexPosition(mHPApplication.getCurAudioInfo());
        if (index >= 0)
            mCurRecyclerView.moveToPosition(index);
        // A height of 0 means the panel has not been laid out yet, as on first inflation. The
        // slide would then cover no distance, so it waits for one layout pass.
        if (mPopMenuRelativeLayout.getHeight() == 0) {
            ViewTreeObserver vto = mPopMenuRelativeLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so it fires once per show and does not pile up
                    // across layouts.
                    mPopMenuRelativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showPopViewHandler();
                }
            });
        } else {
            showPopViewHandler();
        }
    }

    /**
     * Shows the one mode icon that matches playmodel, toasts its name when asked, and always saves
     * the mode back to mHPApplication, even on the silent initial calls.
     */
    private void initPlayModeView(int playmodel, IconfontTextView allModeTv, IconfontTextView randomModeTv, IconfontTextView singleModeTv, boolean isShowToast) {
        if (playmodel == PLAY_MODEL_ALL) {
            if (isShowToast) {
                ToastUtil.showTextToast(this, "顺序播放");
            }
            allModeTv.setVisibility(View.VISIBLE);
            randomModeTv.setVisibility(View.INVISIBLE);
            singleModeTv.setVisibility(View.INVISIBLE);
        } else if (playmodel == PLAY_MODEL_RANDOM) {
            if (isShowToast) {
                ToastUtil.showTextToast(this, "随机播放");
            }
            allModeTv.setVisibility(View.INVISIBLE);
            randomModeTv.setVisibility(View.VISIBLE);
            singleModeTv.setVisibility(View.INVISIBLE);
        } else {
            if (isShowToast) {
                ToastUtil.showTextToast(this, "单曲播放");
            }
            allModeTv.setVisibility(View.INVISIBLE);
            randomModeTv.setVisibility(View.INVISIBLE);
            singleModeTv.setVisibility(View.VISIBLE);
        }
        mHPApplication.setPlayModel(playmodel);
    }

    private void initListPopView() {
        ViewStub viewStub = findViewById(R.id.viewstub_main_pop);                         //加载ViewStub
        // inflate works only once per ViewStub. showPopView calls this method only while
        // mListPopLinearLayout is still null.
        viewStub.inflate();
        mCurPLSizeTv = findViewById(R.id.list_size);
        mCurRecyclerView = findViewById(R.id.curplaylist_recyclerView);
        mCurRecyclerView.setLinearLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mListPopLinearLayout = findViewById(R.id.list_pop);
        // The layer starts hidden. Tapping it outside the panel closes the popup through
        // hidePopView.
        mListPopLinearLayout.setVisibility(View.INVISIBLE);
        mListPopLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePopView();
            }

        });
        mPopMenuRelativeLayout = findViewById(R.id.pop_parent);
        modeAllTv = findViewById(R.id.modeAll);
        modeRandomTv = findViewById(R.id.modeRandom);
        modeSingleTv = findViewById(R.id.modeSingle);
        // Only the visible icon can be tapped, so taps cycle the modes: all → random → single →
        // all. Each tap toasts the new mode and saves it.
        modeAllTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initPlayModeView(PLAY_MODEL_RANDOM, modeAllTv, modeRandomTv, modeSingleTv, true);
            }

        });
        modeRandomTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                initPlayModeView(PLAY_MODEL_SINGLE, modeAllTv, modeRandomTv, modeSingleTv, true);
            }

        });
        modeSingleTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initPlayModeView(PLAY_MODEL_ALL, modeAllTv, modeRandomTv, modeSingleTv, true);
            }

        });
        // Shows the saved mode without a toast. showPopView repeats this on every open.
        initPlayModeView(mHPApplication.getPlayModel(), modeAllTv, modeRandomTv, modeSingleTv, false);
    }

    /**
     * Makes the layer visible with a transparent backdrop, then slides the panel up from its own
     * height over 350 ms. The flag is set at once, and the backdrop dims only when the slide ends.
     */
    private void showPopViewHandler() {
        TranslateAnimation am = new TranslateAnimation(0, 0, mPopMenuRelativeLayout.getHeight(), 0);
        am.setDuration(350);//动画时间
        am.setFillAfter(true);
        am.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Black at alpha 120 dims the content behind the panel once it is fully up.
                // hidePopView resets this to 0 when it starts.
                mListPopLinearLayout.setBackgroundColor(ColorUtil.parserColor(Color.BLACK, 120));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mListPopLinearLayout.setVisibility(View.VISIBLE);
        mListPopLinearLayout.setBackgroundColor(ColorUtil.parserColor(Color.BLACK, 0));
        mPopMenuRelativeLayout.clearAnimation();
        mPopMenuRelativeLayout.startAnimation(am);
        isPopViewShow = true;
    }
}
