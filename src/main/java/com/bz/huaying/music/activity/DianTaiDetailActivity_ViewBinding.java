/*
 * Binds the views of a DianTaiDetailActivity layout to the activity's fields and sends taps on
 * four of them (img_back, img_share, img_more and lin_dt_dingyue) to its single onClick method,
 * which must tell them apart by id. Every lookup is required, so a layout missing any of these ids
 * fails as soon as the binding is built. unbind nulls the fields, then strips the four listeners
 * through the views held in the view fields; a second call throws.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.AutofitViewPager;
import com.bz.huaying.music.View.MyTabLayout;

public class DianTaiDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as spent.
   */
  private DianTaiDetailActivity target;

  private View view2131296664;

  private View view2131296746;

  private View view2131296705;

  private View view2131296530;

  public DianTaiDetailActivity_ViewBinding(DianTaiDetailActivity target) {
    // Searches the window's decor view, so it must run after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DianTaiDetailActivity_ViewBinding(final DianTaiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MyTabLayout.class);
    // castView checks the found view against ImageView and throws if the layout uses another type,
    // so a type change in the layout surfaces here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onClick'");
    target.img_more = Utils.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view_pager id is stored in the field named viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutofitViewPager.class);
    target.dt_name = Utils.findRequiredViewAsType(source, R.id.dt_name, "field 'dt_name'", TextView.class);
    target.dy_num = Utils.findRequiredViewAsType(source, R.id.dy_num, "field 'dy_num'", TextView.class);
    target.dy_img = Utils.findRequiredViewAsType(source, R.id.dy_img, "field 'dy_img'", ImageView.class);
    target.dy_type = Utils.findRequiredViewAsType(source, R.id.dy_type, "field 'dy_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dt_dingyue, "field 'lin_dt_dingyue' and method 'onClick'");
    target.lin_dt_dingyue = Utils.castView(view, R.id.lin_dt_dingyue, "field 'lin_dt_dingyue'", LinearLayout.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_pl_msg and edt_speak are only stored; no listener is attached to them here.
    target.rel_pl_msg = Utils.findRequiredViewAsType(source, R.id.rel_pl_msg, "field 'rel_pl_msg'", RelativeLayout.class);
    target.edt_speak = Utils.findRequiredViewAsType(source, R.id.edt_speak, "field 'edt_speak'", EditText.class);
  }

  @Override
  public void unbind() {
    DianTaiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.tab_layout = null;
    target.img_back = null;
    target.rel_bg = null;
    target.img_share = null;
    target.img_more = null;
    target.viewPager = null;
    target.dt_name = null;
    target.dy_num = null;
    target.dy_img = null;
    target.dy_type = null;
    target.lin_dt_dingyue = null;
    target.rel_pl_msg = null;
    target.edt_speak = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
