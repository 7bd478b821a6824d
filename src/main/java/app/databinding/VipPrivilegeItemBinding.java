/*
 * Binding for a VIP privilege row with an icon and a name, whose layout binds no expressions. The
 * public constructor maps three slots by id, passes the icon and text to the superclass, tags the
 * root with this binding and invalidates it. mDirtyFlags, read and written under the instance
 * lock, is the only state the bind methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class VipPrivilegeItemBinding extends IconTextBinding4 {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.ivVipPrivilege, 1);
        sIdViewMap.put(R.id.tvName, 2);
    }

    public VipPrivilegeItemBinding(View rootView) {
        // Three slots: 0 is the root ConstraintLayout, 1 is ivVipPrivilege and 2 is tvName.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 3, null, sIdViewMap));
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private VipPrivilegeItemBinding(Object bindingComponent, View rootView, Object[] storedBindings) {
        // The slot order matches the superclass parameters: the ImageView, then the TextView.
        super(bindingComponent, rootView, (ImageView) storedBindings[1], (TextView) storedBindings[2]);
        // Every bit stays set until the public constructor calls invalidateAll(), which replaces the flags
        // with 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) storedBindings[0]).setTag(null);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, which makes hasPendingBindings() false until the
        // next invalidateAll().
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, so field change notifications never request a rebind.
        return false;
    }

}
