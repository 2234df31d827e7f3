/*
 * Binds RememberActivity's views from a source view, which by default is its window decor view.
 * Clicks on the back image, agreement text and pay button go to RememberActivity.onClick. It also
 * gathers four LinearLayouts into list_type. unbind nulls every bound field, detaches the three
 * listeners, and throws if the bindings were already cleared.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HorizontalGridView3;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class RememberActivity_ViewBinding implements Unbinder {
  private RememberActivity target;

  /**
   * These three view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131296647;

  private View view2131296334;

  private View view2131296342;

  public RememberActivity_ViewBinding(RememberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RememberActivity_ViewBinding(final RememberActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing any of these ids fails during binding
    // with the given description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296647 = view;
    // The debouncing listener skips a click that arrives before its posted re-enable runs, then
    // passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    target.text_nick_name = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'text_nick_name'", TextView.class);
    target.text_vip_msg = Utils.findRequiredViewAsType(source, R.id.text_vip_msg, "field 'text_vip_msg'", TextView.class);
    target.edit_checkbox = Utils.findRequiredViewAsType(source, R.id.edit_checkbox, "field 'edit_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_xieyi, "field 'text_xieyi' and method 'onClick'");
    target.text_xieyi = Utils.castView(view, R.id.text_xieyi, "field 'text_xieyi'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_vip, "field 'text_pay_vip' and method 'onClick'");
    target.text_pay_vip = Utils.castView(view, R.id.text_pay_vip, "field 'text_pay_vip'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hgridview = Utils.findRequiredViewAsType(source, R.id.hgridview, "field 'hgridview'", HorizontalGridView3.class);
    // Utils.listOf builds the list in the order given: lin_mf, lin_ws, lin_sf, lin_hm. Index 0 is
    // lin_mf and index 3 is lin_hm.
    target.list_type = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lin_mf, "field 'list_type'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_ws, "field 'list_type'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_sf, "field 'list_type'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_hm, "field 'list_type'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    RememberActivity target = this.target;
    // target is cleared before the fields so that a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_header = null;
    target.text_nick_name = null;
    target.text_vip_msg = null;
    target.edit_checkbox = null;
    target.text_xieyi = null;
    target.text_pay_vip = null;
    target.hgridview = null;
    // list_type is dropped as a whole, not element by element.
    target.list_type = null;

    // Removing the listeners keeps these views from calling into an unbound activity.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
