/*
 * Base for fragments: the subclass layout is inflated once inside fragment_base's content frame
 * and bound with ButterKnife, and the same root view is handed back whenever the fragment's view
 * is recreated. initView and then initData run a single time per fragment instance, on the first
 * onViewCreated. The helpers delegate to the hosting BaseActivity, so the host must be one.
 */
package com.bz.huaying.music.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.ui.BaseActivity;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有 Fragment 的基类：内容布局放进 fragment_base 的 content 里并复用，视图创建后依次 initView、initData
 */
public abstract class BaseFragment extends Fragment {

    protected View contentView;
    protected FrameLayout userContent;
    protected Unbinder unbinder;
    protected Activity mActivity;
    protected HPApplication mHPApplication;
    /**
     * Page counter for paged loads, starting at 1.
     */
    protected int page = 1;
    private boolean isInit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mHPApplication = HPApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView != null) {
            // A view can have only one parent, so the cached root is detached from the old
            // container before it is returned.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            return contentView;
        }
        contentView = inflater.inflate(R.layout.fragment_base, container, false);
        userContent = contentView.findViewById(R.id.content);
        // attachToRoot true puts the subclass layout directly into the content frame.
        inflater.inflate(getLayoutId(), userContent, true);
        // Binding against the whole root lets ButterKnife find views in both the base layout and
        // the subclass layout.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 视图被复用时不再重复初始化
        if (!isInit) {
            isInit = true;
            initView(savedInstanceState);
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits for onDestroy, not onDestroyView, because the bound root is reused
        // across view recreation.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public BaseActivity getBaseActivity() {
        return (BaseActivity) mActivity;
    }

    /**
     * Searches both the base layout and the subclass layout.
     */
    protected <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public <T> void postData(String path, Map<String, ?> params, Callback<T> callback) {
        getBaseActivity().postData(path, params, callback);
    }

    public String getToken() {
        return getBaseActivity().getToken();
    }

    public void displayImage(String url, int placeholderResId, ImageView view) {
        getBaseActivity().displayImage(url, placeholderResId, view);
    }
}
