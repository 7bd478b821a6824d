/*
 * Binds a layout with an edit field, a list and two spinners from an inflated root. mapBindings
 * fills a fifteen-slot array, seven of its views go to the parent, and the included event banner
 * is given its own binding. The other views are cast into locals, which checks their types without
 * storing them. executeBindings() only clears the dirty bit that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.FDEditorViewContainer;
import com.vidma.editor.R;

import viewbinding.EventBannerBinding;

public final class SearchEditorBinding extends ExportSettingsBinding {
    /**
     * Maps ids to slots 1 to 14. Slot 0 is the root layout, which the constructor casts and
     * untags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.clEventBanner, 1);
        sViewsWithIds.put(R.ViewIds.ivClose, 2);
        sViewsWithIds.put(R.ViewIds.clSearch, 3);
        sViewsWithIds.put(R.ViewIds.ivSearch, 4);
        sViewsWithIds.put(R.ViewIds.searchContainer, 5);
        sViewsWithIds.put(R.ViewIds.fdEditorView, 6);
        sViewsWithIds.put(R.ViewIds.fdDeleteView, 7);
        sViewsWithIds.put(R.ViewIds.spClip, 8);
        sViewsWithIds.put(R.ViewIds.tvClip, 9);
        sViewsWithIds.put(R.ViewIds.tvSelectedClip, 10);
        sViewsWithIds.put(R.ViewIds.spRatio, 11);
        sViewsWithIds.put(R.ViewIds.tvRatio, 12);
        sViewsWithIds.put(R.ViewIds.tvSelectedRatio, 13);
        sViewsWithIds.put(R.ViewIds.rvSearch, 14);
    }

    public SearchEditorBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 15, null, sViewsWithIds));
    }

    private SearchEditorBinding(View root, Object[] bindings) {
        // The slots reach the parent in the order 6, 2, 14, 8, 11, 10, 13. Each cast throws
        // ClassCastException on a type mismatch.
        super(null, root, (EditText) bindings[6], (ImageView) bindings[2], (RecyclerView) bindings[14],
                (AppCompatSpinner) bindings[8], (AppCompatSpinner) bindings[11], (TextView) bindings[10],
                (TextView) bindings[13]);
        // the event banner is an included layout with its own binding
        Object eventBanner = bindings[1];
        // The banner slot is null when the layout lacks that id, so bind() is called only for a
        // view that is present. The binding it returns is not stored.
        if (eventBanner != null) {
            EventBannerBinding.bind((View) eventBanner);
        }
        // These casts only check types; a missing view is null and casts without error.
        ConstraintLayout clSearch = (ConstraintLayout) bindings[3];
        ImageView fdDeleteView = (ImageView) bindings[7];
        ImageView ivSearch = (ImageView) bindings[4];
        FDEditorViewContainer searchContainer = (FDEditorViewContainer) bindings[5];
        TextView tvClip = (TextView) bindings[9];
        TextView tvRatio = (TextView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tag the root before invalidateAll(), so the binding is registered when requestRebind() runs.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int sourceId, Object objec) {
        // Always false, so no field change alters mDirtyFlags.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
