/*
 * Adds dirty-flag bookkeeping to the export-template dialog binding. The constructor forwards
 * every view unchanged to the superclass and neither tags the root nor calls invalidateAll().
 * executeBindings() writes no view and only resets the flags, and r() reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ExportGuideBinding extends DialogExportTemplateConfigBinding {
    /**
     * Assigns slots 1 to 10 by id, from the close button first to the three export buttons last.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, unlike the bindings here that start at -1. Nothing is pending until invalidateAll() sets
     * bit 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvStep1, 2);
        sViewsWithIds.put(R.id.btnChooseCover, 3);
        sViewsWithIds.put(R.id.tvStep2, 4);
        sViewsWithIds.put(R.id.btnChooseGIF, 5);
        sViewsWithIds.put(R.id.tvStep3, 6);
        sViewsWithIds.put(R.id.checkClipMedia, 7);
        sViewsWithIds.put(R.id.btnExportVideo, 8);
        sViewsWithIds.put(R.id.btnExportTemplate, 9);
        sViewsWithIds.put(R.id.btnExportUniversal, 10);
    }

    public ExportGuideBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6, @NonNull ImageView closeButton, @NonNull ConstraintLayout contentLayout) {
        // The views arrive already resolved, in the superclass's order: six text views, then the
        // close image, then the content ConstraintLayout.
        super(bindingComponent, root, textView1, textView2, textView3, textView4, textView5, textView6, closeButton, contentLayout);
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
            // The whole value is set to 1 rather than having a bit OR-ed in. requestRebind() then
            // schedules the pass in which executeBindings() clears it back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
