/*
 * Binds a font list item: the public constructor maps the name text, download icon, progress bar
 * and cover image by id into five slots. The private one passes them to the parent in its argument
 * order, then tags the root and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class FontItemBinding extends ImageProgressItemBinding {

    /**
     * Slot order here differs from the parent's argument order, so the constructor reorders the
     * slots by index as 4, 2, 3, 1.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.tvFont, 1);
        viewIdIndex.put(R.id.ivFontDownload, 2);
        viewIdIndex.put(R.id.pbFontState, 3);
        viewIdIndex.put(R.id.ivFontCover, 4);
    }

    /**
     * -1 sets every bit; the constructor then sets the flag to 1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    public FontItemBinding(
            android.view.View root) {
        this(root, mapBindings(root, 5, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private FontItemBinding(android.view.View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view under that id changes type in the
        // layout.
        super(null, root,
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[2],
                (android.widget.ProgressBar) bindings[3],
                (android.widget.TextView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
