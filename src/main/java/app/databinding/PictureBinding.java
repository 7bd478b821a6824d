package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class PictureBinding extends ConstraintContainerBinding {
   /**
    * Holds a single entry, the picture id at slot 1.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so k() is false until n() sets it to 1; f() clears it again without updating any
    * view.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.iv_pic, 1);
   }

   public PictureBinding(Object bindingComponent, View view, ConstraintLayout layout) {
      super(bindingComponent, view, layout);
   }

   @Override
   public final void f() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean k() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void n() {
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
