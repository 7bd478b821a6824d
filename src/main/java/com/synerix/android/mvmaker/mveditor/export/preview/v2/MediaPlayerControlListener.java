/*
 * Click handler for the v2 player screen. One listener class serves several buttons, and the
 * action code chosen at construction decides whether a click closes the activity, asks the view
 * model to start or stop playback, or flips the visibility of the control bar. Play state is read
 * from the play/pause button's tag, which MediaPlayerStateObserver sets to "playing" in the
 * loading state, so the two classes share that tag as their flag. For action 1 and the default
 * branch the activity's binding must already be set.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.synerix.android.mvmaker.mveditor.ui.preview.StartPlaybackEvent;
import com.synerix.android.mvmaker.mveditor.ui.preview.StopPlaybackEvent;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ActivityPlayerBinding;

public final class MediaPlayerControlListener implements View.OnClickListener {
    public final int action;
    public final MediaPlayerActivityV2 activity;

    public MediaPlayerControlListener(MediaPlayerActivityV2 mediaPlayerActivityV2, int action) {
        this.action = action;
        this.activity = mediaPlayerActivityV2;
    }

    // 0 closes the player, 1 toggles playback, anything else toggles the controls
    @Override
    public final void onClick(View view) {
        MediaPlayerActivityV2 activity = this.activity;
        switch (this.action) {
            case 0:
                int closeFlag = MediaPlayerActivityV2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int toggleFlag = MediaPlayerActivityV2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPlayerBinding binding = activity.binding;
                // Reading binding before the activity assigns it throws
                // UninitializedPropertyAccessException, so a null binding never reaches the code
                // below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A tag of "playing" means playback is under way, so the click sends
                // StopPlaybackEvent; any other tag, including none, sends StartPlaybackEvent.
                boolean playing = Intrinsics.areEqual(((AppCompatImageView) binding.btnPlayPause).getTag(), "playing");
                if (playing) {
                    activity.getViewModel().dispatchStickItem(StopPlaybackEvent.INSTANCE);
                } else {
                    activity.getViewModel().dispatchStickItem(StartPlaybackEvent.INSTANCE);
                    com.google.common.base.m_2.j0("ve_1_6_1_player_play");
                }
                return;
            default:
                int controlsFlag = MediaPlayerActivityV2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPlayerBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) binding2.videoControlContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "videoControlContainer");
                // Only VISIBLE counts as shown, so a container that is INVISIBLE or GONE is made
                // visible and a visible one is hidden.
                activity.setControlsVisible(!(linearLayout.getVisibility() == View.VISIBLE));
                return;
        }
    }
}
