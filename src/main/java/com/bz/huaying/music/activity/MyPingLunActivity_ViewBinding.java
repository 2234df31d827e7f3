/*
 * Looks up the four views of MyPingLunActivity in its layout, stores them in the activity's fields
 * and sends clicks on img_back and text_set to the activity's onClick. The constructor must run
 * before the activity touches those fields. unbind reverses every assignment and listener, leaving
 * the fields null.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPingLunActivity_ViewBinding implements Unbinder {
  private MyPingLunActivity target;

  private View imgBackView;

  private View textSetView;

  @UiThread
  public MyPingLunActivity_ViewBinding(MyPingLunActivity target) {
    // The one-argument form searches the whole window from its decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPingLunActivity_ViewBinding(final MyPingLunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without img_back stops binding
    // here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeat taps that come before the previous tap is handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_set, "field 'text_set' and method 'onClick'");
    target.text_set = Utils.castView(view, R.id.text_set, "field 'text_set'", TextView.class);
    textSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPingLunActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running against null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_set = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSetView.setOnClickListener(null);
    textSetView = null;
  }
}
