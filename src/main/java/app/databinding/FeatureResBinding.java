/*
 * Binds a feature-resource item layout. The public constructor maps the root plus six id-mapped
 * views, and the private one casts them and passes all six to ItemHeaderBinding in that class's
 * parameter order rather than slot order. The root is tagged with this binding and marked dirty.
 * Because no variables are bound, executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class FeatureResBinding extends ItemHeaderBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 keeps the binding pending until its first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivFeatureIcon, 1);
      sViewsWithIds.put(R.id.tvResType, 2);
      sViewsWithIds.put(R.id.tvResName, 3);
      sViewsWithIds.put(R.id.lLBottomAction, 4);
      sViewsWithIds.put(R.id.ivIcon, 5);
      sViewsWithIds.put(R.id.tvUnlock, 6);
   }

   public FeatureResBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds));
   }

   private FeatureResBinding(View view, Object[] views) {
      // Arguments run icon 1, icon 5, action row 4, name 3, type 2, unlock 6. Each one must match
      // the slot its id got in the static block.
      super(null, view, (AppCompatImageView)views[1], (ImageView)views[5], (LinearLayoutCompat)views[4], (TextView)views[3], (TextView)views[2], (TextView)views[6]);
      ((ConstraintLayout)views[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object value) {
      return false;
   }
}
