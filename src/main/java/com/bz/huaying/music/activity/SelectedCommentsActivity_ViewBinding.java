/*
 * Binds SelectedCommentsActivity's view fields by id from a root view and routes taps on the back
 * image to the activity's onClick through ButterKnife's debouncing listener. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view is set. unbind nulls every bound field and removes the click listener; a second
 * call throws IllegalStateException.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedCommentsActivity_ViewBinding implements Unbinder {
    private SelectedCommentsActivity target;
    /**
     * Kept so unbind can detach the listener placed on the back image.
     */
    private View view2131231130;

    @UiThread
    public SelectedCommentsActivity_ViewBinding(SelectedCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedCommentsActivity_ViewBinding(final SelectedCommentsActivity target, View source) {
        this.target = target;
        //返回
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        this.view2131231130 = view;
        // The debouncing listener drops taps that come in quick succession, so a double tap
        // finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_songs = Utils.findRequiredViewAsType(source, R.id.img_songs, "field 'img_songs'", QMUIRadiusImageView.class);
        //标题
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.text_songer_name = Utils.findRequiredViewAsType(source, R.id.text_songer_name, "field 'text_songer_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.edt_speak = Utils.findRequiredViewAsType(source, R.id.edt_speak, "field 'edt_speak'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedCommentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind reaches the throw above.
        this.target = null;
        target.img_back = null;
        target.img_songs = null;
        target.text_title = null;
        target.text_songer_name = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.edt_speak = null;
        this.view2131231130.setOnClickListener(null);
        this.view2131231130 = null;
    }
}
