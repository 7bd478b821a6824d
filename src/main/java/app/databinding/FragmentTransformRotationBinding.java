package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_transform_rotation (AdjustRotateBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentTransformRotationBinding extends AdjustBinding {
    public final ImageView ivRotateX;
    public final ImageView ivRotateY;
    public final ImageView ivRotateZ;
    public final TextView tvValue;
    public final AdjustRulerView wheelView;

    public FragmentTransformRotationBinding(Object bindingComponent, View root, ImageView android_id_cancelImageView, ImageView android_id_iconView, ImageView android_id_playView, ImageView android_id_redoView, ImageView android_id_saveImageView, ImageView android_id_undoView, ConstraintLayout android_id_clContainer, TextView android_id_fdEditorView, AdjustRulerView android_id_rulerView) {
        super(bindingComponent, root, android_id_cancelImageView, android_id_iconView, android_id_playView, android_id_redoView, android_id_saveImageView, android_id_undoView, android_id_clContainer, android_id_fdEditorView, android_id_rulerView);
        this.ivRotateX = redoView;
        this.ivRotateY = saveImageView;
        this.ivRotateZ = undoView;
        this.tvValue = fdEditorView;
        this.wheelView = rulerView;
    }
}
