/*
 * Connects MyInfomationActivity's annotated fields and click handler to its layout. The
 * constructor finds each view in source and stores it in the matching activity field. It attaches
 * a debouncing listener to six of them; text_nick_name gets no listener. unbind nulls the fields
 * and detaches the six listeners.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * All seven views are required; a missing id throws while binding. Every click is forwarded to the
 * activity's single onClick.
 */
public class MyInfomationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which sets it to null.
     */
    private MyInfomationActivity target;

    /**
     * The six clickable views are kept so unbind can detach their listeners.
     */
    private View view7f08019a;
    private View view7f0801c3;
    private View view7f08019b;
    private View view7f08044c;
    private View view7f080334;
    private View view7f08033d;

    @UiThread
    public MyInfomationActivity_ViewBinding(MyInfomationActivity target) {
        // Uses the decor view as the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfomationActivity_ViewBinding(final MyInfomationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view7f08019a = view;
        // Debounced, so a rapid double tap opens one picker or dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_update, "field 'img_update' and method 'onClick'");
        target.img_update = Utils.castView(view, R.id.img_update, "field 'img_update'", QMUIRadiusImageView.class);
        view7f0801c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg, "field 'img_bg' and method 'onClick'");
        target.img_bg = Utils.castView(view, R.id.img_bg, "field 'img_bg'", ImageView.class);
        view7f08019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only for display of the nickname, so no listener is attached.
        target.text_nick_name = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'text_nick_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_sex, "field 'text_sex' and method 'onClick'");
        target.text_sex = Utils.castView(view, R.id.text_sex, "field 'text_sex'", TextView.class);
        view7f08044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rel_sex and text_sex reach the same branch in onClick, so either opens the sex dialog.
        view = Utils.findRequiredView(source, R.id.rel_sex, "field 'rel_sex' and method 'onClick'");
        target.rel_sex = Utils.castView(view, R.id.rel_sex, "field 'rel_sex'", RelativeLayout.class);
        view7f080334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_update_name, "field 'rel_update_name' and method 'onClick'");
        target.rel_update_name = Utils.castView(view, R.id.rel_update_name, "field 'rel_update_name'", RelativeLayout.class);
        view7f08033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfomationActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.img_update = null;
        target.img_bg = null;
        target.text_nick_name = null;
        target.text_sex = null;
        target.rel_sex = null;
        target.rel_update_name = null;

        // Detaching every listener drops the views' references to the activity.
        view7f08019a.setOnClickListener(null);
        view7f08019a = null;
        view7f0801c3.setOnClickListener(null);
        view7f0801c3 = null;
        view7f08019b.setOnClickListener(null);
        view7f08019b = null;
        view7f08044c.setOnClickListener(null);
        view7f08044c = null;
        view7f080334.setOnClickListener(null);
        view7f080334 = null;
        view7f08033d.setOnClickListener(null);
        view7f08033d = null;
    }
}
