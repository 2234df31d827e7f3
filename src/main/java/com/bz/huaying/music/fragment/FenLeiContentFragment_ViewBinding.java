/*
 * Links the category fragment's list and refresh-layout fields to views in the inflated layout,
 * failing at bind time if either view is missing or of the wrong type. unbind nulls both fields so
 * the fragment stops holding those views.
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

public class FenLeiContentFragment_ViewBinding implements Unbinder {
  private FenLeiContentFragment target;

  @UiThread
  public FenLeiContentFragment_ViewBinding(FenLeiContentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiContentFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what lets the check above detect a repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
