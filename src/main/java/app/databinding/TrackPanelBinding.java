/*
 * Binds a transform track panel: mapBindings fills 13 slots, the root in slot 0 and twelve ids
 * from sViewsWithIds in slots 1 to 12. Eleven of those views go to the base; the time row in slot
 * 2 does not. A one-bit dirty flag is set by invalidateAll and cleared by executeBindings without
 * writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformTrackLayout;
import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class TrackPanelBinding extends TransformPanelBinding {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        // These slot numbers are the bindings[] indices read in the constructor, so changing one
        // means changing the matching index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.trackContainer, 1);
        sViewsWithIds.put(R.ViewIds.llTime, 2);
        sViewsWithIds.put(R.ViewIds.tvTimeDetail, 3);
        sViewsWithIds.put(R.ViewIds.tvTimeDuration, 4);
        sViewsWithIds.put(R.ViewIds.vCenterLine, 5);
        sViewsWithIds.put(R.ViewIds.vBottomMenu, 6);
        sViewsWithIds.put(R.ViewIds.ivCancel, 7);
        sViewsWithIds.put(R.ViewIds.ivConfirm, 8);
        sViewsWithIds.put(R.ViewIds.tabLayout, 9);
        sViewsWithIds.put(R.ViewIds.vpTransformItem, 10);
        sViewsWithIds.put(R.ViewIds.tvReset, 11);
        sViewsWithIds.put(R.ViewIds.tvKeyframe, 12);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    public TrackPanelBinding(View view) {
        // Thirteen is the root slot 0 plus slots 1 to 12.
        this(view, ViewDataBinding.mapBindings(view, 13, null, sViewsWithIds));
    }

    private TrackPanelBinding(View view, Object[] bindings) {
        // Arguments follow the base's parameter order, alphabetical by id name: ivCancel 7,
        // ivConfirm 8, tabLayout 9, trackContainer 1, tvKeyframe 12, tvReset 11, tvTimeDetail 3,
        // tvTimeDuration 4, vBottomMenu 6, vCenterLine 5, vpTransformItem 10.
        super(null, view, (ImageView) bindings[7], (ImageView) bindings[8], (TabLayout) bindings[9], (TransformTrackLayout) bindings[1], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[6], (View) bindings[5], (ViewPager2) bindings[10]);
        // this view is only type-checked; the base class does not keep it
        LinearLayout llTime = (LinearLayout) bindings[2];
        // Replaced by 1 in invalidateAll, leaving exactly one pending pass.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets this binding be fetched from the view.
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
