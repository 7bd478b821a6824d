/*
 * Final binding that builds itself from a root view. mapBindings fills a three-slot array using a
 * two-entry id table, and the TextView in slot 1 goes to the superclass. The root is then tagged
 * with this binding before invalidateAll() marks it dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SocialShareBinding extends HintTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvSocialMedia, 1);
        sViewsWithIds.put(R.ViewIds.ivCheck, 2);
    }

    public SocialShareBinding(View root) {
        // Three slots: slot 0 for the root layout and slots 1 and 2 for the two ids in the table.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    // bindings holds the views found in root, indexed as in sViewsWithIds; index 0 is the root layout
    private SocialShareBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        // The cast still checks the slot's type, so a view other than an ImageView at that id
        // throws ClassCastException here.
        ImageView ivCheck = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // The initializer left every flag bit set; this lowers the flag to 1, still nonzero, so
        // the new binding reports pending work.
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
