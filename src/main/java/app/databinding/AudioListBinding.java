/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView and a TextView, with no
 * data variables. The public constructor collects three slots by id. The private one hands the
 * views to the superclass, tags the root and calls invalidateAll(), after which executeBindings()
 * only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class AudioListBinding extends RecyclerTextBinding2 {
   /**
    * Maps view ids to array slots for mapBindings; slot 0 is the root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 keeps hasPendingBindings() true from construction until executeBindings() first runs.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.rvFavoriteAudio, 1);
      sViewsWithIds.put(R.id.tvEmpty, 2);
   }

   public AudioListBinding(View view) {
      this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
   }

   private AudioListBinding(View view, Object[] bindings) {
      // The superclass takes the text view in slot 2 before the list in slot 1.
      super(view, (TextView) bindings[2], (RecyclerView) bindings[1], null);
      RecyclerView recyclerView = (RecyclerView) bindings[1];
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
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
