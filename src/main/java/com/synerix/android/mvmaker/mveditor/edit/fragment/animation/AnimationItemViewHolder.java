/*
 * RecyclerView row holder that wraps the given view and adds no state or behavior of its own.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimationItemViewHolder extends RecyclerView.ViewHolder {
    public AnimationItemViewHolder(View view) {
        super(view);
    }
}
