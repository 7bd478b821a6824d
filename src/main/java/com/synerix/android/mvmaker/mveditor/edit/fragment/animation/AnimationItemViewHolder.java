package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.view.View;

import androidx.recyclerview.widget.m2_2;

/**
 * Plain holder that keeps nothing beyond the view given to super.
 */
public final class AnimationItemViewHolder extends m2_2 {
    public AnimationItemViewHolder(View view) {
        super(view);
    }
}
