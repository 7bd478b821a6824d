package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.CropListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropBindingHolder;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropPreviewTimeline;
import com.meicam.sdk.NvsVideoResolution;

import app.databinding.VideoEditBinding;
import extensions.TimelineUtils;
import helper.ClipEffectHelper;

import java.util.List;

// Opens the crop fragment for a clip in the EditActivity crop flow
public final class CropController extends BaseCaptionModule {
    public CropLiveWindowController cropController;
    public CropFragment fragment;
    public final FragmentActivity activity;

    public CropController(EditActivity activity, VideoEditBinding binding) {
        super(binding);
        this.activity = activity;
    }

    /**
     * Returns false and shows nothing if there is no project or no resolution for the file. It
     * does the same if the resolution has zero width or height, or if the preview timeline cannot
     * be created.
     */
    public final boolean openCrop(MediaInfo mediaInfo, CropListener callback) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project == null) {
            return false;
        }

        // Clamps the start time into the clip. Before the in point it uses the in point, and at or past
        // the out point it uses out - 1. For example, with in 1000, out 5000 and position 6000, it
        // starts at 4999.
        long currentTimeMs = project.getPlayPositionMs();
        if (currentTimeMs < mediaInfo.getInPointMs()) {
            currentTimeMs = mediaInfo.getInPointMs();
        } else if (currentTimeMs >= mediaInfo.getOutPointMs()) {
            currentTimeMs = mediaInfo.getOutPointMs() - 1;
        }

        List heightPresets = TimelineUtil.heightPresets;
        String validFilePath = mediaInfo.getValidFilePath();
        NvsVideoResolution resolutionForFile = TimelineUtil.getResolutionForFile(validFilePath);

        if (resolutionForFile == null) {
            return false;
        }

        if (resolutionForFile.imageWidth == 0 || resolutionForFile.imageHeight == 0) {
            return false;
        }

        // The preview timeline gets mediaInfo.deepCopy(), while the live window controller gets
        // mediaInfo itself. onConfirm writes the new transform to the latter.
        CropPreviewTimeline timelineHolder = new CropPreviewTimeline(
                resolutionForFile,
                mediaInfo.deepCopy(),
                currentTimeMs);
        if (!timelineHolder.createTimeline()) {
            return false;
        }
        this.preview = timelineHolder;
        // This must be set before the fragment is shown, because CropCallbackHandler reads it
        // through owner.
        cropController = new CropLiveWindowController(
                new CropBindingHolder(binding),
                mediaInfo,
                timelineHolder,
                binding.viewModel,
                false);
        ClipEffectHelper.setPanelState(binding, false, true);
        androidx.fragment.app.FragmentTransaction transaction = TimelineUtils.beginFragmentTransaction(activity, "FRAGMENT_CROP");

        CropFragment cropFragment = new CropFragment();
        this.fragment = cropFragment;
        // kind 0 selects the editor branches of CropCallbackHandler.
        cropFragment.cropProject = new CropCallbackHandler(
                timelineHolder,
                this,
                callback,
                0);
        cropFragment.show(transaction, "FRAGMENT_CROP");
        return true;
    }

    /** The crop screen's own preview timeline (set when the crop screen opens). */
    public CropPreviewTimeline preview;

    // The names LiveWindowViewController reads the crop session by.
    public final boolean showCrop(MediaInfo mediaInfo, CropListener callback) {
        return openCrop(mediaInfo, callback);
    }

    public final CropFragment getCropDialog() {
        return fragment;
    }

    /** The open crop session (this controller drives the crop fragment and its preview). */
    public final CropController getCropFragment() {
        return this;
    }

    public final CropController getPlayback() {
        return this;
    }

    /** Play/pause on the crop screen's own preview timeline. */
    public final void togglePlay() {
        if (preview != null) {
            preview.togglePlayback();
        }
    }

    /** Connects the crop preview to the live window again (after the screen resumes). */
    public final void refreshPreview() {
        if (cropController != null) {
            cropController.connectTimeline();
        }
    }
}
