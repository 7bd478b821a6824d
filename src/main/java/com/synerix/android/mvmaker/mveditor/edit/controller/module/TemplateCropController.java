package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropBindingHolder;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropPreviewTimeline;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.TemplateCropFragment;
import com.meicam.sdk.NvsVideoResolution;

import app.databinding.CropFragmentBinding;

/**
 * Opens the template editor's crop panel for a slot's clip, as CropController does in the editor:
 * the owner of CropCallbackHandler's template kind (1), whose live-window controller works on the
 * template screen's crop views (CropBindingHolder of its CropFragmentBinding).
 */
public final class TemplateCropController {
    public final FragmentActivity activity;
    public final CropFragmentBinding binding;
    public CropLiveWindowController cropController;

    public TemplateCropController(FragmentActivity activity, CropFragmentBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** Returns false and shows nothing without a project, or without a resolution or preview timeline for the clip. */
    public final boolean openCrop(MediaInfo mediaInfo, CropCallback callback) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project == null) {
            return false;
        }
        // The preview starts at the play position, clamped into the clip.
        long currentTimeMs = Math.min(Math.max(project.getPlayPositionMs(), mediaInfo.getInPointMs()), mediaInfo.getOutPointMs() - 1);
        NvsVideoResolution resolution = TimelineUtil.getResolutionForFile(mediaInfo.getValidFilePath());
        if (resolution == null || resolution.imageWidth == 0 || resolution.imageHeight == 0) {
            return false;
        }
        CropPreviewTimeline timelineHolder = new CropPreviewTimeline(resolution, mediaInfo.deepCopy(), currentTimeMs);
        if (!timelineHolder.createTimeline()) {
            return false;
        }
        // The template keeps the slot's own ratio (it has no ratio list).
        cropController = new CropLiveWindowController(new CropBindingHolder(binding), mediaInfo, timelineHolder, null, true);
        TemplateCropFragment fragment = new TemplateCropFragment();
        fragment.cropProject = new CropCallbackHandler(timelineHolder, this, callback, 1);
        fragment.show(activity.getSupportFragmentManager(), "template_crop");
        return true;
    }
}
