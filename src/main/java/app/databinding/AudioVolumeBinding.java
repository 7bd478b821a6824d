package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeRulerView;
import com.vidma.editor.R;

/**
 * Binding whose dirty state is a single long. Its constructor only forwards views to the super
 * constructor. It sets no tags and does not call invalidateAll().
 */
public final class AudioVolumeBinding extends VolumeEditBinding {

    /**
     * Starts at 0, unlike the bindings here that start at -1. So hasPendingBindings() reports false until invalidateAll() first
     * runs.
     */
    public long mDirtyFlags;

    /**
     * Maps each view id to slot 1 through 12. Slot numbers must stay unique.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.iv_cancel, 1);
        sViewsWithIds.put(R.ViewIds.iv_confirm, 2);
        sViewsWithIds.put(R.ViewIds.tvVolume, 3);
        sViewsWithIds.put(R.ViewIds.srvIntensity, 4);
        sViewsWithIds.put(R.ViewIds.ivMute, 5);
        sViewsWithIds.put(R.ViewIds.tvFadeIn, 6);
        sViewsWithIds.put(R.ViewIds.fadeIn, 7);
        sViewsWithIds.put(R.ViewIds.tvFadeInValue, 8);
        sViewsWithIds.put(R.ViewIds.fadeOut, 9);
        sViewsWithIds.put(R.ViewIds.tvFadeOut, 10);
        sViewsWithIds.put(R.ViewIds.tvFadeOutValue, 11);
        sViewsWithIds.put(R.ViewIds.tvApplyAll, 12);
    }

    public AudioVolumeBinding(
            Object bindingComponent,
            View root,
            SeekBar fadeIn,
            SeekBar fadeOut,
            ImageView image3,
            ImageView ivCancel,
            ImageView ivConfirm,
            ConstraintLayout root2,
            VolumeRulerView srvIntensity,
            ExpandAnimationView tvApplyAll,
            TextView tvFadeOut,
            TextView tvFadeOutValue,
            TextView tvVolume) {
        super(bindingComponent, root, fadeIn, fadeOut, image3, ivCancel, ivConfirm, root2, srvIntensity, tvApplyAll, tvFadeOut, tvFadeOutValue, tvVolume);
    }

    @Override
    public final void executeBindings() {
        // The flag is read and written only while holding this object's monitor, so every thread
        // sees the latest value.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        // Runs after the lock is released, so requestRebind() never holds this monitor.
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        // Ignores all three arguments and always returns false.
        return false;
    }
}
