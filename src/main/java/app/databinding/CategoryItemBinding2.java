/*
 * Binds a category tab item whose only id-mapped view is the category name text. The public
 * constructor maps the view tree once into a two-slot array, with the root at 0 and tvCategoryName
 * at 1. It hands slot 1 to the superclass, tags the root with this binding and marks it dirty. The
 * remaining methods keep a single dirty flag under this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class CategoryItemBinding2 extends TemplateBottomCategoryTabBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll() then sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.tvCategoryName, 1);
    }

    public CategoryItemBinding2(View view) {
        this(view, mapBindings(view, 2, null, idToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private CategoryItemBinding2(View view, Object[] views) {
        super(null, view, (AppCompatTextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so code holding only the
        // view can get it back with getTag().
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
