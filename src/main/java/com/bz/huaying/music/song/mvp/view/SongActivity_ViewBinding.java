/*
 * Binds the song player screen's views to SongActivity fields and routes clicks on eleven views to
 * the activity's single onClick method, using Butter Knife's lookup and listener helpers. The
 * constructor looks up each id under a root view, stores the typed views on the activity, and
 * keeps a private reference to each clickable view. unbind later clears those activity fields and
 * detaches every listener. Construction must come before unbind, and unbind may run only once.
 */
package com.bz.huaying.music.song.mvp.view;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.widget.LyricView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SongActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SongActivity target;

  /**
   * Each view-numbered field holds one view that got a click listener so unbind can detach it
   * later; for views bound only for clicks this is the sole reference.
   */
  private View view2131231222;

  private View view2131231229;

  private View view2131231230;

  private View view2131231333;

  private View view2131231211;

  private View view2131231204;

  private View view2131231218;

  private View view2131231234;

  private View view2131231226;

  private View view2131231223;

  private View view2131231573;

  /**
   * Searches the activity window's decor view, so the content view must already be set or every
   * required lookup fails.
   */
  public SongActivity_ViewBinding(SongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order; a missing id or a view of the wrong class stops the constructor with an
   * exception whose message includes the quoted description, leaving later bindings unmade.
   */
  public SongActivity_ViewBinding(final SongActivity target, View source) {
    this.target = target;

    View view;
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", CircleImageView.class);
    // A view that is both a field and a click target is looked up untyped first and then cast, so
    // the same reference can also be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view2131231222 = view;
    // Each listener captures the activity and forwards to its one onClick, which must tell the
    // buttons apart by the view passed in; Butter Knife's debouncing listener drops a click that
    // follows another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past_time, "field 'tvPastTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'tvTotalTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'ivPlayMode' and method 'onClick'");
    target.ivPlayMode = Utils.castView(view, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lrc, "field 'lrc' and method 'onClick'");
    target.lrc = Utils.castView(view, R.id.lrc, "field 'lrc'", LyricView.class);
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on views are bound only for clicks: no activity field receives them, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onClick'");
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onClick'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onClick'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onClick'");
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_center, "method 'onClick'");
    view2131231573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity and its views; a second call throws IllegalStateException because target
   * is already null.
   */
  @Override
  public void unbind() {
    SongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so the binding reads as unbound even if a later step throws.
    this.target = null;

    // After this the activity no longer references these views through its fields.
    target.ivRecord = null;
    target.ivLike = null;
    target.tvPastTime = null;
    target.tvTotalTime = null;
    target.seekBar = null;
    target.ivPlay = null;
    target.ivBg = null;
    target.ivPlayMode = null;
    target.llInfo = null;
    target.lrc = null;

    // Detaching each listener removes the view's path back to the activity captured by the
    // anonymous listener, and nulling the field lets this binding release the view.
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231573.setOnClickListener(null);
    view2131231573 = null;
  }
}
