/*
 * Wraps an AI tab screen in a data binding with no bound expressions: the constructor passes every
 * view straight to GradientPagerBinding, and the methods below only track one dirty flag.
 * invalidateAll() sets the flag and asks for a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is set. All three take the lock on this binding. The id
 * table maps ten view ids to slots 1 to 10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class AiTabBinding extends GradientPagerBinding {
    /**
     * Indices run from 1 to 10; none of the ten ids takes slot 0.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * No initializer, and the constructor does not call invalidateAll(), so hasPendingBindings() stays false until invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        idToIndex.put(R.ViewIds.ivBack, 1);
        idToIndex.put(R.ViewIds.clTabLayout, 2);
        idToIndex.put(R.ViewIds.sTabText, 3);
        idToIndex.put(R.ViewIds.sTabImage, 4);
        idToIndex.put(R.ViewIds.tvTabText, 5);
        idToIndex.put(R.ViewIds.vIndicatorText, 6);
        idToIndex.put(R.ViewIds.tvTabImage, 7);
        idToIndex.put(R.ViewIds.vIndicatorImage, 8);
        idToIndex.put(R.ViewIds.vpAi, 9);
        idToIndex.put(R.ViewIds.tvCreateAi, 10);
    }

    public AiTabBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, View view2, View view3, TextView textView, GradientTextView gradientTextView, GradientTextView gradientTextView2, View view4, View view5, ViewPager2 viewPager2) {
        super(obj, view, constraintLayout, constraintLayout2, appCompatImageView, view2, view3, textView, gradientTextView, gradientTextView2, view4, view5, viewPager2);

    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        // Returns false for every argument, so nothing reported through r() marks this binding
        // dirty.
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view values are set here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the lock is released, when the flag already reads 1.
        requestRebind();
    }

}
