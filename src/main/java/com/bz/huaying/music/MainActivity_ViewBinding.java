/*
 * Connects MainActivity to its four bottom-navigation buttons. The constructor finds each view
 * under the source root and sends its clicks to target.onClick through a debouncing listener. It
 * also gathers the same four views as RadioButtons into target.list_radio. unbind undoes all of
 * this and may run only once.
 */
package com.bz.huaying.music;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewFind;

  private View viewMusic;

  private View viewVideo;

  private View viewMy;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_buttom_find, "method 'onClick'");
    viewFind = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buttom_music, "method 'onClick'");
    viewMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buttom_video, "method 'onClick'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buttom_my, "method 'onClick'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list order is find, music, video, my, so index 0 is btn_buttom_find and index 3 is
    // btn_buttom_my.
    target.list_radio = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_buttom_find, "field 'list_radio'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_buttom_music, "field 'list_radio'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_buttom_video, "field 'list_radio'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_buttom_my, "field 'list_radio'", RadioButton.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_radio = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity alive.
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewMusic.setOnClickListener(null);
    viewMusic = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }
}
