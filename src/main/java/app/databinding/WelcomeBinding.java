/*
 * Binds a welcome screen: mapBindings fills 11 slots, the root in slot 0 and ten ids from
 * sViewsWithIds, and only the join button in slot 9 is passed to the base. A one-bit dirty flag is
 * set by invalidateAll and cleared by executeBindings without writing any view, and r ignores
 * every change notification.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class WelcomeBinding extends SingleTextBinding2 {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivTitleBg, 1);
        sViewsWithIds.put(R.ViewIds.tvTitle, 2);
        sViewsWithIds.put(R.ViewIds.ivBg, 3);
        sViewsWithIds.put(R.ViewIds.glTop, 4);
        sViewsWithIds.put(R.ViewIds.tvWelcome, 5);
        sViewsWithIds.put(R.ViewIds.tvWhyJoin, 6);
        sViewsWithIds.put(R.ViewIds.tvJoinText, 7);
        sViewsWithIds.put(R.ViewIds.tvJoinPart2, 8);
        sViewsWithIds.put(R.ViewIds.btnJoin, 9);
        sViewsWithIds.put(R.ViewIds.ivArrow, 10);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    public WelcomeBinding(View view) {
        // Eleven slots: the root plus the ten ids above.
        this(view, ViewDataBinding.mapBindings(view, 11, null, sViewsWithIds));
    }

    private WelcomeBinding(View view, Object[] bindings) {
        // Slot 9 must hold a TextView or a subclass of it, or this cast throws ClassCastException.
        super(null, view, (TextView) bindings[9]);
        // these views are only type-checked; the base class keeps none of them
        Space glTop = (Space) bindings[4];
        ImageView ivArrow = (ImageView) bindings[10];
        ImageView ivBg = (ImageView) bindings[3];
        ImageView ivTitleBg = (ImageView) bindings[1];
        TextView tvJoinPart2 = (TextView) bindings[8];
        TextView tvJoinText = (TextView) bindings[7];
        GradientTextView tvTitle = (GradientTextView) bindings[2];
        TextView tvWelcome = (TextView) bindings[5];
        GradientTextView tvWhyJoin = (GradientTextView) bindings[6];
        // invalidateAll below replaces this with 1, keeping hasPendingBindings true until the
        // first pass.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
