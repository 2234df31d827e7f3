/*
 * ButterKnife view binding for SearchMusicActivity. The constructor looks up each required view by
 * id in the source view and assigns it to the activity's matching field, failing with the given
 * description if a view is missing or has the wrong type. It also routes clicks on the cancel text
 * to the activity's onClick. unbind clears those fields and the listener, and may be called once.
 */
package com.bz.huaying.music.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.widget.FoldFlowLayout;
import com.bz.huaying.music.widget.TagFlowLayout;

public class SearchMusicActivity_ViewBinding implements Unbinder {
  private SearchMusicActivity target;

  private View textCancleView;

  @UiThread
  public SearchMusicActivity_ViewBinding(SearchMusicActivity target) {
    // With no source given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMusicActivity_ViewBinding(final SearchMusicActivity target, View source) {
    this.target = target;

    View view;
    target.flowRecord = Utils.findRequiredViewAsType(source, R.id.flow_record, "field 'flowRecord'", FoldFlowLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flowHot'", TagFlowLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic, "field 'rvHot'", RecyclerView.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    target.edt_music_name = Utils.findRequiredViewAsType(source, R.id.edt_music_name, "field 'edt_music_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_cancle, "field 'text_cancle' and method 'onClick'");
    target.text_cancle = Utils.castView(view, R.id.text_cancle, "field 'text_cancle'", TextView.class);
    // Kept so unbind can detach the click listener it attaches below.
    textCancleView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so onClick is not triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMusicActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a failure later in the method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.flowRecord = null;
    target.flowHot = null;
    target.rvHot = null;
    target.ivSearchDelete = null;
    target.edt_music_name = null;
    target.text_cancle = null;

    textCancleView.setOnClickListener(null);
    textCancleView = null;
  }
}
