/*
 * Connects RegisterActivity's view fields to the views found under a source view and forwards
 * clicks on seven of them to RegisterActivity.onClick. The one-argument constructor uses the
 * activity's window decor view as that source. Each clicked view is also kept in a private field
 * so that unbind can remove its listener. unbind then nulls the activity's fields and may be
 * called at most once.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These seven fields hold the views that received a click listener, one per clickable view, so
   * that unbind can detach each listener.
   */
  private View view2131296647;

  private View view2131296950;

  private View view2131296696;

  private View view2131296697;

  private View view2131296693;

  private View view2131296332;

  private View view2131296333;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent, and the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296647 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores any further click until its
    // posted re-enable runs. doClick then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are looked up and cast in one step.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    target.showpassword = Utils.findRequiredViewAsType(source, R.id.showpassword, "field 'showpassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginWechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = Utils.castView(view, R.id.ivLoginWechat, "field 'ivLoginWechat'", ImageView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginWb, "field 'ivLoginWb' and method 'onClick'");
    target.ivLoginWb = Utils.castView(view, R.id.ivLoginWb, "field 'ivLoginWb'", ImageView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginQq, "field 'ivLoginQq' and method 'onClick'");
    target.ivLoginQq = Utils.castView(view, R.id.ivLoginQq, "field 'ivLoginQq'", ImageView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // btn_tip and btn_tip2 have no field on the activity. Only their listeners are set, and the
    // views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tip, "method 'onClick'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tip2, "method 'onClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edit_phone = null;
    target.login_password = null;
    target.showpassword = null;
    target.submit = null;
    target.ivLoginWechat = null;
    target.ivLoginWb = null;
    target.ivLoginQq = null;
    target.checkbox = null;

    // Listeners are removed so the kept views no longer call into the activity after unbinding.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
