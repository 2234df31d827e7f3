/*
 * Looks up PayJifenChongZhiActivity's six views in a root view and stores them in the activity's
 * fields. It sends clicks on the back button and on submit_pay to the activity's onClick, the only
 * way payment is started. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class PayJifenChongZhiActivity_ViewBinding implements Unbinder {
  private PayJifenChongZhiActivity target;

  private View imgBackView;

  /**
   * Kept alongside imgBackView so unbind can detach the submit button's listener after target's
   * fields are nulled.
   */
  private View submitPayView;

  @UiThread
  public PayJifenChongZhiActivity_ViewBinding(PayJifenChongZhiActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayJifenChongZhiActivity_ViewBinding(final PayJifenChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the layout has no such id, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payWay_choose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWay_choose'", RadioGroup.class);
    target.wepay = Utils.findRequiredViewAsType(source, R.id.wepay, "field 'wepay'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.jifenpay = Utils.findRequiredViewAsType(source, R.id.jifenpay, "field 'jifenpay'", RadioButton.class);
    // The submit button gets the same debounced forwarding as the back button, which makes rapid
    // double taps less likely to start two orders.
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
  @CallSuper
  public void unbind() {
    PayJifenChongZhiActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of detaching
    // listeners from views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.payWay_choose = null;
    target.wepay = null;
    target.alipay = null;
    target.jifenpay = null;
    target.submit_pay = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // into it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitPayView.setOnClickListener(null);
    submitPayView = null;
  }
}
