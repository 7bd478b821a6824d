package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.vidma.editor.R;

public final class DownloadProgressBinding extends ProgressGroupBinding {

    /**
     * Views take slots 1 to 10. Slot 0 is the root ConstraintLayout, which is why the constructor
     * asks for 11 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray viewIds = sViewsWithIds = new SparseIntArray();
        viewIds.put(R.ViewIds.tvTitle, 1);
        viewIds.put(R.ViewIds.tvProgress, 2);
        viewIds.put(R.ViewIds.tvSubTips, 3);
        viewIds.put(R.ViewIds.progressBar, 4);
        viewIds.put(R.ViewIds.tvCancel, 5);
        viewIds.put(R.ViewIds.ivFail, 6);
        viewIds.put(R.ViewIds.tvFailed, 7);
        viewIds.put(R.ViewIds.tvReset, 8);
        viewIds.put(R.ViewIds.gProgress, 9);
        viewIds.put(R.ViewIds.gFail, 10);
    }

    /**
     * All bits are set until the invalidateAll() call at the end of the constructor replaces them with bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DownloadProgressBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 11, null, sViewsWithIds));
    }

    private DownloadProgressBinding(View view, Object[] bindings) {
        // The count must cover the highest slot, 10, plus the root at slot 0.
        // Views the base class does not keep are still type-checked here
        // The base receives both groups, the progress bar and three texts. The fail icon, sub-tips
        // and title are not passed on.
        super(null, view, (Group) bindings[10], (Group) bindings[9], (LinearProgressIndicator) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (TextView) bindings[8]);
        Group failGroup = (Group) bindings[10];
        Group progressGroup = (Group) bindings[9];
        ImageView failIcon = (ImageView) bindings[6];
        LinearProgressIndicator progressBar = (LinearProgressIndicator) bindings[4];
        AppCompatTextView cancelText = (AppCompatTextView) bindings[5];
        TextView failedText = (TextView) bindings[7];
        AppCompatTextView progressText = (AppCompatTextView) bindings[2];
        TextView resetText = (TextView) bindings[8];
        AppCompatTextView subTipsText = (AppCompatTextView) bindings[3];
        GradientTextView titleText = (GradientTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs only after super() and after the root tag is cleared, so the tag never points to a
        // half-built binding.
        view.setTag(R.ViewIds.dataBinding, this);
        // Called last, so every field is assigned before requestRebind() runs.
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
