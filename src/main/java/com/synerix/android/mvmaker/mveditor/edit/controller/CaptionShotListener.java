/*
 * Routes touch events from the caption shot view to a CaptionEffectViewController and, when one is
 * attached, to the fragment found under the tag "CaptionFragment". Each handler first filters for
 * timeline caption or compound caption objects. It then either opens the compound subtitle board
 * when no fragment exists, or pushes the chosen effect or sub-caption index into the fragment. The
 * only state kept here is the last sub-caption index, which turns a repeated selection of the same
 * part into a request to open the board. When an interaction ends in text mode, a keyframe is
 * applied at the cursor if the current caption already has keyframes.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.synerix.android.lib.log.LogsUtil;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.BoardIndex;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.SubtitleLogMessage;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotViewListenerAdapter;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import coil.fetch.d_2;
import app.timeline.EditMode;
import app.util.CommonUtils;

import java.util.List;

public final class CaptionShotListener extends ShotViewListenerAdapter {
    public final CaptionEffectViewController owner;
    /**
     * Last sub-caption index seen while no CaptionFragment exists. It starts at the int default 0,
     * so a first selection of part 0 opens the board at once.
     */
    public int subCaptionIndex;

    public CaptionShotListener(CaptionEffectViewController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDragEnd() {
        // Passes true with the owner's edit state; the volume and voice fx listeners pass false to
        // the same call when they close.
        d_2.B(true, this.owner.getEditState());
    }

    @Override
    public final void onCaptionChanged(NvsTimelineCompoundCaption nvsTimelineCompoundCaption) {
        // The parameter is already typed as a compound caption, so this test only excludes null.
        if (nvsTimelineCompoundCaption instanceof NvsTimelineCompoundCaption) {
            Fragment fragment = this.owner.activity.getSupportFragmentManager().findFragmentByTag("CaptionFragment");
            CaptionFragment captionFragment = null;
            if (fragment instanceof CaptionFragment) {
                captionFragment = (CaptionFragment) fragment;
            }
            int subIndex = this.owner.drawComponent.getShotState().getSubIndex();
            // Without a fragment, selection is a two-step tap. With subCaptionIndex 0, selecting
            // part 2 only stores 2, and selecting part 2 again opens the compound board.
            if (captionFragment == null) {
                if (subIndex == this.subCaptionIndex) {
                    this.owner.openSubtitleBoard(BoardIndex.COMPOUND_BOARD_INDEX);
                } else {
                    this.subCaptionIndex = subIndex;
                }
            } else {
                // Level 4 gates an info log to Logcat; the same message also goes to LogsUtil when
                // debug is enabled.
                if (CommonUtils.isLevelEnabled(4)) {
                    String msg = "method->updateSubCaptionInfo [subCaptionIndex = " + subIndex + "]";
                    Log.i("CaptionFragment", msg);
                    if (CommonUtils.debugEnabled) {
                        LogsUtil.logI("CaptionFragment", msg);
                    }
                }
                // A hidden fragment is not updated and only a warning is logged, so its selection
                // stays as it was.
                if (!captionFragment.isVisible()) {
                    CommonUtils.logError("CaptionFragment", SubtitleLogMessage.captionHiddenWarning);
                } else {
                    // Selecting the part that is already selected switches the fragment to the
                    // keyboard board, so a second tap moves on to text editing.
                    if (captionFragment.subCaptionSelectedIndex == subIndex) {
                        captionFragment.currentBoard = BoardIndex.KEYBOARD_INDEX;
                    }
                    // The fragment and its view model both keep the index. They are set together
                    // before the text field and the board are refreshed from it.
                    captionFragment.subCaptionSelectedIndex = subIndex;
                    captionFragment.getCaptionViewModel().selectedIndex = subIndex;
                    captionFragment.updateEditText();
                    captionFragment.showBoard();
                }
            }
        }
    }

    @Override
    public final void onInteractionEnd() {
        CaptionEffectViewController captionEffectViewController = this.owner;
        // Keyframes are applied only in text mode and only when the current caption has a
        // non-empty keyframe list. A null caption or a null list counts as no keyframes.
        if (captionEffectViewController.getEditState().mode.d() == EditMode.TextMode) {
            BaseCaptionInfo curInfo = captionEffectViewController.trackContainer2.getCurCaptionInfo();
            List keyframeList = curInfo != null ? curInfo.getKeyframeList() : null;
            boolean z = false;
            if (keyframeList != null) {
                if (!keyframeList.isEmpty()) {
                    z = true;
                }
            }
            if (z) {
                CaptionEffectViewController.applyKeyframeAtCursor(captionEffectViewController);
            }
        }
    }

    @Override
    public final void onShotAdded(Object obj) {
        // Objects other than timeline captions and compound captions are ignored here, as in the
        // other shot handlers.
        if ((obj instanceof NvsTimelineCaption) || (obj instanceof NvsTimelineCompoundCaption)) {
            this.owner.deleteCaption(false);
        }
    }

    @Override
    public final void onShotUpdated(Object obj) {
        if ((obj instanceof NvsTimelineCaption) || (obj instanceof NvsTimelineCompoundCaption)) {
            CaptionEffectViewController captionEffectViewController = this.owner;
            // duplicateCaption yields the effect to hand over; null means nothing is passed to the
            // fragment.
            NvsFx captionFx = captionEffectViewController.duplicateCaption();
            if (captionFx != null) {
                Fragment fragment = captionEffectViewController.activity.getSupportFragmentManager().findFragmentByTag("CaptionFragment");
                CaptionFragment captionFragment = null;
                if (fragment instanceof CaptionFragment) {
                    captionFragment = (CaptionFragment) fragment;
                }
                if (captionFragment != null) {
                    captionFragment.setCaptionFx(captionFx);
                }
            }
        }
    }

    @Override
    public final void onShotSelected(Object obj) {
        CaptionEffectViewController captionEffectViewController = this.owner;
        captionEffectViewController.getClass();
        // With no current project there is no timeline to act on, so the selection is ignored
        // entirely.
        if (StreamingProjectManager.currentProject == null) {
            return;
        }
        if ((obj instanceof NvsTimelineCaption) || (obj instanceof NvsTimelineCompoundCaption)) {
            // Outside text mode the timeline view is redrawn; in text mode it is left as is.
            if (captionEffectViewController.getEditState().mode.d() != EditMode.TextMode) {
                captionEffectViewController.binding.timelineView.refreshTimeline();
            }
            StreamingContextController contextController = StreamingContextController.INSTANCE;
            // Playback is paused on every caption selection, whether or not the object turns out
            // to be an NvsFx.
            StreamingContextController.pauseTimeline();
            CaptionFragment captionFragment = null;
            // Only an NvsFx is selected in the track container and handed to the fragment; a
            // caption that is not one stops after the pause.
            NvsFx nvsFx2 = obj instanceof NvsFx ? (NvsFx) obj : null;
            if (nvsFx2 != null) {
                captionEffectViewController.trackContainer2.selectFx(nvsFx2);
                Fragment fragment = captionEffectViewController.activity.getSupportFragmentManager().findFragmentByTag("CaptionFragment");
                if (fragment instanceof CaptionFragment) {
                    captionFragment = (CaptionFragment) fragment;
                }
                if (captionFragment != null) {
                    captionFragment.setCaptionFx(nvsFx2);
                }
            }
        }
    }

    @Override
    public final void onShotRemoved(Object obj) {
        if ((obj instanceof NvsTimelineCaption) || (obj instanceof NvsTimelineCompoundCaption)) {
            CaptionEffectViewController captionEffectViewController = this.owner;
            Fragment fragment = captionEffectViewController.activity.getSupportFragmentManager().findFragmentByTag("CaptionFragment");
            CaptionFragment captionFragment = null;
            if (fragment instanceof CaptionFragment) {
                captionFragment = (CaptionFragment) fragment;
            }
            // With no fragment, the compound board is opened instead and the removed object is not
            // used further.
            if (captionFragment == null) {
                captionEffectViewController.openSubtitleBoard(BoardIndex.COMPOUND_BOARD_INDEX);
                return;
            }
            NvsFx nvsFx = null;
            if (obj instanceof NvsFx) {
                nvsFx = (NvsFx) obj;
            }
            if (nvsFx != null) {
                captionFragment.setCaptionFx(nvsFx);
            }
        }
    }
}
