/*
 * Binds UpdateMusicMsgActivity's back image, cover image, name text, rename row and save text from
 * its layout. Clicks on all of these except the name text go to the activity's onClick. Each
 * clickable view is kept in one of the four private view fields, so unbind can remove its listener
 * after it nulls the activity's fields. The binding is single use, and a second unbind throws
 * IllegalStateException.
 */
package com.bz.huaying.music.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class UpdateMusicMsgActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private UpdateMusicMsgActivity target;

  /**
   * Each of the four held views is the clickable view bound below in the same order; unbind uses
   * these references to detach listeners.
   */
  private View view7f090108;

  private View view7f090177;

  private View view7f0903f1;

  private View view7f090334;

  public UpdateMusicMsgActivity_ViewBinding(UpdateMusicMsgActivity target) {
    // Searches the window decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateMusicMsgActivity_ViewBinding(final UpdateMusicMsgActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException quoting this
    // description, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f090108 = view;
    // The debouncing listener ignores a second click while one is pending, so a double tap on save
    // posts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'img_bg' and method 'onClick'");
    target.img_bg = Utils.castView(view, R.id.img_bg, "field 'img_bg'", ImageView.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name text only displays the playlist name, so it gets a typed lookup and no listener.
    target.text_nick_name = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'text_nick_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_update_name, "field 'rel_update_name' and method 'onClick'");
    target.rel_update_name = Utils.castView(view, R.id.rel_update_name, "field 'rel_update_name'", RelativeLayout.class);
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_baocun, "field 'text_baocun' and method 'onClick'");
    target.text_baocun = Utils.castView(view, R.id.text_baocun, "field 'text_baocun'", TextView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMusicMsgActivity target = this.target;
    // Throws on a second call because the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_bg = null;
    target.text_nick_name = null;
    target.rel_update_name = null;
    target.text_baocun = null;

    // Listener removal uses the held references, because the activity's fields were already nulled
    // above.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
  }
}
