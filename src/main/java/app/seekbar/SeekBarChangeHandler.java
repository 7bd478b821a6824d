/*
 * Routes the progress, start-tracking and stop-tracking callbacks of a SeekBar to one of several
 * screens, chosen by the integer type fixed at construction, which also fixes the class the target
 * is cast to. Each branch turns the raw progress into that screen's value: a preference value,
 * blur strength, crop time, mask feather, opacity, transition duration, text size or a player seek
 * position. For types 0, 8 and 9 the start and stop callbacks work as a pair, sharing the
 * trackingTouch field or state kept on the target. So the start callback must run before the
 * matching stop for those types to behave as intended.
 */
package app.seekbar;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.BlendingInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipEditController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.blending.BlendingBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropPreviewTimeline;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionController;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.style.TextAlignContainerView;
import com.synerix.android.mvmaker.mveditor.export.preview.MediaPreviewActivity;
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils;
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2;
import com.synerix.android.mvmaker.mveditor.template.EditEventNone;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditViewController;
import com.synerix.android.mvmaker.mveditor.ui.preview.MediaPreviewFragment;
import com.synerix.android.mvmaker.mveditor.ui.preview.SeekEvent;
import com.synerix.android.mvmaker.mveditor.ui.preview.StartPlaybackEvent;
import com.synerix.android.mvmaker.mveditor.ui.preview.StopPlaybackEvent;
import com.google.android.exoplayer2.e_2;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsTimeline;

import app.databinding.CropPanelBinding;
import app.databinding.SpeedPanelBinding3;
import app.databinding.VideoPlayerBinding2;
import app.filters.MaskType;
import app.style.StyleAlignParam;
import style.StyleChangeListener;
import timeline.TimelineUtils;
import app.util.CommonUtils;

// One listener shared by several screens; type selects what target is.
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks the branch in every callback; a target that is not of the class that branch expects
     * throws ClassCastException when it is cast.
     */
    public final int type;

    /**
     * Cast again on each callback rather than once, so one field can hold any of the screen types.
     */
    public final Object target;
    /** Type 0: whether the preference's bar is being dragged (a change is then applied on release). */
    public boolean trackingTouch;

    public SeekBarChangeHandler( Object obj,  int type) {
        this.type = type;
        this.target = obj;}

    @Override
public final void onProgressChanged( SeekBar seekBar, int progress,  boolean fromUser) {
	     // Any type without its own case here, such as 2 or 10, takes the default branch and
	     // treats target as a MediaPreviewFragment.
	     switch(this.type) {     
		  
         case 0:
         {
			 SeekBarPreference preference = (SeekBarPreference) this.target;
	 		 // While dragging, the value is written only if the preference updates continuously;
	 		 // otherwise onStopTrackingTouch writes it. The bar counts from zero, so min is added:
	 		 // with min 10 and progress 5 the value becomes 15.
	 		 if (fromUser && (preference.getUpdatesContinuously() || !this.trackingTouch)){
				preference.setValue(seekBar.getProgress() + preference.getMin());
				return;
			 }
			 break;
		 }
		
        case 1:
		if (fromUser) {
			ImageBackgroundFragment imageBackgroundFragment = (ImageBackgroundFragment) this.target;
			imageBackgroundFragment.applyBlurStrength(progress);
		}
		break;
		
        // Progress is a millisecond offset from the clip's in-point: with in-point 2000 and
        // progress 500 the position is 2500, and the timeline is sought at 2500000, that value
        // times 1000.
        case 3:    
			if (fromUser){
				CropFragment cropFragment = (CropFragment) this.target;
				CropPreviewTimeline cropPreviewTimeline = cropFragment.cropInfo;
				if (cropPreviewTimeline != null) {
					ClipInfo clipInfo = cropFragment.getMediaInfo();
					long inPointMs = clipInfo != null ? clipInfo.getInPointMs() : 0;
					long currentProgress = inPointMs + progress;


					// Playback is paused before the seek so the dragged frame is held instead of
					// being played past.
					if (StreamingContextController.isPlaying()) {
						StreamingContextController.pauseTimeline();
					}

					NvsTimeline nvsTimeline = cropPreviewTimeline.timeline;
					if (nvsTimeline != null) {
						TimelineUtils.seekTimeline(nvsTimeline, currentProgress * 1000);
					}
				}
			}
			// The time label is refreshed on every change, whether or not it came from the user. A
			// missing binding ends in the Kotlin uninitialized-property exception.
			CropFragment cropFragment2 = (CropFragment) this.target;
			String hintString = TimeFormatUtils.formatTimeWithMillis(progress);
			CropPanelBinding cropPanelBinding3 = cropFragment2.binding;
			if (cropPanelBinding3 != null) {
				cropPanelBinding3.valueText.setHint("00:00.00");
				CropPanelBinding cropPanelBinding4 = cropFragment2.binding;
				if (cropPanelBinding4 != null) {
					cropPanelBinding4.valueText.setText(hintString);
					return;
				}
			}
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
				
        case 6: 
		TransitionBottomDialog transitionBottomDialog = (TransitionBottomDialog) this.target;
		// Progress acts as a percentage of the total duration, and the division runs first: a
		// total of 1050 gives 10 per step, so progress 50 shows 500 and the remainder is dropped.
		transitionBottomDialog.updateDurationText((transitionBottomDialog.getTotalDuration() / 100) * ((long) progress));
		SpeedPanelBinding3 speedPanelBinding = transitionBottomDialog.binding;
		if (speedPanelBinding != null) {
			ExpandAnimationView expandAnimationView = speedPanelBinding.expandView;
			if (expandAnimationView != null) {
				expandAnimationView.collapseIfExpanded();
			}
		}
		break;
		
        case 4:
			MediaInfo mediaInfo = ((MaskDialogFragment) this.target).mediaInfo;
			if (mediaInfo != null) {
				// Line masks take progress divided by 5 (progress 50 gives 10.0), while every
				// other mask type uses progress as is. The clip is refreshed only when a current
				// project exists.
				mediaInfo.getMaskData().setFeatherWidth(mediaInfo.getMaskData().getType() == MaskType.LINE.getTypeId() ? ((float) progress) / 5 : (float) progress);
				MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
				if (mediaEditProject != null) {
					mediaEditProject.refreshClip2(mediaInfo);
				}
			}
			break;
		
        case 5 /* 透明 */: 
			if (fromUser) {
				OpacityBottomDialog opacityBottomDialog = (OpacityBottomDialog) this.target;
				// Progress 75 becomes 0.75; it is stored, passed to the callback, and only then
				// shown as text.
				float f = ((float) progress) / 100.0f;
				opacityBottomDialog.opacity = f;
				opacityBottomDialog.callback.onOpacityChanged(f);
				opacityBottomDialog.updateOpacityText();
			}
			break;
		
        case 7:
			TextAlignContainerView textAlignContainerView = (TextAlignContainerView) this.target;
			StyleAlignParam styleAlignParam = textAlignContainerView.getStyleState();
			if (styleAlignParam != null) {
				// Progress is stored as the size and shown as, for example, "12pt". The listener
				// is cast to CaptionController before it is told of the new style.
				styleAlignParam.size = progress;
				TextView textView = textAlignContainerView.getSizeValueView();
				if (textView != null) {
					textView.setText(progress + "pt");
					StyleChangeListener styleChangeListener = textAlignContainerView.getListener();
					if (styleChangeListener != null) {
						((CaptionController) styleChangeListener).onTextStyleChanged(textAlignContainerView.getStyleState());
						return;
					}
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("sizeValueTextView");
				throw null;
			}
			break;
		
        case 8: /* Play Preview */ 
			if (fromUser) {
				MediaPreviewActivity mediaPreviewActivity = (MediaPreviewActivity) this.target;
				// The seek is skipped when the activity reports an error or when player.b() is
				// false.
				if (!mediaPreviewActivity.getHasError()) {
					e_2 player = mediaPreviewActivity.player;
					if (player == null) {
						Intrinsics.throwUninitializedPropertyAccessException("player");
						throw null;
					} else if (player.b()) {
						e_2 player2 = mediaPreviewActivity.player;
						if (player2 != null) {
							player2.f(progress);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("player");
							throw null;
						}
					}
				}
			}
			break;
			
        case 9:
		if (fromUser) {
			((MediaPlayerActivityV2) this.target).getViewModel().dispatchStickItem(new SeekEvent(progress));
		}
		break;
		
        default:    
			// The preview timeline is sought at progress times 1000. The fragment's own progress
			// is updated even when it has no timeline.
			if (fromUser == true) {
				MediaPreviewFragment mediaPreviewFragment = (MediaPreviewFragment) this.target;
				NvsTimeline nvsTimeline2 = mediaPreviewFragment.timeline;
				if (nvsTimeline2 != null) {
					long j = (long) progress;
					TimelineUtils.seekTimeline(nvsTimeline2, 1000 * j);
				}
				mediaPreviewFragment.updateProgress(progress);
			}
			break;
    	}
}

     @Override
	 public final void onStartTrackingTouch(SeekBar seekBar){
		switch(this.type) {
         case 1: 
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			break;
		case 8: /* Play Preview */
		    MediaPreviewActivity mediaPreviewActivity = (MediaPreviewActivity) this.target;
		    // With an active player the activity is put into seeking mode; otherwise the current
		    // progress is saved so the stop callback can put the bar back to it.
		    if (mediaPreviewActivity.isPlayerActive() == true) {
			    if (CommonUtils.isLevelEnabled(4)) {
			         Log.i("MediaPreviewActivity", "method->onStartTrackingTouch");
			         if (CommonUtils.debugEnabled) {
				        LogHelper.print("MediaPreviewActivity", "method->onStartTrackingTouch");
			         }
		       	}
		       ((MediaPreviewActivity) this.target).setSeeking(true);
		     } else {
		       ((MediaPreviewActivity) this.target).setSeekProgress(seekBar.getProgress());
		     }
		     break;
		case 9:
		    MediaPlayerActivityV2 mediaPlayerActivityV2 = (MediaPlayerActivityV2) this.target;
		    // Records whether playback was running before it is stopped, so onStopTrackingTouch
		    // resumes it only in that case.
		    mediaPlayerActivityV2.hasRestoredState = StreamingContextController.isPlaying();
		    mediaPlayerActivityV2.getViewModel().dispatchStickItem(StopPlaybackEvent.INSTANCE);
		    break;
		case 10:
		    break;
		case 0: /* 设置首选项 */
		    this.trackingTouch = true;
		    break;
		default:
		    // Types without their own case stop the streaming sync when a drag begins.
		    StreamingContextController.stopSync();
		    break;
		}
	}

     @Override
	 public final void onStopTrackingTouch( SeekBar seekBar) {
		 switch (this.type) {
		case 0: {
			SeekBarPreference preference = (SeekBarPreference) this.target;
			this.trackingTouch = false;
			// The flag is cleared first so later changes apply at once again. The final value is
			// written only when it differs from the stored one, which avoids a redundant setValue.
			if (seekBar.getProgress() + preference.getMin() != preference.getValue()) {
				preference.setValue(seekBar.getProgress() + preference.getMin());
			}
			break;
		}
         case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 7:
			break;
		case 6:
			TransitionBottomDialog transitionBottomDialog = (TransitionBottomDialog) this.target;
			// Progress times one percent of the total: a total of 10000 gives 100 per step, so
			// progress 1 yields 100, which is then raised to the 200000 floor.
			long d = (((long) seekBar.getProgress()) * (transitionBottomDialog.getTotalDuration() / 100));
			// Keep at least 200000 for the transition duration.
			if (d < 200000) {
				d = 200000;
			}
        	// The interval is set before the transition is enabled for duration change and
        	// applied, so the value that is applied is the new one.
        	transitionBottomDialog.getSelectedItem().transitionInfo.setTransitionInterval(d);
			transitionBottomDialog.updateProgress();
			transitionBottomDialog.getSelectedItem().transitionInfo.enableChangeTransitionDuration();
			transitionBottomDialog.editController.applyTransition(transitionBottomDialog.getSelectedItem().transitionInfo);
			break;
		case 8: /* Play Preview */
			MediaPreviewActivity mediaPreviewActivity = (MediaPreviewActivity) this.target;
			// An active player just leaves seeking mode; otherwise the bar snaps back to the
			// progress saved when the drag started.
			if (mediaPreviewActivity.isPlayerActive()) {
				if (CommonUtils.isLevelEnabled(4)) {
					Log.i("MediaPreviewActivity", "method->onStopTrackingTouch");
					if (CommonUtils.debugEnabled) {
						LogHelper.print("MediaPreviewActivity", "method->onStopTrackingTouch");
					}
				}
				((MediaPreviewActivity) this.target).setSeeking(false);
				return;
			}
			MediaPreviewActivity mediaPreviewActivity2 = (MediaPreviewActivity) this.target;
			VideoPlayerBinding2 videoPlayerBinding2 = mediaPreviewActivity2.playerBinding;
			if (videoPlayerBinding2 != null) {
				videoPlayerBinding2.progressBar.setProgress(mediaPreviewActivity2.getSeekProgress());
				return;
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("playerBinding");
				throw null;
			}
		case 9:
			MediaPlayerActivityV2 mediaPlayerActivityV2 = (MediaPlayerActivityV2) this.target;
			// Playback restarts only if it was running when the drag began.
			if (mediaPlayerActivityV2.hasRestoredState) {
				mediaPlayerActivityV2.getViewModel().dispatchStickItem(StartPlaybackEvent.INSTANCE);
				return;
			}
			return;
		default:
		    break;
		}
	}
}
