/*
 * Wires PayMoneyActivity's layout views into its fields and routes img_back and submit_pay clicks
 * to its onClick; unbind undoes all of this. Views are looked up under source, which the
 * one-argument constructor takes as the window's decor view.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  private View imgBackView;

  private View submitPayView;

  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // without img_back cannot be bound.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, which keeps a double
    // tap on submit from starting two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and buttons get no listener here. initViews attaches the checked-change
    // listener, so these fields must be set before it runs or it throws NullPointerException.
    target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
    target.wepay = Utils.findRequiredViewAsType(source, R.id.wepay, "field 'wepay'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.jifenpay = Utils.findRequiredViewAsType(source, R.id.jifenpay, "field 'jifenpay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.submit_pay, "field 'submit_pay' and method 'onClick'");
    target.submit_pay = Utils.castView(view, R.id.submit_pay, "field 'submit_pay'", TextView.class);
    submitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMoneyActivity target = this.target;
    // A second call throws instead of doing nothing, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.payWay_choose = null;
    target.wepay = null;
    target.alipay = null;
    target.jifenpay = null;
    target.submit_pay = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are now
    // null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitPayView.setOnClickListener(null);
    submitPayView = null;
  }
}
