/*
 * Wires a crop screen layout into CropBinding. The public constructor has mapBindings collect
 * seven slots by id from the inflated root. The private one casts slots into the parent's crop
 * view, three image views and ratio group, then tags the root with this binding and marks a bind
 * as pending. No data values are bound, so the dirty flag only records whether a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.stick.widget.CustomCropView;
import com.synerix.android.mvmaker.mveditor.edit.view.RatioGroupView;
import com.vidma.editor.R;

public final class CropBinding2 extends CropBinding {

    /**
     * Static and shared by every instance. It maps each layout id to its slot in the array that
     * mapBindings builds; slot 0 stays reserved for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivFullPreview, 1);
        viewIdMap.put(R.id.cropView, 2);
        viewIdMap.put(R.id.bottomContainer, 3);
        viewIdMap.put(R.id.ivCancel, 4);
        viewIdMap.put(R.id.ivConfirm, 5);
        viewIdMap.put(R.id.ratioView, 6);
    }

    public CropBinding2(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 7, null, viewIdMap));
    }

    private CropBinding2(View _root, Object[] bindings) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 6 come from viewIdMap.
        // Slots go in the order 2, 4, 5, 1, 6; the three ImageView parameters share a type, so
        // swapped indices would compile.
        super(null, _root, (CustomCropView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[1], (RatioGroupView) bindings[6]);
        ConstraintLayout bottomContainer = (ConstraintLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found from
        // that view later.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
