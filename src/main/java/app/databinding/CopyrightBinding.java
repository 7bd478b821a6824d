package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.base.widget.expand.ExpandableLayout;
import com.vidma.editor.R;

public final class CopyrightBinding extends ExpandableToolbarBinding {

    /**
     * Starts at -1 so every bit is set and the binding reads as pending even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.toolBar, 1);
        sViewsWithIds.put(R.ViewIds.dmcaTv, 2);
        sViewsWithIds.put(R.ViewIds.dmcaLayout, 3);
        sViewsWithIds.put(R.ViewIds.guidelineTv, 4);
        sViewsWithIds.put(R.ViewIds.complaintTv, 5);
        sViewsWithIds.put(R.ViewIds.authorizationTv, 6);
        sViewsWithIds.put(R.ViewIds.counterNoticeTv, 7);
        sViewsWithIds.put(R.ViewIds.termsTv, 8);
        sViewsWithIds.put(R.ViewIds.privacyTv, 9);
        sViewsWithIds.put(R.ViewIds.copyrightTv, 10);
        sViewsWithIds.put(R.ViewIds.creatorLayout, 11);
        sViewsWithIds.put(R.ViewIds.tvApplyCreator, 12);
        sViewsWithIds.put(R.ViewIds.tvUploadTemplate, 13);
        sViewsWithIds.put(R.ViewIds.tvPrivacyOption, 14);
    }

    public CopyrightBinding(View root) {
        // 15 is one more than the highest index in sViewsWithIds (14), so slot 0 holds the root
        // and every mapped view fits.
        this(root, ViewDataBinding.mapBindings(root, 15, null, sViewsWithIds));
    }

    private CopyrightBinding(View root, Object[] bindings) {
        // Only slots 1, 2, 3, 10, 11 and 14 go to the super constructor; the views in the other
        // slots are not passed on.
        super(null, root, (TextView) bindings[10], (ExpandableLayout) bindings[11], (ExpandableLayout) bindings[3], (TextView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
