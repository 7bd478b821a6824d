/*
 * Concrete binding for an introduction layout with a title text and a body text. The public
 * constructor maps the tree into three slots. The private constructor passes both texts up, stores
 * this binding on the root and calls invalidateAll, which leaves dirtyFlags at 1 and schedules a
 * rebind. executeBindings resets the flag to 0 and binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class IntroBinding extends TwoTextBinding6 {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tvIntroduceTitle, 1);
        sparseIntArray.put(R.id.tvIntroduceText, 2);
    }

    public IntroBinding(android.view.View view) {
        // There are three slots: the root at 0, tvIntroduceTitle at 1 and tvIntroduceText at 2.
        this(view, ViewDataBinding.mapBindings(view, 3, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private IntroBinding(android.view.View view, Object[] bindings) {
        // The text (slot 2) is passed before the title (slot 1), so the superclass receives them
        // in the reverse of VIEW_IDS order.
        super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
        // Replaced by 1 when invalidateAll() runs below.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock; requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
