/*
 * Binds the views of an album-info fragment's layout to the fragment's fields and routes clicks on
 * the play-all and collect views to the fragment's onClick. The constructor does all lookups and
 * listener wiring up front. unbind must be called at most once afterwards; it nulls every bound
 * field and detaches both listeners.
 */
package com.bz.huaying.music.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;

public class ZhuanJiMsgFragment_ViewBinding implements Unbinder {
  private ZhuanJiMsgFragment target;

  /**
   * Kept only so unbind can detach the play-all listener; view2131231265 does the same for the
   * collect view.
   */
  private View view2131231583;

  private View view2131231265;

  /**
   * Each required lookup throws if no view with that id exists in source or it has the wrong type,
   * so a layout change fails here rather than later.
   */
  public ZhuanJiMsgFragment_ViewBinding(final ZhuanJiMsgFragment target, View source) {
    this.target = target;

    View view;
    target.lin_zj_songs = Utils.findRequiredViewAsType(source, R.id.lin_zj_songs, "field 'lin_zj_songs'", LinearLayout.class);
    target.rv_zjrecommend = Utils.findRequiredViewAsType(source, R.id.rv_zjrecommend, "field 'rv_zjrecommend'", RecyclerView.class);
    target.lin_zj_msg = Utils.findRequiredViewAsType(source, R.id.lin_zj_msg, "field 'lin_zj_msg'", LinearLayout.class);
    target.text_zj_name = Utils.findRequiredViewAsType(source, R.id.text_zj_name, "field 'text_zj_name'", TextView.class);
    target.text_all_num = Utils.findRequiredViewAsType(source, R.id.text_all_num, "field 'text_all_num'", TextView.class);
    target.text_zj_yy = Utils.findRequiredViewAsType(source, R.id.text_zj_yy, "field 'text_zj_yy'", TextView.class);
    target.text_zj_time = Utils.findRequiredViewAsType(source, R.id.text_zj_time, "field 'text_zj_time'", TextView.class);
    target.text_zj_company = Utils.findRequiredViewAsType(source, R.id.text_zj_company, "field 'text_zj_company'", TextView.class);
    target.text_msg_content = Utils.findRequiredViewAsType(source, R.id.text_msg_content, "field 'text_msg_content'", TextView.class);
    // One lookup serves both the field and the listener, and the description string names both so
    // an error message covers either use.
    view = Utils.findRequiredView(source, R.id.rl_playall, "field 'rl_playall' and method 'onClick'");
    target.rl_playall = Utils.castView(view, R.id.rl_playall, "field 'rl_playall'", RelativeLayout.class);
    view2131231583 = view;
    // Both clickable views call the same onClick, which must tell them apart by the clicked view's
    // id; the debouncing wrapper drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collect, "field 'lin_collect' and method 'onClick'");
    target.lin_collect = Utils.castView(view, R.id.lin_collect, "field 'lin_collect'", LinearLayout.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.text_shoucang = Utils.findRequiredViewAsType(source, R.id.text_shoucang, "field 'text_shoucang'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuanJiMsgFragment target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_zj_songs = null;
    target.rv_zjrecommend = null;
    target.lin_zj_msg = null;
    target.text_zj_name = null;
    target.text_all_num = null;
    target.text_zj_yy = null;
    target.text_zj_time = null;
    target.text_zj_company = null;
    target.text_msg_content = null;
    target.rl_playall = null;
    target.lin_collect = null;
    target.text_shoucang = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous classes.
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
  }
}
