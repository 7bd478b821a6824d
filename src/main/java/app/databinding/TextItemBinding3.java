/*
 * Binds a ConstraintLayout item whose one mapped view is the TextView with id tvContent, which
 * goes to the base class. No data is bound; only the dirty flag is kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class TextItemBinding3 extends TitleBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.tvContent, 1);
   }

   public TextItemBinding3(View root) {
      // Two slots: 0 for the root and 1 for tvContent, as set in sViewsWithIds.
      this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
   }

   private TextItemBinding3(View root, Object[] bindings) {
      super(null, root, (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      // The root's tag is cleared and the binding is stored under R.id.dataBinding before
      // invalidateAll requests the first rebind. The initial -1 is overwritten right away with 1.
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
