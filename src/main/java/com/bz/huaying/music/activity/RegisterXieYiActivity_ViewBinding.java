/*
 * Binds RegisterXieYiActivity's back image and content TextView from a source view, which by
 * default is the window decor view, and forwards back-image clicks to onClick. unbind nulls both
 * fields, removes the click listener, and throws if it is called a second time.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class RegisterXieYiActivity_ViewBinding implements Unbinder {
  private RegisterXieYiActivity target;

  /**
   * Holds the back image so that unbind can detach its listener.
   */
  private View view2131296647;

  public RegisterXieYiActivity_ViewBinding(RegisterXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterXieYiActivity_ViewBinding(final RegisterXieYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content TextView needs no listener, so it is only looked up and cast.
    target.text_web_content = Utils.findRequiredViewAsType(source, R.id.text_web_content, "field 'text_web_content'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_web_content = null;

    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
