/*
 * Starts media preparation for a caption module from the owning activity and passes its result to
 * a callback. applyMediaInfo hands the media info, callback and this module to a
 * PrepareBackwardCoroutine and launches it through ErrorReporter. reverse wraps a Kotlin function
 * of String as the Block1 callback and delegates to applyMediaInfo. Neither method waits for the
 * work, so results arrive only through the callback.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.ReverseCallbackWrapper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.BackwardDismissListener;
import kotlin.jvm.internal.Intrinsics;

import async.ErrorReporter;
import functions.Block1;
import app.databinding.VideoEditBinding;

public final class CaptionMediaModule extends BaseCaptionModule {
    public final FragmentActivity activity;
    /**
     * Holds the ReverseCallbackWrapper given to the constructor, typed as a
     * BackwardDismissListener.
     */
    public final BackwardDismissListener controller;

    public CaptionMediaModule(EditActivity editActivity, VideoEditBinding videoEditBinding, ReverseCallbackWrapper reverseCallbackWrapper) {
        super(videoEditBinding);
        Intrinsics.checkNotNullParameter(editActivity, "activity");
        Intrinsics.checkNotNullParameter(videoEditBinding, "binding");
        this.activity = editActivity;
        this.controller = reverseCallbackWrapper;
    }

    public final void applyMediaInfo(MediaInfo mediaInfo, Block1 block1) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        // Returns right after launching. Any result reaches block1 only through the launched
        // PrepareBackwardCoroutine, which also receives this module.
        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(this.activity), null, new PrepareBackwardCoroutine(mediaInfo, block1, this, null), 3);
    }

    /**
     * The pip track's reverse: as applyMediaInfo, with [onReversed] taking the reversed file's path.
     */
    public final void reverse(MediaInfo mediaInfo, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onReversed) {
        // The lambda casts each Block1 argument to String before forwarding it, so a non-String
        // argument would throw ClassCastException.
        applyMediaInfo(mediaInfo, (Block1) path -> onReversed.invoke((String) path));
    }
}
