/*
 * Binding for a gift dialog whose layout binds no expressions. The public constructor maps seven
 * view slots by id, hands four of them to the superclass, tags the root with this binding and
 * invalidates it. Afterwards, mDirtyFlags under the instance lock is the only state that
 * executeBindings(), hasPendingBindings() and invalidateAll() share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class GiftDialogBinding extends SearchBarBinding2 {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.bgView, 1);
        sIdViewMap.put(R.id.clContent, 2);
        sIdViewMap.put(R.id.ivGift, 3);
        sIdViewMap.put(R.id.fdEditorView, 4);
        sIdViewMap.put(R.id.fdDeleteView, 5);
        sIdViewMap.put(R.id.ivDone, 6);
    }

    public GiftDialogBinding(View rootView) {
        // Seven slots: slot 0 is the ConstraintLayout cleared below, and slots 1 to 6 are the ids
        // in sIdViewMap.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 7, null, sIdViewMap));
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private GiftDialogBinding(Object bindingComponent, View rootView, Object[] storedBindings) {
        // Passes, in order, bgView (slot 1), fdDeleteView (5), fdEditorView (4) and ivDone (6).
        // Slots 2 and 3 are not passed on.
        super(bindingComponent, rootView, (View) storedBindings[1], (ImageView) storedBindings[5], (EditText) storedBindings[4], (ImageView) storedBindings[6]);
        // Starts with every bit set until invalidateAll() in the public constructor sets 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) storedBindings[0]).setTag(null);
    }

    @Override
    public final void executeBindings() {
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
        // Always false, so field changes never mark this binding dirty.
        return false;
    }

}
