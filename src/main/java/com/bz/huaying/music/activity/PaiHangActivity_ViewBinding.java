/*
 * Looks up PaiHangActivity's four views in a root view, stores them in the activity's fields and
 * sends back-button clicks to the activity's onClick. unbind reverses all of this and may run only
 * once per instance.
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
import com.bz.huaying.music.View.HorizontalGridView3;

public class PaiHangActivity_ViewBinding implements Unbinder {
  private PaiHangActivity target;

  /**
   * The back-button view is kept here so unbind can detach its click listener after the activity
   * field is cleared.
   */
  private View imgBackView;

  @UiThread
  public PaiHangActivity_ViewBinding(PaiHangActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiHangActivity_ViewBinding(final PaiHangActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail, and the description string names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sy_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sy_recycle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_df, "field 'recyclerView'", RecyclerView.class);
    target.hgridview = Utils.findRequiredViewAsType(source, R.id.hgridview3, "field 'hgridview'", HorizontalGridView3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.sy_recycle = null;
    target.recyclerView = null;
    target.hgridview = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
