/*
 * One class serves three player streams, chosen by the type given at construction. Type 0 takes a
 * Boolean play state and swaps the ivRotate icon between pause and play. Type 1 takes a
 * PlayProgress and updates the start-time text and the seek bar. Any other type takes a Boolean,
 * swaps the ivZoom icon, and posts EditEventNone to the template view model when playing.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.widget.TextView;

import com.synerix.android.media.editorbase.meishe.PlayProgress;
import com.vidma.editor.R;

import app.databinding.CropFragmentBinding;

public final class PlayerStateObserver implements androidx.lifecycle.q0_2 {
    public final TemplateEditViewController controller;
    /**
     * Selects the branch taken in b and stays fixed for the life of the instance.
     */
    public final int type;

    public PlayerStateObserver(TemplateEditViewController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void b(Object value) {
        int type = this.type;
        TemplateEditViewController controller = this.controller;
        switch (type) {
            case 0: {
                boolean isPlaying;
                // value must be a non-null Boolean, because the cast and the unboxing throw
                // otherwise.
                if (((Boolean) value).booleanValue()) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                CropFragmentBinding binding = controller.binding;
                if (isPlaying) {
                    binding.ivRotate.setImageResource(R.drawable.edit_player_pause);
                } else {
                    binding.ivRotate.setImageResource(R.drawable.edit_player_play);
                }
                return;
            }
            case 1: {
                PlayProgress progress = (PlayProgress) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
                // Positions arrive in microseconds and are shown in milliseconds: 3,456,789 µs
                // becomes 3456 ms, used both for the text and as the seek bar progress.
                long time = progress.positionUs / 1000;
                CropFragmentBinding binding = controller.binding;
                TextView startTimer = binding.tvTime4;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startTimer, "tvStartTimer");
                controller.setDurationText(time, startTimer);
                binding.seekBar.setProgress((int) time);
                return;
            }
            default: {
                boolean isPlaying;
                if (((Boolean) value).booleanValue()) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                CropFragmentBinding binding = controller.binding;
                if (!isPlaying) {
                    binding.ivZoom.setImageResource(R.drawable.edit_player_play);
                } else {
                    binding.ivZoom.setImageResource(R.drawable.edit_player_pause);
                    // EditEventNone is posted each time this stream reports that playback has
                    // started.
                    controller.getTemplateViewModel().postEvent(EditEventNone.INSTANCE);
                }
            }
        }
    }
}
