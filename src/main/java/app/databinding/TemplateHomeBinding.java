/*
 * Binds a template home layout whose views are passed in and forwarded to the superclass, and the
 * static map assigns six view ids to slots 1 to 6. Nothing is observed, so invalidateAll only sets
 * a dirty bit and requests a rebind. executeBindings clears that bit and then, when playerView's c
 * field is non-null, runs pending bindings on it as a ViewDataBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

import app.shared.SharedStateHolder;
import stub.ViewStubProxy;

public final class TemplateHomeBinding extends HeaderPagerBaseBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(R.ViewIds.clEventBanner, 1);
      VIEW_ID_MAP.put(R.ViewIds.ivSearch, 2);
      VIEW_ID_MAP.put(R.ViewIds.tabLayout, 3);
      VIEW_ID_MAP.put(R.ViewIds.progress, 4);
      VIEW_ID_MAP.put(R.ViewIds.vpTemplateList, 5);
      VIEW_ID_MAP.put(R.ViewIds.newUserVip, 6);
   }

   public TemplateHomeBinding(Object bindingComponent, View root, SharedStateHolder stateHolder, AppCompatImageView imageView, ViewStubProxy stubProxy, ProgressBar progressBar, TabLayout tabLayout, ConstraintLayout constraintLayout, ViewPager2 viewPager) {
      super(bindingComponent, root, stateHolder, imageView, stubProxy, progressBar, tabLayout, constraintLayout, viewPager);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // The flags are cleared first, so a change raised by the nested run below is kept for the
         // next pass.
         this.dirtyFlags = 0L;
      }

      Object stubBinding = this.playerView.c;
      // A null value is skipped. A non-null value must be a ViewDataBinding, or the cast throws
      // ClassCastException.
      if(stubBinding != null) {
         ((ViewDataBinding)stubBinding).executePendingBindings();
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Only this binding's own flag is checked here.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
