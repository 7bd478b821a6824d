/*
 * Binding for a feedback screen with a banner, a toolbar, buttons, texts and a Lottie animation,
 * whose ids fill slots 1 to 13 of the table. The constructor forwards eleven already-found views
 * to MusicEditBinding and looks none of them up itself. Dirty state is one long guarded by this
 * object's lock: zero after construction, 0x1 after invalidateAll(), which then asks for a rebind,
 * and zero again once executeBindings() runs. executeBindings() writes no view, and r() handles no
 * field change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedViewBinding;
import com.vidma.editor.R;

public final class ProFeedbackBinding extends MusicEditBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray viewIds = sViewsWithIds = new SparseIntArray();
        viewIds.put(R.ViewIds.clProType, 1);
        viewIds.put(R.ViewIds.ivBanner, 2);
        viewIds.put(R.ViewIds.toolbar, 3);
        viewIds.put(R.ViewIds.sGuideLine, 4);
        viewIds.put(R.ViewIds.ivProTitle, 5);
        viewIds.put(R.ViewIds.tvPrivilegesTitle, 6);
        viewIds.put(R.ViewIds.tvSatisfied, 7);
        viewIds.put(R.ViewIds.tvGood, 8);
        viewIds.put(R.ViewIds.btnThanks, 9);
        viewIds.put(R.ViewIds.tvNot, 10);
        viewIds.put(R.ViewIds.btnFeedback, 11);
        viewIds.put(R.ViewIds.tvManageSubscription, 12);
        viewIds.put(R.ViewIds.loveAnim, 13);
    }

    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() sets bit 0.
     */
    public long mDirtyFlags;

    public ProFeedbackBinding(Object _bindingComponent, View _root, AppCompatTextView clearArtist,
            AppCompatTextView context, IncludedViewBinding subtitle, ConstraintLayout time,
            ImageView titleText, AppCompatImageView topLayout, LottieAnimationView bottomLayout,
            Toolbar guideline, AppCompatTextView labelText, AppCompatTextView header,
            AppCompatTextView separator) {
        // Arguments pass through in the order received, and their names do not match their types:
        // guideline is a Toolbar, bottomLayout is a LottieAnimationView and time is a
        // ConstraintLayout.
        super(_bindingComponent, _root, clearArtist, context, subtitle, time, titleText, topLayout,
                bottomLayout, guideline, labelText, header, separator);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every flag at once, so hasPendingBindings() returns false until the next
            // invalidateAll().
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
        // Returns false for every combination of ids and object.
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
