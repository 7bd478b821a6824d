/*
 * Binds a subscription offer layout of sixteen id-mapped views plus its root. The public
 * constructor maps them, and the private one passes the close, tips, trial, price, action and
 * terms views to ShareDialogBinding2 and tags the root with this binding. The title, ball, card
 * and unlock views are not passed on. With no bound variables, the dirty flag alone tracks a
 * pending rebind: invalidateAll sets it to 1 and asks for a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class SubscribeBinding extends ShareDialogBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 marks the binding pending from creation until the first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      // The values are slot indexes 1 to 16 in the array mapBindings fills, with slot 0 kept for
      // the root. Each must stay below the count 17 passed in the public constructor.
      sViewsWithIds.put(R.id.ivCloseDiscount, 1);
      sViewsWithIds.put(R.id.tvTitle, 2);
      sViewsWithIds.put(R.id.ivUnlock, 3);
      sViewsWithIds.put(R.id.tvUnlock, 4);
      sViewsWithIds.put(R.id.ivBall, 5);
      sViewsWithIds.put(R.id.tvBall, 6);
      sViewsWithIds.put(R.id.tvDay1_6Tips, 7);
      sViewsWithIds.put(R.id.ivCard, 8);
      sViewsWithIds.put(R.id.tvCard, 9);
      sViewsWithIds.put(R.id.tvDay7Tips, 10);
      sViewsWithIds.put(R.id.tvFreeTrial, 11);
      sViewsWithIds.put(R.id.tvIapBotPrice, 12);
      sViewsWithIds.put(R.id.tvIapAction, 13);
      sViewsWithIds.put(R.id.tvTermUse, 14);
      sViewsWithIds.put(R.id.tvTermPolicy, 15);
      sViewsWithIds.put(R.id.tvSubscribeDesc, 16);
   }

   public SubscribeBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 17, null, sViewsWithIds));
   }

   private SubscribeBinding(View view, Object[] views) {
      // The view count 17 is the root plus sixteen id-mapped views.
      // Eight views go to the base class. The terms views are passed policy (15) before use (14),
      // which is the reverse of slot order.
      super(null, view, (AppCompatImageView)views[1], (TextView)views[7], (TextView)views[10], (TextView)views[11], (TextView)views[13], (TextView)views[12], (AppCompatTextView)views[15], (AppCompatTextView)views[14]);
      AppCompatImageView ball = (AppCompatImageView)views[5];
      AppCompatImageView card = (AppCompatImageView)views[8];
      AppCompatImageView closeDiscount = (AppCompatImageView)views[1];
      AppCompatImageView unlock = (AppCompatImageView)views[3];
      TextView ballText = (TextView)views[6];
      TextView cardText = (TextView)views[9];
      TextView day1To6Tips = (TextView)views[7];
      TextView day7Tips = (TextView)views[10];
      TextView freeTrial = (TextView)views[11];
      TextView iapAction = (TextView)views[13];
      TextView iapBotPrice = (TextView)views[12];
      TextView subscribeDesc = (TextView)views[16];
      TextView title = (TextView)views[2];
      TextView unlockText = (TextView)views[4];
      ((ConstraintLayout)views[0]).setTag(null);
      // Lets later lookups from the root view return this binding.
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
