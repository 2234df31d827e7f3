/*
 * Connects FuwuXieyiActivity to its layout. The constructor binds the back button to the
 * activity's onClick through a debouncing listener and binds text_web_content as a plain field.
 * unbind clears both fields and the listener, and may run only once.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class FuwuXieyiActivity_ViewBinding implements Unbinder {
  private FuwuXieyiActivity target;

  private View imgBackView;

  @UiThread
  public FuwuXieyiActivity_ViewBinding(FuwuXieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuwuXieyiActivity_ViewBinding(final FuwuXieyiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_web_content = Utils.findRequiredViewAsType(source, R.id.text_web_content, "field 'text_web_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuwuXieyiActivity target = this.target;
    // Nulling target before the rest makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_web_content = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
