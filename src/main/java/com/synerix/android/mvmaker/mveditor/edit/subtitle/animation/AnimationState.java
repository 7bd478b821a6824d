package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

/**
 * Receives the chosen animation from the seek bar listeners, carrying the duration the user
 * dragged to.
 */
public interface AnimationState {
    /**
     * Called with the selected animation and its duration.
     */
    void onAnimationPreview(AnimationAssetItem param);

    /**
     * Called when the animation could not be applied.
     */
    void onFail(String reason);
}
