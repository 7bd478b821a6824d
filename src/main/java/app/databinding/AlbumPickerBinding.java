/*
 * Binds the album picker layout and keeps two of its views in step with an AlbumViewModel.
 * flThird's visibility follows isEnabledLive, and tvDuration shows the name of the selected
 * MediaGroup. executeBindings() reads the view model, registers each live value under slot 0 or 1,
 * and writes only the views whose mask bits are dirty. r() turns slot 0 into bit 1 and slot 1 into
 * bit 2, while invalidateAll() sets bit 8, which both masks include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel;
import com.google.android.material.divider.MaterialDivider;
import com.vidma.editor.R;

import app.project.MediaGroup;
import app.reflect.ViewExtensions;

public final class AlbumPickerBinding extends EditMotionBinding {
    /**
     * Holds slots 3 to 19 only. Slots 0 to 2 are not in this map, so mapBindings fills them from
     * the layout's binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every mask test in executeBindings() passes until the constructor's invalidateAll() sets the flags to
     * 8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.vPopupAnchor, 3);
        sViewsWithIds.put(R.ViewIds.headDivider, 4);
        sViewsWithIds.put(R.ViewIds.llSelectAlbum, 5);
        sViewsWithIds.put(R.ViewIds.rlStock, 6);
        sViewsWithIds.put(R.ViewIds.tvStock, 7);
        sViewsWithIds.put(R.ViewIds.ivNewLabel, 8);
        sViewsWithIds.put(R.ViewIds.tvAILab, 9);
        sViewsWithIds.put(R.ViewIds.space3, 10);
        sViewsWithIds.put(R.ViewIds.ivBack, 11);
        sViewsWithIds.put(R.ViewIds.fragmentContainer, 12);
        sViewsWithIds.put(R.ViewIds.revealBg, 13);
        sViewsWithIds.put(R.ViewIds.rvSelectedList, 14);
        sViewsWithIds.put(R.ViewIds.placeHolder, 15);
        sViewsWithIds.put(R.ViewIds.flEmptyDesc, 16);
        sViewsWithIds.put(R.ViewIds.ivNext, 17);
        sViewsWithIds.put(R.ViewIds.tvDesc, 18);
        sViewsWithIds.put(R.ViewIds.flContainer, 19);
    }

    public AlbumPickerBinding(View root) {
        // An array length of 20 covers slots 0 to 19. A view missing from the layout leaves its
        // slot null.
        this(root, ViewDataBinding.mapBindings(root, 20, null, sViewsWithIds));
    }

    private AlbumPickerBinding(View root, Object[] bindings) {
        // The parent takes the slots in its own order, so these indexes are not sequential. Each
        // cast throws ClassCastException if the layout's view has another type.
        super(null, root, (MotionLayout) bindings[0], (FrameLayout) bindings[19], (FrameLayout) bindings[16],
                (FrameLayout) bindings[2], (FrameLayout) bindings[12], (ImageView) bindings[11],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[17], (LinearLayout) bindings[5],
                (View) bindings[15], (View) bindings[13], (RelativeLayout) bindings[6], (RecyclerView) bindings[14],
                (AppCompatTextView) bindings[9], (TextView) bindings[1], (TextView) bindings[18],
                (AppCompatTextView) bindings[7], (View) bindings[3]);
        MaterialDivider headDivider = (MaterialDivider) bindings[4];
        Space space3 = (Space) bindings[10];
        // Tags are cleared before root is tagged with this binding and before invalidateAll().
        motionRoot.setTag(null);
        flThird.setTag(null);
        tvDuration.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside both masks 13 and 14, so the next executeBindings() recomputes both views.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int sourceId, Object objec) {
        // The slot numbers must match the updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1, ...) calls in executeBindings(). Any other slot is
        // refused.
        switch (localFieldId) {
            case 0:
                return changeMAlbumViewModelIsEnabledLive(sourceId, (p0_2) objec);
            case 1:
                return changeMAlbumViewModelSelectedItem(sourceId, (MediatorLiveData) objec);
            default:
                return false;
        }
    }

    /**
     * Only source 0 counts as a change. It sets bit 1, which lies in mask 13 but not in mask 14,
     * so the next pass redoes only flThird's visibility.
     */
    private boolean changeMAlbumViewModelIsEnabledLive(int sourceId, p0_2 mAlbumViewModelIsEnabledLive) {
        switch (sourceId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Source 0 sets bit 2, which is inside mask 14 but not mask 13, so only tvDuration's text is
     * redone.
     */
    private boolean changeMAlbumViewModelSelectedItem(int sourceId, MediatorLiveData mAlbumViewModelSelectedItem) {
        switch (sourceId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The default of false is never applied. The flag is used only when mask 13 passes, and
        // whenever mask 13 passes the block at mask 15 and mask 13 assigns it first.
        boolean mAlbumViewModelIsEnabledLiveGetValueJavaLangBooleanViewVISIBLEViewGONE = false;
        String stringValue = null;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlbumViewModel mAlbumViewModel = this.mViewModel;
        // Mask 15 is the union of 13 (1|4|8) and 14 (2|4|8). For example, dirtyFlags 2 passes 15
        // and 14 but fails 13, because 2 & 13 = 0.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                p0_2 mAlbumViewModelIsEnabledLive = null;
                if (mAlbumViewModel != null) {
                    mAlbumViewModelIsEnabledLive = mAlbumViewModel.isEnabledLive;
                }
                // Registering on each pass moves the observer to the view model's current live
                // value, or drops it when that value is null.
                updateLiveDataRegistration(0, mAlbumViewModelIsEnabledLive);
                // The value is null when the view model or its live value is missing, and that
                // null is what reaches ViewDataBinding.safeUnbox.
                Boolean boxMAlbumViewModelIsEnabledLiveGetValue = mAlbumViewModelIsEnabledLive != null ? (Boolean) mAlbumViewModelIsEnabledLive.d() : null;
                mAlbumViewModelIsEnabledLiveGetValueJavaLangBooleanViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(boxMAlbumViewModelIsEnabledLiveGetValue);
            }
            if ((dirtyFlags & 14) != 0) {
                MediatorLiveData mAlbumViewModelSelectedItem = null;
                if (mAlbumViewModel != null) {
                    mAlbumViewModelSelectedItem = mAlbumViewModel.selectedItem;
                }
                // The same re-registration for slot 1, matching case 1 in r().
                updateLiveDataRegistration(1, mAlbumViewModelSelectedItem);
                MediaGroup mMAlbumViewModelSelectedItemGetValue = null;
                if (mAlbumViewModelSelectedItem != null) {
                    mMAlbumViewModelSelectedItemGetValue = (MediaGroup) mAlbumViewModelSelectedItem.getValue();
                }
                // A null view model, live value or selected group leaves stringValue null, and
                // that null is what gets passed to ViewExtensions.setText.
                if (mMAlbumViewModelSelectedItemGetValue != null) {
                    stringValue = mMAlbumViewModelSelectedItemGetValue.name;
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // safeUnbox has already turned a missing value into false, so with no view model
            // flThird is GONE.
            this.flThird.setVisibility(mAlbumViewModelIsEnabledLiveGetValueJavaLangBooleanViewVISIBLEViewGONE ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewExtensions.setText(this.tvDuration, stringValue);
        }
    }

}
