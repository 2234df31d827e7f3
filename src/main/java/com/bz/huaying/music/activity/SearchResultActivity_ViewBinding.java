/*
 * ButterKnife view binding for SearchResultActivity. It finds each required view by id in the
 * source view, casts it to the field's type and assigns it to the activity. It also sends
 * cancel-text clicks to the activity's onClick through a debouncing listener. unbind sets the
 * fields to null, removes the listener and throws if called twice.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View textCancleView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The decor view of the activity's window serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_cancle, "field 'text_cancle' and method 'onClick'");
    target.text_cancle = Utils.castView(view, R.id.text_cancle, "field 'text_cancle'", TextView.class);
    // Stored so the listener can be removed in unbind.
    textCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id recyclerView is assigned to the field sy_recycle; the id and the field name
    // differ.
    target.sy_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sy_recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", HintLayout.class);
    target.edt_music_name = Utils.findRequiredViewAsType(source, R.id.edt_music_name, "field 'edt_music_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Guards against unbinding twice: a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_cancle = null;
    target.sy_recycle = null;
    target.refreshLayout = null;
    target.hint = null;
    target.edt_music_name = null;

    // Detaching the listener stops the debouncing callback from reaching the released activity.
    textCancleView.setOnClickListener(null);
    textCancleView = null;
  }
}
