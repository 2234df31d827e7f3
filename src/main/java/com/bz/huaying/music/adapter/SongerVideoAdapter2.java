/*
 * Binds a list of video and ad rows to a RecyclerView and auto-plays one video at a time through a
 * single shared VideoPlayView. Each video row registers its VideoViewContainer by position while
 * binding. A scroll listener calls play() when scrolling stops; play() reads the first visible
 * positions, measures those containers' screen positions against the title and bottom heights, and
 * then moves the shared player into the row that fits or pauses it. addData, refreshData and
 * clearData detach the player first, so it does not stay in a row whose data changed. Rows also
 * show singer details with a follow button that toggles locally and posts the change to the server
 * through postData.
 */
package com.bz.huaying.music.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.awen.camera.util.ScreenSizeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.GlideRoundTransform;
import com.bz.huaying.music.View.OvalImageView;
import com.bz.huaying.music.View.VideoPlayView;
import com.bz.huaying.music.View.VideoViewContainer;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.VideoBean;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lmlibrary.base.BaseParamMap;
import com.lmlibrary.utils.DensityUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class SongerVideoAdapter2 extends BaseQuickAdapter<VideoBean.DataBean.ListBean,BaseViewHolder> {

    /**
     * Set in onAttachedToRecyclerView and null until the adapter is attached, which clearData and
     * scrollToTop check for.
     */
    protected RecyclerView mRecyclerView;

    /**
     * Cast from the attached RecyclerView's layout manager; play() reads visible positions from
     * it, so the list must use a LinearLayoutManager.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Created on the first onCreateViewHolder from the parent's context and reused for every later
     * row.
     */
    protected LayoutInflater mInflater;
    /**
     * The single player view shared by all video rows; play() moves it into whichever row's
     * container should play, and addData, refreshData and clearData detach it.
     */
    private VideoPlayView mPlayView;

    /**
     * Maps adapter position to the VideoViewContainer bound there, filled by VideoVh.setData;
     * play() finds visible rows through it.
     */
    private SparseArray<VideoViewContainer> mSparseArray;
    /**
     * Item view types; they equal the type values in the list beans, so getItemViewType can return
     * the bean type directly.
     */
    private static final int VIDEO = 0;
    private static final int AD = 1;

    /**
     * Pixel offsets: mTopHeight is the height covered at the top by the title, mBotHeight the
     * height covered at the bottom; play() uses them to decide whether a player container is fully
     * in view.
     */
    private int mTopHeight;
    private int mBotHeight;
    private int selectPos = 0;//选中的位置
    /**
     * True until the first onScrolled callback, which triggers the first autoplay.
     */
    private boolean mFirstPlay = true;
    private int mHalfVoicePlayViewHeight;
    /**
     * Screen height in pixels, the lower limit that play() compares container positions against.
     */
    private int mScreenHeight;
    /**
     * Converted from 0 dp; play() adds it twice to a container's y position in the
     * bottom-visibility test.
     */
    private int mHalfPlayViewHeight;
    public SongerVideoAdapter2(List<VideoBean.DataBean.ListBean> list, int topHeight, int botHeight) {
        // Layout id 0 is passed because onCreateViewHolder inflates the layouts itself for each
        // view type.
        super(0, list);
        mTopHeight = topHeight;
        mBotHeight = botHeight;
        mScreenHeight = ScreenSizeUtil.getScreenHeight();
        mHalfPlayViewHeight = DensityUtils.dip2px(HPApplication.getContext(), 0);
        mHalfVoicePlayViewHeight = DensityUtils.dip2px(HPApplication.getContext(), 22);
        mSparseArray = new SparseArray<>();

    }

    public SongerVideoAdapter2(int topHeight, int botHeight) {
        this(null, topHeight, botHeight);
    }

    public SongerVideoAdapter2() {
        this(null, 0, 0);
    }

    public SongerVideoAdapter2(List<VideoBean.DataBean.ListBean> data) {
        this(data, 0, 0);
    }

    /**
     * Left empty because binding happens in the payload overload of onBindViewHolder, which
     * dispatches to the row holders.
     */
    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.ListBean item) {
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to AD and 0 to VIDEO; any other value gets the base adapter's type, which
        // onCreateViewHolder renders as a video row.
        int type =getItem(position).getType();
        if(type==AD){
            return AD;
        }else if(type==VIDEO){
            return VIDEO;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is taken from the first parent so the holders and the shared player can inflate
        // views and load images with it.
        if (mInflater == null) {
            mContext = parent.getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        if(viewType==AD){
            return new AdVh(mInflater.inflate(R.layout.item_ad_video, parent, false));
        }else if(viewType==VIDEO) {
            return new VideoVh(mInflater.inflate(R.layout.item_songs_video, parent, false));
        }

        return new VideoVh(mInflater.inflate(R.layout.item_songs_video, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Stores the bound position as selectPos, readable through getSelectPos, before the base
        // binding runs.
        this.selectPos=position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        // Only the first payload is used; VideoVh.setData rebinds only when it is null, so a
        // partial notify with a payload leaves the row's contents as they are.
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        //item布局位VideoVh类型，使用VideoVh类处理
        if(holder instanceof VideoVh) {
            ((VideoVh)holder).setData(getItem(position), position, payload);
        }

        //item布局位AdVh类型，使用AdVh类处理
       else if(holder instanceof AdVh) {
            ((AdVh)holder).setData(getItem(position), position, payload);
        }
    }


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;

        // Precondition: the RecyclerView already has a LinearLayoutManager when the adapter is
        // attached, otherwise this cast fails or play() finds no manager.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is re-evaluated only once scrolling settles, not on every scrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    play();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled after its first layout, so this starts
                // playback once without the user scrolling; later calls skip it.
                if (mFirstPlay) {
                    mFirstPlay = false;
                    play();
                }
            }
        });
    }

    @Override
    public void addData(VideoBean.DataBean.ListBean data) {
        // The shared player is stopped and taken out of its row before new data arrives, so no row
        // keeps playing a stale item.
        if (mPlayView != null) {
            mPlayView.stopPlay();
            ViewParent parent = mPlayView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mPlayView);
            }
            mPlayView.onDetchWindow();
        }
        super.addData(data);
    }

    public void play(){
        // While the player is in large-play mode, the choice of row is frozen.
        if(mBigPlay){
            return;
        }
        //说明没有数据
        if(mSparseArray ==null|| mSparseArray.size()<=0){
            return;
        }
        // Candidate rows are the first visible one and the next one, or only the first when it is
        // the last item. For example, with 10 items and the first visible at 9, bottomPosition is
        // 9; with the first visible at 3, it is 4. bottomPosition2 is the fallback when neither
        // candidate has a registered container.
        int topPosition = mLayoutManager.findFirstVisibleItemPosition();
        int bottomPosition;
        if (topPosition == getData().size()- 1) {
            bottomPosition = topPosition;//有可能最后一个条目显示的不完整，所以使用topPosition判断
        } else {
            bottomPosition = topPosition + 1;//第一个条目显示的不完整，所以使用topPosition+ 1判断
        }
        int bottomPosition2 = mLayoutManager.findLastCompletelyVisibleItemPosition();


        LogUtil.e(TAG, "--size-" +  mSparseArray.size()+ "---topPosition=" + topPosition + "--bottomPosition=" + bottomPosition+"---bottomPosition2="+bottomPosition2);

        // Either lookup is null when no row has been bound at that position.
        VideoViewContainer topContainer = this.mSparseArray.get(topPosition);
        VideoViewContainer bottomContainer = this.mSparseArray.get(bottomPosition);

        //首先判断是否有条目完全显示在界面
        if (topContainer != null && bottomContainer != null) {
            //顶部播放
            int[] topPlayLocation = topContainer.getLocation();
            //已经进入了播放范围就播放，否则暂停播放，减去mTopHeight（title的高度)，而且要完全显示播放
            int topHeight = topPlayLocation[1] + 0 - mTopHeight;
            LogUtil.e(TAG, "--topContainer-hasPlayView---" + topContainer.hasPlayView() + "----half=" + topHeight);
            // The top row wins when its container's y (index 1 of getLocation) lies below the
            // title. With y 300 and mTopHeight 200, topHeight is 100 and the top row plays; with y
            // 150 it is -50, and the bottom row is tested instead.
            if (topHeight > 0) {
                // If this container does not hold the player yet, the shared player is attached,
                // given the row's bean, muted and started; otherwise the current playback is
                // resumed.
                if (!topContainer.hasPlayView()) {
                    topContainer.addPlayView(mPlayView);
                    VideoBean.DataBean.ListBean dynamicBean = topContainer.getDynamicBean();
                    mPlayView.setDynamicBean(dynamicBean);
                    mPlayView.setMute(true);
                    mPlayView.play();
                } else {
                    scrollResumePlay();
                }
            } else {
                //底部播放
                int[] bottomPlayLocation = bottomContainer.getLocation();
                //要完全显示播放,相差布局的高度
                int botHeight = bottomPlayLocation[1] + mHalfPlayViewHeight  *2+ mBotHeight -  mScreenHeight;
                LogUtil.e(TAG, "--topContainer-hasPlayView---" + topContainer.hasPlayView() + "----half=" + topHeight + "---botHeight=" + botHeight);
                // The bottom row plays when its container plus the bottom bar still fits on
                // screen. Taking the 0 dp term as 0 px, y 1500 with mBotHeight 150 and a screen of
                // 1920 gives 1500 + 150 - 1920 = -270, below zero, so it plays; y 1800 gives 30,
                // and playback pauses.
                if (botHeight < 0) {
                    if (!bottomContainer.hasPlayView()) {
                        bottomContainer.addPlayView(mPlayView);
                        VideoBean.DataBean.ListBean dynamicBean = bottomContainer.getDynamicBean();
                        mPlayView.setDynamicBean(dynamicBean);
                        mPlayView.setMute(true);
                        mPlayView.play();
                    } else {
                        scrollResumePlay();
                    }
                } else {
                    scrollPausePlay();
                }
            }
        }else if( topContainer != null){
            //顶部播放
            int[] topPlayLocation = topContainer.getLocation();
            //已经进入了播放范围就播放，否则暂停播放，减去mTopHeight（title的高度)，而且要完全显示播放
            int topHeight = topPlayLocation[1] + 0 - mTopHeight;
            LogUtil.e(TAG, "--topContainer-hasPlayView---" + topContainer.hasPlayView() + "--topHeight=" + topHeight);
            // With only the top row registered, the title test alone decides between playing and
            // pausing.
            if (topHeight > 0) {
                if (!topContainer.hasPlayView()) {
                    topContainer.addPlayView(mPlayView);

                    VideoBean.DataBean.ListBean dynamicBean = topContainer.getDynamicBean();
                    mPlayView.setDynamicBean(dynamicBean);
                    mPlayView.setMute(true);
                    mPlayView.play();
                } else {
                    scrollResumePlay();
                }
            } else {
                scrollPausePlay();
            }
        }else if( bottomContainer != null){
            //顶部位置
            int[] topPlayLocation = bottomContainer.getLocation();
            //已经进入了播放范围就播放，否则暂停播放，减去mTopHeight（title的高度)，而且要完全显示播放
            int topHeight = topPlayLocation[1] + 0 - mTopHeight;

            //底部播放
            int[] bottomPlayLocation = bottomContainer.getLocation();
            //要完全显示播放,相差布局的高度
            int botHeight = bottomPlayLocation[1] + mHalfPlayViewHeight *2+ mBotHeight - mScreenHeight;
            LogUtil.e(TAG, "--bottomContainer-hasPlayView---" + bottomContainer.hasPlayView() + "--topHeight=" + topHeight + "--botHeight=" + botHeight);

            // With only the bottom row registered, both edges must be clear: its top below the
            // title and its bottom above the screen limit.
            if (topHeight > 0 && botHeight < 0) {
                if (!bottomContainer.hasPlayView()) {
                    bottomContainer.addPlayView(mPlayView);
                    VideoBean.DataBean.ListBean dynamicBean = bottomContainer.getDynamicBean();
                    mPlayView.setDynamicBean(dynamicBean);
                    mPlayView.setMute(true);
                    mPlayView.play();
                } else {
                    scrollResumePlay();
                }
            } else {
                scrollPausePlay();

            }
        }else{
            //如果到了数据的结尾一条不完全显示的情况
            if (bottomPosition2 == RecyclerView.NO_POSITION || bottomPosition2 == bottomPosition) {
                scrollPausePlay();
            } else {
                // 底部不完全显示player
                VideoBean.DataBean.ListBean item = getItem(bottomPosition2);
                VideoViewContainer bottomContainer2 = this.mSparseArray.get(bottomPosition2);
                // Pauses when that row has no registered container either.
                if (bottomContainer2 == null) { scrollPausePlay(); return; }
                LogUtil.e(TAG, "--bottomContainer2-hasPlayView---" + bottomContainer2.hasPlayView());
                //顶部位置
                int[] topPlayLocation = bottomContainer2.getLocation();
                //已经进入了播放范围就播放，否则暂停播放，减去mTopHeight（title的高度)，而且要完全显示播放
                int topHeight = topPlayLocation[1] + 0 - mTopHeight;
                //底部播放
                int[] bottomPlayLocation = bottomContainer2.getLocation();
                //完全显示播放,相差布局的高度
                int botHeight = bottomPlayLocation[1] + mHalfPlayViewHeight * 2+ mBotHeight - mScreenHeight;
                LogUtil.e(TAG, "--bottomContainer-hasPlayView---" + bottomContainer2.hasPlayView() + "--topHeight=" + topHeight + "--botHeight=" + botHeight);

                // Same two-edge test as the bottom-only case, applied to the last completely
                // visible row.
                if (topHeight > 0 && botHeight < 0) {
                    if (!bottomContainer2.hasPlayView()) {
                        bottomContainer2.addPlayView(mPlayView);
                        VideoBean.DataBean.ListBean dynamicBean =  bottomContainer2.getDynamicBean();
                        mPlayView.setDynamicBean(dynamicBean);
                        mPlayView.setMute(true);
                        mPlayView.play();
                    } else {
                        scrollResumePlay();
                    }
                } else {
                    scrollPausePlay();

                }
            }
        }
    }

    /**
     * Tears down the shared player, then empties the list and the position map through clearData.
     */
    public void release() {
        if (mPlayView != null) {
            mPlayView.destroy();
        }
        clearData();
    }

    /**
     * onPause and onResume forward lifecycle events to the player; each control method here does
     * nothing until a VideoVh has created the player.
     */
    public void onPause() {
        if (mPlayView != null) {
            mPlayView.onPause();
        }
    }

    public void onResume() {
        if (mPlayView != null) {
            mPlayView.onResume();
        }
    }

    public void pausePlay() {
        if (mPlayView != null) {
            mPlayView.pausePlay();
        }
    }

    public void resumePlay() {
        if (mPlayView != null) {
            mPlayView.resumePlay();
        }
    }

    /**
     * Scroll-driven variants used by play(), separate from the public pausePlay and resumePlay.
     */
    private void scrollPausePlay() {
        if (mPlayView != null) {
            mPlayView.scrollPausePlay();
        }
    }

    private void scrollResumePlay() {
        if (mPlayView != null) {
            mPlayView.scrollResumePlay();
        }
    }

    public void back(boolean isback) {
        if (mPlayView != null) {
            mPlayView.setBack(isback);
        }
    }

    /**
     * Uses the same detach steps as addData, then replaces the whole list.
     */
    public void refreshData(List<VideoBean.DataBean.ListBean> data) {
        if (mPlayView != null) {
            mPlayView.stopPlay();
            ViewParent parent = mPlayView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mPlayView);
            }
            mPlayView.onDetchWindow();
        }
        // The position map's keys are positions in the old list.
        mSparseArray.clear();
        replaceData(data);
    }

    /**
     * Pauses rather than stops the player, detaches it and empties the position map; the list is
     * cleared and the view refreshed only once the adapter is attached.
     */
    public void clearData() {
        if (mPlayView != null) {
            mPlayView.pausePlay();
            mPlayView.onDetchWindow();
        }
        if (mSparseArray != null) {
            mSparseArray.clear();
        }
        if (mRecyclerView != null&&getData()!=null) {
            getData().clear();
            notifyDataSetChanged();
        }
    }

    public void scrollToTop() {
        // Guarded so nothing happens before attachment or when the list is empty.
        if (mRecyclerView != null && getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }


    public void setVideoViewMute(boolean isMute){
        // true calls voicePlayPause and false calls voicePauseResume on the player.
        if(isMute){
            if(mPlayView!=null){
                mPlayView.voicePlayPause();
            }
        }else{
            if(mPlayView!=null){
                mPlayView.voicePauseResume();
            }
        }
    }



    /**
     * Sends the follow request for a singer. The click handler in VideoVh.setData passes type "1"
     * when the row showed not followed and "2" when it showed followed.
     */
    public void toguanzhu(int singerId,String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", singerId+"");
        map.put("type", type);
        postData("/api/user_care/singerCare", map, new AbsCallback<String>() {
            @Override
            public String convertResponse(Response response) throws Throwable {
                StringConvert stringConvert = new StringConvert();
                String convertResponse = stringConvert.convertResponse(response);
                response.close();
                return convertResponse;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // The reply is parsed as a MsgBean and its message shown as a toast; the row's
                // button was already switched before the request, so it is not updated here.
                MsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
                msgBean.getCode();
            }
        });
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Copies the map into a BaseParamMap, logs it as JSON and posts it as multipart to the
     * server_url resource plus the method path; the request is tagged with this adapter.
     */
    public <T> void postData(String method, HashMap datas, Callback<T> callback) {
        BaseParamMap params = new BaseParamMap();
        params.putAll(datas);
        OkLogger.e("postData 参数:" + new Gson().toJson(params));
        PostRequest<T> postRequest = OkGo.<T>post(HPApplication.getContext().getString(R.string.server_url) + method).tag(this)
                .isMultipart(true);
        postRequest.getParams().put(params);
        postRequest.execute(callback);
    }

    /**
     * Row holder for video items. It owns a VideoViewContainer that can host the shared player and
     * shows a cover image and start icon while the player is elsewhere.
     */
    private class VideoVh extends BaseViewHolder {
        FrameLayout mContainer;  //视频父容器
        View mVideoGroup;
        VideoViewContainer mVideoViewContainer;
        OvalImageView mIvCover;
        ImageView videoStart;
        private VideoVh(View itemView) {
            super(itemView);
            // setAdapter lets the child click ids registered in setData report to this adapter's
            // item-child click listener.
            setAdapter(SongerVideoAdapter2.this);
            // The first VideoVh inflates the one player that all rows share.
            if (mPlayView == null) {
                mPlayView = (VideoPlayView) LayoutInflater.from(mContext).inflate(R.layout.videoplay_view, null);
            }
            // Each new holder sets the same callback again. Entering large-play mode makes play()
            // stop moving the player and turns sound on; leaving it mutes the player again.
            mPlayView.setLargePlayCallback(new VideoPlayView.LargePlayCallback() {
                @Override
                public void largePlay(boolean isLargePlay) {
                    mBigPlay = isLargePlay;
                    mPlayView.setMute(!isLargePlay);
                }
            });
            mContainer = getView(R.id.container);
            mVideoGroup = getView(R.id.video_group);
            mVideoViewContainer = getView(R.id.playViewContainer);
            mIvCover = getView(R.id.cover);
            videoStart = getView(R.id.video_start);
            // The container forwards player events here: starting, the first frame and resuming
            // hide the cover and start icon, while onPausePlay2 and removal show them again.
            mVideoViewContainer.setPlayEventListener(new VideoViewContainer.PlayEventListener() {
                @Override
                public void onStartPlay() {
                    LogUtil.e(TAG, "onStartPlay");
                    if (mIvCover != null && mIvCover.getVisibility() == View.VISIBLE) {
                        mIvCover.setVisibility(View.INVISIBLE);
                        videoStart.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFirstFrame() {
                    LogUtil.e(TAG, "onFirstFrame");

                    if (mIvCover != null && mIvCover.getVisibility() == View.VISIBLE) {
                        mIvCover.setVisibility(View.INVISIBLE);
                        videoStart.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onResumePlay() {
                    LogUtil.e(TAG, "onResumePlay");
                    if (mIvCover != null && mIvCover.getVisibility() == View.VISIBLE) {
                        mIvCover.setVisibility(View.INVISIBLE);
                        videoStart.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPausePlay() {
                    LogUtil.e(TAG, "onPausePlay");
                }

                @Override
                public void onPausePlay2() {
                    LogUtil.e(TAG, "onPausePlay2");
                    if (mIvCover != null && mIvCover.getVisibility() != View.VISIBLE) {
                        mIvCover.setVisibility(View.VISIBLE);
                        videoStart.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onRemoveView() {
                    LogUtil.e(TAG, "onRemoveView");
                    if (mIvCover != null && mIvCover.getVisibility() != View.VISIBLE) {
                        mIvCover.setVisibility(View.VISIBLE);
                        videoStart.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onVideoSize(int videoWidth, int videoHeight, boolean isFullScreen) {
                    LogUtil.e(TAG, "onVideoSize");
                    if (mIvCover != null) {
                        // Assumes the cover sits in a FrameLayout and the container in a
                        // LinearLayout. The cover takes the video size and, outside full screen,
                        // the container takes its width.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvCover.getLayoutParams();
                        params.width = videoWidth;
                        params.height = videoHeight;
                        mIvCover.setLayoutParams(params);
                    }
                    if (mContainer != null && !isFullScreen) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
                        params.width = videoWidth;
                        mContainer.setLayoutParams(params);
                    }
                }
            });
        }

        void setData(VideoBean.DataBean.ListBean data, int position, Object payload) {
            // Binds only on a full bind with an item, and registers this container under the
            // position so play() can find it.
            if ((payload == null) && data != null) {
                mVideoViewContainer.setDynamicBean(data);
                mSparseArray.put(position, mVideoViewContainer);
                String headImage=data.getCover();
                // The cover is loaded centre-cropped with corner radius 10 through
                // GlideRoundTransform.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRoundTransform(10));
                Glide.with(mContext).load( headImage).apply(options).into(mIvCover);
                // Clicks on img_more and rel_video go to the adapter's item-child click listener
                // instead of being handled here.
                addOnClickListener(R.id.img_more);
                this.setText(R.id.text_info,""+data.getTitle());
                this.setText(R.id.text_play_num,""+data.getPlay_num());
                this.setText(R.id.text_dz_num,""+data.getLike_num());
                addOnClickListener(R.id.rel_video);
                VideoBean.SingersBean singersBean = data.getSinger();
                // With singer info, the avatar, name and follow button are shown and wired;
                // without it they are hidden.
                if(singersBean!=null){
                    setVisible(R.id.iv_avatar,true);
                    setVisible(R.id.name,true);
                    setVisible(R.id.lin_guanzhu,true);

                // A recycled row may still hold the shared player or other children; clearing them
                // and showing the cover again resets the row for its new item.
                if (mVideoViewContainer.getChildCount() > 0) {
                    mVideoViewContainer.removeAllViews();
                }
                if (mIvCover != null) {
                    if(mIvCover.getVisibility()==View.INVISIBLE){
                        mIvCover.setVisibility(View.VISIBLE);
                    }
                }

                    Glide.with(mContext).load( singersBean.getHeadurl()).into((QMUIRadiusImageView)getView(R.id.iv_avatar));
                    this.setText(R.id.name,singersBean.getName());

                    // is_care 1 means followed; the tag on the follow layout stores that state for
                    // the click handler below.
                    final int is_care=singersBean.getIs_care();

                    final View guanzhuLayout = getView(R.id.lin_guanzhu);

                    if(is_care==1){
                        this.setBackgroundRes(R.id.lin_guanzhu,R.drawable.circle_bg_gray_null);
                        this.setImageDrawable(R.id.img_gz,mContext.getResources().getDrawable(R.drawable.fensi_ico_added));
                        this.setText(R.id.text_gz_type, "已关注");
                        this.setTextColor(R.id.text_gz_type,mContext.getResources().getColor(R.color.color_CECECE));
                        guanzhuLayout.setTag(1);
                    }else{
                        this.setBackgroundRes(R.id.lin_guanzhu,R.drawable.circle_bg_red_null);
                        this.setImageDrawable(R.id.img_gz,mContext.getResources().getDrawable(R.drawable.fensi_ico_add));
                        this.setTextColor(R.id.text_gz_type,mContext.getResources().getColor(R.color.redcc));
                        this.setText(R.id.text_gz_type, "关注");
                        guanzhuLayout.setTag(0);
                    }
                    // The avatar and the name both open SongerIndexActivity with the singer id
                    // passed as a string extra.
                    setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext.getApplicationContext(), SongerIndexActivity.class).putExtra("songer_id",singersBean.getId()+""));
                        }
                    });

                    setOnClickListener(R.id.name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext.getApplicationContext(), SongerIndexActivity.class).putExtra("songer_id",singersBean.getId()+""));
                        }
                    });

                    setOnClickListener(R.id.lin_guanzhu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles from the stored tag. Tag 1 sends type 2 and switches to the
                            // red 关注 style; any other value sends type 1 and switches to the grey
                            // 已关注 style. The button changes right away, whatever the server
                            // answers.
                            Object guanzhuTag= guanzhuLayout.getTag();
                            if(guanzhuTag!=null){
                                if((int)guanzhuTag==1){
                                    toguanzhu(singersBean.getId(),"2");
                                    guanzhuLayout.setTag(0);
                                    VideoVh.this.setBackgroundRes(R.id.lin_guanzhu, R.drawable.circle_bg_red_null);
                                    VideoVh.this.setImageDrawable(R.id.img_gz, mContext.getResources().getDrawable(R.drawable.fensi_ico_add));
                                    VideoVh.this.setTextColor(R.id.text_gz_type, mContext.getResources().getColor(R.color.redcc));
                                    VideoVh.this.setText(R.id.text_gz_type, "关注");
                                }else{
                                    toguanzhu(singersBean.getId(),"1");
                                    VideoVh.this.setBackgroundRes(R.id.lin_guanzhu, R.drawable.circle_bg_gray_null);
                                    VideoVh.this.setImageDrawable(R.id.img_gz, mContext.getResources().getDrawable(R.drawable.fensi_ico_added));
                                    VideoVh.this.setTextColor(R.id.text_gz_type, mContext.getResources().getColor(R.color.color_CECECE));
                                    VideoVh.this.setText(R.id.text_gz_type, "已关注");
                                    guanzhuLayout.setTag(1);
                                }
                            }
                        }
                    });
                }else{
                    setVisible(R.id.iv_avatar,false);
                    setVisible(R.id.name,false);
                    setVisible(R.id.lin_guanzhu,false);
                }
            }
        }
    }

    /**
     * Set by the large-play callback; while true, play() returns at once.
     */
    private boolean mBigPlay;

    /**
     * adview的viewholder
     */
    private class AdVh extends BaseViewHolder {
        /**
         * Ad container looked up by id; setData binds nothing into it.
         */
        ViewGroup adView;

        private AdVh(View itemView) {
            super(itemView);
            setAdapter(SongerVideoAdapter2.this);
            adView= getView(R.id.iv_listitem_express);

        }

        void setData(VideoBean.DataBean.ListBean data, int position, Object payload) {
        }

    }

}
