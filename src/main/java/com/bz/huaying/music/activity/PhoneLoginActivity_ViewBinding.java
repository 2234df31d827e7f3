/*
 * Connects PhoneLoginActivity to its layout. Each view is looked up by id, cast, and stored in the
 * activity's field, and the four clickable views get debouncing listeners that forward to the
 * activity's onClick. The click views are kept in fields so unbind can detach their listeners.
 * unbind clears every reference the constructor set, and a second call throws.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View imgBackClickView;
  private View showpasswordClickView;
  private View submitClickView;
  private View loginForgetpwdClickView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // With no source view given, the window's decor view is the root for every id lookup, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a rapid double tap does not reach onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showpassword, "field 'showpassword' and method 'onClick'");
    target.showpassword = Utils.castView(view, R.id.showpassword, "field 'showpassword'", ImageView.class);
    showpasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields have no click handling, so findRequiredViewAsType looks up and casts in
    // one step and no extra view reference is kept.
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpwd, "field 'login_forgetpwd' and method 'onClick'");
    target.login_forgetpwd = Utils.castView(view, R.id.login_forgetpwd, "field 'login_forgetpwd'", TextView.class);
    loginForgetpwdClickView = view;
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
    PhoneLoginActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.showpassword = null;
    target.login_phone = null;
    target.login_password = null;
    target.submit = null;
    target.login_forgetpwd = null;

    // Removing the listeners drops each view's path back to the activity through the anonymous
    // listener classes.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    showpasswordClickView.setOnClickListener(null);
    showpasswordClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    loginForgetpwdClickView.setOnClickListener(null);
    loginForgetpwdClickView = null;
  }
}
