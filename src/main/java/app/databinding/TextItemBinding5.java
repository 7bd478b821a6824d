package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.vidma.editor.R;

public final class TextItemBinding5 extends PlainBaseBinding {

    /**
     * Starts with all bits set; the invalidateAll() call at the end of the constructor replaces this with 1.
     */
    public long mDirtyFlags = -1;

    public TextItemBinding5(View view) {
        super(view, 0, null);
        // Slot 0 is cast to TextView, so the layout root must be a TextView.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 1, null, null);
        ((TextView) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock executeBindings() and invalidateAll() write with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
