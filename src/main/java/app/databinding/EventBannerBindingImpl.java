/*
 * Builds an event banner binding from an inflated root. The id table maps seven ids to slots 1 to
 * 7, and the public constructor maps the root into an eight-slot array. The private one passes
 * five text views to the base class, hands slot 1 to SharedStateHolder.bindEventBanner when it is
 * present, and tags the root. invalidateAll() then sets the dirty flag to 1, and executeBindings()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.shared.SharedStateHolder;

import com.vidma.editor.R;

public final class EventBannerBindingImpl extends StatsBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until invalidateAll() at the end of the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public EventBannerBindingImpl(View root) {
        // sViewsWithIds is filled in the static block at the end of the class. Java runs that
        // block at class initialization, before this constructor can execute.
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private EventBannerBindingImpl(View root, Object[] views) {
        // Arguments come from slots 5, 7, 4, 3 and 6, which the id table assigns to tvExtract,
        // tvFavorite, tvLocal, tvSearchAudio and tvVoiceOver.
        super(null, root, (TextView) views[5], (TextView) views[7], (TextView) views[4], (TextView) views[3], (TextView) views[6]);
        Object view = views[1];
        // Skipped when no view was mapped to slot 1.
        if (view != null) {
            SharedStateHolder.bindEventBanner((View) view);
        }
        TextView tvTitle = (TextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.clEventBanner;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.tvTitle;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.tvSearchAudio;
        sViewsWithIds.put(i3, 3);
        int i4 = R.ViewIds.tvLocal;
        sViewsWithIds.put(i4, 4);
        int i5 = R.ViewIds.tvExtract;
        sViewsWithIds.put(i5, 5);
        int i6 = R.ViewIds.tvVoiceOver;
        sViewsWithIds.put(i6, 6);
        int i7 = R.ViewIds.tvFavorite;
        sViewsWithIds.put(i7, 7);
    }
}
