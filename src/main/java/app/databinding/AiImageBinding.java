package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class AiImageBinding extends RoundedImageBinding {

    /**
     * Views take slots 1 to 7. Slot 0 is the root ConstraintLayout, hence the count of 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray viewIds = sViewsWithIds = new SparseIntArray();
        viewIds.put(R.ViewIds.ivAILogo, 1);
        viewIds.put(R.ViewIds.tvTitle, 2);
        viewIds.put(R.ViewIds.ivAiImage, 3);
        viewIds.put(R.ViewIds.flSaveAll, 4);
        viewIds.put(R.ViewIds.flEdit, 5);
        viewIds.put(R.ViewIds.flGenerateMore, 6);
        viewIds.put(R.ViewIds.tvYouMayLike, 7);
    }

    /**
     * All bits are set until invalidateAll() at the end of the constructor leaves only bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AiImageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
    }

    private AiImageBinding(View view, Object[] bindings) {
        // The count must stay one above the highest slot, 7.
        // Views the base class does not keep are still type-checked here
        // The logo icon and title text are cast but not passed on. Slot 7 goes to the base
        // directly as the last argument.
        super(null, view, (FrameLayout) bindings[5], (FrameLayout) bindings[6], (FrameLayout) bindings[4], (RoundedImageView) bindings[3],
                (AppCompatTextView) bindings[7]);
        FrameLayout editLayout = (FrameLayout) bindings[5];
        FrameLayout generateMoreLayout = (FrameLayout) bindings[6];
        FrameLayout saveAllLayout = (FrameLayout) bindings[4];
        AppCompatImageView logoIcon = (AppCompatImageView) bindings[1];
        RoundedImageView aiImage = (RoundedImageView) bindings[3];
        GradientTextView titleText = (GradientTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after super() and the tag reset, so the stored binding is complete.
        view.setTag(R.ViewIds.dataBinding, this);
        // Called last, so requestRebind() runs with every field assigned.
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
