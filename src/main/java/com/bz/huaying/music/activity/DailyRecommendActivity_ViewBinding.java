/*
 * Looks up the views of a DailyRecommendActivity layout, stores them in the activity's fields and
 * sends taps on six of them to the activity's single onClick method, which must tell them apart by
 * view id; unbind undoes all of this. Every lookup is required, so the constructor only succeeds
 * once the layout holding all these ids is in place. The six view fields keep the clickable views
 * so that unbind can strip their listeners after the activity's fields are cleared. Three
 * LinearLayouts are bound twice: once as click targets and once as members of list_msg, which is
 * paired by position with the counters in list_num.
 */
package com.bz.huaying.music.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;

public class DailyRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private DailyRecommendActivity target;

  private View view2131296662;

  private View view2131296667;

  private View view2131296501;

  private View view2131296540;

  private View view2131296541;

  private View view2131296542;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view has been set; otherwise the first required lookup throws.
   */
  public DailyRecommendActivity_ViewBinding(DailyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyRecommendActivity_ViewBinding(final DailyRecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296662 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has re-enabled it after
    // the current one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_playall, "field 'rl_playall' and method 'onClick'");
    target.rl_playall = Utils.castView(view, R.id.rl_playall, "field 'rl_playall'", RelativeLayout.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_all_num = Utils.findRequiredViewAsType(source, R.id.text_all_num, "field 'text_all_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_collect, "field 'lin_collect' and method 'onClick'");
    target.lin_collect = Utils.castView(view, R.id.lin_collect, "field 'lin_collect'", LinearLayout.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_dailyrecommend = Utils.findRequiredViewAsType(source, R.id.rv_dailyrecommend, "field 'rv_dailyrecommend'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", HintLayout.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.text_collect_msg = Utils.findRequiredViewAsType(source, R.id.text_collect_msg, "field 'text_collect_msg'", TextView.class);
    target.text_title_name = Utils.findRequiredViewAsType(source, R.id.text_title_name, "field 'text_title_name'", TextView.class);
    // These three views get only a click handler here; their typed references are stored through
    // list_msg below.
    view = Utils.findRequiredView(source, R.id.lin_msg_num, "method 'onClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share_num, "method 'onClick'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_num, "method 'onClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order matters: indexes 0, 1 and 2 of list_msg hold lin_msg_num, lin_share_num and
    // lin_choose_num, matching text_num1 to text_num3 at the same indexes in list_num.
    target.list_msg = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lin_msg_num, "field 'list_msg'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_share_num, "field 'list_msg'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lin_choose_num, "field 'list_msg'", LinearLayout.class));
    target.list_num = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_num1, "field 'list_num'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_num2, "field 'list_num'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text_num3, "field 'list_num'", TextView.class));
  }

  @Override
  public void unbind() {
    DailyRecommendActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the old view tree.
    target.img_back = null;
    target.rl_playall = null;
    target.text_all_num = null;
    target.lin_collect = null;
    target.rv_dailyrecommend = null;
    target.hint = null;
    target.rel_bg = null;
    target.img_collect = null;
    target.text_collect_msg = null;
    target.text_title_name = null;
    target.list_msg = null;
    target.list_num = null;

    // The anonymous listeners capture target, so removing each one breaks the link from the view
    // back to the activity.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
