/*
 * Connects ForgetPwdActivity to its layout. The constructor looks up each view by id under the
 * given root, stores it in the activity's matching field, and sends clicks on img_back, text_code,
 * showpassword and submit to the activity's onClick. unbind reverses this by clearing the fields
 * and listeners, and may run only once.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * These four views are kept so that unbind can remove their click listeners after the activity's
   * own fields are cleared.
   */
  private View imgBackView;

  private View textCodeView;

  private View showPasswordView;

  private View submitView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, so it needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, so it can serve both as the typed field and as the click source;
    // a missing id or a wrong view type fails here instead of at first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick; the other three
    // click listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'text_code' and method 'onClick'");
    target.text_code = Utils.castView(view, R.id.text_code, "field 'text_code'", TextView.class);
    textCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.showpassword, "field 'showpassword' and method 'onClick'");
    target.showpassword = Utils.castView(view, R.id.showpassword, "field 'showpassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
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
    ForgetPwdActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call hits this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.text_code = null;
    target.login_password = null;
    target.showpassword = null;
    target.submit = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textCodeView.setOnClickListener(null);
    textCodeView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
