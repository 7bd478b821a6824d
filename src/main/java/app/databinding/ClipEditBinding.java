/*
 * Binds a clip editing panel through a public constructor that receives its views ready-made
 * instead of mapping them from a root view. All twelve constructor arguments go straight to the
 * superclass. This class adds only a dirty flag, which invalidateAll() sets to 1 and
 * executeBindings() clears, while r() reports no observed field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ClipEditBinding extends TextEditBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only a value of exactly 0 means nothing is pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Ten ids take slots 1 to 10, and slot 0 is left for the root.
        sparseIntArray.put(R.ViewIds.parentLayout, 1);
        viewIds.put(R.ViewIds.ivThumb, 2);
        viewIds.put(R.ViewIds.editLayout, 3);
        viewIds.put(R.ViewIds.fdEditorView, 4);
        viewIds.put(R.ViewIds.ivEdit, 5);
        viewIds.put(R.ViewIds.tvRename, 6);
        viewIds.put(R.ViewIds.space, 7);
        viewIds.put(R.ViewIds.tvMove, 8);
        viewIds.put(R.ViewIds.tvSave, 9);
        viewIds.put(R.ViewIds.delete, 10);
    }

    public ClipEditBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, EditText editText, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, View view2, AppCompatTextView appCompatTextView2, ImageView imageView3, AppCompatTextView appCompatTextView3) {
        // mDirtyFlags is not set here, so it keeps its default of 0 and hasPendingBindings()
        // returns false until invalidateAll() is called.
        super(obj, view, constraintLayout, appCompatTextView, editText, imageView, imageView2, constraintLayout2, view2, appCompatTextView2, imageView3, appCompatTextView3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 1; requestRebind() then runs after
            // the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
