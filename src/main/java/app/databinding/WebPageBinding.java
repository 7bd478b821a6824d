/*
 * Binds a web page layout of a toolbar, a WebView and a loading view: the public constructor maps
 * them by id into four slots. The private one passes the loading view, toolbar and WebView to the
 * parent in that order, tags the root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.base.widget.VidmaLoadingView;
import com.vidma.editor.R;

public final class WebPageBinding extends WebLoadingBinding {

    /**
     * Slots 1 to 3 hold the toolbar, WebView and loading view, and slot 0 is the root
     * ConstraintLayout.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.toolBar, 1);
        viewIdIndex.put(R.id.wvWeb, 2);
        viewIdIndex.put(R.id.loadingView, 3);
    }

    public long dirtyFlags = -1;

    public WebPageBinding(
            android.view.View root) {
        this(root, mapBindings(root, 4, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private WebPageBinding(android.view.View root, Object[] bindings) {
        // The argument order, slots 3, 1, 2, follows the parent constructor and not the id table.
        super(null, root,
                (com.synerix.android.mvmaker.base.widget.VidmaLoadingView) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.webkit.WebView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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

    /**
     * No variables exist, so binding only clears the flag and leaves the views unchanged.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
