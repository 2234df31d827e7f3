/*
 * Connects ZhuanShuActivity's fields to views by id and sends img_back clicks to its onClick. It
 * keeps that view so unbind can detach the listener, clears every bound field, and throws if
 * unbind is called a second time.
 */
package com.bz.huaying.music.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuanShuActivity_ViewBinding implements Unbinder {
  private ZhuanShuActivity target;

  /**
   * The only click source; kept solely so unbind can remove its listener.
   */
  private View view2174;

  public ZhuanShuActivity_ViewBinding(ZhuanShuActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanShuActivity_ViewBinding(final ZhuanShuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field sy_recycle is bound to the id recyclerView, so renaming either side must keep this
    // pairing.
    target.sy_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sy_recycle'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", HintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanShuActivity target = this.target;
    // target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.sy_recycle = null;
    target.hint = null;
    target.refreshLayout = null;

    view2174.setOnClickListener(null);
    view2174 = null;
  }
}
