/*
 * Connects LatelyPlayActivity to its layout. The constructor binds img_back to the activity's
 * onClick through a debouncing listener and binds recyclerView as a typed field. unbind nulls both
 * fields and removes the click listener, and may run only once.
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

public class LatelyPlayActivity_ViewBinding implements Unbinder {
  private LatelyPlayActivity target;

  private View imgBackView;

  @UiThread
  public LatelyPlayActivity_ViewBinding(LatelyPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatelyPlayActivity_ViewBinding(final LatelyPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatelyPlayActivity target = this.target;
    // Because target is nulled just below, a repeated unbind fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
