/*
 * Base for every screen. onCreate registers the activity in a static list, sets the layout and
 * binds views, then calls initViews and loadData in that order. onDestroy removes the activity
 * from the list, and finishAllActivity walks that list. Both post methods build their request
 * through createRequest, which turns each value into a string, targets server_url plus the path
 * and tags the request with the activity. addPlayerGroup and closePlayerGroup share playerGroup,
 * playerParent and playerIndex to move a video view into a covering overlay and back.
 */
package com.bz.huaying.music.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.VideoPlayView;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.permissions.StoragePermissionUtil;
import com.lmlibrary.UserUtils;
import com.lmlibrary.base.BaseParamMap;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：设置布局、绑定控件，再初始化控件和加载数据；提供网络请求和界面跳转
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 打开着的界面，finishAllActivity 关闭它们
     */
    private static final List<Activity> activities = new ArrayList<>();

    protected HPApplication mHPApplication;
    protected StoragePermissionUtil mStoragePermissionUtil;

    /**
     * 全屏播放视频时的容器，以及播放器原来所在的位置
     */
    private FrameLayout playerGroup;
    private ViewGroup playerParent;
    private int playerIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps every screen between those two
        // callbacks in the list that finishAllActivity walks.
        activities.add(this);
        mHPApplication = HPApplication.getInstance();
        mStoragePermissionUtil = new StoragePermissionUtil(this);
        // The layout has to be set before ButterKnife.bind, which looks up views in it. initViews
        // then runs with bound fields, and it runs before loadData.
        setContentView(setContentViewId());
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        // 参数表示存储权限还在等待用户授予
        loadData(!mStoragePermissionUtil.verifyStoragePermissions());
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    protected abstract int setContentViewId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData(boolean isSdCard);

    protected abstract boolean isAddStatusBar();

    public abstract int setStatusBarParentView();

    public void finishActivity() {
        finish();
    }

    public void finishAllActivity() {
        // The loop walks a copy, so it does not depend on the static list while it runs; each
        // finished activity removes itself from that list in its own onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The placeholder is also set as the error image, so a failed load leaves the placeholder
     * showing.
     */
    public void displayImage(String url, int placeholderResId, ImageView view) {
        Glide.with(this).load(url)
                .apply(new RequestOptions().placeholder(placeholderResId).error(placeholderResId))
                .into(view);
    }

    public String getToken() {
        return UserUtils.getToken();
    }

    public String getUserId_2() {
        return UserUtils.getUserId();
    }

    /**
     * 以 multipart 方式向服务器提交参数，公共参数（token）由 BaseParamMap 加入
     */
    public <T> void postData(String path, Map<String, ?> params, Callback<T> callback) {
        // The explicit type argument makes createRequest return a PostRequest<T> that matches the
        // callback's type.
        this.<T>createRequest(path, params).execute(callback);
    }

    /**
     * Builds the same request as postData and adds one file part under fileKey. Multipart mode is
     * already switched on by createRequest.
     */
    public <T> void postDataWithFile(String path, Map<String, String> params, String fileKey, File file, Callback<T> callback) {
        PostRequest<T> request = createRequest(path, params);
        request.params(fileKey, file).execute(callback);
    }

    /**
     * Each value is copied as its String.valueOf text, for example Integer 5 becomes "5", and a
     * null value stays null. The map is then put into the request's params.
     */
    @SuppressWarnings("unchecked")
    private <T> PostRequest<T> createRequest(String path, Map<String, ?> params) {
        BaseParamMap baseParams = new BaseParamMap();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            baseParams.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        // No separator is added between the server_url string and path, so path must continue the
        // address exactly where the resource leaves off.
        PostRequest<T> request = OkGo.<T>post(getString(R.string.server_url) + path).tag(this).isMultipart(true);
        request.getParams().put(baseParams);
        return request;
    }

    /**
     * 视频全屏：把播放器移到盖住整个界面的容器里
     */
    public void addPlayerGroup(VideoPlayView view) {
        // android.R.id.content holds the activity's layout. The overlay is added to it last, so it
        // draws above everything else.
        ViewGroup content = findViewById(android.R.id.content);
        // The parent and index are remembered so closePlayerGroup can put the view back in place.
        // The view also has to leave its parent first, because addView throws on a view that
        // already has one.
        playerParent = (ViewGroup) view.getParent();
        if (playerParent != null) {
            playerIndex = playerParent.indexOfChild(view);
            playerParent.removeView(view);
        }
        playerGroup = new FrameLayout(this);
        // The black background fills the space around the video inside the full-screen container.
        playerGroup.setBackgroundColor(Color.BLACK);
        playerGroup.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(playerGroup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 退出全屏：播放器回到原来的位置
     */
    public void closePlayerGroup() {
        // Without an open overlay the method returns at once, so a second call, or a call before
        // addPlayerGroup, changes nothing.
        if (playerGroup == null) {
            return;
        }
        android.view.View view = playerGroup.getChildAt(0);
        // The player is detached from the overlay before it is re-added, because a view can have
        // only one parent.
        playerGroup.removeAllViews();
        ((ViewGroup) playerGroup.getParent()).removeView(playerGroup);
        playerGroup = null;
        if (view != null && playerParent != null) {
            // Math.min clamps the saved index to the parent's current child count. For example,
            // saved index 3 with only 2 children now appends at index 2.
            playerParent.addView(view, Math.min(playerIndex, playerParent.getChildCount()));
        }
    }
}
