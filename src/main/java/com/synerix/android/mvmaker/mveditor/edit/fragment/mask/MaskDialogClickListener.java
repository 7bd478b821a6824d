/*
 * Handles three buttons of MaskDialogFragment, chosen by the action code given at construction: 0
 * cancels, 1 applies, and any other value flips the mask's reverse flag. Cancel puts the
 * fragment's maskData and keyframes back on its clip and closes the dialog. Apply works through
 * the fragment's MaskDialogListener: it draws the mask on MaskView, passes an undo type, syncs
 * keyframes on a type change, saves the draft and refreshes keyframes, then sends a change event
 * and closes. Each step reads StreamingProjectManager.currentProject afresh and skips project work
 * when none is open.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.mask;

import android.os.Bundle;
import android.view.View;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.KeyframeInfo;
import com.synerix.android.media.editorbase.base.MaskData;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import app.editor.persist.ClipStore;
import app.editor.persist.KeyframePersistTask;
import app.edit.mask.MaskAnalytics;
import app.edit.mask.MaskDialogListener;
import app.filters.MaskType;
import app.keyframe.KeyFrameSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MaskDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MaskDialogFragment fragment;

    public MaskDialogClickListener(MaskDialogFragment maskDialogFragment, int action) {
        this.action = action;
        this.fragment = maskDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int selectedAction = this.action;
        MaskDialogFragment maskDialogFragment = this.fragment;
        switch (selectedAction) {
            case 0:
                int cancelSelectionIndex = MaskDialogFragment.DEFAULT_SELECTION_INDEX;
                Intrinsics.checkNotNullParameter(maskDialogFragment, "this$0");
                ClipInfo clipInfo = maskDialogFragment.mediaInfo;
                // With no clip there is nothing to restore, but the listener is still told and the
                // dialog still closes.
                if (clipInfo != null) {
                    clipInfo.setMaskData(maskDialogFragment.maskData);
                    clipInfo.setKeyframeList(maskDialogFragment.keyframes);
                }
                MaskDialogListener maskDialogListener = maskDialogFragment.listener;
                if (maskDialogListener != null) {
                    maskDialogListener.onShown.invoke();
                    // showFlag picks the pip event name; otherwise the video one is used.
                    if (maskDialogListener.showFlag) {
                        m_2.j0("ve_9_18_pip_mask_cancel");
                    } else {
                        m_2.j0("ve_3_29_video_mask_cancel");
                    }
                }
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where dismiss would throw.
                maskDialogFragment.dismissAllowingStateLoss();
                return;
            case 1:
                int applySelectionIndex = MaskDialogFragment.DEFAULT_SELECTION_INDEX;
                Intrinsics.checkNotNullParameter(maskDialogFragment, "this$0");
                maskDialogFragment.maskEnabled = true;
                ClipInfo clipInfo2 = maskDialogFragment.mediaInfo;
                MaskData currentMaskData;
                boolean sameType;
                // sameType holds only when the clip and its mask data exist and the clip's type
                // equals the type in the fragment's maskData; for example, a null clip or null
                // mask data counts as a type change.
                if (clipInfo2 != null && (currentMaskData = clipInfo2.getMaskData()) != null
                        && maskDialogFragment.maskData.getType() == currentMaskData.getType()) {
                    sameType = true;
                } else {
                    sameType = false;
                }
                boolean typeChanged = !sameType;
                MaskDialogListener maskDialogListener2 = maskDialogFragment.listener;
                if (maskDialogListener2 != null) {
                    maskDialogListener2.onShown.invoke();
                    MaskView maskView = maskDialogListener2.owner.binding.maskView;
                    MediaInfo editedMedia = maskDialogListener2.mediaInfo;
                    // The mask comes from the listener's mediaInfo, not from the fragment's clip.
                    maskView.applyTo(editedMedia.getMaskData());
                    // Undo type: showFlag with a pip from the album gives PIPMask, showFlag
                    // otherwise gives StickerMask, and no showFlag gives VideoMask.
                    if (maskDialogListener2.showFlag) {
                        if (editedMedia.isPipFromAlbum()) {
                            m_2.H0(UndoType.PIPMask, editedMedia);
                        } else {
                            m_2.H0(UndoType.StickerMask, editedMedia);
                        }
                    } else {
                        m_2.H0(UndoType.VideoMask, editedMedia);
                    }
                    // A new mask type has to be pushed into every keyframe
                    if (typeChanged) {
                        Iterator<KeyframeInfo> it = editedMedia.getKeyframeList().iterator();
                        while (it.hasNext()) {
                            it.next().syncMaskData(editedMedia.getMaskData());
                        }
                        MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                        if (mediaEditProject != null) {
                            // Runs only when a project is open; the clip is looked up from the
                            // project for the edited media.
                            mediaEditProject.refreshMask(editedMedia, mediaEditProject.getClipFor(editedMedia), true, true);
                        }
                    }
                    ArrayList<KeyframeInfo> keyframeList = editedMedia.getKeyframeList();
                    boolean hasMaskKeyframe = false;
                    // Stops at the first keyframe that carries mask keyframe data; an empty list
                    // leaves hasMaskKeyframe false.
                    if (!(keyframeList instanceof Collection) || !keyframeList.isEmpty()) {
                        Iterator<KeyframeInfo> it2 = keyframeList.iterator();
                        while (it2.hasNext()) {
                            if (it2.next().getMaskKeyframe() != null) {
                                hasMaskKeyframe = true;
                                break;
                            }
                        }
                    }
                    // With mask keyframes the clip change is recorded through ClipStore. Without
                    // them the draft is saved instead, but only for an open project that is not in
                    // single-track mode, and a KeyframePersistTask is passed only when
                    // isNotFileDraft holds.
                    if (hasMaskKeyframe) {
                        ClipStore.recordClipVisualChange(editedMedia);
                    } else {
                        List clipKeys = ClipStore.allClipKeys;
                        MediaEditProject mediaEditProject2 = StreamingProjectManager.currentProject;
                        if (mediaEditProject2 != null && !mediaEditProject2.isSingleTrackMode()) {
                            DraftRepositoryFacade draftRepository = DraftRepositoryFacade.instance;
                            if (draftRepository.isNotFileDraft()) {
                                draftRepository.updateProjectIfEditable(mediaEditProject2, new KeyframePersistTask(mediaEditProject2, editedMedia, 0));
                            } else {
                                draftRepository.updateProjectIfEditable(mediaEditProject2, null);
                            }
                        }
                    }
                    MediaEditProject mediaEditProject3 = StreamingProjectManager.currentProject;
                    // Keyframes are refreshed only when a project is open, the mask is not NONE
                    // and the clip has at least one keyframe.
                    if (mediaEditProject3 != null && editedMedia.getMaskData().getType() != MaskType.NONE.getTypeId() && !editedMedia.getKeyframeList().isEmpty()) {
                        m_2.l0("ve_3_26_keyframe_feature_use", MaskAnalytics.keyframeUseParams);
                        maskDialogListener2.keyframeController.updateKeyframe(mediaEditProject3, editedMedia, KeyFrameSource.KEY_FRAME_FROM_MASK);
                    }
                }
                // Runs even when there is no listener, using the fragment's clip.
                if (typeChanged) {
                    if (clipInfo2 == null) {
                        return;
                    }
                    boolean isPipMediaInfo = clipInfo2.isPipMediaInfo();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "buildIn");
                    MaskData maskData = clipInfo2.getMaskData();
                    int typeId;
                    // A clip without mask data is reported as NONE.
                    if (maskData != null) {
                        typeId = maskData.getType();
                    } else {
                        typeId = MaskType.NONE.getTypeId();
                    }
                    // Finds the MaskType whose id matches. No match gives NONE and several matches
                    // take the first, so a CIRCLE id yields the id buildIn_circle.
                    java.util.List maskTypes = MaskTypes.types;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : maskTypes) {
                        if (((MaskType) obj).getTypeId() == typeId) {
                            arrayList.add(obj);
                        }
                    }
                    MaskType maskType = arrayList.isEmpty() ? MaskType.NONE : (MaskType) kotlin.collections.CollectionsKt.first(arrayList);
                    // Locale.ROOT keeps the lower-casing the same on every device locale, for
                    // example avoiding the Turkish dotless i.
                    String lowerCase = maskType.name().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    bundle.putString("id", "buildIn_" + lowerCase);
                    // Unlike cancel, the pip or video event here follows isPipMediaInfo on the
                    // clip, not showFlag.
                    if (isPipMediaInfo) {
                        m_2.k0("ve_9_18_pip_mask_change", bundle);
                    } else {
                        m_2.k0("ve_3_29_video_mask_change", bundle);
                    }
                }
                maskDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                // Reverse leaves the dialog open and does nothing when the fragment has no clip.
                int reverseSelectionIndex = MaskDialogFragment.DEFAULT_SELECTION_INDEX;
                Intrinsics.checkNotNullParameter(maskDialogFragment, "this$0");
                MediaInfo mediaInfo = maskDialogFragment.mediaInfo;
                if (mediaInfo != null) {
                    // Flips reverse on every click, so two clicks restore it.
                    mediaInfo.getMaskData().setReverse(!mediaInfo.getMaskData().getReverse());
                    MediaEditProject mediaEditProject4 = StreamingProjectManager.currentProject;
                    if (mediaEditProject4 != null) {
                        // The clip is redrawn only when a project is open; the flag is changed
                        // either way.
                        mediaEditProject4.refreshClip2(mediaInfo);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
