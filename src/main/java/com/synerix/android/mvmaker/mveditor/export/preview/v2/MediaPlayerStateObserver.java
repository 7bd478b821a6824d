/*
 * Collects two flows from the player's view model and applies them to MediaPlayerActivityV2. With
 * action 0 it turns each MediaUiState into control visibility, play icon and progress updates, and
 * with any other action it reacts to MediaUiEvent effects, finishing the activity on ReloadEvent.
 * Values of other UiState or UiEffect types are ignored, and each call returns the Unit value. In
 * the loading state it marks the play/pause button with the tag "playing" and a pause icon, the
 * same tag MediaPlayerControlListener reads to choose between start and stop.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2;

import androidx.appcompat.widget.AppCompatImageView;

import com.synerix.android.mvmaker.base.viewmodel.UiEffect;
import com.synerix.android.mvmaker.base.viewmodel.UiState;
import com.synerix.android.mvmaker.mveditor.ui.preview.EndedMediaState;
import com.synerix.android.mvmaker.mveditor.ui.preview.InitialMediaState;
import com.synerix.android.mvmaker.mveditor.ui.preview.LoadingMediaState;
import com.synerix.android.mvmaker.mveditor.ui.preview.MediaUiEvent;
import com.synerix.android.mvmaker.mveditor.ui.preview.MediaUiState;
import com.synerix.android.mvmaker.mveditor.ui.preview.ReadyMediaState;
import com.synerix.android.mvmaker.mveditor.ui.preview.ReloadEvent;
import com.synerix.android.mvmaker.mveditor.ui.preview.SeekState;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import kotlin.coroutines.Continuation;

import core.UnitValue;

import app.databinding.ActivityPlayerBinding;

public final class MediaPlayerStateObserver implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final int action;
    public final MediaPlayerActivityV2 activity;

    public MediaPlayerStateObserver(MediaPlayerActivityV2 mediaPlayerActivityV2, int action) {
        this.action = action;
        this.activity = mediaPlayerActivityV2;
    }

    // 0 collects UI states, anything else collects UI effects
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MediaUiEvent mediaUiEvent = null;
        UnitValue unit = UnitValue.INSTANCE;
        int action = this.action;
        boolean shouldFinish = false;
        MediaPlayerActivityV2 mediaPlayerActivityV2 = this.activity;
        MediaUiState mediaUiState;
        switch (action) {
            case 0:
                // The cast assumes the state flow only emits UiState, so any other object throws
                // ClassCastException, while a UiState that is not a MediaUiState is skipped.
                UiState uiState = (UiState) obj;
                if (uiState instanceof MediaUiState) {
                    mediaUiState = (MediaUiState) uiState;
                } else {
                    mediaUiState = null;
                }
                if (mediaUiState != null) {
                    int stateFlag = MediaPlayerActivityV2.DEFAULT_FLAG;
                    mediaPlayerActivityV2.getClass();
                    com.google.common.base.m_2 playerState = mediaUiState.uiState;
                    // The initial state shows the controls, resets the play icon and puts the
                    // progress display back at 0.
                    if (playerState instanceof InitialMediaState) {
                        mediaPlayerActivityV2.setControlsVisible(true);
                        mediaPlayerActivityV2.resetPlayIcon();
                        mediaPlayerActivityV2.setProgressDisplay(0);
                    } else if (playerState instanceof ReadyMediaState || playerState instanceof EndedMediaState) {
                        mediaPlayerActivityV2.setControlsVisible(true);
                        mediaPlayerActivityV2.resetPlayIcon();
                    } else if (playerState instanceof LoadingMediaState) {
                        ActivityPlayerBinding viewBinding = mediaPlayerActivityV2.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The tag check keeps repeated loading states from setting the tag and
                        // icon again; once "playing" is set, later loading emissions change
                        // nothing.
                        if (!Intrinsics.areEqual(((AppCompatImageView) viewBinding.btnPlayPause).getTag(), "playing")) {
                            ActivityPlayerBinding viewBinding2 = mediaPlayerActivityV2.binding;
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) viewBinding2.btnPlayPause).setTag("playing");
                            ActivityPlayerBinding viewBinding3 = mediaPlayerActivityV2.binding;
                            if (viewBinding3 != null) {
                                ((AppCompatImageView) viewBinding3.btnPlayPause).setImageResource(R.drawable.ic_pause);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else if (playerState instanceof SeekState) {
                        // A seek state moves the progress display to the position it carries; any
                        // other state type falls through with no change.
                        mediaPlayerActivityV2.setProgressDisplay(((SeekState) playerState).progress);
                    }
                }
                return unit;
            default:
                // As with states, an object that is not a UiEffect fails the cast, and effects
                // other than MediaUiEvent are dropped.
                UiEffect uiEffect = (UiEffect) obj;
                if (uiEffect instanceof MediaUiEvent) {
                    mediaUiEvent = (MediaUiEvent) uiEffect;
                }
                if (mediaUiEvent != null) {
                    int effectFlag = MediaPlayerActivityV2.DEFAULT_FLAG;
                    mediaPlayerActivityV2.getClass();
                    // Only ReloadEvent closes the player; any other MediaUiEvent leaves
                    // shouldFinish false.
                    if (mediaUiEvent instanceof ReloadEvent) {
                        shouldFinish = true;
                    }
                    if (shouldFinish) {
                        mediaPlayerActivityV2.finish();
                    }
                }
                return unit;
        }
    }
}
