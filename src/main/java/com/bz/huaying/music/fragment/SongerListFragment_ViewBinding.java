/*
 * Binds the views of SongerListFragment: the constructor finds each view by id in source and casts
 * it to the field's type, failing at once if a required view is absent or of another type. unbind
 * nulls every field it set and clears target, so the fragment holds no view references afterward.
 */
package com.bz.huaying.music.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;

public class SongerListFragment_ViewBinding implements Unbinder {
  private SongerListFragment target;

  public SongerListFragment_ViewBinding(SongerListFragment target, View source) {
    this.target = target;

    // These fields are assigned from outside the fragment, so they cannot be private; renaming a
    // field or id means changing it both here and in the fragment.
    target.lin_songer_index = Utils.findRequiredViewAsType(source, R.id.lin_songer_index, "field 'lin_songer_index'", LinearLayout.class);
    target.lin_more_songer2 = Utils.findRequiredViewAsType(source, R.id.lin_more_songer2, "field 'lin_more_songer2'", LinearLayout.class);
    target.text_eng_name = Utils.findRequiredViewAsType(source, R.id.text_eng_name, "field 'text_eng_name'", TextView.class);
    target.text_bie_name = Utils.findRequiredViewAsType(source, R.id.text_bie_name, "field 'text_bie_name'", TextView.class);
    target.text_country_name = Utils.findRequiredViewAsType(source, R.id.text_country_name, "field 'text_country_name'", TextView.class);
    target.text_content_msg = Utils.findRequiredViewAsType(source, R.id.text_content_msg, "field 'text_content_msg'", TextView.class);
    target.recyclerView_song = Utils.findRequiredViewAsType(source, R.id.recyclerView_song, "field 'recyclerView_song'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", HintLayout.class);
    // hintZj and hintVideo use ids hint_zj and hint_video; field names and ids differ only in
    // form.
    target.hintZj = Utils.findRequiredViewAsType(source, R.id.hint_zj, "field 'hintZj'", HintLayout.class);
    target.hintVideo = Utils.findRequiredViewAsType(source, R.id.hint_video, "field 'hintVideo'", HintLayout.class);
    target.lin_songer_zj = Utils.findRequiredViewAsType(source, R.id.lin_songer_zj, "field 'lin_songer_zj'", LinearLayout.class);
    target.img_paixu = Utils.findRequiredViewAsType(source, R.id.img_paixu, "field 'img_paixu'", ImageView.class);
    target.recycle_zj = Utils.findRequiredViewAsType(source, R.id.recycle_zj, "field 'recycle_zj'", RecyclerView.class);
    target.recycle_video = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycle_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SongerListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_songer_index = null;
    target.lin_more_songer2 = null;
    target.text_eng_name = null;
    target.text_bie_name = null;
    target.text_country_name = null;
    target.text_content_msg = null;
    target.recyclerView_song = null;
    target.hint = null;
    target.hintZj = null;
    target.hintVideo = null;
    target.lin_songer_zj = null;
    target.img_paixu = null;
    target.recycle_zj = null;
    target.recycle_video = null;
  }
}
