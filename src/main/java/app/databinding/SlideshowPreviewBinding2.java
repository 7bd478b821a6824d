/*
 * Concrete FragmentTemplatePreviewBinding for a slideshow preview screen. The constructor forwards
 * a swipe layout, the preview layout, a back button, a RecyclerView and a share view to the
 * superclass unchanged. No variables are bound, so dirtyFlags is the only state; executeBindings
 * clears it and hasPendingBindings tests it under the object's lock. The constructor never calls
 * invalidateAll, so the flag begins at 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.template.preview.SlideshowPreviewLayout;
import com.vidma.editor.R;

public final class SlideshowPreviewBinding2 extends FragmentTemplatePreviewBinding {
    /**
     * Slots 1 to 5 go to the share view, the list, the back button, the swipe layout and its
     * animation view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        sViewsWithIds.put(R.ViewIds.shareView, 1);
        sViewsWithIds.put(R.ViewIds.recyclerView, 2);
        sViewsWithIds.put(R.ViewIds.ivBack, 3);
        sViewsWithIds.put(R.ViewIds.clSwipe, 4);
        sViewsWithIds.put(R.ViewIds.swipeLottie, 5);
    }
    public SlideshowPreviewBinding2(Object bindingComponent, View root, ConstraintLayout clSwipe,
            SlideshowPreviewLayout previewLayout, ImageView ivBack, RecyclerView recyclerView, View shareView) {
        super(bindingComponent, root, clSwipe, previewLayout, ivBack, recyclerView, shareView);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Sets the single flag bit, then calls requestRebind() after the lock is released.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean r(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
