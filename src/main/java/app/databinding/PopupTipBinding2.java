/*
 * Binds a popup layout whose views the binding finds itself. The public constructor maps the root
 * view's tree into a three-slot array, with the root ConstraintLayout at slot 0, tvPopupText at
 * slot 1 and tipsDown at slot 2. The private constructor passes only the text view at slot 1 to
 * the superclass, clears the root's tag, stores this binding on the view under the dataBinding id
 * and calls invalidateAll. That sets the dirty flag, which executeBindings later clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class PopupTipBinding2 extends LayoutIapAiPopupBinding {
    public static final SparseIntArray viewIds;
    public long pendingFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvPopupText, 1);
        sparseIntArray.put(R.id.tipsDown, 2);
    }

    public PopupTipBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, viewIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private PopupTipBinding2(View view, Object[] bindings) {
        // The cast throws ClassCastException if the view with the id tvPopupText is not an
        // AppCompatTextView.
        super(null, view, (AppCompatTextView) bindings[1]);
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
