/*
 * Connects MyMusicFragment to its layout. The constructor finds both RecyclerViews and three
 * clickable views and assigns them to the fragment's fields. Clicks on the three go through a
 * debouncing listener to the fragment's onClick(View), whose switch on the view id picks the
 * screen to open. unbind() can run only once; it nulls the fragment fields and detaches the three
 * listeners.
 */
package com.bz.huaying.music.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class MyMusicFragment_ViewBinding implements Unbinder {
  private MyMusicFragment target;
  
  /**
   * Kept only so unbind() can remove its listener; aboutUsView and latelyView are kept for the
   * same reason.
   */
  private View imgCreateMusicView;
  
  private View aboutUsView;
  
  private View latelyView;
  
  public MyMusicFragment_ViewBinding(final MyMusicFragment target, View source) {
    this.target = target;
    
    View view;
    // The RecyclerViews are looked up and cast in one call and get no listener. A missing id makes
    // the lookup throw IllegalStateException instead of leaving the field null.
    target.recyclerView_my_create = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_create, "field 'recyclerView_my_create'", RecyclerView.class);
    target.recyclerView_my_collect = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_collect, "field 'recyclerView_my_collect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_create_music, "field 'img_create_music' and method 'onClick'");
    target.img_create_music = Utils.castView(view, R.id.img_create_music, "field 'img_create_music'", ImageView.class);
    imgCreateMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about_us, "field 'rel_about_us' and method 'onClick'");
    target.rel_about_us = Utils.castView(view, R.id.rel_about_us, "field 'rel_about_us'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_lately, "field 'rel_lately' and method 'onClick'");
    target.rel_lately = Utils.castView(view, R.id.rel_lately, "field 'rel_lately'", RelativeLayout.class);
    latelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMusicFragment target = this.target;
    // A null target means unbind() has already run, so a repeated call throws instead of touching
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_my_create = null;
    target.recyclerView_my_collect = null;
    target.img_create_music = null;
    target.rel_about_us = null;
    target.rel_lately = null;

    imgCreateMusicView.setOnClickListener(null);
    imgCreateMusicView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    latelyView.setOnClickListener(null);
    latelyView = null;
  }
}
