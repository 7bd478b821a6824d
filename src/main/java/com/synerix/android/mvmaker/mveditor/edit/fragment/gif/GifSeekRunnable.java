package com.synerix.android.mvmaker.mveditor.edit.fragment.gif;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.TimeLineBinding;

/**
 * Posted work that moves the fragment's timeline seek bar to timeUs when it runs.
 */
public final class GifSeekRunnable implements Runnable {
    public final GifExportBottomFragment fragment;
    public final long timeUs;

    public GifSeekRunnable(GifExportBottomFragment gifExportBottomFragment, long timeUs) {
        this.fragment = gifExportBottomFragment;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        TimeLineBinding timeLineBinding = this.fragment.binding;
        // A null binding is reported through Intrinsics.throwUninitializedPropertyAccessException and then throws, so this must only run while
        // the binding is set.
        if (timeLineBinding != null) {
            timeLineBinding.seekBarContainer.seekTo(this.timeUs);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
