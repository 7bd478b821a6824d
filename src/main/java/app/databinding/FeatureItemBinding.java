/*
 * Binds a feature item layout of a background image, two gradient texts and a content text. The
 * public constructor maps the views by id into five slots. The private one gives the background
 * image to the parent, tags the root and schedules the first rebind. There are no variables, so
 * binding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class FeatureItemBinding extends CoverImageBinding {

    /**
     * Ids map to slots 1 to 4 and slot 0 holds the root ConstraintLayout, which is why five slots
     * are requested.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.ivBg, 1);
        viewIdIndex.put(R.id.tvFeature, 2);
        viewIdIndex.put(R.id.tvEffect, 3);
        viewIdIndex.put(R.id.tvContent, 4);
    }

    public long dirtyFlags = -1;

    public FeatureItemBinding(
            android.view.View root) {
        this(root, mapBindings(root, 5, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private FeatureItemBinding(android.view.View root, Object[] bindings) {
        super(null, root,
                (android.widget.ImageView) bindings[1]);
        TextView tvContent = (TextView) bindings[4];
        GradientTextView tvEffect = (GradientTextView) bindings[3];
        GradientTextView tvFeature = (GradientTextView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty at once, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
