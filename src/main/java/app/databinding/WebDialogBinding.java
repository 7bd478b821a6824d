/*
 * A dialog binding that holds a WebView, two text buttons and a ProgressBar, built from an
 * inflated root. mapBindings fills five slots: slot 0 with the root ConstraintLayout and slots 1
 * to 4 with the views found through VIEW_IDS. The views go to WebPageBinding2, and this class
 * keeps only a dirty flag that is set, tested and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class WebDialogBinding extends WebPageBinding2 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.wvWeb, 1);
        VIEW_IDS.put(R.ViewIds.tvPositiveBtn, 2);
        VIEW_IDS.put(R.ViewIds.tvNegativeBtn, 3);
        VIEW_IDS.put(R.ViewIds.progressBar, 4);
    }

    public WebDialogBinding(View root) {
        // Five slots: the root plus one for each of the four VIEW_IDS entries. No includes are
        // passed.
        this(root, ViewDataBinding.mapBindings(root, 5, null, VIEW_IDS));
    }

    private WebDialogBinding(View root, Object[] bindings) {
        // The slots are passed in reverse, 4 down to 1: progressBar, tvNegativeBtn, tvPositiveBtn,
        // then wvWeb. Each is cast to the type the superclass parameter expects, so a view of
        // another type under one of these ids throws ClassCastException here.
        super(null, root, (ProgressBar) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
                (WebView) bindings[1]);
        // All bits start set; invalidateAll() below overwrites this with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets code that holds only the root view
        // get back to this binding.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set first, so the rebind pass scheduled here finds pending work.
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        // Returns false for every field id, so only invalidateAll() can dirty this binding.
        return false;
    }
}
