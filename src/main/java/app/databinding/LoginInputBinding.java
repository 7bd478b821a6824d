/*
 * Concrete binding for a login input layout. The public constructor has mapBindings() collect the
 * root and nine id-mapped views into a ten-slot array, and the private constructor passes six of
 * them to the base class. No data is bound: r() returns false for every notice, so the flag is set
 * only by invalidateAll() (to 1, followed by a rebind request) and cleared only by
 * executeBindings(), both under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.base.widget.VidmaLoadingView;
import com.vidma.editor.R;

public final class LoginInputBinding extends InputDialogBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        // Slots are numbered from 1; clContent (2), ivUser (4) and ivLock (6) are found here but
        // not passed to the base class.
        SparseIntArray map = idToIndex = new SparseIntArray();
        map.put(R.id.bgView, 1);
        map.put(R.id.clContent, 2);
        map.put(R.id.clInput, 3);
        map.put(R.id.ivUser, 4);
        map.put(R.id.userEditorView, 5);
        map.put(R.id.ivLock, 6);
        map.put(R.id.passwordEditorView, 7);
        map.put(R.id.ivDone, 8);
        map.put(R.id.loading, 9);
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

    public LoginInputBinding(View view) {
        // null means the layout includes no other layouts, so each slot holds a plain view.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 10, null, LoginInputBinding.idToIndex));
    }

    private LoginInputBinding(View view, Object[] o) {
        // A length of 10 covers slot 0 plus slots 1–9 from idToIndex.
        // The argument order is not the slot order. ivDone (8) and loading (9) come first, then
        // passwordEditorView (7) before userEditorView (5).
        super(null, view, (View) o[1], (ConstraintLayout) o[3], (AppCompatTextView) o[8], (VidmaLoadingView) o[9], (AppCompatEditText) o[7], (AppCompatEditText) o[5]);
        ConstraintLayout contentLayout = (ConstraintLayout) o[2];
        AppCompatTextView appCompatTextView = (AppCompatTextView) o[8];
        AppCompatImageView appCompatImageView = (AppCompatImageView) o[6];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) o[4];
        VidmaLoadingView vidmaLoadingView = (VidmaLoadingView) o[9];
        AppCompatEditText appCompatEditText = (AppCompatEditText) o[7];
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) o[5];
        // The -1 is replaced by 1 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) o[0]).setTag(null);
        // Stores the binding on the root under the R.id.dataBinding key, separate from the plain
        // tag cleared above.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
}
