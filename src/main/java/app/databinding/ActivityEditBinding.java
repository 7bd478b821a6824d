/*
 * Passes every view the implementation found to VideoEditBinding unchanged, then keeps some of
 * them again in fields named after their ids, and looks up three more by id in the inflated
 * layout. A field may share its view with another field: trackList is kept as both rvMenu and
 * menuRecyclerView. No listeners or state are set here, so these fields are plain references that
 * are fixed once the constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import com.meicam.sdk.NvsLiveWindowExt;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.ZoomView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineContainer;
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;
import com.synerix.android.mvmaker.mveditor.widget.ColorPickerView;
import com.synerix.android.mvmaker.mveditor.widget.CustomAppCompatTextView;
import com.synerix.android.mvmaker.mveditor.widget.CustomFrameLayout;

import com.vidma.editor.R;

/**
 * Base of the editor screen (layout activity_edit; EditPreviewBinding is its implementation) with
 * the views under the names the implementation and the editor's controllers read: the views
 * VideoEditBinding keeps by position, under their ids; the rest are found by id.
 */
public abstract class ActivityEditBinding extends VideoEditBinding {
    /**
     * Each field takes the argument assigned to it below, not the one with the closest name:
     * ivFullscreen is iconSave, ivFullscreenPlay is iconUndo, ivRedo is closeIcon and ivUndo is
     * helpIcon.
     */
    public final ImageView ivFullscreen;
    public final ImageView ivPlay;
    public final ImageView ivFullscreenPlay;
    public final LinearLayout llControls;
    /**
     * The NvsLiveWindowExt argument; the MSLiveWindow argument, liveWindow, is kept only by the
     * superclass.
     */
    public final NvsLiveWindowExt liveWindowExt;
    public final AppCompatTextView tvInfo;
    public final ImageView ivRedo;
    public final RelativeLayout rlPlayerBar;
    /**
     * The same RecyclerView as menuRecyclerView (both are trackList), so an adapter or visibility
     * change made through either name shows through the other.
     */
    public final RecyclerView rvMenu;
    public final Space space;
    public final TextView tvFullscreenPosition;
    public final TextView tvFullscreenDuration;
    public final ImageView ivUndo;
    public final View spacerView;
    public final RecyclerView menuRecyclerView;
    public final RelativeLayout previewView;
    /**
     * These three have no constructor argument; they are found by id below and are null when the
     * inflated layout has no view with that id.
     */
    public final View timeLineView;
    public final View audioRangeSlider;
    public final View llAudioContainer;

    public ActivityEditBinding(Object obj, View root, ConstraintLayout rootLayout, TimeLineContainer timeLineContainer, ColorPickerView colorPicker, CutRectLayout cutRectLayout, ImageView previewImage, DrawRect drawRect, FrameLayout frameLayout, CustomFrameLayout customFrame, AppCompatImageView toolbarIcon, ImageView iconCopy, ImageView iconDelete, ImageView iconMute, ImageView iconPlay, ImageView iconRedo, ImageView iconSave, ImageView iconSplit, ImageView iconUndo, LinearLayout leftPanel, LinearLayout rightPanel, MSLiveWindow liveWindow, NvsLiveWindowExt nvsLiveWindow, LinearLayoutCompat toolsRow, MaskView maskView, ZoomView zoomView, RelativeLayout overlayLayout, AppCompatTextView titleText, ImageView closeIcon, RelativeLayout bottomLayout, RecyclerView trackList, RecyclerView effectList, Space spacer, SeekBar seekBar, TextView durationText, TextView hintText, TextView labelText, TextView statusText, TextView timeEnd, CustomAppCompatTextView customTextView, TextView timeStart, TextView unitText, TextView valueText, ImageView helpIcon, View divider) {
        // Many arguments share a type, so passing them in a different order would still compile
        // but would hand views to the wrong superclass fields; the order must follow
        // VideoEditBinding's parameters.
        super(obj, root, rootLayout, timeLineContainer, colorPicker, cutRectLayout, previewImage, drawRect, frameLayout, customFrame, toolbarIcon, iconCopy, iconDelete, iconMute, iconPlay, iconRedo, iconSave, iconSplit, iconUndo, leftPanel, rightPanel, liveWindow, nvsLiveWindow, toolsRow, maskView, zoomView, overlayLayout, titleText, closeIcon, bottomLayout, trackList, effectList, spacer, seekBar, durationText, hintText, labelText, statusText, timeEnd, customTextView, timeStart, unitText, valueText, helpIcon, divider);
        this.ivFullscreen = iconSave;
        this.ivPlay = iconPlay;
        this.ivFullscreenPlay = iconUndo;
        this.llControls = leftPanel;
        this.liveWindowExt = nvsLiveWindow;
        this.tvInfo = titleText;
        this.ivRedo = closeIcon;
        this.rlPlayerBar = bottomLayout;
        this.rvMenu = trackList;
        this.space = spacer;
        this.tvFullscreenPosition = statusText;
        this.tvFullscreenDuration = timeEnd;
        this.ivUndo = helpIcon;
        this.spacerView = divider;
        // A second reference to trackList, for callers that read the menu list by this name.
        this.menuRecyclerView = trackList;
        this.previewView = overlayLayout;
        // These lookups run on root after the superclass constructor, searching the whole inflated
        // layout; they are typed View, so callers cast them to the type they need.
        this.timeLineView = root.findViewById(R.id.timeLineView);
        this.audioRangeSlider = root.findViewById(R.id.audioRangeSlider);
        this.llAudioContainer = root.findViewById(R.id.llAudioContainer);
    }
}
