/*
 * Finds img_back, text_title, the recycler view and the refresh layout of NewSongsMoreActivity,
 * stores them in its fields and sends img_back clicks to the activity's onClick. Binding must
 * happen before the activity uses these fields, and unbind sets them back to null.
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

public class NewSongsMoreActivity_ViewBinding implements Unbinder {
  private NewSongsMoreActivity target;

  private View imgBackView;

  @UiThread
  public NewSongsMoreActivity_ViewBinding(NewSongsMoreActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSongsMoreActivity_ViewBinding(final NewSongsMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Debounced, so repeat taps on back that arrive before the previous tap is handled are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // sy_recycle is bound to the view whose id is recyclerView; the field name and the layout id
    // differ.
    target.sy_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sy_recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSongsMoreActivity target = this.target;
    // Because target was already cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_title = null;
    target.sy_recycle = null;
    target.refreshLayout = null;

    // img_back is the only view that got a listener, so it is the only one removed.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
