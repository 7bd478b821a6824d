/*
 * Binding for a picture layout whose ConstraintLayout is handed in by the caller rather than found
 * by id. Its only state is mDirtyFlags, raised by invalidateAll() and cleared by
 * executeBindings(), and r() reports no observed field changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class PictureBinding extends ConstraintContainerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets it to 1; executeBindings() clears it again without updating any
    * view.
    */
   public long mDirtyFlags;

   static {
      // Puts the picture image id at slot 1; slot 0 is reserved for the root.
      sViewsWithIds.put(R.id.iv_pic, 1);
   }

   public PictureBinding(Object bindingComponent, View view, ConstraintLayout layout) {
      super(bindingComponent, view, layout);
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
      // Requesting a rebind after raising the flag lets the base class schedule executeBindings().
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
