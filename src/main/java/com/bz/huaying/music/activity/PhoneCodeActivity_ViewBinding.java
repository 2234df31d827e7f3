/*
 * Binds PhoneCodeActivity's views to its fields and routes clicks from img_back, text_send and the
 * three login icons to its single onClick, matching the ids in that method's @OnClick list.
 * text_phone_num and the verification code view are bound without listeners. unbind clears every
 * field and removes all five listeners.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.jyn.vcview.VerificationCodeView;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  private View imgBackView;

  private View textSendView;

  private View ivLoginWechatView;

  private View ivLoginWbView;

  private View ivLoginQqView;

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when an id is missing, so a layout
    // lacking any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_phone_num = Utils.findRequiredViewAsType(source, R.id.text_phone_num, "field 'text_phone_num'", TextView.class);
    // The code view's completion listener is not set here; initViews sets it after this field is
    // assigned.
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code_view, "field 'verificationCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.text_send, "field 'text_send' and method 'onClick'");
    target.text_send = Utils.castView(view, R.id.text_send, "field 'text_send'", TextView.class);
    textSendView = view;
    // text_send's click goes to onClick, which disables the button and restarts the countdown; the
    // debouncing listener drops a quick second tap before it can send another SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three login icons share onClick, which tells them apart by view id and picks the
    // Platform passed to LoginUtil.login.
    view = Utils.findRequiredView(source, R.id.ivLoginWechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = Utils.castView(view, R.id.ivLoginWechat, "field 'ivLoginWechat'", ImageView.class);
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginWb, "field 'ivLoginWb' and method 'onClick'");
    target.ivLoginWb = Utils.castView(view, R.id.ivLoginWb, "field 'ivLoginWb'", ImageView.class);
    ivLoginWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginQq, "field 'ivLoginQq' and method 'onClick'");
    target.ivLoginQq = Utils.castView(view, R.id.ivLoginQq, "field 'ivLoginQq'", ImageView.class);
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_phone_num = null;
    target.verificationCode = null;
    target.text_send = null;
    target.ivLoginWechat = null;
    target.ivLoginWb = null;
    target.ivLoginQq = null;

    // Each listener is cleared before its view reference is dropped, so a late click cannot reach
    // the now-unbound activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSendView.setOnClickListener(null);
    textSendView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    ivLoginWbView.setOnClickListener(null);
    ivLoginWbView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
  }
}
