/*
 * Binds a full-screen video player layout whose ConstraintLayout root includes preview_layout as a
 * nested binding. The public constructor maps 12 slots once: slot 1 is the included binding and
 * slots 2 to 11 come from sViewsWithIds. Nine of those slots go to LiveWindowBinding. Rebinds
 * cascade to the include: invalidateAll, executeBindings and hasPendingBindings each also act on
 * playbackControl. r turns a field-0 change reported by the include into dirty bit 1 here. The
 * flag value 2 marks this binding's own invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.db.LayoutIncludes;
import com.meicam.sdk.NvsLiveWindowExt;
import com.vidma.editor.R;

public final class VideoPlayerBinding extends LiveWindowBinding {

    /**
     * Describes one include under slot 0, the root: slot 1 holds the preview_layout binding, which
     * the constructor reads back as a RangeSeekBinding.
     */
    public static final LayoutIncludes sIncludes;
    /**
     * Maps ten view ids to slots 2 to 11; slots 0 and 1 are left to the root and the include.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sIncludes = new LayoutIncludes(12);
        sIncludes.setIncludes(0, new int[]{1}, new int[]{R.layout.preview_layout}, new String[]{"preview_layout"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.liveWindow, 2);
        sViewsWithIds.put(R.ViewIds.ivPlayer, 3);
        sViewsWithIds.put(R.ViewIds.title_ll, 4);
        sViewsWithIds.put(R.ViewIds.playExitIv, 5);
        sViewsWithIds.put(R.ViewIds.title_tv, 6);
        sViewsWithIds.put(R.ViewIds.ivOk, 7);
        sViewsWithIds.put(R.ViewIds.video_control_container, 8);
        sViewsWithIds.put(R.ViewIds.left_time, 9);
        sViewsWithIds.put(R.ViewIds.video_seek, 10);
        sViewsWithIds.put(R.ViewIds.right_time, 11);
    }

    public VideoPlayerBinding(View root) {
        // Twelve slots: 0 is the root, 1 the include and 2 to 11 the id-mapped views.
        this(root, ViewDataBinding.mapBindings(root, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private VideoPlayerBinding(View root, Object[] bindings) {
        // Slots go to the super signature in its own order, e.g. slot 7 first and slot 10 last;
        // slots 4 and 6 are not passed.
        super(null, root,
                ((ImageView) bindings[7]),
                ((AppCompatImageView) bindings[3]),
                ((TextView) bindings[9]),
                ((NvsLiveWindowExt) bindings[2]),
                ((ImageView) bindings[5]),
                ((RangeSeekBinding) bindings[1]),
                ((TextView) bindings[11]),
                ((LinearLayout) bindings[8]),
                ((SeekBar) bindings[10]));
        // The title row and title text are only type-checked; no field keeps them.
        LinearLayout titleRow = (LinearLayout) bindings[4];
        TextView titleView = (TextView) bindings[6];
        // Every bit is set; invalidateAll at the end replaces this with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        // playbackControl is read only after super() has assigned it. Its mContainingBinding field is set to link
        // it back to this binding.
        ViewDataBinding containedBinding = playbackControl;
        // A null include skips the back-link but still lets construction finish.
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears only this binding's flags; the include's own pending work is then run through
            // executeBindingsInternal.
            mDirtyFlags = 0;
        }
        playbackControl.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are 0, a pending include keeps the whole binding pending.
        if (playbackControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2, not 1: the value-1 bit is kept for changes reported by the include. After invalidateAll(),
            // the flags are 2; a field-0 change then makes them 3.
            mDirtyFlags = 2;
        }
        // The include runs invalidateAll() before this binding calls requestRebind().
        playbackControl.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the include, is observed; any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0:
                changed = onFieldChangePlaybackControl((RangeSeekBinding) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onFieldChangePlaybackControl(RangeSeekBinding obj, int fieldId) {
        // Only fieldId 0 from the include sets bit 1 and reports a change; any other fieldId
        // leaves the flags as they are and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps bit 2 if an invalidateAll is still waiting to be executed.
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
