/*
 * Binds the video effects bottom panel to an EditViewModel by observing its clip-add-mode flag and
 * total data track count. Field changes arrive through r(), which sets dirty bit 1 or 2, and
 * invalidateAll() sets bit 8. executeBindings() takes and clears the bits under the lock, rereads
 * only the values whose masks match, re-registers them and updates mboundView11 and mboundView12.
 * The constructor only forwards views, so nothing is pending until a caller invalidates or a field
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackScrollView;
import com.bumptech.glide.c_2;
import com.vidma.editor.R;

public final class VfxTrackBinding extends LayoutVideoFxBottomPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: clip add mode, bit 1: data track count, bit 3: invalidate all
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_confirm, 3);
        sViewsWithIds.put(R.id.vfxTrackScrollView, 4);
        sViewsWithIds.put(R.id.llTime, 5);
        sViewsWithIds.put(R.id.tvTimeDetail, 6);
        sViewsWithIds.put(R.id.tvTimeDuration, 7);
        sViewsWithIds.put(R.id.llCTA, 8);
        sViewsWithIds.put(R.id.ivCTAMedia, 9);
        sViewsWithIds.put(R.id.vCenterLine, 10);
        sViewsWithIds.put(R.id.ivAddVideoFx, 11);
        sViewsWithIds.put(R.id.llVfxPopup, 12);
        sViewsWithIds.put(R.id.ivVfxPopupTrimExtendL, 13);
        sViewsWithIds.put(R.id.ivVfxPopupMove, 14);
        sViewsWithIds.put(R.id.ivVfxPopupTrimExtendR, 15);
        sViewsWithIds.put(R.id.llVfxBottomMenu, 16);
        sViewsWithIds.put(R.id.vfxDown, 17);
        sViewsWithIds.put(R.id.vfxAdd, 18);
        sViewsWithIds.put(R.id.vfxAdjust, 19);
        sViewsWithIds.put(R.id.vfxReplace, 20);
        sViewsWithIds.put(R.id.vfxDelete, 21);
        sViewsWithIds.put(R.id.flVfxBottomContainer, 22);
    }

    public VfxTrackBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout, @NonNull LinearLayoutCompat linearLayoutCompat1, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull Space space, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull View view, @NonNull AppCompatTextView appCompatTextView1, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull ImageView imageView8, @NonNull AppCompatTextView appCompatTextView4, @NonNull VideoFxTrackScrollView trackScrollView) {
        super(bindingComponent, root, constraintLayout, frameLayout, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout, linearLayoutCompat1, linearLayoutCompat2, space, textView1, textView2, view, appCompatTextView1, appCompatTextView2, appCompatTextView3, imageView8, appCompatTextView4, trackScrollView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so every step of this pass uses the same
        // instance.
        EditViewModel viewModel = this.viewModel;
        int addModeVisibility = 0;
        int trackCount = 0;
        int trackVisibility = 0;
        // 15 is 1+2+4+8, so any pending low bit enters the recompute block.
        if ((15L & dirtyFlags) != 0) {

            // 13 is bits 0, 2 and 3, so the full invalidation from invalidateAll() also recomputes this value.
            if ((13L & dirtyFlags) != 0) {

                ObservableBoolean boolField = null;
                if (viewModel != null) {
                    boolField = viewModel.isClipAddMode;
                }
                // Registering under local field 0 on each pass keeps the observed flag in step
                // with the current view model, and it matches case 0 in r().
                updateRegistration(0, boolField);
                boolean boolValue = false;
                if (boolField != null) {
                    boolValue = boolField.get();
                }
                if ((13L & dirtyFlags) != 0) {
                    if (boolValue) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                // With no view model or a false flag the view gets 4 (View.INVISIBLE) and keeps
                // its space in the layout. A true flag leaves 0 (View.VISIBLE).
                if (!boolValue) {
                    addModeVisibility = 4;
                }
            }
            // 14 is 2+4+8, so a track count change or a full invalidation rereads the count.
            if ((14L & dirtyFlags) != 0) {

                ObservableInt integerField = null;
                if (viewModel != null) {
                    integerField = viewModel.totalDataTrackCount;
                }
                updateRegistration(1, integerField);
                if (integerField != null) {
                    trackCount = integerField.get();
                }
                // Only a count above one hides mboundView12. A count of 1 or 0, which is also the
                // value with no view model, keeps it visible, while a count of 2 sets 8
                // (View.GONE).
                boolean hasMultipleTracks = trackCount > 1;
                if ((14L & dirtyFlags) != 0) {
                    if (hasMultipleTracks) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                if (hasMultipleTracks) {
                    trackVisibility = 8;
                }
            }
        }
        // The view writes reuse masks 13 and 14. A pass woken only by bit 1 therefore sets the
        // add-mode visibility and skips the track-dependent calls, and a pass woken only by bit 2
        // does the reverse.
        if ((13L & dirtyFlags) != 0) {
            this.mboundView11.setVisibility(addModeVisibility);
        }
        if ((14L & dirtyFlags) != 0) {
            c_2.F0(trackCount, this.mboundView11);
            this.mboundView12.setVisibility(trackVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 8 replaces any pending bits and loses nothing, because 8 falls in both
            // masks 13 and 14 and so triggers every recompute.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, @Nullable Object object) {
        // localFieldId matches the index given to updateRegistration(): 0 for the add-mode flag
        // and 1 for the track count. Any other id returns false.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelIsClipAddMode((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTotalDataTrackCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsClipAddMode(ObservableBoolean isClipAddMode, int fieldId) {
        // Only fieldId 0 sets bit 1 and reports a change. Other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalDataTrackCount(ObservableInt totalDataTrackCount, int fieldId) {
        // Only fieldId 0 sets bit 2 and reports a change. Other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
