package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordButton;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackContainer;

/**
 * Base for the voice record panel. mController is a plain public field with no setter here.
 */
public abstract class VoiceRecordBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public VoiceViewModel mController;

    // views
    public final View divider;
    public final ImageView ivState;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final VoiceRecordButton recordButton;
    public final VoiceRecordTrackContainer recordTrackContainer;
    public final TextView tvTime;

    // constructor
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackContainer trackContainer;
    /** The cancel button (iv_cancel; null where a layout lacks it). */
    public final android.widget.ImageView ivCancel;
    public VoiceRecordBinding(Object bindingComponent, View root
        , VoiceRecordButton recordButton, ImageView ivState, androidx.constraintlayout.widget.ConstraintLayout mboundView0, VoiceRecordTrackContainer recordTrackContainer, TextView tvTime, View divider) {
        // Passes 1 as the local field count, unlike the 0 used by the view-only bases.
        super(root, 1, bindingComponent);
        this.trackContainer = root.findViewById(com.vidma.editor.R.id.trackContainer);
        this.ivCancel = root.findViewById(com.vidma.editor.R.id.iv_cancel);
        // Parameter order differs from field declaration order, so callers must follow the
        // parameters.
        this.recordButton = recordButton;
        this.ivState = ivState;
        this.mboundView0 = mboundView0;
        this.recordTrackContainer = recordTrackContainer;
        this.tvTime = tvTime;
        this.divider = divider;
    }

    /** The record button (recordButton), as the voice page names it. */
    public VoiceRecordButton getBtnStart() {
        return recordButton;
    }

    /** The panel's view model (mController). */
    public VoiceViewModel getViewModel() {
        return mController;
    }

    /** Sets the panel's view model; the bound views are refreshed from it. */
    public void setViewModel(VoiceViewModel viewModel) {
        this.mController = viewModel;
        invalidateAll();
    }
}
