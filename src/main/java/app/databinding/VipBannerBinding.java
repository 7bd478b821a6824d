package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Binding for the VIP banner: two images, three texts and a ConstraintLayout root; no data values
 * are bound.
 */
public final class VipBannerBinding extends IconTwoTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivBanner, 1);
        viewIdMap.put(R.id.ivDaysBg, 2);
        viewIdMap.put(R.id.tvDays, 3);
        viewIdMap.put(R.id.tvAsMaster, 4);
        viewIdMap.put(R.id.tvExpireDate, 5);
    }


    public VipBannerBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 6, null, viewIdMap));
    }

    private VipBannerBinding(View _root, Object[] bindings) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 5 come from viewIdMap.
        // The super constructor takes slots 1, 3 and 5 in that order; an index change in viewIdMap
        // must be mirrored here.
        super(null, _root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        ImageView ivDaysBg = (ImageView) bindings[2];
        TextView tvAsMaster = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
