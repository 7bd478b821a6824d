/*
 * Handles the voice effect panel for a main-track video clip owned by a ClipEditController.
 * Selecting or confirming writes the VoiceFxInfo into the clip's info and applies it to the engine
 * clip. Preview copies it onto every video clip in the project and saves the project draft. A
 * reported change records an undo type and refreshes the clip at trackIndex. Confirming and
 * dismissing the panel return the owner's draw component and edit state to clip selection.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxListener;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;
import com.meicam.sdk.NvsVideoClip;

import coil.fetch.d_2;
import effect.ClipEffectHelper;
import app.editor.persist.ClipStore;
import app.editor.persist.MediaStoreTask;

import java.util.ArrayList;
import java.util.List;

public final class VideoVoiceFxListener implements VoiceFxListener {
    public final ClipEditController owner;
    public final NvsVideoClip sourceClip;
    public final MediaInfo mediaInfo;
    /**
     * clip holds the third constructor argument and sourceClip the sixth. The voice effect is
     * applied to clip, while the refreshed effect range is read from sourceClip.
     */
    public final NvsVideoClip clip;
    public final int trackIndex;
    public final com.synerix.android.media.editorbase.meishe.MediaEditProject editor;

    public VideoVoiceFxListener(MediaInfo mediaInfo, com.synerix.android.media.editorbase.meishe.MediaEditProject editor, NvsVideoClip sourceClip, ClipEditController owner, int trackIndex, NvsVideoClip clip) {
        this.mediaInfo = mediaInfo;
        this.editor = editor;
        this.clip = sourceClip;
        this.owner = owner;
        this.trackIndex = trackIndex;
        this.sourceClip = clip;
    }

    @Override
    public final void onVoiceFxChanged(boolean changed) {
        // Nothing is recorded when changed is false.
        if (changed) {
            MediaInfo info = this.mediaInfo;
            ClipStore.recordClipTrim(info);
            m_2.H0(UndoType.VideoVoiceFxChange, info);
            m_2.l0("ve_3_18_video_voicefx_confirm", new VoiceFxEventLambda(info));
            this.owner.trackView.refreshClipAt(this.trackIndex, info);
        }
    }

    @Override
    public final void onConfirm() {
        ClipEditController clipEditController = this.owner;
        clipEditController.setDrawComponentEnabled(clipEditController.drawComponent, false);
        d_2.B(false, this.owner.getEditState());
        this.owner.refreshSelectedClip(this.mediaInfo, true);
    }

    @Override
    public final void onVoiceFxSelected(VoiceFxInfo voiceFxInfo) {
        ClipInfo clipInfo = this.mediaInfo;
        clipInfo.setVoiceFxInfo(voiceFxInfo);
        this.editor.getClass();
        MediaEditProject.applyVoiceFx(clipInfo, this.clip);
        // The refreshed range spans sourceClip's in and out points.
        ClipEffectHelper.refreshEffectRange$default(this.owner.binding, this.sourceClip.getInPoint(), this.sourceClip.getOutPoint(), true, true, 16);
    }

    @Override
    public final void onVoiceFxPreview(VoiceFxInfo voiceFxInfo) {
        com.synerix.android.media.editorbase.meishe.MediaEditProject project = this.editor;
        Boolean bool = project.checkEnabled();
        // A null result from checkEnabled skips the whole loop, but the draft save and the track
        // refresh below still run.
        if (bool != null) {
            bool.booleanValue();
            ArrayList<MediaInfo> list = project.mediaInfos;
            int index = 0;
            for (Object obj2 : list) {
                int index2 = index + 1;
                // The guard throws if the counter wraps past Integer.MAX_VALUE and turns negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MediaInfo mediaInfo = (MediaInfo) obj2;
                // Placeholders and non-video items are skipped. Each remaining item gets its own
                // deep copy, so no two infos share one VoiceFxInfo, and a null argument clears the
                // effect. For example, with items [video, placeholder, video], only indexes 0 and
                // 2 are changed and applied.
                if (!mediaInfo.getPlaceholder() && mediaInfo.isVideo()) {
                    mediaInfo.setVoiceFxInfo(voiceFxInfo != null ? voiceFxInfo.deepCopy() : null);
                    Boolean bool2 = project.checkEnabled();
                    if (bool2 != null) {
                        bool2.booleanValue();
                        // The info and the engine clip are looked up by the same list index, so
                        // mediaInfos and getClipAt must line up. A missing clip at that index
                        // skips the engine update.
                        MediaInfo parentInfo = (MediaInfo) CollectionsKt.getOrNull(list, index);
                        if (parentInfo != null) {
                            NvsVideoClip clip = project.getClipAt(index);
                            if (clip != null) {
                                com.synerix.android.media.editorbase.meishe.MediaEditProject.applyVoiceFx(parentInfo, clip);
                            }
                        }
                    }
                }
                index = index2;
            }
        }
        List clipKeys = ClipStore.allClipKeys;
        com.synerix.android.media.editorbase.meishe.MediaEditProject project2 = StreamingProjectManager.currentProject;
        // The draft is saved only for a current project that is not in single-track mode. A
        // non-file draft gets a MediaStoreTask for that project; a file draft gets none.
        if (project2 != null && !project2.isSingleTrackMode()) {
            DraftRepositoryFacade facade = DraftRepositoryFacade.INSTANCE;
            if (facade.isNotFileDraft()) {
                facade.updateProjectIfEditable(project2, new MediaStoreTask(project2, 5));
            } else {
                facade.updateProjectIfEditable(project2, null);
            }
        }
        // Unlike onVoiceFxChanged, which passes the clip info to m_2.H0, this passes only the undo
        // type to m_2.G0, once after all clips are updated.
        m_2.G0(UndoType.VideoVoiceFxChange);
        this.owner.trackView.refreshVideoTrackViews();
    }

    @Override
    public final void onDismiss() {
        ClipEditController clipEditController = this.owner;
        clipEditController.clearDrawComponent(clipEditController.drawComponent);
        // Dismissing returns the edit state to the selected-clip state for this clip.
        this.owner.getEditState().updateState(new SelectVideoClipState(this.mediaInfo));
    }

    @Override
    public final void onVoiceFxConfirm(VoiceFxInfo voiceFxInfo) {
        ClipInfo clipInfo = this.mediaInfo;
        clipInfo.setVoiceFxInfo(voiceFxInfo);
        this.editor.getClass();
        // This is the same apply as in onVoiceFxSelected, but without refreshing the effect range.
        MediaEditProject.applyVoiceFx(clipInfo, this.clip);
        m_2.j0("ve_3_18_video_voicefx_cancel");
    }
}
