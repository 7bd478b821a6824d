/*
 * Reacts to values emitted by coroutine flows on behalf of a MusicPreviewFragment, and the action
 * code tells which flow a value came from. Action 0 handles the states of an audio download.
 * Progress goes to the view model as a percentage. Success runs ViewModelInitLambda on the main
 * dispatcher. An error shows a toast and disables the fragment's back-press callback. Any other
 * action treats the value as a Result carrying wave data, and when data is present it runs
 * WaveDataUpdateCoroutine on the immediate main dispatcher. emit returns the unit value unless a
 * nested call suspends.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.p0_2;

import async.ErrorReporter;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.download.DownloadError;
import com.synerix.android.media.editorbase.download.DownloadProgress;
import com.synerix.android.media.editorbase.download.DownloadState;
import com.synerix.android.media.editorbase.download.DownloadSuccess;
import com.synerix.android.media.editorbase.meishe.audio.WaveData;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import kotlinx.coroutines.CoroutineDispatcher;
import core.UnitValue;
import app.result.Result;
import app.util.CommonUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class AudioFlowCollector implements FlowCollector {
    /**
     * Fixed at construction. With 0 the values must be DownloadState, and with any other value
     * they must be Result; a mismatch fails at the cast with ClassCastException.
     */
    public final int action;
    public final MusicPreviewFragment fragment;

    public AudioFlowCollector(MusicPreviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int action = this.action;
        Object outcome = UnitValue.INSTANCE;
        switch (action) {
            case 0:
                DownloadState state = (DownloadState) value;
                // Logging is gated on level 4, and the copy to LogHelper also needs the debug
                // flag, so the message is only built when info logging is on.
                if (CommonUtils.isLevelEnabled(4)) {
                    String tag = "SimplePlayerFragment";
                    String message = "method->downloadAudio result: " + state + " threadName: " + Thread.currentThread().getName();
                    Log.i(tag, message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info(tag, message);
                    }
                }

                MusicViewModel viewModel;
                if (state instanceof DownloadProgress) {
                    viewModel = this.fragment.musicViewModel;
                    if (viewModel != null) {
                        p0_2 progressData = viewModel.progressLiveData;
                        if (progressData != null) {
                            // Scales progress by 100 and truncates toward zero, so 0.457 becomes
                            // 45. If the view model or its live data is not set yet, the update is
                            // dropped.
                            progressData.i(Integer.valueOf((int) (((DownloadProgress) state).progress * 100)));
                        }
                    }
                } else if (state instanceof DownloadSuccess) {
                    CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The result is checked against COROUTINE_SUSPENDED. When the nested call
                    // suspends, that marker has to be returned so the caller suspends too and
                    // resumes later; otherwise emit finishes with the unit value.
                    Object result = ErrorReporter.withContext(continuation, kotlinx.coroutines.Dispatchers.getMain(),
                            new ViewModelInitLambda(this.fragment, null));
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = result;
                    }
                } else if (state instanceof DownloadError) {
                    // requireContext throws IllegalStateException if the fragment is detached. A
                    // failed download shows a long toast, sets durationLiveData to false and
                    // disables backPressedCallback.
                    Toast toast = Toast.makeText(this.fragment.requireContext(), R.string.download_failed, Toast.LENGTH_LONG);
                    Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                    toast.show();
                    viewModel = this.fragment.musicViewModel;
                    if (viewModel != null) {
                        p0_2 durationData = viewModel.durationLiveData;
                        if (durationData != null) {
                            durationData.i(Boolean.FALSE);
                        }
                    }

                    this.fragment.backPressedCallback.setEnabled(false);
                }

                return outcome;
            default:
                // Whatever f0_2.g yields for the Result is cast to WaveData. A null outcome skips
                // the update, and emit returns the unit value.
                WaveData data = (WaveData) kotlinx.coroutines.f0_2.g((Result) value);

                if (data != null) {
                    CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // getImmediate avoids a second dispatch when the caller is already on the main
                    // thread; the coroutine receives the fragment and this wave data.
                    Object result = ErrorReporter.withContext(continuation,
                            kotlinx.coroutines.Dispatchers.getMain().getImmediate(),
                            new WaveDataUpdateCoroutine(this.fragment, data, null));
                    // Suspension is handled the same way as in the download-success branch.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = result;
                    }
                }

                return outcome;
        }
    }
}
