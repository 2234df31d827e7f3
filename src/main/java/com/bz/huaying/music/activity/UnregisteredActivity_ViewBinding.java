/*
 * Connects an UnregisteredActivity's layout to the activity's fields and sends clicks on the back
 * image, the code text and the submit button to its onClick. The constructor finds each id under a
 * root view, casts it and stores it on the target. The clickable views are also kept in private
 * fields so that unbind can later detach their listeners. The binding is single use: unbind clears
 * the target, and a second call throws.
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

public class UnregisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UnregisteredActivity target;

  private View view7f090108;

  private View view7f090334;

  private View view7f0901fb;

  public UnregisteredActivity_ViewBinding(UnregisteredActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnregisteredActivity_ViewBinding(final UnregisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id, so a missing view fails here instead of producing a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f090108 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a double tap reaches onClick only once.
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
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnregisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.text_code = null;
    target.submit = null;

    // Listeners are removed only after the activity's fields are nulled; the held view references
    // stay valid until here.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
