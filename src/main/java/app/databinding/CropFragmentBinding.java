package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout;
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;
import com.synerix.android.mvmaker.mveditor.template.TemplateViewModel;
import com.meicam.sdk.NvsLiveWindowExt;

/**
 * View fields are fixed at construction; only mAdapter may be reassigned.
 */
public abstract class CropFragmentBinding extends ViewDataBinding {
    public final CutRectLayout cutRectLayout;
    public final EditText etInput;
    public final FrameLayout flPreview;
    public final FrameLayout flTimeline;
    public final Group groupControls;
    public final ImageView ivPlay;
    public final ImageView ivUndo;
    public final ImageView ivRedo;
    public final ImageView ivFlip;
    public final ImageView ivRotate;
    public final ImageView ivZoom;
    public final NvsLiveWindowExt liveWindowExt;
    public final MSLiveWindow liveWindow;
    public final RelativeLayout rlToolbar;
    public final SeekBar seekBar;
    public final TextView tvTime1;
    public final TextView tvTime2;
    public final TextView tvTime3;
    public final TextView tvTime4;
    public final View viewMask;
    public final View viewDivider;
    /**
     * Not final, and null until it is assigned.
     */
    public TemplateViewModel mAdapter;

    /** The screen's view model (mAdapter), as the template editor sets it. */
    public TemplateViewModel getModel() {
        return mAdapter;
    }

    public void setModel(TemplateViewModel model) {
        this.mAdapter = model;
    }

    /**
     * Parameter order differs from field order. view2 is viewMask and sits between group and the
     * ImageViews, seekBar comes before mSLiveWindow, and the last argument, view3, is viewDivider.
     * The six ImageViews and four TextViews are matched only by position, so a swapped pair still
     * compiles.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout flExport;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.Group gEditCaption;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBack;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivCancelEditCaption;
    /** Found by id: the caption box's clear and confirm buttons (activity_template_edit). */
    public final android.widget.ImageView ivClearText;
    public final android.widget.ImageView ivConfirmEditCaption;
    /** The template editor's names for two of the views above: the caption field and the live window. */
    public final EditText etCaption;
    public final MSLiveWindow templateLiveWindow;
    /** The template editor's timers and export labels (the four text views above, in their order). */
    public final TextView tvEndTimer;
    public final TextView tvExport;
    public final TextView tvProExport;
    public final TextView tvStartTimer;
    /** The template editor's logo over the preview, the unlock bar and the preview seek bar (seekbarPreview). */
    public final android.widget.ImageView ivLogo;
    public final android.view.View layoutUnlock;
    public final SeekBar sbProgress;
    public CropFragmentBinding(Object obj, View view, CutRectLayout cutRectLayout, EditText editText, FrameLayout frameLayout, FrameLayout frameLayout2, Group group, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, NvsLiveWindowExt nvsLiveWindowExt, RelativeLayout relativeLayout, SeekBar seekBar, MSLiveWindow mSLiveWindow, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view3) {
        super(view, 2, obj);
        this.flExport = view.findViewById(com.vidma.editor.R.id.flExport);
        this.gEditCaption = view.findViewById(com.vidma.editor.R.id.gEditCaption);
        this.ivBack = view.findViewById(com.vidma.editor.R.id.ivBack);
        this.ivCancelEditCaption = view.findViewById(com.vidma.editor.R.id.ivCancelEditCaption);
        this.ivClearText = view.findViewById(com.vidma.editor.R.id.ivClearText);
        this.ivConfirmEditCaption = view.findViewById(com.vidma.editor.R.id.ivConfirmEditCaption);
        this.ivLogo = view.findViewById(com.vidma.editor.R.id.ivLogo);
        this.layoutUnlock = view.findViewById(com.vidma.editor.R.id.layoutUnlock);
        this.sbProgress = view.findViewById(com.vidma.editor.R.id.seekbarPreview);
        this.cutRectLayout = cutRectLayout;
        this.etInput = editText;
        this.flPreview = frameLayout;
        this.flTimeline = frameLayout2;
        this.groupControls = group;
        this.viewMask = view2;
        this.ivPlay = imageView;
        this.ivUndo = imageView2;
        this.ivRedo = imageView3;
        this.ivFlip = imageView4;
        this.ivRotate = imageView5;
        this.ivZoom = imageView6;
        this.liveWindowExt = nvsLiveWindowExt;
        this.rlToolbar = relativeLayout;
        this.seekBar = seekBar;
        this.liveWindow = mSLiveWindow;
        this.tvTime1 = textView;
        this.tvTime2 = textView2;
        this.tvTime3 = textView3;
        this.tvTime4 = textView4;
        this.viewDivider = view3;
        this.etCaption = editText;
        this.templateLiveWindow = mSLiveWindow;
        this.tvEndTimer = textView;
        this.tvExport = textView2;
        this.tvProExport = textView3;
        this.tvStartTimer = textView4;
    }


}
