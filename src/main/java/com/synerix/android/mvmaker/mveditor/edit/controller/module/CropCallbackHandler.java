/*
 * Routes crop-screen callbacks to one of two owners chosen by kind, drives that owner's
 * CropLiveWindowController, and forwards most events to the wrapped delegate. The owner is a
 * CropController when kind is 0 and a TemplateCropController otherwise, and each method casts it
 * to match. If owner and kind disagree, the cast throws ClassCastException. onStart and onDismiss
 * bracket the session: onStart resets the controller and puts the owner's view model into crop
 * mode, and onDismiss releases the crop preview, reattaches and seeks the project timeline, and
 * restores the view model. onConfirm compares the controller's crop result with the clip's stored
 * transform, writes it back, and reports the differences through delegate.onCropChanged.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.p0_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditSessionState;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropPreviewTimeline;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.ResetWindowAnimAction;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.template.TemplateViewModel;
import com.meicam.sdk.NvsTimeline;

import event.EditEvent;
import extensions.TimelineUtils;
import logging.LogConfig;
import helper.ClipEffectHelper;
import text.StringFormatter;

// Handles crop callbacks for both the editor crop flow and the template crop flow,
// applying rotate / ratio / mirror / confirm to the live window controller before forwarding them
public final class CropCallbackHandler implements CropCallback {
    /**
     * Selects the owner type for every callback: 0 for the editor crop flow
     * (CropController.openCrop passes 0), any other value for the template flow.
     */
    public final int kind;

    // CropController when kind is 0, TemplateCropController otherwise
    public final Object owner;
    /**
     * Receives the forwarded callbacks. onPositionChanged and onRatioSelected are not forwarded,
     * and onCropChanged reaches it only from onConfirm.
     */
    public final CropCallback delegate;
    /**
     * Preview timeline built for this crop session. getPreviewTimeline returns it, and onDismiss
     * reads the playhead from it before the session's preview is released.
     */
    public final CropPreviewTimeline previewTimeline;

    /**
     * The owner must be an instance of the type that kind selects, because every callback casts it
     * without checking.
     */
    public CropCallbackHandler(CropPreviewTimeline previewTimeline, Object owner, CropCallback delegate, int kind) {
        this.kind = kind;
        this.previewTimeline = previewTimeline;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onCancel() {
        // Both flows forward the cancel unchanged. The owner's view model and timeline are left as
        // they are here; that restoration happens in onDismiss.
        switch (kind) {
            case 0: {
                delegate.onCancel();
                break;
            }
            default: {
                delegate.onCancel();
                break;
            }
        }
    }

    @Override
    public com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropPreviewTimeline getPreviewTimeline() {
        return this.previewTimeline;
    }

    @Override
    public void onPositionChanged(int degree) {
        // Rotates the live window with a second argument of true and does not notify the delegate.
        // onRotate passes false and does forward, so the two differ only in that flag and in the
        // forwarding.
        switch (kind) {
            case 0: {
                CropLiveWindowController controller = ((CropController) owner).cropController;
                if (controller != null) {
                    controller.rotateZ(degree, true);
                }
                break;
            }
            default: {
                CropLiveWindowController controller = ((TemplateCropController) owner).cropController;
                if (controller != null) {
                    controller.rotateZ(degree, true);
                }
                break;
            }
        }
    }

    @Override
    public void onStart() {
        switch (kind) {
            case 0: {
                // In the editor flow the crop session starts by making the edit view model's menu
                // visible and resetting the controller. The delegate is told last, so it sees the
                // reset state.
                CropController cropOwner = (CropController) owner;
                EditViewModel viewModel = cropOwner.binding.viewModel;
                if (viewModel != null) {
                    viewModel.setMenuVisible(true);
                }
                CropLiveWindowController controller = cropOwner.cropController;
                if (controller != null) {
                    controller.reset();
                }
                delegate.onStart();
                break;
            }
            default: {
                // The template view model exposes busyState and loadingState. onStart passes TRUE
                // and false to them, and onDismiss passes FALSE and true, so the two callbacks
                // mirror each other.
                TemplateCropController cropOwner = (TemplateCropController) owner;
                TemplateViewModel viewModel = cropOwner.binding.mAdapter;
                if (viewModel != null) {
                    viewModel.busyState.i(Boolean.TRUE);
                    viewModel.loadingState.i(false);
                }
                CropLiveWindowController controller = cropOwner.cropController;
                if (controller != null) {
                    controller.reset();
                }
                delegate.onStart();
                break;
            }
        }
    }

    @Override
    public void onRatioSelected(RatioInfo ratioInfo) {
        switch (kind) {
            case 0: {
                // Applies the chosen ratio to the live window only. The ratio is reported to the
                // delegate later, when onConfirm compares it with the clip's original ratio.
                CropLiveWindowController controller = ((CropController) owner).cropController;
                if (controller != null) {
                    controller.applyRatio(ratioInfo);
                }
                break;
            }
            default: {
                CropLiveWindowController controller = ((TemplateCropController) owner).cropController;
                if (controller != null) {
                    controller.applyRatio(ratioInfo);
                }
                break;
            }
        }
    }

    @Override
    public void onRotate(int degree) {
        switch (kind) {
            case 0: {
                // A null controller skips the rotation, but the delegate is still told about the
                // degree.
                CropLiveWindowController controller = ((CropController) owner).cropController;
                if (controller != null) {
                    controller.rotateZ(degree, false);
                }
                delegate.onRotate(degree);
                break;
            }
            default: {
                CropLiveWindowController controller = ((TemplateCropController) owner).cropController;
                if (controller != null) {
                    controller.rotateZ(degree, false);
                }
                delegate.onRotate(degree);
                break;
            }
        }
    }

    @Override
    public void onFlip(boolean flip) {
        switch (kind) {
            case 0: {
                boolean flipped = false;
                // The flip argument is not read. The new mirror state comes from negating
                // cropState.flipped, and the value forwarded is cropState.flipped as read after
                // setMirror. With no controller, false is forwarded.
                CropLiveWindowController controller = ((CropController) owner).cropController;
                if (controller != null) {
                    CropState state = controller.cropState;
                    controller.setMirror(!state.flipped);
                    flipped = state.flipped;
                }
                delegate.onFlip(flipped);
                break;
            }
            default: {
                boolean flipped = false;
                CropLiveWindowController controller = ((TemplateCropController) owner).cropController;
                if (controller != null) {
                    CropState state = controller.cropState;
                    controller.setMirror(!state.flipped);
                    flipped = state.flipped;
                }
                delegate.onFlip(flipped);
                break;
            }
        }
    }

    @Override
    public void onReset() {
        switch (kind) {
            case 0: {
                // Forwards the reset first, then restores the live window. In the editor flow the
                // crop state is zeroed field by field instead of calling controller.reset().
                delegate.onReset();
                CropLiveWindowController controller = ((CropController) owner).cropController;
                if (controller != null) {
                    CropState state = controller.cropState;
                    // Identity values: scale and baseScale 1, rotation 0, pivot (0, 0), no flip,
                    // and ratio index 0. The animateTo call below targets the same 1 and 0 values,
                    // so the visible window and the stored state end up in agreement.
                    state.scale = 1.0f;
                    state.baseScale = 1.0f;
                    state.rotation = 0;
                    state.pivotX = 0.0f;
                    state.pivotY = 0.0f;
                    state.flipped = false;
                    state.ratioIndex = 0;
                    controller.setMirror(false);
                    // Mirroring is cleared at once, while the scale and pivot move through an
                    // animation that finishes with ResetWindowAnimAction on this controller.
                    controller.animateTo(1.0f, 0.0f, 0.0f, 0.0f, new ResetWindowAnimAction(controller));
                }
                break;
            }
            default: {
                delegate.onReset();
                CropLiveWindowController controller = ((TemplateCropController) owner).cropController;
                if (controller != null) {
                    // The template flow relies on the controller's own reset and does not touch
                    // CropState directly.
                    controller.reset();
                }
                break;
            }
        }
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            case 0: {
                // The playhead defaults to 0 when the preview or its timeline is missing. It is
                // read before the preview is released further down, and it is then reused to seek
                // the project timeline and to scroll the track.
                long currentPosition = 0L;
                CropPreviewTimeline previewTimeline = this.previewTimeline;
                if (previewTimeline != null) {
                    NvsTimeline timeline = previewTimeline.timeline;
                    if (timeline != null) {
                        currentPosition = TimelineUtils.getCurrentPosition(timeline);
                    }
                }
                CropController cropOwner = (CropController) owner;
                if (LogConfig.isLoggable(2)) {
                    String message = "closeCropFragment seek to " + currentPosition;
                    Log.v("CropEvent", message);
                    if (LogConfig.logToFile) {
                        LogHelper.log("CropEvent", message);
                    }
                }
                EditViewModel viewModel = cropOwner.binding.viewModel;
                if (viewModel != null) {
                    viewModel.setMenuVisible(false);
                }
                // Restores the editor panel. openCrop called the same helper with (false, true)
                // when the crop screen opened.
                ClipEffectHelper.setPanelState(cropOwner.binding, true, false);
                CropLiveWindowController controller = cropOwner.cropController;
                if (controller != null) {
                    // Releases the preview held by the live window controller. This is the same
                    // CropPreviewTimeline that openCrop gave to both the controller and this
                    // handler.
                    CropPreviewTimeline cropTimeline = controller.previewTimeline;
                    if (cropTimeline != null) {
                        cropTimeline.release();
                    }
                }
                // The live window goes back to the project timeline, which is then seeked to the
                // preview's playhead. Without a current project, neither step runs.
                MediaEditProject project = StreamingProjectManager.currentProject;
                if (project != null) {
                    NvsTimeline timeline = project.getTimeline();
                    cropOwner.binding.liveWindow.attachTimeline(timeline);
                    TimelineUtils.seekTo(timeline, currentPosition);
                }
                EditViewModel editViewModel = cropOwner.binding.viewModel;
                if (editViewModel != null) {
                    EditSessionState sessionState = editViewModel.sessionState;
                    if (sessionState != null) {
                        // Refreshes the edit session state after the timeline swap, when the view
                        // model and its session state exist.
                        sessionState.refresh();
                    }
                }
                TrackView trackContainer = cropOwner.binding.editTrackLayout.getChildrenBinding().trackScrollView
                        .getChildrenBinding().trackContainer;
                // Integer division truncates the position before scrolling, so 2,500,999 becomes
                // 2500. Clearing the owner's fragment right after makes
                // CropController.getCropDialog return null once the dialog is gone.
                TrackView.scrollToTime(trackContainer, currentPosition / 1000, 4);
                ((CropController) this.owner).fragment = null;
                // The delegate is told last, after the timeline and UI have been restored.
                delegate.onDismiss();
                break;
            }
            default: {
                // Same playhead read as in the editor flow. The template flow has no menu, panel
                // or track updates, and it seeks the project timeline before attaching it to the
                // live window.
                long currentPosition = 0L;
                CropPreviewTimeline previewTimeline = this.previewTimeline;
                if (previewTimeline != null) {
                    NvsTimeline timeline = previewTimeline.timeline;
                    if (timeline != null) {
                        currentPosition = TimelineUtils.getCurrentPosition(timeline);
                    }
                }
                TemplateCropController cropOwner = (TemplateCropController) owner;
                if (LogConfig.isLoggable(2)) {
                    String message = "closeCropFragment seek to " + currentPosition;
                    Log.v("CropEvent", message);
                    if (LogConfig.logToFile) {
                        LogHelper.log("CropEvent", message);
                    }
                }
                CropLiveWindowController controller = cropOwner.cropController;
                if (controller != null) {
                    CropPreviewTimeline cropTimeline = controller.previewTimeline;
                    if (cropTimeline != null) {
                        cropTimeline.release();
                    }
                }
                MediaEditProject project = StreamingProjectManager.currentProject;
                if (project != null) {
                    NvsTimeline timeline = project.getTimeline();
                    TimelineUtils.seekTo(timeline, currentPosition);
                    cropOwner.binding.liveWindow.attachTimeline(timeline);
                }
                TemplateViewModel viewModel = cropOwner.binding.mAdapter;
                if (viewModel != null) {
                    // Reverses the busyState and loadingState values set in onStart.
                    viewModel.busyState.i(Boolean.FALSE);
                    viewModel.loadingState.i(true);
                }
                delegate.onDismiss();
                break;
            }
        }
    }

    @Override
    public void onCropChanged(boolean cropChanged, boolean rotateChanged, float rotationZ, boolean ratioChanged,
                               String ratioStr) {
        // Crop changes are reported to the delegate from onConfirm
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 0: {
                // Nothing is reported to the delegate unless a current project, a controller and
                // the controller's original MediaInfo all exist.
                MediaEditProject project = StreamingProjectManager.currentProject;
                if (project != null) {
                    CropLiveWindowController controller = ((CropController) owner).cropController;
                    if (controller != null) {
                        MediaInfo mediaInfo = controller.originalMediaInfo;
                        if (mediaInfo != null) {
                            Transform2DInfo transform2DInfo = controller.getCropInfo();
                            Transform2DInfo originalInfo = mediaInfo.getTransform2DInfo();
                            // Exact equality of the ratio values decides ratioChanged, and the
                            // same check is used for the rotation below.
                            boolean ratioChanged = !(originalInfo.getRatioValue() == transform2DInfo.getRatioValue());
                            // ratioStr rules: an unchanged ratio gives an empty string, and a
                            // changed ratio that is the original one keeps "Original". Any other
                            // changed ratio becomes its ratio string, or the short name joined to
                            // it by "_" when the short name is not empty.
                            String ratioStr = "Original";
                            if (ratioChanged) {
                                String ratioString = transform2DInfo.getRatio().getRatioString();
                                String shortName = transform2DInfo.getRatio().getShortName();
                                if (!transform2DInfo.getRatio().isOriginal()) {
                                    ratioStr = TextUtils.isEmpty(shortName) ? ratioString
                                            : StringFormatter.concat(shortName, "_", ratioString);
                                }
                            } else {
                                ratioStr = "";
                            }

                            // rotationZ is always the new value, even when rotateChanged is false.
                            boolean rotateChanged = !(originalInfo.getRotationZ() == transform2DInfo.getRotationZ());
                            float rotationZ = transform2DInfo.getRotationZ();
                            // All comparisons run before setTransform2DInfo, because that call
                            // replaces the transform that originalInfo was read from.
                            boolean cropChanged = !transform2DInfo.isEquivalentTo(originalInfo);
                            // The new transform is stored on the MediaInfo even when nothing
                            // changed, but the project clip is updated only when cropChanged is
                            // true.
                            mediaInfo.setTransform2DInfo(transform2DInfo);
                            if (LogConfig.isLoggable(2)) {
                                String message = "getCropInfo change : " + cropChanged;
                                Log.v("CropEvent", message);
                                if (LogConfig.logToFile) {
                                    LogHelper.log("CropEvent", message);
                                }
                            }

                            // Only a transform that is not equivalent to the original triggers
                            // updateClipTransform and, in the editor flow, an EditEvent of type 6
                            // on the view model's uiEvent.
                            if (cropChanged) {
                                project.updateClipTransform(mediaInfo, true);
                                EditEvent event = new EditEvent(6);
                                EditViewModel viewModel = ((CropController) owner).binding.viewModel;
                                if (viewModel != null) {
                                    p0_2 uiEvent = viewModel.uiEvent;
                                    if (uiEvent != null) {
                                        uiEvent.i(event);
                                    }
                                }
                            }

                            // The delegate gets the three change flags, the new rotation and the
                            // ratio label that onCropChanged on this handler leaves unused.
                            delegate.onCropChanged(cropChanged, rotateChanged, rotationZ, ratioChanged, ratioStr);
                        }
                    }
                }
                break;
            }
            default: {
                // Same comparison and write-back as the editor flow, without the EditEvent.
                MediaEditProject project = StreamingProjectManager.currentProject;
                if (project != null) {
                    CropLiveWindowController controller = ((TemplateCropController) owner).cropController;
                    if (controller != null) {
                        MediaInfo mediaInfo = controller.originalMediaInfo;
                        if (mediaInfo != null) {
                            Transform2DInfo transform2DInfo = controller.getCropInfo();
                            Transform2DInfo originalInfo = mediaInfo.getTransform2DInfo();
                            boolean ratioChanged = !(originalInfo.getRatioValue() == transform2DInfo.getRatioValue());
                            String ratioStr = "Original";
                            if (ratioChanged) {
                                String ratioString = transform2DInfo.getRatio().getRatioString();
                                String shortName = transform2DInfo.getRatio().getShortName();
                                if (!transform2DInfo.getRatio().isOriginal()) {
                                    ratioStr = TextUtils.isEmpty(shortName) ? ratioString
                                            : StringFormatter.concat(shortName, "_", ratioString);
                                }
                            } else {
                                ratioStr = "";
                            }

                            boolean rotateChanged = !(originalInfo.getRotationZ() == transform2DInfo.getRotationZ());
                            float rotationZ = transform2DInfo.getRotationZ();
                            boolean cropChanged = !transform2DInfo.isEquivalentTo(originalInfo);
                            mediaInfo.setTransform2DInfo(transform2DInfo);
                            if (LogConfig.isLoggable(2)) {
                                String message = "getCropInfo change : " + cropChanged;
                                Log.v("CropEvent", message);
                                if (LogConfig.logToFile) {
                                    LogHelper.log("CropEvent", message);
                                }
                            }

                            // A changed transform updates the project clip, but no UI event is
                            // posted in the template flow.
                            if (cropChanged) {
                                project.updateClipTransform(mediaInfo, true);
                            }

                            // The template delegate receives the same change report as the editor
                            // delegate.
                            delegate.onCropChanged(cropChanged, rotateChanged, rotationZ, ratioChanged, ratioStr);
                        }
                    }
                }
                break;
            }
        }
    }
}
