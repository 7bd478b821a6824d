/*
 * Declares the callbacks that report caption editing: an applied animation, lifecycle binding,
 * changed or updated captions with their NvsFx, effect changes and refresh requests. The boolean
 * parameters have no names here, so their meaning comes from callers and implementers.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;

public interface CaptionListener {
    void onAnimationApplied(AnimationAssetItem animationAssetItem,
                            CaptionInfo captionInfo, NvsTimelineCaption nvsTimelineCaption);

    void onBindLifecycle(androidx.lifecycle.Lifecycle lifecycle, boolean z);

    void onCaptionChanged(
            boolean z, BaseCaptionInfo baseCaptionInfo, boolean z2, NvsFx nvsFx);

    void onCaptionUpdated(BaseCaptionInfo baseCaptionInfo, NvsFx nvsFx);

    void onFxChanged(NvsFx nvsFx);

    void onRefresh();
}
