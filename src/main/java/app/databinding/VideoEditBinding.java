/*
 * Gives the video editor screen typed access to its views. The constructor receives 43 views and
 * stores each in a field, then assigns many of them a second time under the names the editor code
 * uses, and looks up four more by id under root. Because of this aliasing, one view object sits
 * behind several fields, so visibility, listeners or text set through one alias show up through
 * all the others. The three getters at the end add one more name each for views already aliased.
 * Only obj and the local field count of 8 go to ViewDataBinding.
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

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.ZoomView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineContainer;
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;
import com.synerix.android.mvmaker.mveditor.widget.ColorPickerView;
import com.synerix.android.mvmaker.mveditor.widget.CustomAppCompatTextView;
import com.synerix.android.mvmaker.mveditor.widget.CustomFrameLayout;
import com.meicam.sdk.NvsLiveWindowExt;

/**
 * Holds the views of the edit screen. viewModel is the only field that is neither final nor
 * set by the constructor, so it stays null until assigned from outside.
 */
public abstract class VideoEditBinding extends ViewDataBinding {

    public com.synerix.android.mvmaker.mveditor.edit.EditViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final TimeLineContainer timeLineContainer;
    public final ColorPickerView colorPicker;
    public final CutRectLayout cutRectLayout;
    public final ImageView previewImage;
    public final DrawRect drawRect;
    public final FrameLayout frameLayout;
    public final CustomFrameLayout customFrame;
    public final AppCompatImageView toolbarIcon;
    public final ImageView iconCopy;
    public final ImageView iconDelete;
    public final ImageView iconMute;
    public final ImageView iconPlay;
    public final ImageView iconRedo;
    public final ImageView iconSave;
    public final ImageView iconSplit;
    public final ImageView iconUndo;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final MSLiveWindow liveWindow;
    /**
     * Stored unchanged next to liveWindow; the two are separate arguments and neither is aliased.
     */
    public final NvsLiveWindowExt nvsLiveWindow;
    public final LinearLayoutCompat toolsRow;
    public final MaskView maskView;
    public final ZoomView zoomView;
    public final RelativeLayout overlayLayout;
    public final AppCompatTextView titleText;
    public final ImageView closeIcon;
    public final RelativeLayout bottomLayout;
    public final RecyclerView trackList;
    public final RecyclerView effectList;
    public final Space spacer;
    public final SeekBar seekBar;
    public final TextView durationText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView statusText;
    public final TextView timeEnd;
    public final CustomAppCompatTextView customTextView;
    public final TextView timeStart;
    public final TextView unitText;
    public final TextView valueText;
    public final ImageView helpIcon;
    public final View divider;
    // The same views under their layout ids (activity_edit) and the names the editor code uses.
    public final LinearLayoutCompat llPopup;
    public final RelativeLayout pvVideo;
    public final ColorPickerView colorPickerView;
    public final ZoomView maskZoom;
    public final LinearLayout lLMattingInfo;
    public final TextView tvMattingInfo;
    public final TextView tvReset;
    public final CustomFrameLayout flExport;
    public final TextView tvExport;
    public final CustomAppCompatTextView tvProExport;
    public final AppCompatImageView ivBack;
    public final TextView tvVideoScaleRotateInfo;
    public final TextView tvGifMaker;
    public final TextView tvResolution;
    public final RecyclerView rvHistoryAction;
    public final ImageView ivPopupDuplicate;
    public final ImageView ivPopupTrimExtendL;
    public final ImageView ivPopupSplitMove;
    public final ImageView ivPopupTrimExtendR;
    public final ImageView ivPopupDelete;
    public final ImageView down;
    public final FrameLayout flBottomContainer;
    public final RecyclerView rvMenu;
    /**
     * timelineView, editTrackLayout and timeline are three names for the single timeLineContainer
     * argument.
     */
    public final TimeLineContainer timelineView;
    public final TimeLineContainer editTrackLayout;
    public final TimeLineContainer timeline;
    /**
     * Same SeekBar object as seekBar; getSbPreview returns it under a third name.
     */
    public final SeekBar progressBar;
    public final ImageView ivFullPreview;
    // The undo history area, hidden while the transform panel is open.
    public final android.view.View lLHistory;
    public final TextView tvPreviewCTime;
    public final TextView tvPreviewDuration;
    public final ConstraintLayout clEditRoot;
    /** The spacer under the popup menu (its height follows the edit mode). */
    public final View sPopupMenu;

    public VideoEditBinding(Object obj, View root, ConstraintLayout rootLayout,
            TimeLineContainer timeLineContainer, ColorPickerView colorPicker, CutRectLayout cutRectLayout,
            ImageView previewImage, DrawRect drawRect, FrameLayout frameLayout,
            CustomFrameLayout customFrame, AppCompatImageView toolbarIcon,
            ImageView iconCopy, ImageView iconDelete, ImageView iconMute, ImageView iconPlay,
            ImageView iconRedo, ImageView iconSave, ImageView iconSplit, ImageView iconUndo,
            LinearLayout leftPanel, LinearLayout rightPanel, MSLiveWindow liveWindow,
            NvsLiveWindowExt nvsLiveWindow, LinearLayoutCompat toolsRow, MaskView maskView,
            ZoomView zoomView, RelativeLayout overlayLayout,
            AppCompatTextView titleText, ImageView closeIcon, RelativeLayout bottomLayout,
            RecyclerView trackList, RecyclerView effectList, Space spacer, SeekBar seekBar,
            TextView durationText, TextView hintText, TextView labelText, TextView statusText,
            TextView timeEnd, CustomAppCompatTextView customTextView, TextView timeStart,
            TextView unitText, TextView valueText, ImageView helpIcon, View divider) {
        // Hands root, a local field count of 8 and obj to ViewDataBinding before any field below
        // is assigned.
        super(root, 8, obj);

        // First pass: each argument goes into the field with the matching name, in parameter
        // order.
        this.rootLayout = rootLayout;
        this.timeLineContainer = timeLineContainer;
        this.colorPicker = colorPicker;
        this.cutRectLayout = cutRectLayout;
        this.previewImage = previewImage;
        this.drawRect = drawRect;
        this.frameLayout = frameLayout;
        this.customFrame = customFrame;
        this.toolbarIcon = toolbarIcon;
        this.iconCopy = iconCopy;
        this.iconDelete = iconDelete;
        this.iconMute = iconMute;
        this.iconPlay = iconPlay;
        this.iconRedo = iconRedo;
        this.iconSave = iconSave;
        this.iconSplit = iconSplit;
        this.iconUndo = iconUndo;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.liveWindow = liveWindow;
        this.nvsLiveWindow = nvsLiveWindow;
        this.toolsRow = toolsRow;
        this.maskView = maskView;
        this.zoomView = zoomView;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.bottomLayout = bottomLayout;
        this.trackList = trackList;
        this.effectList = effectList;
        this.spacer = spacer;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.timeEnd = timeEnd;
        this.customTextView = customTextView;
        this.timeStart = timeStart;
        this.unitText = unitText;
        this.valueText = valueText;
        this.helpIcon = helpIcon;
        this.divider = divider;
        // Second pass: the alias fields point at views already stored above, so no new view is
        // created. For example, llPopup is the same object as toolsRow and pvVideo the same as
        // overlayLayout.
        this.llPopup = toolsRow;
        this.pvVideo = overlayLayout;
        this.colorPickerView = colorPicker;
        this.maskZoom = zoomView;
        this.lLMattingInfo = rightPanel;
        this.tvMattingInfo = labelText;
        // tvReset and ivFullPreview are not constructor arguments; findViewById on root fills
        // them, and they are null when the inflated layout has no view with that id.
        this.tvReset = root.findViewById(com.vidma.editor.R.id.tvReset);
        this.ivFullPreview = root.findViewById(com.vidma.editor.R.id.ivFullPreview);
        this.flExport = customFrame;
        this.tvExport = durationText;
        this.tvProExport = customTextView;
        this.ivBack = toolbarIcon;
        // Same rule as tvReset: null when root holds no view with that id.
        this.tvVideoScaleRotateInfo = root.findViewById(com.vidma.editor.R.id.tvVideoScaleRotateInfo);
        this.sPopupMenu = root.findViewById(com.vidma.editor.R.id.sPopupMenu);
        this.tvGifMaker = hintText;
        this.tvResolution = unitText;
        // rvHistoryAction and lLHistory both name effectList; lLHistory is typed as plain View, so
        // RecyclerView calls through it need a cast.
        this.rvHistoryAction = effectList;
        this.lLHistory = effectList;
        // The popup icons are mapped out of parameter order: duplicate takes iconSplit, trim-left
        // iconCopy, split-move iconDelete, trim-right iconMute and delete iconRedo. Changing any
        // pairing moves which button a listener attaches to.
        this.ivPopupDuplicate = iconSplit;
        this.ivPopupTrimExtendL = iconCopy;
        this.ivPopupSplitMove = iconDelete;
        this.ivPopupTrimExtendR = iconMute;
        this.ivPopupDelete = iconRedo;
        // down is the previewImage argument under another name.
        this.down = previewImage;
        this.flBottomContainer = frameLayout;
        // rvMenu and trackList are one RecyclerView.
        this.rvMenu = trackList;
        this.timelineView = timeLineContainer;
        this.editTrackLayout = timeLineContainer;
        this.timeline = timeLineContainer;
        this.progressBar = seekBar;
        // The current-time label is statusText and the duration label is timeEnd; timeStart has no
        // alias.
        this.tvPreviewCTime = statusText;
        this.tvPreviewDuration = timeEnd;
        // clEditRoot repeats rootLayout, the ConstraintLayout argument, which is a separate
        // parameter from root.
        this.clEditRoot = rootLayout;
    }

    // The preview seek bar and its time labels under the names LiveWindowViewController reads.
    public final SeekBar getSbPreview() {
        // progressBar is the seekBar argument, so this and the seekBar field return one object.
        return progressBar;
    }

    public final TextView getTvPreviewDTime() {
        // Returns the timeEnd view through its tvPreviewDuration alias.
        return tvPreviewDuration;
    }

    public final TextView getTvPreviewCurrentTime() {
        // Returns the statusText view through its tvPreviewCTime alias.
        return tvPreviewCTime;
    }
}
