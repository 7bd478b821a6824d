/*
 * Binds a panel layout holding cancel and confirm images, a TabLayout, a ViewPager2 and an
 * ExpandAnimationView inside a root ConstraintLayout. mapBindings fills six slots: the root in
 * slot 0 and the five ids in slots 1 to 5. The private constructor casts those slots for the base
 * class. The binding has no variables, so executeBindings only clears the flag that invalidateAll
 * sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class TabPanelBinding extends ExpandTabBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.iv_cancel, 1);
      sViewsWithIds.put(R.id.iv_confirm, 2);
      sViewsWithIds.put(R.id.tab_layout, 3);
      sViewsWithIds.put(R.id.vpBackground, 4);
      sViewsWithIds.put(R.id.tvApplyAll, 5);
   }

   public TabPanelBinding(View root) {
      this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
   }

   private TabPanelBinding(View root, Object[] bindings) {
      // The base class takes slot 5 (tvApplyAll, cast to ExpandAnimationView) before slot 4
      // (vpBackground, the ViewPager2), so the argument order is not the id order.
      super(null, root, (ImageView)bindings[1], (ImageView)bindings[2], (TabLayout)bindings[3], (ExpandAnimationView)bindings[5], (ViewPager2)bindings[4]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      // Stored after the root's binding tag is cleared and before invalidateAll requests the first
      // rebind.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
