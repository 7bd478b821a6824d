package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the caption font panel (layout text_font_item_view): the import button, the
 * category tabs and the font list, found by id.
 */
public final class FontPanelBindingImpl extends FontPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvImportFont, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.rvFontList, 3);
    }


    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public FontPanelBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private FontPanelBindingImpl(View root, Object[] bindings) {
        super(null, root, (android.view.View) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** No expressions are bound in this layout, so a pass only clears the flags. */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
