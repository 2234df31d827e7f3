/*
 * ViewHolder that only wraps the item view it is given and adds no fields of its own.
 */
package com.bz.huaying.music.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NoDataViewHolder extends RecyclerView.ViewHolder {
    public NoDataViewHolder(View itemView) {
        super(itemView);
    }
}
