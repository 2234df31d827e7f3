/*
 * Binds the views of SearchResultFragment: the constructor looks up each required view by id in
 * the inflated source and assigns it to the target field, and unbind nulls those fields and drops
 * the target.
 */
package com.bz.huaying.music.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.img_user_header = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'img_user_header'", QMUIRadiusImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_music_content = Utils.findRequiredViewAsType(source, R.id.text_music_content, "field 'text_music_content'", TextView.class);
    // The field sy_recycle is bound to R.id.recyclerView, so its name and id differ.
    target.sy_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sy_recycle'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", HintLayout.class);
    target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint2, "field 'hint2'", HintLayout.class);
    target.lin_zhubo = Utils.findRequiredViewAsType(source, R.id.lin_zhubo, "field 'lin_zhubo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_user_header = null;
    target.text_name = null;
    target.text_music_content = null;
    target.sy_recycle = null;
    target.recyclerView2 = null;
    target.hint = null;
    target.hint2 = null;
    target.lin_zhubo = null;
  }
}
