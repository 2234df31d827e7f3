/*
 * Connects the views in LoginActivity's layout to its fields and sends their clicks to
 * LoginActivity.onClick; unbind undoes both. The constructor looks up each required id, casts it
 * into the matching field, and keeps the view so unbind can remove its listener. The checkbox gets
 * a field but no listener, and the two agreement buttons get listeners but no field. Every click
 * goes through DebouncingOnClickListener, which drops rapid repeat clicks before they reach
 * onClick.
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

/**
 * Holds the target only until unbind; the stored views exist solely so their listeners can be
 * removed.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View linPhoneLoginView;

  private View linRegisterView;

  private View textSyView;

  private View ivLoginWechatView;

  private View ivLoginWbView;

  private View ivLoginQqView;

  private View btnTipView;

  private View btnTip2View;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description string in its message,
    // so a layout without one of these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.lin_phone_login, "field 'lin_phone_login' and method 'onClick'");
    target.lin_phone_login = Utils.castView(view, R.id.lin_phone_login, "field 'lin_phone_login'", LinearLayout.class);
    linPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_register, "field 'lin_register' and method 'onClick'");
    target.lin_register = Utils.castView(view, R.id.lin_register, "field 'lin_register'", LinearLayout.class);
    linRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sy, "field 'text_sy' and method 'onClick'");
    target.text_sy = Utils.castView(view, R.id.text_sy, "field 'text_sy'", TextView.class);
    textSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; its checked state is read in onClick and it has no listener of its
    // own.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivLoginWechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = Utils.castView(view, R.id.ivLoginWechat, "field 'ivLoginWechat'", ImageView.class);
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginWb, "field 'ivLoginWb' and method 'onClick'");
    target.ivLoginWb = Utils.castView(view, R.id.ivLoginWb, "field 'ivLoginWb'", ImageView.class);
    ivLoginWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLoginQq, "field 'ivLoginQq' and method 'onClick'");
    target.ivLoginQq = Utils.castView(view, R.id.ivLoginQq, "field 'ivLoginQq'", ImageView.class);
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement buttons have no field in LoginActivity; the view is kept here only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_tip, "method 'onClick'");
    btnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tip2, "method 'onClick'");
    btnTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it holds no views after unbinding.
    target.lin_phone_login = null;
    target.lin_register = null;
    target.text_sy = null;
    target.checkbox = null;
    target.ivLoginWechat = null;
    target.ivLoginWb = null;
    target.ivLoginQq = null;

    // Removing each listener breaks the link from the view back to the activity before the stored
    // reference is dropped.
    linPhoneLoginView.setOnClickListener(null);
    linPhoneLoginView = null;
    linRegisterView.setOnClickListener(null);
    linRegisterView = null;
    textSyView.setOnClickListener(null);
    textSyView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    ivLoginWbView.setOnClickListener(null);
    ivLoginWbView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    btnTipView.setOnClickListener(null);
    btnTipView = null;
    btnTip2View.setOnClickListener(null);
    btnTip2View = null;
  }
}
