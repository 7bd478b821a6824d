package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The music library screen's binding (layout activity_audio): the back button and the container of
 * the music pages, found by id.
 */
public final class ActivityAudioBindingImpl extends ActivityAudioBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.flFragmentContainer, 2);
    }


    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public ActivityAudioBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private ActivityAudioBindingImpl(View root, Object[] bindings) {
        super(null, root, (android.widget.ImageView) bindings[1], (android.widget.FrameLayout) bindings[2]);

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
