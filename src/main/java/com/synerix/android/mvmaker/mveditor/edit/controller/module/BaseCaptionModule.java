/*
 * Shared base for caption editing modules that toggles the drawing overlay on the editor binding
 * together with a DrawRectHandler2. Showing stops streaming sync and resets playback state before
 * the overlay appears. Hiding only turns the overlay off and switches the handler's mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.EditSessionState;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.VideoEditBinding;
import effect.ClipEffectHelper;

public abstract class BaseCaptionModule {
    public final VideoEditBinding binding;

    public BaseCaptionModule(VideoEditBinding videoEditBinding) {
        Intrinsics.checkNotNullParameter(videoEditBinding, "binding");
        this.binding = videoEditBinding;
    }

    /**
     * Static, so the module is passed explicitly. Calling getClass() on it throws
     * NullPointerException for a null module before the overlay or handler is touched.
     */
    public static void hideDrawComponent(BaseCaptionModule baseCaptionModule, DrawRectHandler2 drawRectHandler2) {
        baseCaptionModule.getClass();
        Intrinsics.checkNotNullParameter(drawRectHandler2, "drawComponent");
        ClipEffectHelper.toggleDrawOverlay(baseCaptionModule.binding, false, false);
        // Mode -2 here is the counterpart of the -1 set by showDrawComponent.
        drawRectHandler2.setMode(-2);
    }

    public final void showDrawComponent(DrawRectHandler2 drawRectHandler2) {
        Intrinsics.checkNotNullParameter(drawRectHandler2, "drawComponent");
        // Sync is stopped before the overlay is shown. A binding with no view model, or a view
        // model with no playback state, skips only the reset.
        StreamingContextController.stopSync();
        VideoEditBinding videoEditBinding = this.binding;
        EditViewModel editViewModel = videoEditBinding.viewModel;
        if (editViewModel != null) {
            EditSessionState state = editViewModel.playbackState;
            if (state != null) {
                state.reset();
            }
        }
        ClipEffectHelper.toggleDrawOverlay(videoEditBinding, true, false);
        // The handler's mode is set after the overlay is made visible.
        drawRectHandler2.setMode(-1);
    }
}
