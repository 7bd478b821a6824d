/*
 * Plain RecyclerView holder that only wraps the row view it is given.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimationLoopViewHolder extends RecyclerView.ViewHolder {
   public AnimationLoopViewHolder(View view) {
      super(view);
   }
}
