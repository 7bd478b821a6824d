package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

/**
 * One picked animation of an animation row: its position in the row's adapter (which counts the
 * "none" item and the divider; -1 when nothing is picked) and the duration seek bar's progress.
 */
public final class AnimationSetting {
    public int index = -1;
    public int progress;
}
