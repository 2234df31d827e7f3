/*
 * Butter Knife binding for MyGuanZhuActivity. It finds the back button, refresh layout,
 * RecyclerView, tab layout and view pager under a root view and stores them in the activity's
 * fields. Back-button clicks go to the activity's onClick. unbind nulls all five fields and
 * removes that listener.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.MyTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGuanZhuActivity_ViewBinding implements Unbinder {
  private MyGuanZhuActivity target;

  /**
   * Kept so unbind can detach the back-button listener.
   */
  private View imgBackView;

  @UiThread
  public MyGuanZhuActivity_ViewBinding(MyGuanZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGuanZhuActivity_ViewBinding(final MyGuanZhuActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no img_back, and also sets up the click forwarding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tab_layout_gz = Utils.findRequiredViewAsType(source, R.id.tab_layout_gz, "field 'tab_layout_gz'", MyTabLayout.class);
    // The field viewPager comes from the id view_pager11.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager11, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGuanZhuActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tab_layout_gz = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
