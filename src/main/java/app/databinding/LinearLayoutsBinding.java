package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four LinearLayoutCompat children of the bound layout. Each reference is final and is
 * assigned only in the constructor, in argument order.
 */
public abstract class LinearLayoutsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat firstLayout;
    @NonNull
    public final LinearLayoutCompat secondLayout;
    @NonNull
    public final LinearLayoutCompat thirdLayout;
    @NonNull
    public final LinearLayoutCompat fourthLayout;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.LinearLayoutCompat lLDelete;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.LinearLayoutCompat lLMove;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.LinearLayoutCompat lLRename;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.LinearLayoutCompat lLSave;
    public LinearLayoutsBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull LinearLayoutCompat firstLayout, @NonNull LinearLayoutCompat secondLayout, @NonNull LinearLayoutCompat thirdLayout, @NonNull LinearLayoutCompat fourthLayout) {
        super(root, 0, bindingComponent);
        this.lLDelete = root.findViewById(com.vidma.editor.R.id.lLDelete);
        this.lLMove = root.findViewById(com.vidma.editor.R.id.lLMove);
        this.lLRename = root.findViewById(com.vidma.editor.R.id.lLRename);
        this.lLSave = root.findViewById(com.vidma.editor.R.id.lLSave);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }
}
