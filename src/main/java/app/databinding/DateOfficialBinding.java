/*
 * Builds the binding for a ConstraintLayout-rooted layout by mapping its views into four slots and
 * passing two of them to TextLabelBinding. It has no bound expressions: invalidateAll sets the
 * flag to 1 and requests a rebind, and executeBindings only clears it. hasPendingBindings is
 * therefore true just between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class DateOfficialBinding extends TextLabelBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Slot 0 is the root; vBotBg, tvDate and tvOfficial take slots 1 to 3.
        sparseIntArray.put(R.id.vBotBg, 1);
        viewIdIndex.put(R.id.tvDate, 2);
        viewIdIndex.put(R.id.tvOfficial, 3);
    }

    public DateOfficialBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIdIndex));
    }

    private DateOfficialBinding(View view, Object[] objArr) {
        // Slot 3 (tvOfficial) goes up as the AppCompatTextView and slot 1 (vBotBg) as the View.
        super(null, view, (AppCompatTextView) objArr[3], (View) objArr[1]);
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
