package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.ViewModel;

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.meicam.sdk.NvsFx;

public final class CaptionViewModel extends ViewModel {
    public BaseCaptionInfo currentCaption;
    public final p0_2 captionLiveData = new p0_2();
    public BaseCaptionInfo selectedCaption;
    public NvsFx captionFx;

    public int boardIndex;

    /** The text part of a compound caption that edits apply to (0, the first, unless one was picked). */
    public int selectedIndex;

    /**
     * Returns currentCaption only when it is a plain CaptionInfo, otherwise null.
     * getCompoundCaptionInfo does the same for compound captions.
     */
    public final CaptionInfo getCaptionInfo() {
        BaseCaptionInfo baseCaptionInfo = currentCaption;
        return baseCaptionInfo instanceof CaptionInfo ? (CaptionInfo) baseCaptionInfo : null;
    }

    public final CompoundCaptionInfo getCompoundCaptionInfo() {
        BaseCaptionInfo baseCaptionInfo = currentCaption;
        return baseCaptionInfo instanceof CompoundCaptionInfo ?
                (CompoundCaptionInfo) baseCaptionInfo : null;
    }

    /** Which tab badges are shown; a change of the caption's color clears the FONT_COLOR badge. */
    public final java.util.EnumMap<BadgeType, Boolean> badgeStates = new java.util.EnumMap<>(BadgeType.class);

    public final void changeBadgeState(BadgeType type, boolean shown) {
        badgeStates.put(type, shown);
    }
}
