/*
 * Binds a video preview screen with a SurfaceView, seek bar, play icon, time labels and title
 * controls. The constructor collects the views into slots by id, passes them to the superclass,
 * tags the root with this binding and invalidates it. The binding observes no values, so a rebind
 * pass only clears mDirtyFlags, and r() always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class VideoPreviewBinding2 extends VideoPlayerBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.previewImageIv, 2);
        sViewsWithIds.put(R.id.video_click_fl, 3);
        sViewsWithIds.put(R.id.icon_video_play, 4);
        sViewsWithIds.put(R.id.video_control_container, 5);
        sViewsWithIds.put(R.id.left_time, 6);
        sViewsWithIds.put(R.id.video_seek, 7);
        sViewsWithIds.put(R.id.right_time, 8);
        sViewsWithIds.put(R.id.pbVideo, 9);
        sViewsWithIds.put(R.id.title_ll, 10);
        sViewsWithIds.put(R.id.playExitIv, 11);
        sViewsWithIds.put(R.id.title_tv, 12);
        sViewsWithIds.put(R.id.ivOk, 13);
    }

    public VideoPreviewBinding2(@NonNull View root) {
        // The count 14 covers slots 0 to 13. Slot 0 is not in sViewsWithIds and is cast to
        // ConstraintLayout below.
        this(root, ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
    }

    private VideoPreviewBinding2(@NonNull View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order rather than slot order, starting
        // with slot 4 (icon_video_play) and ending with slot 1 (video_view, the SurfaceView). A
        // view of another type at any of these slots fails its cast.
        super(null, root, (ImageView) bindings[4], (ImageView) bindings[13], (TextView) bindings[6], (ProgressBar) bindings[9], (ImageView) bindings[11], (ImageView) bindings[2], (TextView) bindings[8], (FrameLayout) bindings[3], (LinearLayout) bindings[5], (SeekBar) bindings[7], (SurfaceView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag((Object) null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
