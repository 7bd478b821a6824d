/*
 * Binds a ScrollView root holding one TextView. The public constructor maps them into a two-slot
 * array, passes slot 1 to LabelBaseBinding, clears the root's tag, registers itself on the root
 * and invalidates; the dirty flag is only set, cleared or tested under the instance monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class SoundTermsBinding extends LabelBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.soundTerms, 1);
    }

    public SoundTermsBinding(View root) {
        // Size 2 covers slot 0 for the ScrollView root and slot 1 for the one id in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private SoundTermsBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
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
