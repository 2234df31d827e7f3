/*
 * Runs a list of video posts in which a single shared player view moves between rows as the list
 * scrolls, with express-ad rows mixed in. onCreateViewHolder inflates the player once; each video
 * row registers its container in a position-keyed SparseArray when it is bound, and play() reads
 * that map together with the layout manager's visible range to attach, resume or pause the player.
 * Like and follow taps update the row at once and send a multipart POST through postData. addData,
 * refreshData, clearData and release detach or stop the player before the list contents change.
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
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.LogUtil;
import com.bz.huaying.music.widget.ad.NativeExpressAdView;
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

/**
 * Video rows and ad rows share the same bean type; getItemViewType picks the holder from the
 * bean's type field.
 */
public class SongerVideoAdapter extends BaseQuickAdapter<VideoBean.DataBean.ListBean, BaseViewHolder> {
    protected LayoutInflater mInflater;
    protected RecyclerView mRecyclerView;
    /**
     * A single player instance that play() re-parents into whichever row should be playing.
     * VideoVh's constructor reads it, so it must exist before the first video holder is built.
     */
    private VideoPlayView mPlayView;
    /**
     * Maps adapter position to the video container last bound at that position. VideoVh.setData
     * fills it and play() reads it; refreshData and clearData empty it.
     */
    private SparseArray<VideoViewContainer> mSparseArray;
    /**
     * Makes the first onScrolled callback start playback once, so the list plays without waiting
     * for the user to scroll.
     */
    private boolean mFirstPlay = true;
    private LinearLayoutManager mLayoutManager;
    /**
     * Pixel offsets used by play(): mTopHeight is subtracted from a row's vertical location, and
     * mBotHeight is added when testing the bottom edge against the screen height.
     */
    private int mTopHeight;
    private int mBotHeight;
    private int mScreenHeight;   //屏幕的高度
    private int mHalfPlayViewHeight;
    private int mHalfVoicePlayViewHeight;
    private static final int VIDEO = 0;
    private static final int AD = 1;
    private int selectPos=0;

    public SongerVideoAdapter(int topHeight, int botHeight) {
        this(null, topHeight, botHeight);
    }

    /**
     * The other constructors delegate here with a null list or zero offsets. Screen height and the
     * dp-based half heights are read once, so later changes in screen size are not picked up.
     */
    public SongerVideoAdapter(List<VideoBean.DataBean.ListBean> data, int topHeight, int botHeight) {
        super(VIDEO, data);
        mTopHeight = topHeight;
        mBotHeight = botHeight;
        mScreenHeight = ScreenSizeUtil.getScreenHeight();
        mHalfPlayViewHeight = DensityUtils.dip2px(HPApplication.getContext(), 0f);
        mHalfVoicePlayViewHeight = DensityUtils.dip2px(HPApplication.getContext(), 22f);
        mSparseArray = new SparseArray<>();
    }

    public SongerVideoAdapter(){
        this(null, 0, 0);
    }

    public SongerVideoAdapter(List<VideoBean.DataBean.ListBean> data){
        this(data, 0, 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.ListBean item) {
    }

    /**
     * An item type of 1 gives an ad row and 0 a video row; any other value falls back to the base
     * adapter's type, which onCreateViewHolder turns into a video row.
     */
    @Override
    public int getItemViewType(int position) {
        VideoBean.DataBean.ListBean item = getItem(position);
        int type = item.getType();
        if (type == AD) {
            return AD;
        } else if (type == VIDEO){
            return VIDEO;
        }
        return super.getItemViewType(position);
    }

    /**
     * Caches the inflater and context from the first parent it sees. That parent is also used to
     * inflate the shared player once, with no parent, so it can later be added to any row.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mContext = parent.getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        // This must run before the holder below is built, because VideoVh's constructor calls
        // methods on mPlayView.
        if (mPlayView == null) {
            mPlayView = (VideoPlayView) LayoutInflater.from(mContext).inflate(R.layout.videoplay_view, null);
        }
        BaseViewHolder vh;
        if (viewType == AD) {
            vh = new AdVh(mInflater.inflate(R.layout.item_ad_video, parent, false));
        }else if (viewType == VIDEO){
            vh = new VideoVh(mInflater.inflate(R.layout.item_songs_video, parent, false));
        } else {
            vh = new VideoVh(mInflater.inflate(R.layout.item_songs_video, parent, false));
        }


        return vh;
    }

    /**
     * Records the bound position in selectPos before the base adapter binds the row; callers read
     * it back through getSelectPos.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        selectPos=position;
        super.onBindViewHolder(holder, position);
    }

    /**
     * The first payload, if there is one, is passed on as result. Both holders only fill the row
     * when result is null, so a bind that carries a payload leaves the row as it is.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        Object result = null;
        if (payloads.size() > 0) {
            result = payloads.get(0);
        }
        if (holder instanceof VideoVh) {
            VideoVh videoVh = (VideoVh) holder;
            videoVh.setData(getItem(position), position, result);
        } else if (holder instanceof AdVh) {
            AdVh adVh = (AdVh) holder;
            adVh.setData(getItem(position), position, result);
        }

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The cast requires the RecyclerView to have a LinearLayoutManager set before this adapter is
     * attached, because play() calls its first-visible and last-completely-visible lookups.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Waiting for the idle state means the player is re-placed once per fling or drag,
                // not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    play();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also reports onScrolled with zero deltas after a layout that
                // changes the visible range, so this can start the first video without any user
                // scroll.
                if (mFirstPlay) {
                    mFirstPlay = false;
                    play();
                }
            }
        });
    }

    /**
     * The shared player is stopped and pulled out of its current row before items are appended.
     * This keeps it from staying attached to a row whose position may change.
     */
    @Override
    public void addData(VideoBean.DataBean.ListBean data) {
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
    /**
     * Posts a like with type "1" and the item id. The callback turns the body into a String,
     * closes the response, and ignores the result; the row's icon and count were already changed
     * by the click handler.
     */
    public void toDianZan(int id){
        HashMap<String, String> params = new HashMap<>();
        params.put("type","1");
        params.put("id",id+"");
        postData("/api/user_like/addLike", params, new AbsCallback<String>() {
            @Override
            public String convertResponse(Response response) throws Throwable {
                String s = new StringConvert().convertResponse(response);
                response.close();
                return s;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

            }
        });

    }
    /**
     * Same request shape as toDianZan, sent to the remove-like path. The click handler has already
     * updated the UI, so the empty onSuccess leaves the row as it is.
     */
    public void CancleDianZan(int id){
        HashMap<String, String> params = new HashMap<>();
        params.put("type","1");
        params.put("id",id+"");
        postData("/api/user_like/offLike", params, new AbsCallback<String>() {
            @Override
            public String convertResponse(Response response) throws Throwable {
                String s = new StringConvert().convertResponse(response);
                response.close();
                return s;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * Decides which visible row gets the shared player. It checks the first visible row and the
     * row after it (the same row when the first is the last item), then the last completely
     * visible row when neither of those is a video row. It then attaches and starts the player
     * muted, resumes it if it is already there, or pauses it.
     */
    public void play() {
        // While the player is shown large (set from the large-play callback), scrolling must not
        // move it back into a row.
        if (mBigPlay) {
            return;
        }
        // Nothing has been bound yet, so no container can receive the player.
        if (mSparseArray == null || mSparseArray.size() <= 0) {
            return;
        }
        int topPosition = mLayoutManager.findFirstVisibleItemPosition();
        int bottomPosition;
        if (topPosition == getData().size() - 1) {
            bottomPosition = topPosition;
        } else {
            bottomPosition = topPosition + 1;
        }

        int bottomPosition2 = mLayoutManager.findLastCompletelyVisibleItemPosition();
        LogUtil.e(TAG, "--size-" + mSparseArray.size() + "---topPosition=" + topPosition
                + "--bottomPosition=" + bottomPosition + "---bottomPosition2=" + bottomPosition2);
        VideoViewContainer topContainer = mSparseArray.get(topPosition);
        VideoViewContainer bottomContainer = mSparseArray.get(bottomPosition);
        if (topContainer != null && bottomContainer != null) {
            // Index 1 of getLocation() is treated as the row's vertical position. Example:
            // location 350 with mTopHeight 200 gives half = 150 > 0, so the top row is clear of
            // the top offset and plays.
            int half = topContainer.getLocation()[1];
            half = half - mTopHeight;
            LogUtil.e(TAG, "--topContainer-hasPlayView---" + topContainer.hasPlayView() + "----half=" + half);
            if (half > 0) {
                // hasPlayView tells a fresh attach, which sets the bean, mutes, plays and tags the
                // player with its position, apart from a row that already holds the player, which
                // only resumes.
                if (!topContainer.hasPlayView()) {
                    topContainer.addPlayView(mPlayView);
                    VideoBean.DataBean.ListBean dynamicBean = topContainer.getDynamicBean();
                    mPlayView.setDynamicBean(dynamicBean);
                    mPlayView.setMute(true);
                    mPlayView.play();
                    mPlayView.setTag(topPosition);
                } else {
                    scrollResumePlay();
                }
            } else {
                // Bottom-edge test. Example: location 1500, mBotHeight 100, screen 1920 and half
                // height h give 1500 + 2h + 100 - 1920 = 2h - 320. This is negative, so the lower
                // row plays, while 2h is under 320. Otherwise the player pauses.
                int botHeight = bottomContainer.getLocation()[1];
                botHeight = botHeight + (mHalfPlayViewHeight * 2) + mBotHeight - mScreenHeight;
                LogUtil.e(TAG, "--topContainer-hasPlayView---" + topContainer.hasPlayView() + "----half=" + half + "---botHeight=" + botHeight);
                if (botHeight < 0) {
                    if (!bottomContainer.hasPlayView()) {
                        bottomContainer.addPlayView(mPlayView);
                        VideoBean.DataBean.ListBean dynamicBean = bottomContainer.getDynamicBean();
                        mPlayView.setDynamicBean(dynamicBean);
                        mPlayView.setMute(true);
                        mPlayView.play();
                        mPlayView.setTag(bottomPosition);
                    } else {
                        scrollResumePlay();
                    }
                } else {
                    scrollPausePlay();
                }
            }
        } else if (topContainer != null) {
            int half = topContainer.getLocation()[1];
            half = half - mTopHeight;
            LogUtil.e(TAG, "--topContainer-hasPlayView---" + topContainer.hasPlayView() + "--topHeight=" + half);
            if (half > 0) {
                if (!topContainer.hasPlayView()) {
                    topContainer.addPlayView(mPlayView);
                    VideoBean.DataBean.ListBean dynamicBean = topContainer.getDynamicBean();
                    mPlayView.setDynamicBean(dynamicBean);
                    mPlayView.setMute(true);
                    mPlayView.play();
                    mPlayView.setTag(topPosition);
                } else {
                    scrollResumePlay();
                }
            } else {
                scrollPausePlay();
            }
        } else if (bottomContainer != null) {
            int half = bottomContainer.getLocation()[1];
            half = half - mTopHeight;
            int botHeight = bottomContainer.getLocation()[1];
            botHeight = botHeight + (mHalfPlayViewHeight * 2) + mBotHeight - mScreenHeight;
            LogUtil.e(TAG, "--bottomContainer-hasPlayView---" + bottomContainer.hasPlayView() + "--topHeight=" + half + "--botHeight=" + botHeight);
            if (half > 0 && botHeight < 0) {
                if (!bottomContainer.hasPlayView()) {
                    bottomContainer.addPlayView(mPlayView);
                    VideoBean.DataBean.ListBean dynamicBean = bottomContainer.getDynamicBean();
                    mPlayView.setDynamicBean(dynamicBean);
                    mPlayView.setMute(true);
                    mPlayView.play();
                    mPlayView.setTag(bottomPosition);
                } else {
                    scrollResumePlay();
                }
            } else {
                scrollPausePlay();
            }
        } else if (bottomPosition2 != RecyclerView.NO_POSITION && bottomPosition2 != bottomPosition) {
            VideoBean.DataBean.ListBean item = getItem(bottomPosition2);
            VideoViewContainer bottomContainer2 = mSparseArray.get(bottomPosition2);
            // That position may not have been bound as a video row, so there is nothing to attach
            // to and the player pauses instead.
            if (bottomContainer2 == null) { scrollPausePlay(); return; }
            LogUtil.e(TAG, "--bottomContainer2-hasPlayView---" + bottomContainer2.hasPlayView());
            int half = bottomContainer2.getLocation()[1];
            half = half - mTopHeight;
            int botHeight = bottomContainer2.getLocation()[1];
            botHeight = botHeight + (mHalfPlayViewHeight * 2) + mBotHeight - mScreenHeight;
            LogUtil.e(TAG, "--bottomContainer-hasPlayView---" + bottomContainer2.hasPlayView() + "--topHeight=" + half + "--botHeight=" + botHeight);
            if (half > 0 && botHeight < 0) {
                if (!bottomContainer2.hasPlayView()) {
                    bottomContainer2.addPlayView(mPlayView);
                    VideoBean.DataBean.ListBean dynamicBean = bottomContainer2.getDynamicBean();
                    mPlayView.setDynamicBean(dynamicBean);
                    mPlayView.setMute(true);
                    mPlayView.play();
                    mPlayView.setTag(bottomPosition2);
                } else {
                    scrollResumePlay();
                }
            } else {
                scrollPausePlay();
            }
        } else {
            scrollPausePlay();
        }
    }

    /**
     * destroy() ends the shared player; clearData() then empties the map and the list. After this
     * the adapter should not be asked to play again.
     */
    public void release() {
        if (mPlayView != null) {
            mPlayView.destroy();
        }
        clearData();
    }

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

    public void back(boolean isBack) {
        if (mPlayView != null) {
            mPlayView.setBack(isBack);
        }
    }

    /**
     * Replaces the whole list. The player is stopped and detached first, so it is not left inside
     * a row that now shows another item.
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
     * Pauses rather than stops the player, clears the position map, and empties the list. The list
     * is emptied and the adapter notified only when the adapter is attached to a RecyclerView.
     */
    public void clearData() {
        if (mPlayView != null) {
            mPlayView.pausePlay();
            mPlayView.onDetchWindow();
        }
        if (mSparseArray != null) {
            mSparseArray.clear();
        }
        if (mRecyclerView != null) {
            if (getData() != null) {
                getData().clear();
                notifyDataSetChanged();
            }
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null && getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * true maps to the player's voicePlayPause and false to voicePauseResume; the player itself
     * handles the sound state.
     */
    public void setVideoViewMute(boolean isMute) {
        if (isMute) {
            if (mPlayView != null) {
                mPlayView.voicePlayPause();
            }
        } else {
            if (mPlayView != null) {
                mPlayView.voicePauseResume();
            }
        }
    }

    /**
     * Set by the large-play callback and read at the top of play() to block re-placement while the
     * player is large.
     */
    private boolean mBigPlay;

    /**
     * Holds one video row: the cover image, start icon, the container the shared player is added
     * to, and the singer, like and follow controls.
     */
    private class VideoVh extends BaseViewHolder {
        FrameLayout mContainer;
        View mVideoGroup;
        VideoViewContainer mVideoViewContainer;
        OvalImageView mIvCover;
        ImageView videoStart;
        private int mPos;

        private VideoVh(View itemView) {
            super(itemView);
            setAdapter(SongerVideoAdapter.this);
            mContainer = getView(R.id.container);
            mVideoGroup = getView(R.id.video_group);
            mVideoViewContainer = getView(R.id.playViewContainer);
            mIvCover = getView(R.id.cover);
            videoStart = getView(R.id.video_start);
            // The large-play callback is set only once, by the first holder created. It touches
            // only adapter-level state, so it serves every row.
            if (mPlayView.mLargePlayCallback == null) {
                mPlayView.setLargePlayCallback(new VideoPlayView.LargePlayCallback() {
                    @Override
                    public void largePlay(boolean largePlay) {
                        // Going large unmutes the player and hands it to the hosting BaseActivity;
                        // returning re-mutes it and closes that group. mContext must therefore be
                        // a BaseActivity.
                        mBigPlay = largePlay;
                        mPlayView.pausePlay();
                        int position = (int) mPlayView.getTag();
                        int videoWidth = mPlayView.getVideoWidth();
                        if (videoWidth > 0) {
                            mPlayView.pausePlay();
                        }
                        if (largePlay) {
                            mBigPlay = true;
                            mPlayView.setMute(false);
                            ((BaseActivity) mContext).addPlayerGroup(mPlayView);
                        } else {
                            mBigPlay = false;
                            mPlayView.setMute(true);
                            ((BaseActivity) mContext).closePlayerGroup();
                        }
                    }
                });
            }
            // The container reports player events to this row. Start, first frame and resume hide
            // the cover and start icon; pausePlay2 and removal show them again so the row falls
            // back to its still image.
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

                // Sizes the cover to the video's w by h. The row's outer container takes only the
                // width, and only when fillMode is false.
                @Override
                public void onVideoSize(int w, int h, boolean fillMode) {
                    LogUtil.e(TAG, "onVideoSize");
                    if (mIvCover != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvCover.getLayoutParams();
                        layoutParams.width = w;
                        layoutParams.height = h;
                        mIvCover.setLayoutParams(layoutParams);
                    }
                    if (mContainer != null && !fillMode) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
                        layoutParams.width = w;
                        mContainer.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        /**
         * Fills the row only on a full bind (result null) with a non-null bean. It registers the
         * container under this position so play() can find it, then loads the cover with rounded
         * corners and fills the title, play and like counts.
         */
        void setData(VideoBean.DataBean.ListBean dynamicBean, int position, Object result) {
            if (result == null && dynamicBean != null) {
                mPos = position;
                mVideoViewContainer.setDynamicBean(dynamicBean);
                mSparseArray.put(position, mVideoViewContainer);
                String cover = dynamicBean.getCover();
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRoundTransform(10));
                Glide.with(mContext).load(cover).apply(options).into(mIvCover);
                addOnClickListener(R.id.img_more);
                addOnClickListener(R.id.rel_video);

                setText(R.id.text_info,dynamicBean.getTitle()+"");
                setText(R.id.text_play_num,dynamicBean.getPlay_num()+"");
                setText(R.id.text_dz_num,dynamicBean.getLike_num()+"");

                FrameLayout mAdView =   getView(R.id.adView);
                mAdView.setVisibility(View.GONE);

                final VideoBean.SingersBean singersBean = dynamicBean.getSinger();
                if (singersBean!=null){
                    setVisible(R.id.iv_avatar,true);
                    setVisible(R.id.name,true);
                    setVisible(R.id.lin_guanzhu,true);
                    // A recycled row may still hold the player or other views from its previous
                    // item. Clearing them and showing the cover again keeps the old video from
                    // appearing over the new item.
                    if (mVideoViewContainer.getChildCount()>0){
                        mVideoViewContainer.removeAllViews();
                    }
                    if (mIvCover != null && mIvCover.getVisibility() == View.INVISIBLE) {
                        mIvCover.setVisibility(View.VISIBLE);
                    }
                    Glide.with(mContext).load(singersBean.getHeadurl()).into((QMUIRadiusImageView) getView(R.id.iv_avatar));
                    setText(R.id.name,singersBean.getName());
                    int is_care = singersBean.getIs_care();
                    int is_like = dynamicBean.getIs_like();
                    final View name = getView(R.id.name);
                    name.setTag(position);
                    final View guanzhuLayout = getView(R.id.lin_guanzhu);
                    final View dz = getView(R.id.iv_dz);
                    if (is_care==1){
                        setBackgroundRes(R.id.lin_guanzhu,R.drawable.circle_bg_gray_null);
                        setImageDrawable(R.id.img_gz,mContext.getResources().getDrawable(R.drawable.fensi_ico_added));
                        setText(R.id.text_gz_type,"已关注");
                        setTextColor(R.id.text_gz_type,mContext.getResources().getColor(R.color.color_CECECE));
                        guanzhuLayout.setTag(1);
                    }else {
                        setBackgroundRes(R.id.lin_guanzhu,R.drawable.circle_bg_red_null);
                        setImageDrawable(R.id.img_gz,mContext.getResources().getDrawable(R.drawable.fensi_ico_add));
                        setTextColor(R.id.text_gz_type,mContext.getResources().getColor(R.color.redcc));
                        setText(R.id.text_gz_type,"关注");
                        guanzhuLayout.setTag(0);
                    }

                    if (is_like==1){
                        setImageDrawable(R.id.iv_dz,mContext.getResources().getDrawable(R.drawable.ico_dz_2));
                        setTextColor(R.id.text_dz_num,mContext.getResources().getColor(R.color.redcc));
                        dz.setTag(1);
                    }else {
                        setImageDrawable(R.id.iv_dz,mContext.getResources().getDrawable(R.drawable.ico_dz));
                        setTextColor(R.id.text_dz_num,mContext.getResources().getColor(R.color.text_color));
                        dz.setTag(0);
                    }
                    // The like icon's tag holds a four-state cycle based on the server's like_num.
                    // Server-liked rows start at 1, and a tap goes to 2 showing like_num - 1, then
                    // back to 1 showing like_num. Unliked rows start at 0, and a tap goes to 3
                    // showing like_num + 1, then back to 0 showing like_num.
                    setOnClickListener(R.id.iv_dz, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object dztag=  dz.getTag();
                            Object nametag = name.getTag();
                            // The name view's tag holds the bound position, so the click reads the
                            // bean the row was last bound with instead of one captured when the
                            // listener was created.
                            VideoBean.DataBean.ListBean  videoBean= mData.get((Integer) nametag);
                            if (null!=dztag){
                                int type= (int) dztag;
                                if(type==1){
                                    CancleDianZan(videoBean.getId());
                                    setImageDrawable(R.id.iv_dz,mContext.getResources().getDrawable(R.drawable.ico_dz));
                                    setTextColor(R.id.text_dz_num,mContext.getResources().getColor(R.color.text_color));
                                    dz.setTag(2);
                                    setText(R.id.text_dz_num,(videoBean.getLike_num()-1)+"");
                                }else if(type==2){
                                    toDianZan(videoBean.getId());
                                    setImageDrawable(R.id.iv_dz,mContext.getResources().getDrawable(R.drawable.ico_dz_2));
                                    setTextColor(R.id.text_dz_num,mContext.getResources().getColor(R.color.redcc));
                                    dz.setTag(1);
                                    setText(R.id.text_dz_num,videoBean.getLike_num()+"");
                                }else if(type==3){
                                    CancleDianZan(videoBean.getId());
                                    setImageDrawable(R.id.iv_dz,mContext.getResources().getDrawable(R.drawable.ico_dz));
                                    setTextColor(R.id.text_dz_num,mContext.getResources().getColor(R.color.text_color));
                                    dz.setTag(0);
                                    setText(R.id.text_dz_num,videoBean.getLike_num()+"");
                                }else{
                                    toDianZan(videoBean.getId());
                                    setImageDrawable(R.id.iv_dz,mContext.getResources().getDrawable(R.drawable.ico_dz_2));
                                    setTextColor(R.id.text_dz_num,mContext.getResources().getColor(R.color.redcc));
                                    dz.setTag(3);
                                    setText(R.id.text_dz_num,(videoBean.getLike_num()+1)+"");
                                }
                            }

                        }
                    });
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
                    // Tag 1 means followed: a tap sends type "2" and switches to the unfollowed
                    // style with tag 0. Any other tag sends type "1" and switches to the followed
                    // style with tag 1. The UI changes before the server answers.
                    setOnClickListener(R.id.lin_guanzhu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object gztag=  guanzhuLayout.getTag();
                            if (null!=gztag){
                                int type= (int) gztag;
                                if(type==1){
                                    toguanzhu(singersBean.getId(),"2");
                                    guanzhuLayout.setTag(0);
                                    setBackgroundRes(R.id.lin_guanzhu,R.drawable.circle_bg_red_null);
                                    setImageDrawable(R.id.img_gz,mContext.getResources().getDrawable(R.drawable.fensi_ico_add));
                                    setTextColor(R.id.text_gz_type,mContext.getResources().getColor(R.color.redcc));
                                    setText(R.id.text_gz_type,"关注");
                                }else{
                                    toguanzhu(singersBean.getId(),"1");
                                    setBackgroundRes(R.id.lin_guanzhu,R.drawable.circle_bg_gray_null);
                                    setImageDrawable(R.id.img_gz,mContext.getResources().getDrawable(R.drawable.fensi_ico_added));
                                    setTextColor(R.id.text_gz_type,mContext.getResources().getColor(R.color.color_CECECE));
                                    setText(R.id.text_gz_type,"已关注");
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

        private int getClickPosition() {
            return getLayoutPosition() >= getHeaderLayoutCount() ? getLayoutPosition() - getHeaderLayoutCount() : 0;
        }
    }

    /**
     * Sends the follow or unfollow request for a singer id. On success the body is parsed as a
     * MsgBean and its message is shown as a toast; the returned code is read but does not change
     * the UI.
     */
    public void toguanzhu(int singer_id,String type){
        HashMap<String, String> params = new HashMap<>();

        params.put("id",singer_id+"");
        params.put("type",type);

        postData("/api/user_care/singerCare", params, new AbsCallback<String>() {
            @Override
            public String convertResponse(Response response) throws Throwable {
                String s = new StringConvert().convertResponse(response);
                response.close();
                return s;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                MsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MsgBean.class);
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
     * Holds one ad row. The ad view is created and loaded here, and its view is added to the row's
     * container only after it loads.
     */
    private class AdVh extends BaseViewHolder {
        ViewGroup adView;

        private AdVh(View itemView) {
            super(itemView);
            setAdapter(SongerVideoAdapter.this);
            adView = getView(R.id.iv_listitem_express);
        }

        /**
         * An ad is requested only when the container is empty, so rebinding a row that already
         * shows an ad does not load another one.
         */
        void setData(VideoBean.DataBean.ListBean dynamicBean, int position, Object result) {
            if (dynamicBean != null && result == null) {
                if (adView.getChildCount() == 0) {
                    NativeExpressAdView ad = new NativeExpressAdView(mContext);
                    ad.setAdSpace(mContext.getString(R.string.ad_top_video),mContext.getString(R.string.gdt_ad_top_video));
                    ad.adShow();
                    ad.setOnAdView(new NativeExpressAdView.onAdView() {
                        @Override
                        public void loadSucess(View view) {
                            // Checked again when the load finishes, because a rebind may already
                            // have added a view, so at most one ad view is placed in the
                            // container.
                            if (adView.getChildCount() == 0) {
                                adView.addView(view);
                            }
                        }
                    });
                }

            }
        }
    }

    /**
     * Copies the caller's params into a BaseParamMap, logs them as JSON, and sends them as a
     * multipart POST to the server_url string resource plus the given path. The raw HashMap lets
     * callers pass String-to-String maps.
     */
    public <T> void postData(String url, HashMap params, Callback<T> callback) {
        BaseParamMap baseParamMap = new BaseParamMap();
        baseParamMap.putAll(params);
        OkLogger.e("postData 参数:" + new Gson().toJson(baseParamMap));
        PostRequest<T> post = OkGo.<T>post(HPApplication.getContext().getString(R.string.server_url) + url);
        // The adapter is the request tag, which OkGo uses as the key when cancelling requests by
        // tag.
        PostRequest<T> multipart = post.tag(((SongerVideoAdapter.this))).isMultipart(true);
        multipart.getParams().put(baseParamMap);
        multipart.execute(callback);
    }

}
