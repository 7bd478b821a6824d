/*
 * Binds a VFX detail screen of a confirm image, category tabs, a ViewPager2 and a progress bar,
 * which the caller hands in already found and which are passed to TabPagerBinding3. This
 * constructor does not map views or call invalidateAll. mDirtyFlags has no initializer, so it
 * holds 0 and hasPendingBindings reports false until invalidateAll sets it to 1. executeBindings
 * then only clears it, as no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class VfxDetailBinding extends TabPagerBinding3 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.iv_confirm, 1);
      sViewsWithIds.put(R.id.tbVFXCategory, 2);
      sViewsWithIds.put(R.id.vpVFXDetail, 3);
      sViewsWithIds.put(R.id.pbVfx, 4);
   }

   public VfxDetailBinding(Object bindingComponent, View root, ConstraintLayout layout, ImageView confirm, ProgressBar progressBar, TabLayout tabLayout, ViewPager2 pager) {
      super(bindingComponent, root, layout, confirm, progressBar, tabLayout, pager);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object value) {
      return false;
   }
}
