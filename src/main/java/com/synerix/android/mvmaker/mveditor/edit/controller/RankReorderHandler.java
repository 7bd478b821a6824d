/*
 * Finishes a clip drag-reorder for ClipEditController. It first makes the timeline's frame rows
 * and range slider visible again. Then, when both the new order and the moved clip are given, it
 * applies the order to the current project and to the controller's reorder helper, saves the
 * draft, takes an undo snapshot and refreshes the editor. Any Throwable in that sequence is
 * caught, passed to showError, logged and reported.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditEventObjects;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;

import app.databinding.TimelineTracksBinding;
import app.editor.persist.MediaStoreTask;
import app.util.CommonUtils;

import reporting.ErrorReporter;
import history.UndoRecord;
import listener.RankListener;

import java.util.ArrayList;

public final class RankReorderHandler implements RankListener {
    public final ClipEditController owner;

    public RankReorderHandler(ClipEditController owner) {
        this.owner = owner;
    }

    @Override
    public void rankVideoClip(MediaInfo curClipInfo, final ArrayList<MediaInfo> mediaInfos) {
        ClipEditController s = owner;
        s.getEventLogger().logEvent(EditEventObjects.REORDER_FINISHED);
        final TimelineTracksBinding tb = s.timelineBinding;
        // These views are made visible on every call, even when the arguments are null or no
        // project exists.
        View llFrames = tb.linearThird;
        llFrames.setVisibility(View.VISIBLE);
        View frameLayout = tb.frameTrack;
        frameLayout.setVisibility(View.VISIBLE);
        View rangeSlider = tb.frameRangeSlider;
        rangeSlider.setVisibility(View.VISIBLE);
        // With a null list or clip the reorder is skipped; only the event and the visibility
        // changes take effect.
        if (mediaInfos != null && curClipInfo != null) {
            try {
                MediaEditProject project = StreamingProjectManager.currentProject;
                // A missing project returns inside the try without reordering, saving or
                // snapshotting.
                if (project == null) {
                    return;
                }
                // The project is reordered first, then the helper receives the same clip and list.
                project.reorderVideoClips(s.activity, mediaInfos, curClipInfo);
                s.reorderHelper.reorderClips(curClipInfo, mediaInfos);
                MediaEditProject currentProject = StreamingProjectManager.currentProject;
                // Draft saving is skipped in single-track mode; otherwise a MediaStoreTask is
                // passed only when the draft is not a file draft, and null is passed when it is.
                if (currentProject != null && !currentProject.isSingleTrackMode()) {
                    DraftRepositoryFacade draftRepo = DraftRepositoryFacade.instance;
                    if (draftRepo.isNotFileDraft()) {
                        draftRepo.updateProjectIfEditable(currentProject, new MediaStoreTask(currentProject, 3));
                    } else {
                        draftRepo.updateProjectIfEditable(currentProject, null);
                    }
                }
                SnapshotManager.saveCurrentSnapshot(new UndoRecord(UndoType.VideoReorder, null, 6));
                s.refreshEditor();
            } catch (Throwable t) {
                s.showError("rank_video_clip");
                CommonUtils.logErrorWithThrowable("VideoEffectViewController", ControllerMessageType.RANK_ERROR, t);
                ErrorReporter.reportException(t);
            }
        }
    }
}
