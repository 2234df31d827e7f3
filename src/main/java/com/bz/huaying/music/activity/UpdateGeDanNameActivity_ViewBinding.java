/*
 * Binds UpdateGeDanNameActivity's submit text, back image and name field from its layout, and
 * routes clicks on the first two to the activity's onClick. The clickable views are held in
 * private fields so unbind can clear their listeners after it nulls the activity's fields. Each
 * binding is used once, and a second unbind throws IllegalStateException.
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

public class UpdateGeDanNameActivity_ViewBinding implements Unbinder {
  private UpdateGeDanNameActivity target;

  private View view7f090334;

  private View view7f090108;

  public UpdateGeDanNameActivity_ViewBinding(UpdateGeDanNameActivity target) {
    // Looks up views under the window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateGeDanNameActivity_ViewBinding(final UpdateGeDanNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view7f090334 = view;
    // The debouncing listener drops a rapid second click, so submit cannot return a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field has no click handler, so it only needs a typed lookup and is not kept for
    // unbinding.
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateGeDanNameActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_submit = null;
    target.img_back = null;
    target.edt_address = null;

    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
