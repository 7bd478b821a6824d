/*
 * Binds the experience survey screen: the constructor maps the layout's views into five slots by
 * id, passes three of them to the superclass and tags the root with this binding. No value is
 * observed, so executeBindings() only clears mDirtyFlags and r() always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class ExperienceBinding2 extends FragmentExperienceSurveyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 makes hasPendingBindings() true from construction until the first
     * executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvExperience, 1);
        sViewsWithIds.put(R.id.rvExperience, 2);
        sViewsWithIds.put(R.id.vMask, 3);
        sViewsWithIds.put(R.id.tvContinue, 4);
    }

    public ExperienceBinding2(@NonNull View root) {
        // The count 5 covers slots 0 to 4, the highest being tvContinue at 4.
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private ExperienceBinding2(@NonNull View root, Object[] bindings) {
        // The views go in the superclass's parameter order, not slot order: slot 2 (RecyclerView),
        // then slot 4 (TextView), then slot 3 (View).
        super(null, root, (RecyclerView) bindings[2], (TextView) bindings[4], (View) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
