package com.sellevex.toolkit.adapters;

import android.view.View;

/**
 * Called with the clicked row's view and its adapter position.
 */
public interface OnListItemClickListener {
    void onListItemClick(View view, int position);
}
