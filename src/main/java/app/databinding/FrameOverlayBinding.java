package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a start and an end frame, each with its icon, in final fields assigned once.
 */
public abstract class FrameOverlayBinding extends ViewDataBinding {

    public final FrameLayout flEnd;
    public final FrameLayout flStart;
    public final AppCompatImageView ivEnd;
    public final AppCompatImageView ivStart;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout btnItI;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout btnTtI;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivItI;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivTtI;
    public FrameOverlayBinding(Object bindingContext, View root,
                               FrameLayout flEnd, FrameLayout flStart,
                               AppCompatImageView ivEnd, AppCompatImageView ivStart) {
        // The base takes root, then 0, then the context.
        super(root, 0, bindingContext);
        this.btnItI = root.findViewById(com.vidma.editor.R.id.btnItI);
        this.btnTtI = root.findViewById(com.vidma.editor.R.id.btnTtI);
        this.ivItI = root.findViewById(com.vidma.editor.R.id.ivItI);
        this.ivTtI = root.findViewById(com.vidma.editor.R.id.ivTtI);

        this.flEnd = flEnd;
        this.flStart = flStart;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
    }
}
