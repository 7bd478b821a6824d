/*
 * Handles activity results for a PipEffectViewController. Both kinds act only when the result code
 * is -1, and read a "select_index" extra (default -1) that names a position in the current
 * project's pipClips. Kind 0 treats the result as a replacement. It turns matting off if it is on,
 * saves an undo snapshot of type PIPReplaced, and either updates the track view or resyncs the pip
 * track and posts a reselection. It then refreshes the draw component's pip frame and the menu.
 * Any other kind passes the chosen clip to onPipAdded.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.content.Intent;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.matting.MattingController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import history.UndoRecord;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public final class PipResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public final PipEffectViewController controller;

    public PipResultCallback(PipEffectViewController pipEffectViewController, int kind) {
        this.kind = kind;
        this.controller = pipEffectViewController;
    }

    @Override // result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {

        // The default index for the non-zero kind when no data Intent comes back. getOrNull
        // returns null for -1, so nothing is added.
        int selectIndex = -1;
        switch (this.kind) {

            case 0:

                ActivityResult result = (ActivityResult) obj;
                PipEffectViewController pipEffectViewController = this.controller;
                // -1 is Activity.RESULT_OK
                if (result.getResultCode() == -1) {
                    MediaEditProject project = StreamingProjectManager.currentProject;
                    PipTrackContainer pipTrackContainer = pipEffectViewController.pipTrackContainer;
                    if (project != null) {
                        Intent data = result.getData();
                        if (data != null) {
                            // A missing extra yields -1, and getOrNull returns null for any index
                            // outside pipClips, so an absent or out-of-range index skips the whole
                            // replacement block.
                            int pipIndex = data.getIntExtra("select_index", -1);
                            MediaInfo info = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(project.pipClips, pipIndex);
                            if (info != null) {
                                // Matting is switched off in both places, the binding's items and
                                // the static flag, before the undo snapshot is saved and before
                                // any track update.
                                if (MattingController.mattingEnabled) {
                                    AppHelper.updateMattingItems(pipEffectViewController.binding, false);
                                    MattingController.mattingEnabled = false;
                                }
                                List snapshots = SnapshotManager.snapshots;
                                SnapshotManager.saveCurrentSnapshot(new UndoRecord(UndoType.PIPReplaced, null, 6));
                                TrackView trackView = pipEffectViewController.trackView;
                                // If updatePipTrackClip(true) returns true, only the scroll range
                                // is updated. Otherwise the pip container is resynced with the
                                // project at the timeline's pixels-per-ms scale, up to the last
                                // video clip's end point. The scroll range is then updated and a
                                // kind-0 PipMediaRunnable reselects the replaced clip.
                                if (trackView.updatePipTrackClip(true)) {
                                    trackView.updateScrollRange(8, false);
                                } else {
                                    pipTrackContainer.syncClipsWithProject(pipEffectViewController.timeLineView.getTimelinePixelsPerMs(), trackView.getLastVideoClipEndPoint());
                                    trackView.updateScrollRange(8, false);
                                    // Posting puts the selection on the container's message queue,
                                    // so it runs after this callback returns.
                                    pipTrackContainer.post(new PipMediaRunnable(pipEffectViewController, info, 0));
                                }
                            }
                        }
                    }
                    // Runs for every OK result, even when the project, the data or the clip lookup
                    // came back empty. If the draw component holds a pip frame, the frame takes
                    // the container's selected pip clip info and is redrawn.
                    DrawRectHandler2 drawRectHandler2 = pipEffectViewController.drawComponent;
                    VideoClipFrame clipFrame = drawRectHandler2.pipClip;
                    if (clipFrame != null) {
                        clipFrame.setMedia(pipTrackContainer.getSelectedPipClipInfo());
                        drawRectHandler2.refreshForObject(clipFrame);
                    }
                    pipEffectViewController.refreshMenu();
                    return;
                }
                return;

            default:

                ActivityResult result2 = (ActivityResult) obj;
                PipEffectViewController pipEffectViewController2 = this.controller;
                // Any other result code, cancellation included, does nothing.
                if (result2.getResultCode() == -1) {
                    Intent data2 = result2.getData();
                    if (data2 != null) {
                        selectIndex = data2.getIntExtra("select_index", -1);
                    }
                    MediaEditProject project2 = StreamingProjectManager.currentProject;
                    if (project2 != null) {
                        ArrayList pipClips3 = project2.pipClips;
                        if (pipClips3 != null) {
                            MediaInfo info2 = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(pipClips3, selectIndex);
                            if (info2 != null) {
                                // Only a clip found at the selected index reaches onPipAdded; a
                                // missing or out-of-range index ends the callback without effect.
                                pipEffectViewController2.onPipAdded(info2);
                            }
                        }
                    }
                }
        }
    }
}
