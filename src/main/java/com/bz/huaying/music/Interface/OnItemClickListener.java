/*
 * Callback for a tapped row, passing the clicked view and its position.
 */
package com.bz.huaying.music.Interface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
