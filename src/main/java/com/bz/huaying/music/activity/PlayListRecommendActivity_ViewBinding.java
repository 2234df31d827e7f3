/*
 * Connects PlayListRecommendActivity to its layout by looking up the back button, the three filter
 * grids, the singer list and the refresh layout, and storing them in the activity's fields. Only
 * the back button gets a listener here, which forwards to onClick. The grids and the refresh
 * layout get their listeners in the activity itself. unbind clears these fields and the back
 * button's listener, and throws if it is called twice.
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
import com.bz.huaying.music.View.HorizontalGridView6;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayListRecommendActivity_ViewBinding implements Unbinder {
  private PlayListRecommendActivity target;

  private View imgBackClickView;

  @UiThread
  public PlayListRecommendActivity_ViewBinding(PlayListRecommendActivity target) {
    // Lookups run against the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayListRecommendActivity_ViewBinding(final PlayListRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hgridview = Utils.findRequiredViewAsType(source, R.id.hgridview, "field 'hgridview'", HorizontalGridView6.class);
    target.hgridview2 = Utils.findRequiredViewAsType(source, R.id.hgridview2, "field 'hgridview2'", HorizontalGridView6.class);
    target.hgridview3 = Utils.findRequiredViewAsType(source, R.id.hgridview3, "field 'hgridview3'", HorizontalGridView6.class);
    // The RecyclerView's layout id is recyclerView while the field is sy_recycle; the description
    // string names the field in the error thrown when the id is missing.
    target.sy_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sy_recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.hgridview = null;
    target.hgridview2 = null;
    target.hgridview3 = null;
    target.sy_recycle = null;
    target.refreshLayout = null;

    // Only the back button had a listener set here, so it is the only one removed.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
