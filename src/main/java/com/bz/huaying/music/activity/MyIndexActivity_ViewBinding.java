/*
 * Connects MyIndexActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up eight views by id and assigns them to the activity's fields. It gives
 * rel_update and img_back debouncing listeners that call the activity's onClick. unbind reverses
 * this: it nulls the fields and detaches both listeners.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyIndexActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private MyIndexActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners. img_back has no field
     * in the activity, so this is its only reference.
     */
    private View view7f08033c;
    private View view7f08019a;

    @UiThread
    public MyIndexActivity_ViewBinding(MyIndexActivity target) {
        // Looks up views from the window's decor view, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIndexActivity_ViewBinding(final MyIndexActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view is not of
        // the given class.
        target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
        target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
        target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
        target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
        target.text_num_msg = Utils.findRequiredViewAsType(source, R.id.text_num_msg, "field 'text_num_msg'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // rel_update is both a field and a click target, so it is found once, cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.rel_update, "field 'rel_update' and method 'onClick'");
        target.rel_update = Utils.castView(view, R.id.rel_update, "field 'rel_update'", RelativeLayout.class);
        view7f08033c = view;
        // The debouncing listener collapses rapid repeat clicks, so onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noScrollViewPage = Utils.findRequiredViewAsType(source, R.id.noScrollViewPage, "field 'noScrollViewPage'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f08019a = view;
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
        MyIndexActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_header = null;
        target.rel_bg = null;
        target.text_user_name = null;
        target.img_sex = null;
        target.text_num_msg = null;
        target.tabLayout = null;
        target.rel_update = null;
        target.noScrollViewPage = null;

        // Removing the listeners keeps the views from referencing the activity after unbind.
        view7f08033c.setOnClickListener(null);
        view7f08033c = null;
        view7f08019a.setOnClickListener(null);
        view7f08019a = null;
    }
}
