/*
 * Binds UpdatePhoneActivity's views from a root view. Each required view is looked up by id, cast
 * to its field type and stored on the target. Four of them get a click listener that forwards to
 * target.onClick. Those clickable views are also kept in fields so unbind can later remove their
 * listeners. unbind nulls the target's fields, detaches the listeners and may run only once.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View viewImgBack;

  private View viewTextCode;

  private View viewSubmit;

  private View viewTextWjPwd;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields get no listener, so each is found and cast in a single call and no view
    // reference is kept.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'text_code' and method 'onClick'");
    target.text_code = Utils.castView(view, R.id.text_code, "field 'text_code'", TextView.class);
    viewTextCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wj_pwd, "field 'text_wj_pwd' and method 'onClick'");
    target.text_wj_pwd = Utils.castView(view, R.id.text_wj_pwd, "field 'text_wj_pwd'", TextView.class);
    viewTextWjPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it
    // before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.text_code = null;
    target.submit = null;
    target.text_wj_pwd = null;

    // Listeners are removed from the stored views so they no longer reference the target, and then
    // those references are dropped.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTextCode.setOnClickListener(null);
    viewTextCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTextWjPwd.setOnClickListener(null);
    viewTextWjPwd = null;
  }
}
