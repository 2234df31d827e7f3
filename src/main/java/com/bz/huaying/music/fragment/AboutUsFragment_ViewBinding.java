/*
 * Links the comment fragment's list and refresh-layout fields to views in the inflated layout. A
 * missing id or a view of the wrong type fails at bind time, and unbind clears both fields again.
 */
package com.bz.huaying.music.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.recycler_pl = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_pl, "field 'recycler_pl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind is an error, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any repeat call is caught by the
    // check above.
    this.target = null;

    target.recycler_pl = null;
    target.refreshLayout = null;
  }
}
