/*
 * Binds a discount subscription layout with a ConstraintLayout root: close and banner images, a
 * top Space, and seven text views for plans, action, price, terms and description. The public
 * constructor collects eleven slots by id. The private one casts them into the superclass, tags
 * the root and triggers one rebind. With no variables, executeBindings() only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SubscribeDiscountBinding extends BaseInfoBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 leaves the binding pending from creation until executeBindings() sets it to 0.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivCloseDiscount, 1);
      sViewsWithIds.put(R.id.ivDiscountBanner, 2);
      sViewsWithIds.put(R.id.contentTop, 3);
      sViewsWithIds.put(R.id.tvSubscribeMonth, 4);
      sViewsWithIds.put(R.id.tvUpgradeYear, 5);
      sViewsWithIds.put(R.id.tvIapAction, 6);
      sViewsWithIds.put(R.id.tvIapBotPrice, 7);
      sViewsWithIds.put(R.id.tvTermUse, 8);
      sViewsWithIds.put(R.id.tvTermPolicy, 9);
      sViewsWithIds.put(R.id.tvSubscribeDesc, 10);
   }

   public SubscribeDiscountBinding(View view) {
      // mapBindings searches the root's tree for each id in sViewsWithIds and stores the view in
      // that id's slot; an id it does not find leaves its slot null.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 11, null, sViewsWithIds));
   }

   private SubscribeDiscountBinding(View view, Object[] bindings) {
      // Size 11 covers slot 0 plus the ten mapped slots, so adding an id to the map needs this
      // size raised by one.
      // The argument order follows the superclass constructor, not the slot numbers: slots 6, 7,
      // 10, 4, 9, 8 and 5 follow the close image.
      super(null, view, (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (TextView) bindings[5]);
      // Slot 3 is cast to android.widget.Space, so that id must name a Space widget or
      // construction throws ClassCastException.
      Space space = (Space) bindings[3];
      ImageView closeImage = (ImageView) bindings[1];
      ImageView bannerImage = (ImageView) bindings[2];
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
