/*
 * Looks up MusicFragment's two RecyclerViews by id in the inflated view through ButterKnife and
 * assigns them to its fields, then nulls those fields again on unbind.
 */
package com.bz.huaying.music.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView, using
    // the quoted field name in its message.
    target.recyclerView_my_create = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_create, "field 'recyclerView_my_create'", RecyclerView.class);
    target.recyclerView_my_collect = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_collect, "field 'recyclerView_my_collect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    // Because target is nulled just after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_my_create = null;
    target.recyclerView_my_collect = null;
  }
}
