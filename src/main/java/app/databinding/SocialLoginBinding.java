/*
 * Concrete binding for a social login layout. The public constructor maps the root and four
 * id-mapped views into a five-slot array, and the private constructor passes three of them to the
 * base class. No data is bound, so r() returns false for every notice; invalidateAll() sets the
 * flag to 1 and requests a rebind, and executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class SocialLoginBinding extends EmptyListBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        // tvSocialMedia (slot 1) is found by mapBindings() but is not passed to the base class.
        SparseIntArray map = idToIndex = new SparseIntArray();
        map.put(R.id.tvSocialMedia, 1);
        map.put(R.id.rvSocialMedia, 2);
        map.put(R.id.vMask, 3);
        map.put(R.id.tvContinue, 4);
    }

    /**
     * The flag is cleared under the same lock invalidateAll() uses, so hasPendingBindings() sees
     * the current value.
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

    public SocialLoginBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, SocialLoginBinding.idToIndex));
    }

    private SocialLoginBinding(View view, Object[] o) {
        // The 5 must stay one more than the highest slot in idToIndex.
        // Passes rvSocialMedia (slot 2), tvContinue (slot 4) and vMask (slot 3), in that order.
        super(null, view, (RecyclerView) o[2], (TextView) o[4], (View) o[3]);
        RecyclerView recyclerView = (RecyclerView) o[2];
        TextView textView = (TextView) o[4];
        TextView textView2 = (TextView) o[1];
        // The -1 is overwritten with 1 by the invalidateAll() call below.
        this.dirtyFlags = -1;
        ((ConstraintLayout) o[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
}
