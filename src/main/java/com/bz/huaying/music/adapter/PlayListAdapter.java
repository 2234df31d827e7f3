/*
 * Shows playlists as cards, each with a Glide-loaded cover, a name and a play count, taken from
 * its own list that notifyDataSetChanged(List) refills. Clicks are forwarded to an optional
 * OnPlayListClickListener as the row's current adapter position, so the caller looks the playlist
 * up in its own data.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.PlaylistBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌单宫格 (home and radio screens): cover, name and play count; a tap reports the position.
 */
public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.Holder> {
    private final Context context;
    /**
     * This is an owned copy: callers' lists are copied in, so later changes to a caller's list
     * show only after the next refill.
     */
    private final List<PlaylistBean> list = new ArrayList<>();
    private OnPlayListClickListener listener;
    /** Kind of card; callers use 1, the grid card. */
    private int type;

    public PlayListAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole content: calling with 6 playlists after 8 leaves exactly 6 rows, and an
     * empty list clears the grid.
     */
    public void notifyDataSetChanged(List<PlaylistBean> playlists) {
        list.clear();
        list.addAll(playlists);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_play_tuijian, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PlaylistBean playlist = list.get(position);
        Glide.with(context).load(playlist.getPlaylistCoverUrl()).into(holder.cover);
        holder.name.setText(playlist.getPlaylistName());
        holder.playNum.setText(playlist.getPlaynum());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, not captured at bind, so it stays right
                // after rows move; it is RecyclerView.NO_POSITION (-1) if the row has just been
                // removed. With no listener set, the tap does nothing.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RikkaRoundRectView cover;
        final TextView name;
        final TextView playNum;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_playlist);
            name = itemView.findViewById(R.id.text_ph_title);
            playNum = itemView.findViewById(R.id.text_play_num);
        }
    }

    public interface OnPlayListClickListener {
        void onItemClick(int position);
    }
}
