/*
 * Finds the back image, both recommendation grids and the banner in a DianTaiActivity layout and
 * stores them in its fields. It also sends back-image taps to the activity's onClick. unbind
 * clears those fields and the listener, and throws if it is called twice.
 */
package com.bz.huaying.music.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.youth.banner.Banner;

public class DianTaiActivity_ViewBinding implements Unbinder {
  private DianTaiActivity target;

  private View view2131296662;

  public DianTaiActivity_ViewBinding(DianTaiActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DianTaiActivity_ViewBinding(final DianTaiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // Kept only so unbind can remove the click listener.
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_recommend_new = Utils.findRequiredViewAsType(source, R.id.rv_recommend_new, "field 'rv_recommend_new'", RecyclerView.class);
    target.rv_recommend_hot = Utils.findRequiredViewAsType(source, R.id.rv_recommend_hot, "field 'rv_recommend_hot'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.wow_banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    DianTaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.rv_recommend_new = null;
    target.rv_recommend_hot = null;
    target.banner = null;

    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
