/*
 * Wires SettingActivity's views from a root view. The back image, phone and password items, phone
 * text and switch go into the activity's fields. The back, phone, password and unregister views
 * each get a debouncing listener that forwards to the activity's onClick. The unregister view is
 * looked up only for its listener and is kept in this binder, not in the activity. The
 * one-argument constructor roots lookups at the window's decor view. unbind nulls the five fields,
 * detaches all four listeners, and throws IllegalStateException if called again.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    /**
     * Each of these four fields holds a view that received a click listener, so unbind can detach
     * it.
     */
    private View view2131231130;
    private View view2131231550;
    private View view2131231551;
    private View view2131231547;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        //返回
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        this.view2131231130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //修改手机号
        View view2 = Utils.findRequiredView(source, R.id.rel_update_phone, "field 'rel_update_phone' and method 'onClick'");
        target.rel_update_phone = Utils.castView(view2, R.id.rel_update_phone, "field 'rel_update_phone'", RelativeLayout.class);
        this.view2131231550 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The phone text is only stored; it gets no listener.
        target.text_phone_num = Utils.findRequiredViewAsType(source, R.id.text_phone_num, "field 'text_phone_num'", TextView.class);
        //修改密码
        View view3 = Utils.findRequiredView(source, R.id.rel_update_pwd, "field 'rel_update_pwd' and method 'onClick'");
        target.rel_update_pwd = Utils.castView(view3, R.id.rel_update_pwd, "field 'rel_update_pwd'", RelativeLayout.class);
        this.view2131231551 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //启用开关
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", CheckBox.class);
        //注销账号
        View view4 = Utils.findRequiredView(source, R.id.rel_unregistered, "method 'onClick'");
        this.view2131231547 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img_back = null;
        target.rel_update_phone = null;
        target.text_phone_num = null;
        target.rel_update_pwd = null;
        target.switch_button = null;
        this.view2131231130.setOnClickListener(null);
        this.view2131231130 = null;
        this.view2131231550.setOnClickListener(null);
        this.view2131231550 = null;
        this.view2131231551.setOnClickListener(null);
        this.view2131231551 = null;
        // Detaching the last listener drops the final reference these listeners hold to the
        // activity.
        this.view2131231547.setOnClickListener(null);
        this.view2131231547 = null;
    }
}
