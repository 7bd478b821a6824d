/*
 * Builds a binding over a ConstraintLayout root holding an EditText and a TextView. The public
 * constructor maps them into a three-slot array, passes slots 2 and 1 to TitleInputBaseBinding,
 * leaves a layout tag string on the root, registers itself on the root and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class FeedbackBinding extends TitleInputBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.etFeedbackContent, 1);
        sViewsWithIds.put(R.ViewIds.btnSubmit, 2);
    }

    public FeedbackBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private FeedbackBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (EditText) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag("layout/activity_feedback_0");
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
