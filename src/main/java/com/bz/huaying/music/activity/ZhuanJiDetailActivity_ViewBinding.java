/*
 * Binds the activity's views to its fields by id and sends clicks on five of them to its onClick;
 * unbind undoes both. The constructor looks each id up under a source view and casts it to the
 * field's type. It keeps every clickable view in a private field so unbind can detach its
 * listener. The four LinearLayout rows are both click sources and members of list_more. unbind may
 * run only once, and a second call throws.
 */
package com.bz.huaying.music.activity;

import android.view.View;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ZhuanJiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so null means the bindings are already
   * cleared.
   */
  private ZhuanJiDetailActivity target;

  /**
   * Each of these five fields holds a view that got a click listener; they exist only so unbind
   * can remove those listeners.
   */
  private View view1b74;

  private View view1b7b;

  private View view1b75;

  private View view1b76;

  private View view1b77;

  /**
   * Searches the window's decor view, so every id must be somewhere in the activity's content.
   */
  public ZhuanJiDetailActivity_ViewBinding(ZhuanJiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is missing, and the typed ones also throw on a wrong
   * class; the quoted string names the field or method in that error.
   */
  public ZhuanJiDetailActivity_ViewBinding(final ZhuanJiDetailActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view1b74 = view;
    // DebouncingOnClickListener drops a rapid repeat click before passing the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_zj = Utils.findRequiredViewAsType(source, R.id.img_zj, "field 'img_zj'", QMUIRadiusImageView.class);
    target.text_zj_name = Utils.findRequiredViewAsType(source, R.id.text_zj_name, "field 'text_zj_name'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_gz_type = Utils.findRequiredViewAsType(source, R.id.text_gz_type, "field 'text_gz_type'", TextView.class);
    target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutofitViewPager.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    // lin_share_num has no field of its own here; it is found for its click and found again below
    // as part of list_more.
    view = Utils.findRequiredView(source, R.id.lin_share_num, "method 'onClick'");
    view1b7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xiazai, "method 'onClick'");
    view1b75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pinglun, "method 'onClick'");
    view1b76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_more_choose, "method 'onClick'");
    view1b77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // list_more holds the same four views that got listeners above, in the order lin_share_num,
    // lin_xiazai, lin_pinglun, lin_more_choose, and each must be a LinearLayout.
    target.list_more = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lin_share_num, "field 'list_more'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_xiazai, "field 'list_more'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_pinglun, "field 'list_more'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_more_choose, "field 'list_more'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a later call hits the null
    // check and throws.
    ZhuanJiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_zj = null;
    target.text_zj_name = null;
    target.text_name = null;
    target.text_gz_type = null;
    target.text_create_time = null;
    target.tab_layout = null;
    target.viewPager = null;
    target.rel_bg = null;
    target.list_more = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view1b74.setOnClickListener(null);
    view1b74 = null;
    view1b7b.setOnClickListener(null);
    view1b7b = null;
    view1b75.setOnClickListener(null);
    view1b75 = null;
    view1b76.setOnClickListener(null);
    view1b76 = null;
    view1b77.setOnClickListener(null);
    view1b77 = null;
  }
}
