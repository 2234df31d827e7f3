/*
 * Butter Knife binding for MyGeDanDetailActivity. It finds the views of a song-list detail screen
 * under a root view and assigns them to the activity's fields. Seven of them also get a click
 * listener that forwards to the activity's single onClick, which tells them apart by view id. Each
 * of those seven views is also kept in a private field here, so that unbind can detach its
 * listener after the activity's fields are set to null.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyGeDanDetailActivity_ViewBinding implements Unbinder {
  private MyGeDanDetailActivity target;

  /**
   * Each of the seven View fields below holds one clickable view, so unbind can still reach it
   * after the activity's own field is cleared.
   */
  private View imgBackView;

  private View linMsgNumView;

  private View linShareNumView;

  private View linChooseNumView;

  private View rlPlayallView;

  private View linCollectView;

  private View textUpdateMsgView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public MyGeDanDetailActivity_ViewBinding(MyGeDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source; any id that is missing throws at once rather than leaving a
   * field null.
   */
  @UiThread
  public MyGeDanDetailActivity_ViewBinding(final MyGeDanDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so rapid
    // taps on any of these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups without a listener only assign the field, with a type check against the given class.
    target.edt_music_name = Utils.findRequiredViewAsType(source, R.id.edt_music_name, "field 'edt_music_name'", EditText.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", QMUIRadiusImageView.class);
    target.gd_name = Utils.findRequiredViewAsType(source, R.id.gd_name, "field 'gd_name'", TextView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    target.text_play_num = Utils.findRequiredViewAsType(source, R.id.text_play_num, "field 'text_play_num'", TextView.class);
    // Like img_back, this and the following clickable views all send clicks into the same onClick,
    // so a new clickable view also needs a case there.
    view = Utils.findRequiredView(source, R.id.lin_msg_num, "field 'lin_msg_num' and method 'onClick'");
    target.lin_msg_num = Utils.castView(view, R.id.lin_msg_num, "field 'lin_msg_num'", LinearLayout.class);
    linMsgNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share_num, "field 'lin_share_num' and method 'onClick'");
    target.lin_share_num = Utils.castView(view, R.id.lin_share_num, "field 'lin_share_num'", LinearLayout.class);
    linShareNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_num, "field 'lin_choose_num' and method 'onClick'");
    target.lin_choose_num = Utils.castView(view, R.id.lin_choose_num, "field 'lin_choose_num'", LinearLayout.class);
    linChooseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_playall, "field 'rl_playall' and method 'onClick'");
    target.rl_playall = Utils.castView(view, R.id.rl_playall, "field 'rl_playall'", RelativeLayout.class);
    rlPlayallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view and hint layout are bound for the activity to fill; nothing here sets an
    // adapter.
    target.rv_dailyrecommend = Utils.findRequiredViewAsType(source, R.id.rv_dailyrecommend, "field 'rv_dailyrecommend'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", HintLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_collect, "field 'lin_collect' and method 'onClick'");
    target.lin_collect = Utils.castView(view, R.id.lin_collect, "field 'lin_collect'", LinearLayout.class);
    linCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.text_collect_msg = Utils.findRequiredViewAsType(source, R.id.text_collect_msg, "field 'text_collect_msg'", TextView.class);
    target.text_num1 = Utils.findRequiredViewAsType(source, R.id.text_num1, "field 'text_num1'", TextView.class);
    target.text_num2 = Utils.findRequiredViewAsType(source, R.id.text_num2, "field 'text_num2'", TextView.class);
    target.text_all_num = Utils.findRequiredViewAsType(source, R.id.text_all_num, "field 'text_all_num'", TextView.class);
    // The last clickable view; its View field is cleared at the end of unbind together with the
    // others.
    view = Utils.findRequiredView(source, R.id.text_update_msg, "field 'text_update_msg' and method 'onClick'");
    target.text_update_msg = Utils.castView(view, R.id.text_update_msg, "field 'text_update_msg'", TextView.class);
    textUpdateMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_bg is the final lookup, so a missing id here surfaces only after every earlier view has
    // already been assigned.
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGeDanDetailActivity target = this.target;
    // Reading target into a local and then nulling the field makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is set to null here, in the same order, so the
    // activity holds no views after unbinding.
    target.img_back = null;
    target.edt_music_name = null;
    target.img_bg = null;
    target.gd_name = null;
    target.img_header = null;
    target.img_vip = null;
    target.text_user_name = null;
    target.text_play_num = null;
    target.lin_msg_num = null;
    target.lin_share_num = null;
    target.lin_choose_num = null;
    target.rl_playall = null;
    target.rv_dailyrecommend = null;
    target.hint = null;
    target.lin_collect = null;
    target.img_collect = null;
    target.text_collect_msg = null;
    target.text_num1 = null;
    target.text_num2 = null;
    target.text_all_num = null;
    target.text_update_msg = null;
    target.rel_bg = null;

    // Listeners are removed through the kept View fields, because the matching activity fields are
    // already null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linMsgNumView.setOnClickListener(null);
    linMsgNumView = null;
    linShareNumView.setOnClickListener(null);
    linShareNumView = null;
    linChooseNumView.setOnClickListener(null);
    linChooseNumView = null;
    rlPlayallView.setOnClickListener(null);
    rlPlayallView = null;
    linCollectView.setOnClickListener(null);
    linCollectView = null;
    textUpdateMsgView.setOnClickListener(null);
    textUpdateMsgView = null;
  }
}
