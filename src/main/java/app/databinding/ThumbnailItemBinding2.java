/*
 * Binds a layout of two image views and a text view that the binding finds itself from the root.
 * The public constructor maps the tree into a four-slot array, with the root ConstraintLayout at
 * slot 0 and ivCover, ivThumbnail and tvGo at slots 1 to 3. The private constructor hands slots 1
 * to 3, in that order, to the superclass. It then clears the root's tag, stores this binding on
 * the root under the dataBinding id and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ThumbnailItemBinding2 extends com.synerix.android.mvmaker.mveditor.home.ItemHomeTemplateDetailBinding {
    public static final SparseIntArray viewIds;
    public long pendingFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the arguments.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivCover, 1);
        sparseIntArray.put(R.id.ivThumbnail, 2);
        sparseIntArray.put(R.id.tvGo, 3);
    }

    public ThumbnailItemBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private ThumbnailItemBinding2(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
        // Any nonzero start marks the binding dirty; invalidateAll below replaces it with 1.
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
