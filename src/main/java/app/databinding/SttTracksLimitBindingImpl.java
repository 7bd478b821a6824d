package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the auto-caption "too many tracks" dialog (layout fragment_auto_text_flow_tracks,
 * SttTracksFlowFragment): its title, its go-on text and its close text, found by id.
 */
public final class SttTracksLimitBindingImpl extends TwoTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.actionText, 3);
    }

    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public SttTracksLimitBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private SttTracksLimitBindingImpl(View root, Object[] bindings) {
        super(root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3], null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** No expressions are bound in this layout, so a pass only clears the flags. */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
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
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
