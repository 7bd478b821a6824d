/*
 * Concrete data binding whose views arrive ready-made through the constructor and go straight to
 * the parent class. It binds no expressions, so its single dirty flag only records that a rebind
 * was asked for: invalidateAll sets it and schedules a pass, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.vidma.editor.R;

public final class AdjustRotateBinding extends FragmentTransformRotationBinding {

    /**
     * No initializer, so the flag starts at 0 and hasPendingBindings reports false until
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    /**
     * Maps eight view ids to binding slot indexes 1 through 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRotateX, 1);
        sViewsWithIds.put(R.id.ivRotateY, 2);
        sViewsWithIds.put(R.id.ivRotateZ, 3);
        sViewsWithIds.put(R.id.ivIndicatorY, 4);
        sViewsWithIds.put(R.id.ivIndicatorX, 5);
        sViewsWithIds.put(R.id.ivIndicatorZ, 6);
        sViewsWithIds.put(R.id.wheelView, 7);
        sViewsWithIds.put(R.id.tvValue, 8);
    }

    public AdjustRotateBinding(java.lang.Object _bindingComponent, View _root, android.widget.ImageView ivIndicatorX, android.widget.ImageView ivIndicatorY, android.widget.ImageView ivIndicatorZ, android.widget.ImageView ivRotateX, android.widget.ImageView ivRotateY, android.widget.ImageView ivRotateZ, androidx.constraintlayout.widget.ConstraintLayout rotateGroup, android.widget.TextView tvValue, com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView wheelView) {
        super(_bindingComponent, _root, ivIndicatorX, ivIndicatorY, ivIndicatorZ, ivRotateX, ivRotateY, ivRotateZ, rotateGroup, tvValue, wheelView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
