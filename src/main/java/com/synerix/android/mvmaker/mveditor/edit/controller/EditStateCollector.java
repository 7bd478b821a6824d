/*
 * Reacts to values emitted by coroutine flows on behalf of an AudioEditController, with the kind
 * fixed at construction choosing how each value is read. Recorder results either report a failure
 * with a toast, clean up after a cancel, or turn a finished recording into an audio clip inserted
 * at its start time, after which the audio track views are resynced. Beat states switch the
 * controller between a beat mode, which resets playback, limits the preview to the beat clip's
 * range and locks track scrolling, and normal editing, which restores scrolling and cancels a
 * running beat job. Auto music actions likewise enter or leave a selection mode and refresh the
 * track after a clip is added. Every branch reads and writes the controller's views and fields
 * directly and finishes without suspending.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.widget.Toast;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.AudioInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderFailure;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderResult;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderSuccess;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceResultParam;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AddClip;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.AutoMusicAction;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.ClipCommand;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.BeatOption;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.BeatType;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.vidma.editor.R;
import app.databinding.VideoEditBinding;
import effects.ClipEffectHelper;
import elements.ElementUtilExtKt;
import helpers.EditorHelpers;
import app.util.CommonUtils;
import core.UnitValue;
import strings.StringConcat;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector class serves three flows, and emit casts each value by kind, so a collector must
 * be built with the kind that matches the flow it collects or the cast fails.
 */
public final class EditStateCollector implements FlowCollector {
    /**
     * Only 0 and 1 are matched exactly; any other value takes the auto music branch.
     */
    public final int kind;
    /**
     * Holds the views, jobs and beat clip that every branch reads and updates.
     */
    public final AudioEditController controller;

    public EditStateCollector(AudioEditController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    // kind 0: voice recorder results, 1: beat editing states, else: auto music actions
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The continuation is never used; each branch runs to the end synchronously and returns
        // this instance.
        UnitValue unitValue = UnitValue.INSTANCE;
        AudioEditController audioEditController = this.controller;
        switch (this.kind) {
            case 0:
                // A RecorderResult that is neither a failure nor a success passes both checks and
                // is ignored.
                RecorderResult recorderResult = (RecorderResult) obj;
                if (recorderResult instanceof RecorderFailure) {
                    // The message may be null; it goes to the event params as is, and only the
                    // null check below guards the text lookup.
                    String message = ((RecorderFailure) recorderResult).error.getMessage();
                    com.google.common.base.m_2.l0("ve_8_voice_add_tap_fail", new VoiceFailEventParams(message));
                    // Cleanup for the failed recording runs on the IO dispatcher, while the toast
                    // below is built and shown on the calling thread.
                    EditorHelpers.launch(kotlinx.coroutines.f0_2.i(audioEditController.activity), kotlinx.coroutines.Dispatchers.getIO(),
                            new VoiceFailIoTask(recorderResult, null), 2);
                    String string = audioEditController.activity.getString(R.string.vidma_fail_to_recorder);
                    if (message != null) {
                        // Lowercasing with Locale.ROOT makes the match independent of case and
                        // device language, so "No Space Left On Device" still matches the
                        // lowercase phrase.
                        String lowerCase = message.toLowerCase(Locale.ROOT);
                        if (kotlin.text.StringsKt.contains(lowerCase, "no space left on device", false)) {
                            // The hint is joined to the base message with one space between them.
                            string = StringConcat.concat(string, " ", audioEditController.activity.getString(R.string.no_space_left_on_device));
                        }
                    }
                    Toast makeText = Toast.makeText(audioEditController.activity, string, Toast.LENGTH_LONG);
                    makeText.show();
                } else if (recorderResult instanceof RecorderSuccess) {
                    VoiceResultParam voiceResultParam = ((RecorderSuccess) recorderResult).params;
                    // A cancelled recording is only logged and cleaned up; nothing is added to the
                    // timeline.
                    if (voiceResultParam.cancel) {
                        // The log text is built only when level 4 is enabled and written only when
                        // debug output is also on.
                        if (CommonUtils.isLevelEnabled(4)) {
                            String logMessage = com.mbridge.msdk.dycreator.baseview.a_2.m("voiceRecorder result cancel: ",
                                    voiceResultParam.cancel, "AudioEffectViewController");
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("AudioEffectViewController", logMessage);
                            }
                        }
                        EditorHelpers.launch(kotlinx.coroutines.f0_2.i(audioEditController.activity), kotlinx.coroutines.Dispatchers.getIO(),
                                new VoiceCancelIoTask(recorderResult, null), 2);
                    } else {
                        // A zero or negative duration drops the result silently, with no clip and
                        // no message.
                        if (voiceResultParam.durationMs > 0L) {
                            MediaInfo mediaInfo = new MediaInfo();
                            long durationMs = voiceResultParam.durationMs;
                            mediaInfo.setDurationMs(durationMs);
                            String localPath = voiceResultParam.path;
                            mediaInfo.setLocalPath(localPath);
                            mediaInfo.setMediaType(2);
                            AudioInfo audioInfo = mediaInfo.getAudioInfo();
                            audioInfo.setAudioType(7);
                            String name = "voice";
                            audioInfo.setTypeName("voice");
                            audioInfo.setExtraInfo("");
                            // Use the file name without extension when the path has one
                            if (localPath.length() != 0) {
                                // Example: for "/a/b/rec_01.m4a" slashIndex is 4 and dotIndex is
                                // 11, so the name becomes "rec_01"; for "/a.b/rec" the dot at 2
                                // lies before the slash at 4, so "voice" is kept; with no slash,
                                // slashIndex is -1 and the name starts at index 0.
                                int slashIndex = kotlin.text.StringsKt.lastIndexOf(localPath, "/", kotlin.text.StringsKt.getLastIndex(localPath), false);
                                int dotIndex = kotlin.text.StringsKt.lastIndexOf(localPath, ".", kotlin.text.StringsKt.getLastIndex(localPath), false);
                                if (dotIndex > slashIndex) {
                                    name = localPath.substring(1 + slashIndex, dotIndex);
                                }
                            }
                            mediaInfo.setName(name);
                            // The clip spans the recording from its start, e.g. start 2000 ms and
                            // duration 1500 ms give in point 2000 and out point 3500.
                            long startTimeMs = voiceResultParam.startTimeMs;
                            mediaInfo.setInPointMs(startTimeMs);
                            mediaInfo.setOutPointMs(startTimeMs + durationMs);
                            // A negative result from the insert skips every view update below.
                            if (TimelineEditUtils.insertAudioClip(audioEditController.activity, voiceResultParam.startTimeMs, mediaInfo, "voice_dialog", null) >= 0) {
                                float timelinePixelsPerMs = audioEditController.timeLineView.getTimelinePixelsPerMs();
                                AudioTrackContainer audioTrackContainer = audioEditController.audioTrackContainer;
                                // The track is resynced from the project at the current zoom
                                // first, so the scroll range and layout that follow include the
                                // inserted clip; the update for the new clip is posted to run
                                // after the current UI work.
                                audioTrackContainer.syncWithProject(timelinePixelsPerMs);
                                audioEditController.trackView.updateScrollRange(8, false);
                                audioEditController.refreshLayout();
                                audioTrackContainer.post(new AudioTrackUpdateTask(audioEditController, mediaInfo, 2));
                            }
                        }
                    }
                }
                return unitValue;
            case 1:
                // Compared by equality with the three BeatOption values; any other BeatType does
                // nothing.
                BeatType beatType = (BeatType) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(beatType, BeatOption.AUTO)) {
                    audioEditController.getEditModel().resetPreview();
                    ClipEffectHelper.setProcessing(audioEditController.binding, false, false);
                    audioEditController.getEditModel().playbackState.reset();
                    // Without a beat clip, beat mode is still entered but the preview range is
                    // left unchanged.
                    MediaInfo mediaInfo2 = audioEditController.beatClip;
                    if (mediaInfo2 != null) {
                        VideoEditBinding videoEditBinding = audioEditController.binding;
                        long inPointMs = mediaInfo2.getInPointMs();
                        // MediaInfo points are in milliseconds and are multiplied by 1000 for
                        // applyTrimRange, e.g. an in point of 1500 becomes 1500000.
                        long j10 = 1000;
                        ClipEffectHelper.applyTrimRange(videoEditBinding, inPointMs * j10, mediaInfo2.getOutPointMs() * j10, false, false, 8);
                    }
                    audioEditController.drawComponent.setMode(-2);
                    audioEditController.trackScrollView.setEnabled(false);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(beatType, BeatOption.OFF)) {
                    // beatClip is read but not cleared here; the ON branch clears it.
                    MediaInfo mediaInfo3 = audioEditController.beatClip;
                    if (mediaInfo3 != null) {
                        ElementUtilExtKt.recordClipChange(mediaInfo3);
                        com.google.common.base.m_2.H0(UndoType.AudioBeatsEdited, mediaInfo3);
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(beatType, BeatOption.ON)) {
                    // The playhead position is read first so the re-enabled track can be scrolled
                    // back to it.
                    long currentPositionOf = EditorHelpers.currentPositionOf(StreamingProjectManager.currentProject);
                    audioEditController.trackScrollView.setEnabled(true);
                    audioEditController.trackView.updateScrollRange(8, false);
                    // The pixel offset is pixels-per-ms times position, rounded to nearest with
                    // ties to even, e.g. 0.1 px/ms at 12345 ms gives 1234.5, which becomes 1234.
                    audioEditController.trackScrollView.scrollTo((int) (float) Math.rint(audioEditController.timeLineView.getTimelinePixelsPerMs() * currentPositionOf), 0);
                    MediaInfo mediaInfo4 = audioEditController.beatClip;
                    if (mediaInfo4 != null) {
                        // The beat clip is reselected and its beats redrawn before the field is
                        // cleared below.
                        audioEditController.audioTrackContainer.clickClipByMedia(mediaInfo4, false);
                        audioEditController.trackView.updateAudioTrackClip();
                        audioEditController.trackView.refreshBeats();
                    }
                    // Cleared on every ON, with or without a clip, so a later AUTO finds no beat
                    // range to apply unless one is set again.
                    audioEditController.beatClip = null;
                    audioEditController.getEditModel().playbackState.reset();
                    ClipEffectHelper.setProcessing(audioEditController.binding, true, true);
                    audioEditController.drawComponent.setMode(-1);
                    Job beatJob = audioEditController.beatJob;
                    // The job is cancelled and cleared only while active; a finished job stays
                    // referenced.
                    if (beatJob != null && beatJob.isActive()) {
                        Job beatJob2 = audioEditController.beatJob;
                        if (beatJob2 != null) {
                            beatJob2.cancel(null);
                        }
                        audioEditController.beatJob = null;
                    }
                }
                return unitValue;
            default:
                // An action that is none of CLEAR_SELECTION, AddClip or CLEAR_ALL is ignored.
                AutoMusicAction autoMusicAction = (AutoMusicAction) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(autoMusicAction, ClipCommand.CLEAR_SELECTION)) {
                    audioEditController.getEditModel().resetPreview();
                    ClipEffectHelper.setProcessing(audioEditController.binding, false, true);
                    audioEditController.drawComponent.setMode(-2);
                } else if (autoMusicAction instanceof AddClip) {
                    int index = ((AddClip) autoMusicAction).index;
                    // Without a current project the added clip causes no refresh at all.
                    MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                    if (mediaEditProject != null) {
                        float timelinePixelsPerMs2 = audioEditController.timeLineView.getTimelinePixelsPerMs();
                        AudioTrackContainer audioTrackContainer2 = audioEditController.audioTrackContainer;
                        audioTrackContainer2.syncWithProject(timelinePixelsPerMs2);
                        audioEditController.trackView.updateScrollRange(8, false);
                        audioEditController.refreshLayout();
                        // getOrNull guards an index outside the project's audio clips, e.g. index
                        // 3 with three clips yields null and the posted update is skipped.
                        MediaInfo mediaInfo5 = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(mediaEditProject.audioClips, index);
                        if (mediaInfo5 != null) {
                            audioTrackContainer2.post(new AudioTrackUpdateTask(audioEditController, mediaInfo5, 0));
                        }
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(autoMusicAction, ClipCommand.CLEAR_ALL)) {
                    ClipEffectHelper.setProcessing(audioEditController.binding, true, true);
                    audioEditController.drawComponent.setMode(-1);
                    // As with the beat job, the auto music job is cancelled and cleared only while
                    // it is still active.
                    Job autoMusicJob = audioEditController.autoMusicJob;
                    if (autoMusicJob != null && autoMusicJob.isActive()) {
                        Job autoMusicJob2 = audioEditController.autoMusicJob;
                        if (autoMusicJob2 != null) {
                            autoMusicJob2.cancel(null);
                        }
                        audioEditController.autoMusicJob = null;
                    }
                }
                return unitValue;
        }
    }
}
