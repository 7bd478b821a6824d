/*
 * Final binding whose constructor takes ten views (a ConstraintLayout, an EditText, a FrameLayout,
 * an ImageView, a LinearLayout, a RecyclerView, a Toolbar and two TextViews) and hands them all to
 * the superclass without keeping any itself. Its state is one long flag guarded by this object's
 * lock. invalidateAll() sets the flag to 1 and calls requestRebind(), executeBindings() resets it
 * to 0 without touching any view, and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class FolderBrowserBinding extends EditorPanelBinding3  {

    /**
     * Maps eight view ids to slots 1 to 8; this class's constructor receives its views as
     * arguments and does not read the table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.toolbar, 1);
        sViewsWithIds.put(R.ViewIds.tvPath, 2);
        sViewsWithIds.put(R.ViewIds.ivCreateFolder, 3);
        sViewsWithIds.put(R.ViewIds.rvFolder, 4);
        sViewsWithIds.put(R.ViewIds.llRename, 5);
        sViewsWithIds.put(R.ViewIds.etRename, 6);
        sViewsWithIds.put(R.ViewIds.tvAction, 7);
        sViewsWithIds.put(R.ViewIds.flProcess, 8);
    }

    public FolderBrowserBinding(Object bindingComponent, View root, ConstraintLayout clRoot, EditText etRename, FrameLayout flProcess, ImageView ivCreateFolder, LinearLayout llRename, RecyclerView rvFolder, Toolbar toolbar, TextView tvAction, TextView tvPath) {
        super(bindingComponent, root, clRoot, etRename, flProcess, ivCreateFolder, llRename, rvFolder, toolbar, tvAction, tvPath);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flag is all the work done, so a following
            // hasPendingBindings() returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock; requestRebind() runs only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Zero is the only value hasPendingBindings() reports as clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Returns false for any arguments.
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
