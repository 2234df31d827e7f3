/*
 * Connects JiFenMsgActivity to its layout. The constructor binds img_back and text_cz_money to the
 * activity's onClick through debouncing listeners, and binds text_jifen, refreshLayout and
 * recyclerView as plain typed fields. unbind nulls all five fields, removes both listeners, and
 * may run only once.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiFenMsgActivity_ViewBinding implements Unbinder {
  private JiFenMsgActivity target;

  private View imgBackView;

  /**
   * The recharge text view is kept, like imgBackView, only so unbind can remove its listener.
   */
  private View textCzMoneyView;

  @UiThread
  public JiFenMsgActivity_ViewBinding(JiFenMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenMsgActivity_ViewBinding(final JiFenMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_jifen = Utils.findRequiredViewAsType(source, R.id.text_jifen, "field 'text_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cz_money, "field 'text_cz_money' and method 'onClick'");
    target.text_cz_money = Utils.castView(view, R.id.text_cz_money, "field 'text_cz_money'", TextView.class);
    textCzMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are typed lookups with no listener; a missing id or a view of another type fails at
    // bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenMsgActivity target = this.target;
    // target is cleared first, so any second unbind throws here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.text_jifen = null;
    target.text_cz_money = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textCzMoneyView.setOnClickListener(null);
    textCzMoneyView = null;
  }
}
