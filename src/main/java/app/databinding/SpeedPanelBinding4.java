/*
 * Binds a speed panel layout to a SpeedViewModel by observing four of its values: isLoading,
 * curveDurationText, isSpeedCurveEnabled and originalDurationText. Registration ids 0 to 3 in
 * executeBindings match the cases in r, which set dirty bits 1, 2, 4 and 8, while invalidateAll
 * sets bit 32. executeBindings takes and clears the flags under the lock and reads only the values
 * whose mask is hit. It then applies visibility, the checkbox image on backIcon and the two texts.
 * The views at slots 7 to 16 are only passed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.CurveSpeedScrollView;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import app.reflect.ViewExtensions;

public final class SpeedPanelBinding4 extends CurveSpeedBinding {
   /**
    * Only slots 7 to 16 come from ids. Slots 1 to 6 are filled by mapBindings from the layout's
    * binding tags.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.curveHsv, 7);
      sViewsWithIds.put(R.id.tvBeatSpeed, 8);
      sViewsWithIds.put(R.id.rvSpeedFxList, 9);
      sViewsWithIds.put(R.id.clSpeedFxEntryBtn, 10);
      sViewsWithIds.put(R.id.clSpeedFxEntry, 11);
      sViewsWithIds.put(R.id.clBeatCtaBtn, 12);
      sViewsWithIds.put(R.id.clBeatCta, 13);
      sViewsWithIds.put(R.id.clBeatCtaTx, 14);
      sViewsWithIds.put(R.id.clResetBtn, 15);
      sViewsWithIds.put(R.id.clReset, 16);
   }

   public SpeedPanelBinding4(View root) {
      this(root, ViewDataBinding.mapBindings(root, 17, null, sViewsWithIds));
   }

   private SpeedPanelBinding4(View root, Object[] bindings) {
      super(null, root, (LinearLayoutCompat)bindings[6], (ImageView)bindings[1], (TextView)bindings[2], (ImageView)bindings[13], (LinearLayout)bindings[12], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[16], (LinearLayout)bindings[15], (AppCompatTextView)bindings[11], (LinearLayout)bindings[10], (ConstraintLayout)bindings[5], (CurveSpeedScrollView)bindings[7], (RecyclerView)bindings[9], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[4]);
      this.mDirtyFlags = -1L;
      // Clears the tags of the six views that executeBindings later sets, and of the root, once
      // mapping is done.
      this.toolsLayout.setTag((Object)null);
      this.backIcon.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      this.speedUnit.setTag((Object)null);
      this.speedHint.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copies and zeroes the flags under the lock. A change reported through r during this
         // pass therefore sets a fresh bit for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SpeedViewModel viewModel = this.viewModel;
      String originalDurationText = null;
      int contentVisibility;
      String curveDurationText;
      boolean speedCurveEnabled;
      int toolsVisibility;
      // 63 covers bits 1 through 32. Each inner mask pairs one value's bit with 16 and 32; for
      // example 49 = 32 + 16 + 1 for isLoading. So invalidateAll's 32 makes all four reads run.
      if ((63L & dirtyFlags) != 0L) {
         long loadingFlags = dirtyFlags & 49L;
         if (loadingFlags != 0L) {
            p0_2 isLoading;
            if (viewModel != null) {
               isLoading = viewModel.isLoading;
            } else {
               isLoading = null;
            }

            // Id 0 ties isLoading to case 0 of r. With a null viewModel a null is registered,
            // which drops any earlier observer.
            this.updateLiveDataRegistration(0, isLoading);
            // A missing view model or a null value unboxes to false, so the panel then shows the
            // not-loading state.
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean)isLoading.d() : null);
            if (loadingFlags != 0L) {
               dirtyFlags |= loading ? 640L : 320L;
            }

            // While loading, the content is shown and the tools are hidden.
            toolsVisibility = 4;
            // Worked case: loading false gives contentVisibility 4 (INVISIBLE) and toolsVisibility
            // 0 (VISIBLE). Loading true gives 0 and 4.
            contentVisibility = loading ? 0 : 4;
            if (!loading) {
               toolsVisibility = 0;
            }
         } else {
            // These defaults never reach a view. This branch means the 49 mask is clear, and the
            // setVisibility block below runs only under that same mask.
            toolsVisibility = 0;
            contentVisibility = 0;
         }

         if ((dirtyFlags & 50L) != 0L) {
            p0_2 curveDuration;
            if (viewModel != null) {
               curveDuration = viewModel.curveDurationText;
            } else {
               curveDuration = null;
            }

            // Id 1 matches case 1 of r, which marks bit 2. A null text is passed on to bindText as
            // is.
            this.updateLiveDataRegistration(1, curveDuration);
            if (curveDuration != null) {
               curveDurationText = (String)curveDuration.d();
            } else {
               curveDurationText = null;
            }
         } else {
            curveDurationText = null;
         }

         if ((dirtyFlags & 52L) != 0L) {
            p0_2 isSpeedCurveEnabled;
            if (viewModel != null) {
               isSpeedCurveEnabled = viewModel.isSpeedCurveEnabled;
            } else {
               isSpeedCurveEnabled = null;
            }

            this.updateLiveDataRegistration(2, isSpeedCurveEnabled);
            speedCurveEnabled = ViewDataBinding.safeUnbox(isSpeedCurveEnabled != null ? (Boolean)isSpeedCurveEnabled.d() : null);
         } else {
            speedCurveEnabled = false;
         }

         if ((dirtyFlags & 56L) != 0L) {
            p0_2 originalDuration;
            if (viewModel != null) {
               originalDuration = viewModel.originalDurationText;
            } else {
               originalDuration = null;
            }

            // Id 3 matches case 3 of r and bit 8. If the observable is null, originalDurationText
            // keeps the null it was declared with.
            this.updateLiveDataRegistration(3, originalDuration);
            if (originalDuration != null) {
               originalDurationText = (String)originalDuration.d();
            }
         }
      } else {
         // Nothing observed is dirty, and every apply block below is gated by a mask inside 63, so
         // these values go unused.
         originalDurationText = null;
         curveDurationText = null;
         speedCurveEnabled = false;
         contentVisibility = 0;
         toolsVisibility = 0;
      }

      // Every view here takes toolsVisibility except contentLayout. After a loading change the two
      // groups therefore always end in opposite states.
      if ((49L & dirtyFlags) != 0L) {
         this.toolsLayout.setVisibility(toolsVisibility);
         this.backIcon.setVisibility(toolsVisibility);
         this.titleText.setVisibility(toolsVisibility);
         this.contentLayout.setVisibility(contentVisibility);
         this.speedUnit.setVisibility(toolsVisibility);
         this.speedHint.setVisibility(toolsVisibility);
      }

      if ((52L & dirtyFlags) != 0L) {
         ImageView imageView = this.backIcon;
         // Throws if backIcon is null. The selected state and the drawable are switched together
         // so they always agree.
         Intrinsics.checkNotNullParameter(imageView, "imageView");
         imageView.setSelected(speedCurveEnabled);
         if (speedCurveEnabled) {
            imageView.setImageResource(R.drawable.basic_checkbox_selected);
         } else {
            imageView.setImageResource(R.drawable.basic_checkbox);
         }
      }

      if ((56L & dirtyFlags) != 0L) {
         ViewExtensions.bindText(this.speedUnit, originalDurationText);
      }

      // Bit 2 alone reaches only this block; a curveDurationText change leaves the visibility and
      // the checkbox untouched.
      if ((dirtyFlags & 50L) != 0L) {
         ViewExtensions.bindText(this.speedHint, curveDurationText);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 32 falls inside every mask (49, 50, 52 and 56), so the next executeBindings rereads and
         // applies all four values.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   /**
    * Returns true only for fieldId 0 on localFieldId 0 to 3, after setting that id's bit. Other
    * fieldIds fall through to false and leave the flags unchanged. Example: a change on id 2 sets
    * bit 4, and the next pass runs only the checkbox update masked by 52.
    */
   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      // Each observed LiveData of the view model marks its own dirty bit.
      switch(localFieldId) {
      case 0:
         p0_2 isLoading = (p0_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }

            return changed;
         }
         break;
      case 1:
         p0_2 curveDurationText = (p0_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }

            return changed;
         }
         break;
      case 2:
         p0_2 isSpeedCurveEnabled = (p0_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 4L;
               changed = true;
            }

            return changed;
         }
         break;
      case 3:
         p0_2 originalDurationText = (p0_2)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 8L;
               changed = true;
            }

            return changed;
         }
      }

      return changed;
   }
}
