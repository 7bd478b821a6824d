package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class VipFeatureBinding3 extends ImageLabelBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivVipFeature, 1);
        sViewsWithIds.put(R.ViewIds.tvVipFeature, 2);
    }

    public VipFeatureBinding3(View root) {
        // Array length 3 is slot 0 for the root plus the ids at slots 1 and 2. It must exceed the
        // highest slot used.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    // bindings holds the views found in root, indexed as in sViewsWithIds; index 0 is the root layout
    private VipFeatureBinding3(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tags are separate from the plain tag cleared above, so this binding can be found
        // from the root view.
        root.setTag(R.ViewIds.dataBinding, this);
        // The field initializer has already set every flag bit; this brings the value down to 1,
        // which hasPendingBindings() still reports as dirty.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
