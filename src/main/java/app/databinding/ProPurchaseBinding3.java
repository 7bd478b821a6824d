/*
 * Binds a purchase page layout whose views are all passed in by the caller and forwarded to the
 * superclass. The static map assigns 30 view ids to slots 1 to 30, leaving slot 0 for the root.
 * Nothing is observed, so the binding cycle is a single dirty bit: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.common.reflect.t_2;
import com.vidma.editor.R;

public final class ProPurchaseBinding3 extends FragmentIapVicePromotionBinding {
   public static final SparseIntArray VIEW_ID_MAP;
   /**
    * Starts at 0 and the constructor does not set it, so the binding only becomes pending once
    * invalidateAll runs.
    */
   public long dirtyFlags;

   static {
      // idMap and VIEW_ID_MAP are the same object, so the first put and all later ones fill one
      // table.
      SparseIntArray idMap = new SparseIntArray();
      VIEW_ID_MAP = idMap;
      idMap.put(R.ViewIds.clProType, 1);
      VIEW_ID_MAP.put(R.ViewIds.ivBanner, 2);
      VIEW_ID_MAP.put(R.ViewIds.ivBottom, 3);
      VIEW_ID_MAP.put(R.ViewIds.tvIapStatement, 4);
      VIEW_ID_MAP.put(R.ViewIds.tvTermAnd, 5);
      VIEW_ID_MAP.put(R.ViewIds.tvTermUse, 6);
      VIEW_ID_MAP.put(R.ViewIds.tvTermPolicy, 7);
      VIEW_ID_MAP.put(R.ViewIds.tvIapAction, 8);
      VIEW_ID_MAP.put(R.ViewIds.rlIapWatermark, 9);
      VIEW_ID_MAP.put(R.ViewIds.tvWatermark, 10);
      VIEW_ID_MAP.put(R.ViewIds.tvWatermarkPrice, 11);
      VIEW_ID_MAP.put(R.ViewIds.rlIapLifetime, 12);
      VIEW_ID_MAP.put(R.ViewIds.tvLifetime, 13);
      VIEW_ID_MAP.put(R.ViewIds.tvLifetimePrice, 14);
      VIEW_ID_MAP.put(R.ViewIds.tvForever, 15);
      VIEW_ID_MAP.put(R.ViewIds.rlIapMonthly, 16);
      VIEW_ID_MAP.put(R.ViewIds.tvMonthly, 17);
      VIEW_ID_MAP.put(R.ViewIds.tvMonthlyPrice, 18);
      VIEW_ID_MAP.put(R.ViewIds.tvPerMonth, 19);
      VIEW_ID_MAP.put(R.ViewIds.generalYear, 20);
      VIEW_ID_MAP.put(R.ViewIds.tvYearly, 21);
      VIEW_ID_MAP.put(R.ViewIds.tvOff, 22);
      VIEW_ID_MAP.put(R.ViewIds.tvYearlyPrice, 23);
      VIEW_ID_MAP.put(R.ViewIds.tvOriginYearlyPrice, 24);
      VIEW_ID_MAP.put(R.ViewIds.tvYearOnly, 25);
      VIEW_ID_MAP.put(R.ViewIds.tvYearlyPerMonth, 26);
      VIEW_ID_MAP.put(R.ViewIds.tvGeneralTopCrown, 27);
      VIEW_ID_MAP.put(R.ViewIds.tvIapTitle, 28);
      VIEW_ID_MAP.put(R.ViewIds.ivIapLogo, 29);
      VIEW_ID_MAP.put(R.ViewIds.ivBannerLogo, 30);
   }

   /**
    * Arguments are forwarded unchanged and in the same order, so callers must follow the
    * superclass's parameter order.
    */
   public ProPurchaseBinding3(Object bindingComponent, View root, ConstraintLayout constraintLayout, t_2 holder, RelativeLayout relativeLayout1, ImageView imageView1, ImageView imageView2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, TextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18) {
      super(bindingComponent, root, constraintLayout, holder, relativeLayout1, imageView1, imageView2, relativeLayout2, relativeLayout3, relativeLayout4, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // No view is updated here; clearing the flag is the whole rebind.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero value counts as pending, though invalidateAll only ever stores 1.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // The flag is set under the lock before the rebind request, so the pass that follows sees
      // it.
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
