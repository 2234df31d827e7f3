/*
 * Binds SongerIndexActivity's layout views to its fields and routes clicks on img_back and
 * lin_guanzhu to the activity's onClick. unbind reverses this. The constructor looks up each id
 * under the given source view and fails at once if a required view is absent or has an unexpected
 * type. Only the two clickable views are kept in this object, so unbind can detach their listeners
 * later. unbind clears the target reference first, so a second call throws instead of running
 * twice.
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

public class SongerIndexActivity_ViewBinding implements Unbinder {
  private SongerIndexActivity target;

  /**
   * Keeps the img_back view so unbind can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view7f08005b;

  private View view7f08009d;

  /**
   * The one-argument form searches from the window's decor view, so every id in the activity
   * window can be found.
   */
  public SongerIndexActivity_ViewBinding(SongerIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SongerIndexActivity_ViewBinding(final SongerIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f08005b = view;
    // The debouncing listener collapses rapid repeat taps before they reach the activity's
    // onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    target.text_songer_name = Utils.findRequiredViewAsType(source, R.id.text_songer_name, "field 'text_songer_name'", TextView.class);
    target.text_guanzhu_num = Utils.findRequiredViewAsType(source, R.id.text_guanzhu_num, "field 'text_guanzhu_num'", TextView.class);
    target.img_gz = Utils.findRequiredViewAsType(source, R.id.img_gz, "field 'img_gz'", ImageView.class);
    target.text_gz = Utils.findRequiredViewAsType(source, R.id.text_gz, "field 'text_gz'", TextView.class);
    // lin_guanzhu is both a bound field and a click source, so it takes the same lookup, cast and
    // listener steps as img_back.
    view = Utils.findRequiredView(source, R.id.lin_guanzhu, "field 'lin_guanzhu' and method 'onClick'");
    target.lin_guanzhu = Utils.castView(view, R.id.lin_guanzhu, "field 'lin_guanzhu'", LinearLayout.class);
    view7f08009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MyTabLayout.class);
    // The field viewPager is filled from the id view_pager11; the field name and the id differ.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager11, "field 'viewPager'", AutofitViewPager.class);
  }

  @Override
  public void unbind() {
    SongerIndexActivity target = this.target;
    // The target is nulled before any field is cleared, so a repeated unbind fails at this check
    // and never touches the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.rel_bg = null;
    target.img_header = null;
    target.text_songer_name = null;
    target.text_guanzhu_num = null;
    target.img_gz = null;
    target.text_gz = null;
    target.lin_guanzhu = null;
    target.tab_layout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners' references to the activity from views
    // that may still be alive.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f08009d.setOnClickListener(null);
    view7f08009d = null;
  }
}
