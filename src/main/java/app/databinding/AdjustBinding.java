package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;

/**
 * Abstract holder for the nine views of the adjust layout. Subclasses supply the views and the
 * flag handling.
 */
public abstract class AdjustBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView cancelImageView;
    public final ImageView iconView;
    public final ImageView playView;
    public final ImageView redoView;
    public final ImageView saveImageView;
    public final ImageView undoView;
    public final ConstraintLayout clContainer;
    public final TextView fdEditorView;
    public final AdjustRulerView rulerView;

    /**
     * Every field is final and assigned once, here. There are no null checks, so a null argument
     * stays null.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivIndicatorX;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivIndicatorY;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivIndicatorZ;
    /**
     * The rotation panel's axis buttons and ruler under the names IndicatorClickListener reads:
     * X (ivRotateX = redoView), Y (ivRotateY = saveImageView), Z (ivRotateZ = undoView), the ruler
     * (wheelView = rulerView); see FragmentTransformRotationBinding.
     */
    public final ImageView mRedoView;
    public final ImageView mSaveView;
    public final ImageView mCloseView;
    public final AdjustRulerView mRulerView;
    public AdjustBinding(Object bindingComponent, View root, ImageView android_id_cancelImageView, ImageView android_id_iconView, ImageView android_id_playView, ImageView android_id_redoView, ImageView android_id_saveImageView, ImageView android_id_undoView, ConstraintLayout android_id_clContainer, TextView android_id_fdEditorView, AdjustRulerView android_id_rulerView) {
        // Passes 0 as the local field count, the same argument BaseBinding3 names
        // _localFieldCount.
        super(root, 0, bindingComponent);
        this.ivIndicatorX = root.findViewById(com.vidma.editor.R.id.ivIndicatorX);
        this.ivIndicatorY = root.findViewById(com.vidma.editor.R.id.ivIndicatorY);
        this.ivIndicatorZ = root.findViewById(com.vidma.editor.R.id.ivIndicatorZ);
        this.cancelImageView = android_id_cancelImageView;
        this.iconView = android_id_iconView;
        this.playView = android_id_playView;
        this.redoView = android_id_redoView;
        this.saveImageView = android_id_saveImageView;
        this.undoView = android_id_undoView;
        this.clContainer = android_id_clContainer;
        this.fdEditorView = android_id_fdEditorView;
        this.rulerView = android_id_rulerView;
        this.mRedoView = android_id_redoView;
        this.mSaveView = android_id_saveImageView;
        this.mCloseView = android_id_undoView;
        this.mRulerView = android_id_rulerView;
    }
}
