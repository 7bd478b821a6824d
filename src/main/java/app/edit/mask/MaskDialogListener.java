/*
 * Relays the mask dialog's lifecycle into the editing screen. When the dialog starts or is
 * confirmed, onConfirm binds the clip to the mask view, copies the stored rotation into the zoom
 * view and installs a MaskRefreshListener and a MaskGestureListener on it. It then shows the zoom
 * view, hides the owner's draw component, emits an InactiveState event and runs onShown. onDismiss
 * hides the zoom view, shows the draw component again, refreshes the clip in the current project
 * and runs onDismissed. All view access goes through the owning controller's binding.
 */
package app.edit.mask;

import android.view.View;

import com.synerix.android.media.editorbase.base.MaskData;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.InactiveState;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.ZoomView;

import app.databinding.VideoEditBinding;

import app.analytics.KeyframeController;

import functions.Block0;

public final class MaskDialogListener implements DialogCallback {
    public final MaskController owner;
    public final Block0 onDismissed;
    public final boolean showFlag;
    public final MediaInfo mediaInfo;
    public final KeyframeController keyframeController;
    public final EditViewModel editViewModel;
    public final Block0 onShown;

    public MaskDialogListener(
            MaskController owner,
            Block0 onDismissed,
            boolean showFlag,
            MediaInfo mediaInfo,
            KeyframeController keyframeController,
            EditViewModel editViewModel,
            Block0 onShown
    ) {
        this.owner = owner;
        this.onDismissed = onDismissed;
        this.showFlag = showFlag;
        this.mediaInfo = mediaInfo;
        this.keyframeController = keyframeController;
        this.editViewModel = editViewModel;
        this.onShown = onShown;
    }

    /** The dialog has started: the same as a confirm, the zoom overlay is shown for the media. */
    public final void onStart() {
        onConfirm();
    }

    @Override
    public final void onConfirm() {
        MediaInfo mediaInfo = this.mediaInfo;
        VideoEditBinding videoEditBinding = owner.binding;
        videoEditBinding.maskView.bindMedia(mediaInfo);
        // getMaskData must not return null here, because its rotation is read without a check.
        MaskData infoData = mediaInfo.getMaskData();
        ZoomView maskZoomView = videoEditBinding.zoomView;
        // Both rotation fields receive the stored angle, so the zoom view starts from the clip's
        // saved rotation.
        maskZoomView.lastRotation = maskZoomView.rotation = infoData.getRotation();
        // Fresh listeners are created on each call, and the refresh listener gets this mediaInfo
        // so that mask edits refresh this clip.
        MaskRefreshListener zoomDataListener = new MaskRefreshListener(owner, mediaInfo);
        videoEditBinding.zoomView.setOnDataChangeListener(zoomDataListener);
        MaskGestureListener gestureListener = new MaskGestureListener(owner);
        videoEditBinding.zoomView.setOnGestureListener(gestureListener);
        View zoomView = videoEditBinding.zoomView;
        zoomView.setVisibility(View.VISIBLE);
        BaseCaptionModule.hideDrawComponent(owner, owner.drawComponent);
        InactiveState outEvent = new InactiveState(false);
        editViewModel.emitEvent(outEvent);
        // onShown is invoked without a null check, unlike onDismissed, so callers must pass a
        // non-null block.
        onShown.invoke();
    }

    @Override
    public final void onDismiss() {
        MaskController controller = owner;
        View zoomView = controller.binding.zoomView;
        zoomView.setVisibility(View.GONE);
        controller.showDrawComponent(controller.drawComponent);
        // Refreshing the clip on dismiss pushes the final mask state into the project. With no
        // current project this step is skipped, but the views are still restored.
        MediaEditProject currentProject = StreamingProjectManager.currentProject;
        if (currentProject != null) {
            currentProject.refreshClip(mediaInfo);
        }
        if (onDismissed != null) {
            onDismissed.invoke();
        }
    }
}
