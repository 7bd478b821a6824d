/*
 * Builds the binding for a ConstraintLayout that holds a title image, a title text, a Banner and a
 * LinearLayout indicator. The public constructor has mapBindings fill a five-slot array, with the
 * root in slot 0 and the ids in sViewsWithIds in slots 1 to 4. It passes slots 4 and 3 to the base
 * class. No values are bound, so executeBindings only clears the flag that invalidateAll sets to
 * 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;
import com.youth.banner.Banner;

public final class BannerPanelBinding extends BannerBinding {
   /**
    * Maps each view id to its slot in the array that mapBindings fills. Every slot number must
    * stay below the size 5 passed in the constructor, because slot 0 is taken by the root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.ivTitleBg, 1);
      sViewsWithIds.put(R.id.tvTitle, 2);
      sViewsWithIds.put(R.id.rvInfos, 3);
      sViewsWithIds.put(R.id.indicator, 4);
   }

   public BannerPanelBinding(View root) {
      this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
   }

   private BannerPanelBinding(View root, Object[] bindings) {
      super(null, root, (LinearLayout)bindings[4], (Banner)bindings[3]);
      this.mDirtyFlags = -1L;
      ImageView titleBackground = (ImageView)bindings[1];
      GradientTextView titleText = (GradientTextView)bindings[2];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      // Stores this object on the root under R.id.dataBinding so the binding can be found from the
      // view. This happens after the root's own binding tag was cleared above.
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
