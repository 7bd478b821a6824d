/*
 * A TrimPanelListener that turns the controller's preview play button on and off around the trim
 * panel. onShow hides the toolbar, shows ivRotate, hands the controller's observers to the
 * project's owner and audioLiveData, and attaches TrimPlayVideoClick. onDismiss reverses these
 * steps: it calls registerObservers, restores the toolbar, hides the button, clears its listener
 * and passes a fresh PlayProgress to owner.i.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.m0_2;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.PlayProgress;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TrimPanelListener;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.CropFragmentBinding;
import app.reflect.ViewExtensions;

public final class TrimPlaybackListener implements TrimPanelListener {
    /**
     * The controller whose binding, observers, activity and toolbar both callbacks use.
     */
    public final TemplateEditViewController owner;
    /**
     * The project whose owner and audioLiveData receive the controller's observers, and which
     * supplies the position and duration on dismiss.
     */
    public final MediaEditProject player;

    public TrimPlaybackListener(TemplateEditViewController templateEditViewController, MediaEditProject mediaEditProject) {
        this.owner = templateEditViewController;
        this.player = mediaEditProject;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TrimPanelListener
    public final void onCancel() {
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TrimPanelListener
    public final void onShow() {
        TemplateEditViewController.hideToolbar(this.owner);
        CropFragmentBinding cropFragmentBinding = this.owner.binding;
        View view = cropFragmentBinding.ivRotate;
        Intrinsics.checkNotNullExpressionValue(view, "ivPlayVideo");
        // The button stays visible only while the trim panel is shown. onDismiss sets it back to
        // GONE.
        view.setVisibility(View.VISIBLE);
        MediaEditProject mediaEditProject = this.player;
        // captionObserver goes to owner.j and sourceObserver to audioLiveData.j. pageObserver then
        // goes to audioLiveData.e together with the activity. onDismiss later passes pageObserver
        // to j and calls registerObservers, so the two callbacks must come in pairs.
        mediaEditProject.owner.j(this.owner.captionObserver);
        m0_2 audioLiveData = mediaEditProject.audioLiveData;
        audioLiveData.j(this.owner.sourceObserver);
        audioLiveData.e(this.owner.activity, this.owner.pageObserver);
        ImageView imageView = cropFragmentBinding.ivRotate;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivPlayVideo");
        // The click handler gets both the controller and this project.
        ViewExtensions.setClickListener(imageView, new TrimPlayVideoClick(this.owner, this.player));
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TrimPanelListener
    public final void onDismiss() {
        // registerObservers runs before the toolbar returns and before pageObserver is handed to
        // audioLiveData.j.
        TemplateEditViewController.registerObservers(this.owner);
        TemplateEditViewController.showToolbar(this.owner);
        CropFragmentBinding cropFragmentBinding = this.owner.binding;
        View view = cropFragmentBinding.ivRotate;
        Intrinsics.checkNotNullExpressionValue(view, "ivPlayVideo");
        view.setVisibility(View.GONE);
        MediaEditProject mediaEditProject = this.player;
        mediaEditProject.audioLiveData.j(this.owner.pageObserver);
        // Dropping the listener releases the TrimPlayVideoClick that onShow attached.
        cropFragmentBinding.ivRotate.setOnClickListener(null);
        // Builds the progress from getTimelinePositionUs and getDurationUs at dismiss time, then
        // hands it to owner.i.
        PlayProgress playProgress = new PlayProgress(mediaEditProject.getTimelinePositionUs(), mediaEditProject.getDurationUs());
        mediaEditProject.owner.i(playProgress);
    }
}
