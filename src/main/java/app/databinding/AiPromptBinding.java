/*
 * Binds an inflated layout whose root is a ConstraintLayout to SearchBinding3's view fields, with
 * no variables or expressions to evaluate. The constructor maps the view tree into ten slots,
 * hands six of them to the superclass, tags the root with this binding and calls invalidateAll.
 * The later executeBindings pass only clears the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class AiPromptBinding extends SearchBinding3 {
    /**
     * Maps untagged view ids to slots 1 to 9 of the array mapBindings fills; slot 0 is the root
     * ConstraintLayout, cast in the constructor.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.tvAiPart1, 1);
        viewIdIndex.put(R.id.vBoard, 2);
        viewIdIndex.put(R.id.etAiPrompt, 3);
        viewIdIndex.put(R.id.tvSurprise, 4);
        viewIdIndex.put(R.id.tvClearInput, 5);
        viewIdIndex.put(R.id.clAiPart2, 6);
        viewIdIndex.put(R.id.tvAiPart2, 7);
        viewIdIndex.put(R.id.tvSeeAll, 8);
        viewIdIndex.put(R.id.rvAiStyle, 9);
    }

    public AiPromptBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 10, null, viewIdIndex));
    }

    private AiPromptBinding(View view, Object[] objArr) {
        // Slots reach the superclass out of map order: slot 3 (etAiPrompt) comes first as the
        // EditText and slot 2 (vBoard) last as a plain View.
        super(null, view, (EditText) objArr[3], (RecyclerView) objArr[9], (TextView) objArr[5], (TextView) objArr[8], (TextView) objArr[4], (View) objArr[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
