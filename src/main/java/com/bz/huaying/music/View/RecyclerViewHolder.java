/*
 * A ViewHolder with no view lookups of its own; adapters find child views through getView().
 */
package com.bz.huaying.music.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The item's root view. */
    public View getView() {
        return itemView;
    }
}
