/*
 * Binds the song detail screen's views to SongDetailActivity fields and sends clicks on eight
 * views to the activity's single onClick, through Butter Knife helpers. The constructor looks up
 * six fields under a root view and stores each clickable view privately. unbind nulls the fields,
 * detaches the listeners and refuses a second call.
 */
package com.bz.huaying.music.song.mvp.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.widget.MusicDrawerItemView;

public class SongDetailActivity_ViewBinding implements Unbinder {
  private SongDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131231362;

  private View view2131231998;

  private View view2131231360;

  private View view2131231357;

  private View view2131231359;

  private View view2131231358;

  private View view2131231361;

  private View view2131231363;

  /**
   * Uses the window's decor view as the search root, so it belongs after the layout is set.
   */
  public SongDetailActivity_ViewBinding(SongDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup that finds no view, or a view of another class, throws at once and the remaining
   * bindings are not made.
   */
  public SongDetailActivity_ViewBinding(final SongDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_songname, "field 'tvSongName'", TextView.class);
    target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tvSinger'", TextView.class);
    // The singer drawer item is both stored on the activity as a MusicDrawerItemView and made
    // clickable, so one untyped reference serves both.
    view = Utils.findRequiredView(source, R.id.md_singer, "field 'mdSinger' and method 'onClick'");
    target.mdSinger = Utils.castView(view, R.id.md_singer, "field 'mdSinger'", MusicDrawerItemView.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id is stored as a plain View with no cast, so any view class in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
    target.view = view;
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
    // The remaining drawer items are click-only; the activity keeps no field for them and tells
    // them apart inside onClick by the view passed in.
    view = Utils.findRequiredView(source, R.id.md_nextplay, "method 'onClick'");
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.md_collect, "method 'onClick'");
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.md_download, "method 'onClick'");
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.md_commend, "method 'onClick'");
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.md_share, "method 'onClick'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.md_video, "method 'onClick'");
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SongDetailActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvSongName = null;
    target.tvSinger = null;
    target.mdSinger = null;
    target.view = null;
    target.flView = null;

    // Detaching listeners also drops each anonymous listener's hold on the activity.
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
  }
}
