/*
 * Binds a project clip item whose views are found elsewhere and passed to the constructor, instead
 * of being mapped by this class. The class only tracks a dirty flag, always under the binding's
 * own lock: invalidateAll() sets it to 1 and requests a rebind, executeBindings() resets it to 0,
 * and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class EditClipBinding extends ItemVideoProjectEditBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns the eleven listed view ids the slots 1 to 11 in listing order, for example
        // parentLayout to 1 and delete to 11; no id is given slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.parentLayout, 1);
        sViewsWithIds.put(R.ViewIds.ivThumb, 2);
        sViewsWithIds.put(R.ViewIds.ivCoverEdit, 3);
        sViewsWithIds.put(R.ViewIds.editLayout, 4);
        sViewsWithIds.put(R.ViewIds.fdEditorView, 5);
        sViewsWithIds.put(R.ViewIds.ivEdit, 6);
        sViewsWithIds.put(R.ViewIds.fdDeleteView, 7);
        sViewsWithIds.put(R.ViewIds.space, 8);
        sViewsWithIds.put(R.ViewIds.duplicate, 9);
        sViewsWithIds.put(R.ViewIds.export, 10);
        sViewsWithIds.put(R.ViewIds.delete, 11);
    }
    
    /**
     * Starts at 0 and the constructor never calls invalidateAll(), so hasPendingBindings() returns false until invalidateAll() sets it.
     */
    public long mDirtyFlags;

    /**
     * Only forwards the views; unlike TextItemBinding5 it neither tags the view nor calls invalidateAll().
     */
    public EditClipBinding(Object component, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ImageView imageView, EditText editText, TextView textView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout2, View dividerView) {
        super(component, view, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, imageView, editText, textView, imageView2, imageView3, constraintLayout2, dividerView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clears the flag without writing to any view, so a rebind only marks the binding
                // clean.
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released; requestRebind() is the ViewDataBinding call that
        // schedules executeBindings(), which brings the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        // Returns false whatever the arguments and leaves mDirtyFlags untouched.
        return false;
    }
}
