package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import android.view.View;

import androidx.recyclerview.widget.m2_2;

/**
 * Holds an item view for the loop list and adds nothing to its base class.
 */
public final class AnimationLoopViewHolder extends m2_2 {
   public AnimationLoopViewHolder(View view) {
      super(view);
   }
}
