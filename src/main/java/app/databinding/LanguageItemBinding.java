package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Binding for a language row with a text and an image; no data values are bound.
 */
public final class LanguageItemBinding extends IconTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvLanguage, 1);
        viewIdMap.put(R.id.ivCheck, 2);
    }

    public LanguageItemBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 3, null, viewIdMap));
    }

    private LanguageItemBinding(View _root, Object[] bindings) {
        // Three slots: 0 is the root ConstraintLayout, 1 and 2 come from viewIdMap.
        // The image in slot 2 goes before the text in slot 1, following the super constructor's
        // parameter order.
        super(null, _root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
