/*
 * Binds an item of a RoundedImageView, a frame View and a duration TextView inside a
 * ConstraintLayout. It keeps a dirty flag and binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class ThumbnailItemBinding extends RoundedItemBinding3 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.ivThumbnail, 1);
      sViewsWithIds.put(R.id.vFrame, 2);
      sViewsWithIds.put(R.id.tvDuration, 3);
   }

   public ThumbnailItemBinding(View root) {
      // Four slots: the root at 0, ivThumbnail at 1, vFrame at 2 and tvDuration at 3.
      this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
   }

   private ThumbnailItemBinding(View root, Object[] bindings) {
      // This base constructor takes the root first and null last. In between come the frame view
      // (slot 2), the duration text (slot 3) and the image (slot 1), not the id order.
      super(root, (View)bindings[2], (TextView)bindings[3], (RoundedImageView)bindings[1], null);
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
