/*
 * Wraps a layout whose only mapped view is its root: mapBindings is asked for one slot with no id
 * map, and that slot becomes rootView. The constructor then clears the root's tag, registers the
 * binding on it and requests a first bind, which only resets the flag.
 */
package app.databinding;

import android.view.View;

import com.vidma.editor.R;

public final class PlaceholderBinding extends BaseBinding {

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    public final View rootView;

    public PlaceholderBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 1, null, null));
    }

    private PlaceholderBinding(View _root, Object[] bindings) {
        super(_root, 0, null);
        // The setTag call below dereferences this slot, so the root must be present in slot 0.
        rootView = (View) bindings[0];
                rootView.setTag(null);
                _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
