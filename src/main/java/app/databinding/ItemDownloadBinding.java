/*
 * Binds an item layout made of a RoundedImageView, a CircularProgressIndicator, delete and mask
 * views, duration and number texts, a Space and a Barrier. The public constructor has mapBindings
 * fill eleven slots: the root in slot 0 and the ten ids in slots 1 to 10. Eight of those slots go
 * to the base class in the order it expects. Beyond flag keeping nothing is bound: invalidateAll
 * marks 2 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class ItemDownloadBinding extends ItemMediaSelectBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.topRightSpace, 1);
      sViewsWithIds.put(R.id.ivIcon, 2);
      sViewsWithIds.put(R.id.tvDuration, 3);
      sViewsWithIds.put(R.id.vProgressMask, 4);
      sViewsWithIds.put(R.id.pbDownload, 5);
      sViewsWithIds.put(R.id.ivDelete, 6);
      sViewsWithIds.put(R.id.vDeleteDelegate, 7);
      sViewsWithIds.put(R.id.tvNumber, 8);
      sViewsWithIds.put(R.id.bottomArch, 9);
      sViewsWithIds.put(R.id.bottomBarrier, 10);
   }

   public ItemDownloadBinding(View root) {
      this(root, ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds));
   }

   private ItemDownloadBinding(View root, Object[] bindings) {
      // The argument order differs from the id order: slot 6 (ivDelete) comes first, then slot 2
      // (ivIcon), then slot 5. Editing sViewsWithIds therefore means rechecking every cast here.
      super(null, root, (ImageView)bindings[6], (RoundedImageView)bindings[2], (CircularProgressIndicator)bindings[5], (View)bindings[1], (TextView)bindings[3], (TextView)bindings[8], (View)bindings[7], (View)bindings[4]);
      this.mDirtyFlags = -1L;
      Space bottomArch = (Space)bindings[9];
      Barrier bottomBarrier = (Barrier)bindings[10];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      // Clears the binding tag on the root ConstraintLayout once mapBindings has read it. The next
      // line then stores this object under R.id.dataBinding.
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
         // Uses 2 rather than 1. Any nonzero value makes hasPendingBindings return true until
         // executeBindings resets it to 0.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
