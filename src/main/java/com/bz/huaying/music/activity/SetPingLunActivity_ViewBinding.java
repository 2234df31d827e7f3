/*
 * Looks up SetPingLunActivity's back image and switch by id in the given root view, assigns them
 * to the activity's fields, and forwards back-image taps to onClick through ButterKnife's
 * debouncing listener. The one-argument constructor roots the lookup at the window's decor view.
 * unbind clears both fields and the listener; a second call throws IllegalStateException.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class SetPingLunActivity_ViewBinding implements Unbinder {
    private SetPingLunActivity target;
    private View view2131231130;

    @UiThread
    public SetPingLunActivity_ViewBinding(SetPingLunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPingLunActivity_ViewBinding(final SetPingLunActivity target, View source) {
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
        // The switch gets no listener here; SetPingLunActivity.initViews attaches its click
        // handler.
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPingLunActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img_back = null;
        target.switch_button = null;
        // Removing the listener drops its reference to the activity, held through the final target
        // parameter.
        this.view2131231130.setOnClickListener(null);
        this.view2131231130 = null;
    }
}
