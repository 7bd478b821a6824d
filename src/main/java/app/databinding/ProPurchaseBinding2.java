/*
 * A purchase-screen binding that forwards its root, an included binding and many views to
 * ExportPanelBinding unchanged, adding only a dirty flag. VIEW_IDS, built once when the class
 * loads, ties 32 view ids to slots 1 to 32. invalidateAll() sets the flag and requests a rebind,
 * executeBindings() clears it without writing any view, and hasPendingBindings() reports whether
 * it is still set. Every change notification is refused, so only invalidateAll() can make the
 * binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ProPurchaseBinding2 extends ExportPanelBinding {
    /**
     * The view resource id is the key and the slot number is the value. Slots run 1 to 32 in the
     * order of the puts, so related views such as the three timer texts (26, 27, 28) sit next to
     * each other.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.clProType, 1);
        VIEW_IDS.put(R.ViewIds.ivBanner, 2);
        VIEW_IDS.put(R.ViewIds.ivBottom, 3);
        VIEW_IDS.put(R.ViewIds.tvIapStatement, 4);
        VIEW_IDS.put(R.ViewIds.tvTermAnd, 5);
        VIEW_IDS.put(R.ViewIds.tvTermUse, 6);
        VIEW_IDS.put(R.ViewIds.tvTermPolicy, 7);
        VIEW_IDS.put(R.ViewIds.tvIapAction, 8);
        VIEW_IDS.put(R.ViewIds.rlIapLifetime, 9);
        VIEW_IDS.put(R.ViewIds.tvLifetime, 10);
        VIEW_IDS.put(R.ViewIds.tvLifetimePrice, 11);
        VIEW_IDS.put(R.ViewIds.tvForever, 12);
        VIEW_IDS.put(R.ViewIds.rlIapMonthly, 13);
        VIEW_IDS.put(R.ViewIds.tvMonthly, 14);
        VIEW_IDS.put(R.ViewIds.tvMonthlyPrice, 15);
        VIEW_IDS.put(R.ViewIds.tvPerMonth, 16);
        VIEW_IDS.put(R.ViewIds.generalYear, 17);
        VIEW_IDS.put(R.ViewIds.tvYearly, 18);
        VIEW_IDS.put(R.ViewIds.tvOff, 19);
        VIEW_IDS.put(R.ViewIds.tvYearlyPrice, 20);
        VIEW_IDS.put(R.ViewIds.tvOriginYearlyPrice, 21);
        VIEW_IDS.put(R.ViewIds.tvYearOnly, 22);
        VIEW_IDS.put(R.ViewIds.tvYearlyPerMonth, 23);
        VIEW_IDS.put(R.ViewIds.lLNewUserTopCrown, 24);
        VIEW_IDS.put(R.ViewIds.tvSaleEnd, 25);
        VIEW_IDS.put(R.ViewIds.tvTimerHour, 26);
        VIEW_IDS.put(R.ViewIds.tvTimerMin, 27);
        VIEW_IDS.put(R.ViewIds.tvTimerSec, 28);
        VIEW_IDS.put(R.ViewIds.tvTimer, 29);
        VIEW_IDS.put(R.ViewIds.tvIapTitle, 30);
        VIEW_IDS.put(R.ViewIds.ivIapLogo, 31);
        VIEW_IDS.put(R.ViewIds.ivBannerLogo, 32);
    }

    public ProPurchaseBinding2(Object obj, View view, ConstraintLayout constraintLayout,
            com.google.common.reflect.t_2 includedBinding,
            RelativeLayout relativeLayout, ImageView imageView,
            ImageView imageView2, LinearLayoutCompat linearLayoutCompat,
            RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
            AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3,
            AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7,
            AppCompatTextView appCompatTextView8,
            TextView textView, AppCompatTextView appCompatTextView9,
            AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12,
            AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14,
            AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16,
            AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18) {
        // The arguments are forwarded in the order received, with the included binding second.
        // Most are AppCompatTextView, so two swapped ones still compile but bind different views
        // to the superclass fields.
        super(obj, view, constraintLayout, includedBinding, relativeLayout, imageView, imageView2, linearLayoutCompat,
                relativeLayout2, relativeLayout3, appCompatTextView, appCompatTextView2, appCompatTextView3,
                appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8,
                textView, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12,
                appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16,
                appCompatTextView17, appCompatTextView18);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written in this pass. After it returns, hasPendingBindings() reports
            // false until the next invalidateAll().
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock the writers use, so a value set on another thread
        // is seen.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // While this is nonzero, hasPendingBindings() returns true; executeBindings() is the only place that sets it back to
            // 0.
            this.dirtyFlags = 1L;
        }
        // The flag is set first, so the rebind pass scheduled here, which asks
        // hasPendingBindings(), finds work pending.
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        // Returns false for any field id and object, so no notification marks this binding dirty.
        return false;
    }
}
