/*
 * Binds the subtitle editing panel. mapBindings fills seventeen slots: the plain views go straight
 * to CaptionBoardsBinding, and the five ViewStubs for compound, font, color, align and animation
 * are each wrapped in a cd.b_2 before being passed up. The constructor sets each wrapper's f field
 * to this binding. executeBindings() clears its own flags and then calls executeBindingsInternal()
 * on each wrapper whose c field holds a binding. No fields are observed, so r() reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatImageView;
import com.synerix.android.mvmaker.mveditor.widget.FDEditorViewContainer;
import com.vidma.editor.R;

public final class SubtitleEditBinding extends CaptionBoardsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit counts as dirty, and hasPendingBindings() returns true until the first executeBindings() clears
     * it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 16. Slots 12 to 16 are ViewStubs, and the rest are plain views.
        sViewsWithIds.put(R.ViewIds.cancelImageView, 1);
        sViewsWithIds.put(R.ViewIds.subtitleETContainer, 2);
        sViewsWithIds.put(R.ViewIds.fdEditorView, 3);
        sViewsWithIds.put(R.ViewIds.fdDeleteView, 4);
        sViewsWithIds.put(R.ViewIds.saveImageView, 5);
        sViewsWithIds.put(R.ViewIds.compoundImageView, 6);
        sViewsWithIds.put(R.ViewIds.colorImageView, 7);
        sViewsWithIds.put(R.ViewIds.typefaceImageView, 8);
        sViewsWithIds.put(R.ViewIds.alignImageView, 9);
        sViewsWithIds.put(R.ViewIds.animationImageView, 10);
        sViewsWithIds.put(R.ViewIds.viewDivider, 11);
        sViewsWithIds.put(R.ViewIds.compoundView, 12);
        sViewsWithIds.put(R.ViewIds.fontView, 13);
        sViewsWithIds.put(R.ViewIds.colorView, 14);
        sViewsWithIds.put(R.ViewIds.alignView, 15);
        sViewsWithIds.put(R.ViewIds.animationView, 16);
    }

    public SubtitleEditBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 17, null, sViewsWithIds));
    }

    private SubtitleEditBinding(View root, Object[] bindings) {
        // Parent argument order by slot: 9, stub 15, 10, stub 16, 1, 7, stub 14, 6, stub 12, 4, 3,
        // stub 13, 5, 8, 11. A cast that does not match the view in its slot throws
        // ClassCastException.
        super(null, root, (ImageView) bindings[9], (new cd.b_2((ViewStub) bindings[15])), (BadgeCompatImageView) bindings[10], (new cd.b_2((ViewStub) bindings[16])), (ImageView) bindings[1],
                (ImageView) bindings[7], (new cd.b_2((ViewStub) bindings[14])), (ImageView) bindings[6], (new cd.b_2((ViewStub) bindings[12])), (ImageView) bindings[4], (EditText) bindings[3], (new cd.b_2((ViewStub) bindings[13])),
                (ImageView) bindings[5], (ImageView) bindings[8], (View) bindings[11]);
        // These locals only repeat the casts and none of them is kept, but a mismatched type still
        // fails here.
        ImageView alignImageView = (ImageView) bindings[9];
        BadgeCompatImageView animationImageView = (BadgeCompatImageView) bindings[10];
        ImageView cancelImageView = (ImageView) bindings[1];
        ImageView colorImageView = (ImageView) bindings[7];
        ImageView compoundImageView = (ImageView) bindings[6];
        ImageView fdDeleteView = (ImageView) bindings[4];
        EditText fdEditorView = (EditText) bindings[3];
        ImageView saveImageView = (ImageView) bindings[5];
        // Slot 2 is cast only here, as an FDEditorViewContainer, and is not passed to the parent.
        FDEditorViewContainer subtitleETContainer = (FDEditorViewContainer) bindings[2];
        // Sets f on each of the five stub fields to this binding. This relies on the parent
        // constructor having stored those fields first.
        this.alignView.f = this;
        this.animationView.f = this;
        this.colorView.f = this;
        this.compoundView.f = this;
        this.fontView.f = this;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Requests a first pass once every field is set. invalidateAll() sets the flags to 1 and then calls
        // requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the stub passes run. No bit selects which stubs run.
            mDirtyFlags = 0L;
        }
        // Runs the pending bindings of the view stubs that have been inflated.
        androidx.databinding.ViewDataBinding alignBinding = (androidx.databinding.ViewDataBinding) alignView.c;
        // A null c skips that stub. The others run in the order align, animation, color, compound,
        // font.
        if (alignBinding != null) {
            alignBinding.executeBindingsInternal();
        }
        androidx.databinding.ViewDataBinding animationBinding = (androidx.databinding.ViewDataBinding) animationView.c;
        if (animationBinding != null) {
            animationBinding.executeBindingsInternal();
        }
        androidx.databinding.ViewDataBinding colorBinding = (androidx.databinding.ViewDataBinding) colorView.c;
        if (colorBinding != null) {
            colorBinding.executeBindingsInternal();
        }
        androidx.databinding.ViewDataBinding compoundBinding = (androidx.databinding.ViewDataBinding) compoundView.c;
        if (compoundBinding != null) {
            compoundBinding.executeBindingsInternal();
        }
        androidx.databinding.ViewDataBinding fontBinding = (androidx.databinding.ViewDataBinding) fontView.c;
        if (fontBinding != null) {
            fontBinding.executeBindingsInternal();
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
            // Only a nonzero value matters, because executeBindings() does not read the bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
