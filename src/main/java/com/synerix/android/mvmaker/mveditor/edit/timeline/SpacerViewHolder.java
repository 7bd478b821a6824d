/*
 * Plain RecyclerView holder for spacer items; it adds nothing to the view it wraps.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(View view) {
        super(view);
    }
}
