/*
 * Binds the home screen's overlay visibility to the HomeViewModel held in mVm. A change to the
 * view model's overlayVisible LiveData reaches r with local field id 0, which sets bit 0 of
 * mDirtyFlags; invalidateAll sets bit 2 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, re-registers the LiveData and sets overlayFrame to VISIBLE or GONE
 * from its value. It then always runs the binding held by bindingTarget, if there is one. The flag
 * starts at 0 and the constructor does not invalidate, so nothing is pending until invalidateAll
 * or a LiveData change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.p0_2;

import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.vidma.editor.R;

import viewstub.ViewStubHolder;

public final class HomeTabsBinding2 extends HomeItemBinding {

  /**
   * Maps view ids to slot indexes 2 through 21; the constructor in this class receives its views
   * as arguments rather than through this table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // bit 0: overlay LiveData changed, bit 2: full invalidation
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.flFragmentContainer, 2);
    sViewsWithIds.put(R.id.clTopTabs, 3);
    sViewsWithIds.put(R.id.tabAllTemplate, 4);
    sViewsWithIds.put(R.id.tabAllTemplateLine, 5);
    sViewsWithIds.put(R.id.tabTrend, 6);
    sViewsWithIds.put(R.id.tabTrendLine, 7);
    sViewsWithIds.put(R.id.clBottomTabs, 8);
    sViewsWithIds.put(R.id.vBottomMenu, 9);
    sViewsWithIds.put(R.id.tvTabCreate, 10);
    sViewsWithIds.put(R.id.ivTabCreate, 11);
    sViewsWithIds.put(R.id.tvTabAi, 12);
    sViewsWithIds.put(R.id.ivTabAi, 13);
    sViewsWithIds.put(R.id.tvTabCreateT1, 14);
    sViewsWithIds.put(R.id.ivTabCreateT1, 15);
    sViewsWithIds.put(R.id.tvTabTemplate, 16);
    sViewsWithIds.put(R.id.ivTabTemplate, 17);
    sViewsWithIds.put(R.id.tvTabProject, 18);
    sViewsWithIds.put(R.id.ivTabProject, 19);
    sViewsWithIds.put(R.id.vRoundedBg, 20);
    sViewsWithIds.put(R.id.vsAiUnlimited, 21);
  }

  public HomeTabsBinding2(@Nullable Object bindingComponent, @NonNull View root,
      @Nullable ConstraintLayout clHomeRoot, @Nullable ConstraintLayout clItem,
      @Nullable ConstraintLayout clRootView, @Nullable FrameLayout flSelectedMark,
      @Nullable ImageView ivBadge, @Nullable ImageView ivDrag,
      @Nullable ImageView ivEditInProject, @Nullable ImageView ivEditVisibility,
      @Nullable ImageView ivFavorite, @Nullable FrameLayout ivThumb,
      @Nullable TextView tvDate, @Nullable View tvDateBg, @Nullable TextView tvName,
      @Nullable View tvNameBg, @Nullable AppCompatTextView tvNewCoverTemplate,
      @Nullable AppCompatTextView tvOriginalMusicTemplate,
      @Nullable AppCompatTextView tvPipTemplate, @Nullable AppCompatTextView tvProTemplate,
      @Nullable AppCompatTextView tvSubTemplate, @Nullable View vLoading,
      @Nullable View vSelected, @Nullable ViewStubHolder vsNewVersionHint) {
    super(bindingComponent, root, clHomeRoot, clItem, clRootView, flSelectedMark, ivBadge, ivDrag, ivEditInProject, ivEditVisibility, ivFavorite, ivThumb, tvDate, tvDateBg, tvName, tvNameBg, tvNewCoverTemplate, tvOriginalMusicTemplate, tvPipTemplate, tvProTemplate, tvSubTemplate, vLoading, vSelected, vsNewVersionHint);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    // Local field id 0 is the slot under which executeBindings registers the overlayVisible
    // LiveData; any other id falls through to false.
    switch (localFieldId) {
        case 0 :
            return onChangeVmOverlayVisible((p0_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmOverlayVisible(p0_2 vmOverlayVisible, int fieldId) {
    // Only fieldId 0 marks the binding dirty. For any other id the flags are left alone, and false
    // tells the caller that nothing changed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives while the rest of
    // this method runs leaves a fresh flag behind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int vmOverlayVisibility = 0;

    HomeViewModel vm = mVm;

    // Mask 7 covers bits 0 to 2, so both a LiveData change (1) and invalidateAll (4) enter this
    // branch. With flags at 0 the overlay visibility is left as it is.
    if ((dirtyFlags & 7L) != 0) {
        p0_2 vmOverlayVisible = null;
        if (vm != null) {
            vmOverlayVisible = vm.overlayVisible;
        }
        // Runs on every qualifying pass, so slot 0 follows the view model currently in mVm; a null
        // vm passes null here.
        updateLiveDataRegistration(0, vmOverlayVisible);

        // safeUnbox turns a null LiveData or a null Boolean into false. Example: with mVm null,
        // vmOverlayVisible stays null, overlayShown is false and the overlay becomes GONE.
        boolean overlayShown = ViewDataBinding.safeUnbox(vmOverlayVisible != null ? (Boolean) vmOverlayVisible.d() : null);
        if((dirtyFlags & 7L) != 0) {
            if (overlayShown) {
                    dirtyFlags |= 16L;
            }
            else {
                    dirtyFlags |= 8L;
            }
        }
        // true gives View.VISIBLE, while false gives View.GONE; the overlay is never set to
        // INVISIBLE.
        vmOverlayVisibility = overlayShown ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 7L) != 0) {
        this.overlayFrame.setVisibility(vmOverlayVisibility);
    }
    // The nested binding is executed on every pass, whatever this binding's own flags were.
    ViewDataBinding stubBinding = (ViewDataBinding) bindingTarget.binding;
    if (stubBinding != null) {
      stubBinding.executeBindingsInternal();
    }
  }
}
