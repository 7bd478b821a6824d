/*
 * Switches the template editor's preview into and out of trim mode as the trim panel is shown and
 * dismissed. onShow hides the toolbar, shows the play button and wires it to play the trim range.
 * onDismiss undoes that and returns the player to the clip's in point. The two methods make
 * mirrored observer calls: the observers passed to j in one method are passed to e with the
 * activity in the other.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.view.View;
import android.widget.ImageView;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.PlayProgress;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateVideoTrimFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TrimPanelListener;

import app.databinding.CropFragmentBinding;
import app.reflect.ViewExtensions;

public final class TemplateTrimListener implements TrimPanelListener {
    public final TemplateEditViewController controller;
    /**
     * The project whose observers are swapped and which is seeked on dismiss.
     */
    public final MediaEditProject player;
    public final TemplateVideoTrimFragment trimFragment;
    public final MediaInfo clip;

    public TemplateTrimListener(TemplateEditViewController controller, MediaEditProject player,
                                TemplateVideoTrimFragment trimFragment, MediaInfo clip) {
        this.controller = controller;
        this.player = player;
        this.trimFragment = trimFragment;
        this.clip = clip;
    }

    /**
     * Does nothing; all cleanup is in onDismiss.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
        TemplateEditViewController controller = this.controller;
        TemplateEditViewController.resetInterceptEvent(controller);
        TemplateEditViewController.showToolbar(controller);
        CropFragmentBinding binding = controller.binding;
        View ivPlayVideo = binding.ivRotate;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivPlayVideo, "ivPlayVideo");
        // ivRotate serves as the play button in trim mode, so it is hidden and its click listener
        // removed when the panel closes.
        ivPlayVideo.setVisibility(View.GONE);
        MediaEditProject player = this.player;
        player.audioLiveData.j(controller.pageObserver);
        player.owner.e(controller.activity, controller.captionObserver);
        player.audioLiveData.e(controller.activity, controller.sourceObserver);
        ImageView playButton = binding.ivRotate;
        playButton.setOnClickListener(null);
        ClipInfo clip = this.clip;
        // Seeks to the clip's in point, then passes a PlayProgress built from the in point in
        // microseconds and the project duration to owner.i.
        player.seekToMs(clip.getInPointMs());
        PlayProgress progress = new PlayProgress(clip.getInPointUs(), player.getDurationUs());
        player.owner.i(progress);
    }

    @Override
    public final void onShow() {
        TemplateEditViewController controller = this.controller;
        TemplateEditViewController.hideToolbar(controller);
        CropFragmentBinding binding = controller.binding;
        View ivPlayVideo = binding.ivRotate;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivPlayVideo, "ivPlayVideo");
        ivPlayVideo.setVisibility(View.VISIBLE);
        MediaEditProject player = this.player;
        player.owner.j(controller.captionObserver);
        androidx.lifecycle.m0_2 audioLiveData = player.audioLiveData;
        audioLiveData.j(controller.sourceObserver);
        audioLiveData.e(controller.activity, controller.pageObserver);
        ImageView playButton = binding.ivRotate;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playButton, "ivPlayVideo");
        // The throttled listener gets the trim fragment and the controller so that a tap plays the
        // trimmed range.
        ViewExtensions.setThrottleClickListener(playButton, new PlayTrimRangeClickListener(this.trimFragment, controller));
    }
}
