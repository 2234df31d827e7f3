/*
 * Binds a GuanzhuListFragment to its layout. The constructor looks up the refresh layout and
 * RecyclerView under source and stores them in the fragment, and unbind clears both once; a second
 * unbind throws IllegalStateException.
 */
package com.bz.huaying.music.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuanzhuListFragment_ViewBinding implements Unbinder {
  private GuanzhuListFragment target;

  public GuanzhuListFragment_ViewBinding(GuanzhuListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuanzhuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated call fails at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
