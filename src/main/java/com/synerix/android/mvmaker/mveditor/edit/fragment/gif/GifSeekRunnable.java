package com.synerix.android.mvmaker.mveditor.edit.fragment.gif;

import com.google.common.collect.f0_2;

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
        // A null binding is reported through f0_2.h0 and then throws, so this must only run while
        // the binding is set.
        if (timeLineBinding != null) {
            timeLineBinding.seekBarContainer.seekTo(this.timeUs);
        } else {
            f0_2.h0("binding");
            throw null;
        }
    }
}
