package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView;

/**
 * Binding around a single BadgeCompatTextView with no data values; executeBindings() only clears the flags.
 */
public final class BadgeBinding2 extends BadgeBinding {

    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() sets it to 1.
     */
    public long dirtyFlags;


    public BadgeBinding2(Object _bindingComponent, View _root, BadgeCompatTextView badgeText) {
        super(_bindingComponent, _root, badgeText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
