/*
 * Concrete binding over the crop ruler layout that takes views already found by the caller and
 * tracks a single dirty flag. Its executeBindings() updates no views, so a rebind only clears that
 * flag, and change notifications are never handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CropRulerView;
import com.vidma.editor.R;

public final class CropFragmentBinding2 extends CropRulerBinding {
    /**
     * Maps layout view ids to slots 1 to 8; slot 0 is not assigned here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(R.id.tool_layout, 1);
        viewIdMap.put(R.id.iv_cancel, 2);
        viewIdMap.put(R.id.iv_confirm, 3);
        viewIdMap.put(R.id.iv_flip, 4);
        viewIdMap.put(R.id.iv_rotate, 5);
        viewIdMap.put(R.id.angle, 6);
        viewIdMap.put(R.id.wheel_view, 7);
        viewIdMap.put(R.id.tvReset, 8);
    }
    
    /**
     * Starts at 0 here, not -1 as in the view-based bindings. hasPendingBindings() therefore reports false until
     * invalidateAll() sets it.
     */
    public long dirtyFlags;
    
    /**
     * Forwards every view unchanged to the superclass. Unlike the view-lookup bindings, it neither
     * tags the root with this binding nor calls invalidateAll().
     */
    public CropFragmentBinding2(Object obj, View view,
        TextView textView, ImageView iconBack, ImageView iconConfirm, ImageView iconFlip,
        ImageView iconRotate, ConstraintLayout leftContainer, ConstraintLayout rightContainer,
        TextView textView2, CropRulerView rulerView) {
        super(obj, view, textView, iconBack, iconConfirm, iconFlip, iconRotate,
            leftContainer, rightContainer, textView2, rulerView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, so scheduling a rebind never holds this binding's
        // monitor.
        requestRebind();
    }
    
    @Override
    public final boolean r(int localFieldId, int index, Object object) {
        // No local field is observed, so every change callback reports false and leaves the flags
        // alone.
        return false;
    }
}
