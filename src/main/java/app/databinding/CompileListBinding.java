/*
 * Binds a list screen's back button to the adapter's exportingState. executeBindings registers
 * that object in observer slot 0 and maps its Boolean to ivBack's visibility. A change reported
 * through r sets dirty bit 1, while invalidateAll sets bit 4. Either bit reruns that step, since
 * both lie in the mask 7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;
import com.vidma.editor.R;

public final class CompileListBinding extends ExportListBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivBack, 2);
        viewIndexes.put(R.id.rvCompile, 3);
    }

    public CompileListBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(_root, 4, null, viewIndexes));
    }

    private CompileListBinding(View _root, Object[] bindings) {
        super(null, _root, (ImageView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[3]);
        this.ivBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean r(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeAdapterExportingState((androidx.lifecycle.p0_2) object, fieldId);
        }
    }

    private boolean onChangeAdapterExportingState(androidx.lifecycle.p0_2 liveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other field ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change flagged while the views are
            // being updated survives for the next pass.
            this.dirtyFlags = 0;
        }
        ExportViewModel adapter = this.mAdapter;
        int visibility = 0;
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.p0_2 exportingState;
            if (adapter != null) {
                exportingState = adapter.exportingState;
            } else {
                exportingState = null;
            }
            // Registering on every pass keeps slot 0 on the current adapter's object, or clears it
            // when the adapter or its state is null.
            updateLiveDataRegistration(0, exportingState);
            boolean safeUnbox = ViewDataBinding.safeUnbox(exportingState != null ? (Boolean) exportingState.d() : null);
            if ((dirtyFlags & 7) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // A null state or null value unboxes to false. For example, with no adapter the
            // visibility becomes 4 (View.INVISIBLE), so ivBack is hidden but keeps its space; true
            // leaves 0 (View.VISIBLE).
            if (!safeUnbox) {
                visibility = 4;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.ivBack.setVisibility(visibility);
        }
    }
}
