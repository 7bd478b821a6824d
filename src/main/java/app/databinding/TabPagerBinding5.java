/*
 * Binds a layout with several top-level views, a TabLayout and a ViewPager2, so it is built from a
 * View array instead of one root.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding5 extends BaseTabPagerBinding {
   public long mDirtyFlags = -1L;

   public TabPagerBinding5(View[] views) {
      // Two slots and no id map: slot 0 must be the TabLayout and slot 1 the ViewPager2 for the
      // casts below.
      this(views, androidx.databinding.ViewDataBinding.mapBindings(views, 2, null));
   }

   private TabPagerBinding5(View[] views, Object[] bindings) {
      super(null, views[0], (TabLayout) bindings[0], (ViewPager2) bindings[1]);
      this.tabLayout.setTag(null);
      this.viewPager.setTag(null);
      // Tags every root view with this binding, since the layout has more than one.
      this.setRootTag(views);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
         return;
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
