/*
 * Binds a FindFragment to the views under a root view. The constructor looks up each view by id,
 * fills the fragment's single fields and three view lists, and gives fourteen views a click
 * listener that forwards to the fragment's one onClick method. Each of these click targets is kept
 * in a viewNNN field so that unbind can later detach its listener. The constructor must run before
 * unbind, which clears the fragment's fields and listeners and works only once; a second call
 * throws IllegalStateException.
 */
package com.bz.huaying.music.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bz.huaying.music.R;
import com.bz.huaying.music.utils.CirclePageIndicator;
import com.bz.huaying.music.utils.MyGridView;

/**
 * Implements Butterknife's Unbinder, so whoever holds this object ends the binding by calling
 * unbind.
 */
public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind, which treats null here as the sign that the
   * bindings were already cleared.
   */
  private FindFragment target;

  /**
   * This field and the thirteen below each keep one view that received a click listener. unbind
   * needs the view itself to remove that listener, even where the fragment has no field for that
   * view.
   */
  private View view2131231943;

  private View view2131231950;

  private View view2131231954;

  private View view2131231962;

  private View view2131231574;

  private View view2131231582;

  private View view2131231587;

  private View view2131231586;

  private View view2131231579;

  private View view2131231953;

  private View view2131231952;

  private View view2131231799;

  private View view2131231798;

  private View view2131231801;

  /**
   * source is the root view searched for every id. The lookups fill plain fields first, then the
   * clickable views, then the lists. A missing id or a wrong view type stops the constructor with
   * an exception whose text names the field or method from the quoted description.
   */
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.wow_banner, "field 'banner'", BGABanner.class);
    target.rvRecommendPlayList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rvRecommendPlayList'", RecyclerView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.rv_recycler_active = Utils.findRequiredViewAsType(source, R.id.rv_recycler_active, "field 'rv_recycler_active'", RecyclerView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    target.rv_recommend_hot = Utils.findRequiredViewAsType(source, R.id.rv_recommend_hot, "field 'rv_recommend_hot'", RecyclerView.class);
    target.rv_recommend_songer = Utils.findRequiredViewAsType(source, R.id.rv_recommend_songer, "field 'rv_recommend_songer'", RecyclerView.class);
    // findRequiredView returns the untyped view, so the same object can be cast into tv_new_more
    // and also stored in view2131231943 for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_new_more, "field 'tv_new_more' and method 'onClick'");
    target.tv_new_more = Utils.castView(view, R.id.tv_new_more, "field 'tv_new_more'", TextView.class);
    view2131231943 = view;
    // The anonymous listener captures the final target and passes the clicked view on, so
    // FindFragment.onClick tells the fourteen sources apart by the view it receives. The
    // debouncing base class drops a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playlist_hot, "field 'tv_playlist_hot' and method 'onClick'");
    target.tv_playlist_hot = Utils.castView(view, R.id.tv_playlist_hot, "field 'tv_playlist_hot'", TextView.class);
    view2131231950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playlist_songs, "field 'tv_playlist_songs' and method 'onClick'");
    target.tv_playlist_songs = Utils.castView(view, R.id.tv_playlist_songs, "field 'tv_playlist_songs'", TextView.class);
    view2131231954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tai_more, "field 'tv_tai_more' and method 'onClick'");
    target.tv_tai_more = Utils.castView(view, R.id.tv_tai_more, "field 'tv_tai_more'", TextView.class);
    view2131231962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on, the views get only a listener and no field of their own. The five rl_ views
    // are fetched again below for list_rel, and the five text views for the other two lists.
    view = Utils.findRequiredView(source, R.id.rl_day_rec, "method 'onClick'");
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_list, "method 'onClick'");
    view2131231582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onClick'");
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_radio, "method 'onClick'");
    view2131231586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live, "method 'onClick'");
    view2131231579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playlist_playground, "method 'onClick'");
    view2131231953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playlist_new, "method 'onClick'");
    view2131231952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_new_music, "method 'onClick'");
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_new_die, "method 'onClick'");
    view2131231798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_new_tai, "method 'onClick'");
    view2131231801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each of these ids is looked up a second time, now as RelativeLayout, and listed in a fixed
    // order, so list_rel.get(2) is the rl_rank view. A layout where one of them is not a
    // RelativeLayout fails here even though its listener was already set.
    target.list_rel = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_day_rec, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_play_list, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_radio, "field 'list_rel'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'list_rel'", RelativeLayout.class));
    // Index 0 is tv_playlist_playground and index 1 is tv_playlist_new.
    target.list_more_view = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_playlist_playground, "field 'list_more_view'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_playlist_new, "field 'list_more_view'", TextView.class));
    // The order is text_new_music, text_new_die, text_new_tai, which are indexes 0 to 2.
    target.list_new_music = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_new_music, "field 'list_new_music'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_new_die, "field 'list_new_music'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_new_tai, "field 'list_new_music'", TextView.class));
  }

  /**
   * Reverses the constructor: drops the fragment's view references and removes every listener the
   * constructor set.
   */
  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    // After this the fragment's fields are null, so fragment code that dereferences them after
    // unbind gets a NullPointerException.
    target.banner = null;
    target.rvRecommendPlayList = null;
    target.view_pager = null;
    target.indicator = null;
    target.rv_recycler = null;
    target.rv_recycler_active = null;
    target.mygridview = null;
    target.rv_recommend_hot = null;
    target.rv_recommend_songer = null;
    target.tv_new_more = null;
    target.tv_playlist_hot = null;
    target.tv_playlist_songs = null;
    target.tv_tai_more = null;
    target.list_rel = null;
    target.list_more_view = null;
    target.list_new_music = null;

    // Each listener holds the fragment through its captured target. Removing it stops a view that
    // outlives the binding from still calling onClick or keeping the fragment reachable.
    view2131231943.setOnClickListener(null);
    view2131231943 = null;
    view2131231950.setOnClickListener(null);
    view2131231950 = null;
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
    view2131231962.setOnClickListener(null);
    view2131231962 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131231579.setOnClickListener(null);
    view2131231579 = null;
    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131231952.setOnClickListener(null);
    view2131231952 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
    view2131231798.setOnClickListener(null);
    view2131231798 = null;
    view2131231801.setOnClickListener(null);
    view2131231801 = null;
  }
}
