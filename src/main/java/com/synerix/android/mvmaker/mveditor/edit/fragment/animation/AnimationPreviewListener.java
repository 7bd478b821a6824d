/*
 * Forwards animation preview events to an AnimationFragment. Each preview item may first be logged
 * under the "AnimationFragment" tag, and it is then handed unchanged to the fragment's
 * onAnimationPreview.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationState;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

/**
 * Passes animation previews from the adapter on to AnimationFragment. onFail only runs the Intrinsics.checkNotNullParameter
 * check on msg and does nothing else.
 */
public final class AnimationPreviewListener implements AnimationState {
    /**
     * Receives every preview. It is set once in the constructor and never replaced.
     */
    public final AnimationFragment fragment;

    @Override
    public final void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public AnimationPreviewListener(AnimationFragment animationFragment) {
        this.fragment = animationFragment;
    }

    @Override
    public final void onAnimationPreview(AnimationAssetItem animationAssetItem) {
        // The message is built and written with Log.d only when CommonUtils.isLoggable(3) holds.
        // It also goes to LogHelper only when CommonUtils.debugEnabled is set, so both flags must
        // be on for that second sink.
        if (CommonUtils.isLoggable(3)) {
            String message = "method->onAnimationPreview param: " + animationAssetItem;
            Log.d("AnimationFragment", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.debug("AnimationFragment", message);
            }
        }
        this.fragment.onAnimationPreview(animationAssetItem);
    }
}
