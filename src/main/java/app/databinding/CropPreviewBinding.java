/*
 * Concrete binding for a crop preview layout that collects its views into seven slots and passes
 * five of them to the base class. It has no observable state: r() returns false for every notice,
 * so the dirty flag changes only through invalidateAll(), which sets it to 1 and requests a
 * rebind, and through executeBindings(), which clears it to 0. Every method that touches the flag
 * does so under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.stick.widget.CustomCropView;
import com.vidma.editor.R;

public final class CropPreviewBinding extends CropViewBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        // Maps each view id to its slot in the array mapBindings() returns; slot 0 is the root, so
        // ids start at 1.
        SparseIntArray map = idToIndex = new SparseIntArray();
        map.put(R.id.topContainer, 1);
        map.put(R.id.ivCancel, 2);
        map.put(R.id.ivConfirm, 3);
        map.put(R.id.ivFullPreview, 4);
        map.put(R.id.cropView, 5);
        map.put(R.id.flProcess, 6);
    }

    /**
     * With no bound expressions, a pass only clears the flag and changes no view.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int n, int n2, Object o) {
        return false;
    }

    public CropPreviewBinding(View view) {
        // 7 = root slot 0 plus the six ids in idToIndex; null means the layout has no included
        // layouts.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, null, CropPreviewBinding.idToIndex));
    }

    private CropPreviewBinding(View view, Object[] o) {
        // Passes cropView (5), flProcess (6), ivCancel (2), ivConfirm (3) and ivFullPreview (4) in
        // that order; topContainer (1) is found but not passed up.
        super(null, view, (CustomCropView) o[5], (FrameLayout) o[6], (ImageView) o[2], (ImageView) o[3], (ImageView) o[4]);
        CustomCropView customCropView = (CustomCropView) o[5];
        FrameLayout frameLayout = (FrameLayout) o[6];
        ImageView imageView = (ImageView) o[2];
        ImageView imageView2 = (ImageView) o[3];
        ImageView imageView3 = (ImageView) o[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) o[1];
        // The -1 is replaced by 1 when invalidateAll() runs below.
        this.dirtyFlags = -1;
        ((ConstraintLayout) o[0]).setTag(null);
        // Stores the binding on the root under the R.id.dataBinding key, separate from the plain
        // tag cleared just above.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
}
