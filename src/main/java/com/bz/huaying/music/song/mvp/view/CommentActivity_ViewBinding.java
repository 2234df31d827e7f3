/*
 * Wires five views of the comment screen into the given activity's fields by resource id, and
 * clears them again in unbind so the activity no longer holds them.
 */
package com.bz.huaying.music.song.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.widget.RikkaRoundRectView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The one-argument form uses the activity's whole window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted field name
    // labels that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RikkaRoundRectView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvSongName'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rv_hot_comment, "field 'rvHotComment'", RecyclerView.class);
    target.rvNewComment = Utils.findRequiredViewAsType(source, R.id.rv_new_comment, "field 'rvNewComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvSongName = null;
    target.tvArtist = null;
    target.rvHotComment = null;
    target.rvNewComment = null;
  }
}
