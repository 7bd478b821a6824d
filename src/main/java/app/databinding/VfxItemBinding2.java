/*
 * Binds an item layout of cover, download-state, liked, adjust and VIP images, a
 * LottieAnimationView, a name TextView and a mask FrameLayout. The public constructor has
 * mapBindings fill nine slots: the root at 0 and the eight ids at 1 to 8. The private constructor
 * casts those slots for the base class. With no variables, executeBindings only clears the flag
 * that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.vidma.editor.R;

public final class VfxItemBinding2 extends ToolbarItemBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.ivVFXCover, 1);
      sViewsWithIds.put(R.id.tvfVFXName, 2);
      sViewsWithIds.put(R.id.ivDownloadState, 3);
      sViewsWithIds.put(R.id.ivLiked, 4);
      sViewsWithIds.put(R.id.ivVip, 5);
      sViewsWithIds.put(R.id.pbVfx, 6);
      sViewsWithIds.put(R.id.vfxMask, 7);
      sViewsWithIds.put(R.id.ivAdjust, 8);
   }

   public VfxItemBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
   }

   private VfxItemBinding2(View root, Object[] bindings) {
      // The base class order is slot 8 (ivAdjust), then 3, 4, 1, 5, 6, 2 and 7, not the id order.
      // Each cast must match the type of the view at that id, or inflation fails with a
      // ClassCastException.
      super(null, root, (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[1], (VipLabelImageView)bindings[5], (LottieAnimationView)bindings[6], (TextView)bindings[2], (FrameLayout)bindings[7]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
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
