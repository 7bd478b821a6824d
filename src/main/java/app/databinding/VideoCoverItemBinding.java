/*
 * Binds a video item layout of a cover image, a play button and name, duration and author texts.
 * The public constructor maps them by id into six slots. The private one passes the cover and
 * three texts to the parent in author, duration, name order, then tags the root and schedules a
 * first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class VideoCoverItemBinding extends HeaderInfoBinding {

    /**
     * Ids fill slots 1 to 5 and slot 0 holds the root ConstraintLayout, hence six slots in the
     * constructor.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.ivCover, 1);
        viewIdIndex.put(R.id.ivPlayBtn, 2);
        viewIdIndex.put(R.id.tvName, 3);
        viewIdIndex.put(R.id.tvDuration, 4);
        viewIdIndex.put(R.id.tvAuthor, 5);
    }

    public long dirtyFlags = -1;

    public VideoCoverItemBinding(
            android.view.View root) {
        this(root, mapBindings(root, 6, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private VideoCoverItemBinding(android.view.View root, Object[] bindings) {
        // The texts are passed as slots 5, 4, 3, the reverse of the id table, so a change on
        // either side means checking both.
        super(null, root,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3]);
        AppCompatImageView ivPlayBtn = (AppCompatImageView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and posts a rebind for the next frame.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
