/*
 * Butter Knife binding for MyFensiActivity. It looks up the back button, refresh layout and
 * RecyclerView under a root view and stores them in the activity's fields. The back button's
 * clicks go to the activity's onClick. unbind clears those fields and the listener, and can run
 * only once.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFensiActivity_ViewBinding implements Unbinder {
  private MyFensiActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  private View imgBackView;

  @UiThread
  public MyFensiActivity_ViewBinding(MyFensiActivity target) {
    // Uses the window's decor view as the root, so the views must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFensiActivity_ViewBinding(final MyFensiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the layout and these
    // fields must stay in step.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFensiActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
