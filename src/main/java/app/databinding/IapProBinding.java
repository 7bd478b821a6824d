/*
 * Concrete binding for a screen whose views, including one included layout's binding, arrive
 * already found through the constructor and go straight to the superclass; this class adds only
 * the dirty flag. invalidateAll sets the flag under the lock and asks for a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it without writing
 * to any view. The static map assigns twenty-four view ids to slots 1 to 24, in declaration order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class IapProBinding extends MusicListItemBinding {
    /**
     * Filled once by the static block below; no id maps to slot 0.
     */
    public static final SparseIntArray viewIds;
    /**
     * Zero means no rebind is due; the three flag methods below read and write it only while
     * holding this object's lock.
     */
    public long pendingFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the rebind does, because this binding has no expressions to
            // evaluate.
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so a rebind that runs from this
            // request sees it as already set.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the arguments.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots run from 1 to 24 with no gaps or repeats; the next unused slot would be 25.
        sparseIntArray.put(R.id.clProType, 1);
        sparseIntArray.put(R.id.ivBgPic, 2);
        sparseIntArray.put(R.id.ivBanner, 3);
        sparseIntArray.put(R.id.tvIapStatement, 4);
        sparseIntArray.put(R.id.tvTermUse, 5);
        sparseIntArray.put(R.id.tvAmp, 6);
        sparseIntArray.put(R.id.tvTermPolicy, 7);
        sparseIntArray.put(R.id.tvIapAction, 8);
        sparseIntArray.put(R.id.tvNoAttribution, 9);
        sparseIntArray.put(R.id.rlIapGeneral, 10);
        sparseIntArray.put(R.id.tvGeneral, 11);
        sparseIntArray.put(R.id.tvGeneralPrice, 12);
        sparseIntArray.put(R.id.tvPerMonth, 13);
        sparseIntArray.put(R.id.rlIapPrompt, 14);
        sparseIntArray.put(R.id.tvPrompt, 15);
        sparseIntArray.put(R.id.tvOff, 16);
        sparseIntArray.put(R.id.tvPromptPrice, 17);
        sparseIntArray.put(R.id.tvOriginPrice, 18);
        sparseIntArray.put(R.id.tvYearOnly, 19);
        sparseIntArray.put(R.id.tvYearlyPerMonth, 20);
        sparseIntArray.put(R.id.ivYearlyCheck, 21);
        sparseIntArray.put(R.id.tvPromptTopCrown, 22);
        sparseIntArray.put(R.id.tvIapTitle, 23);
        sparseIntArray.put(R.id.ivIapLogo, 24);
    }

    /**
     * The parameters, including the included binding in second place, reach the superclass
     * unchanged and in the same order, so both parameter lists must stay aligned.
     */
    public IapProBinding(Object obj, View view, ConstraintLayout constraintLayout, PlanTabsBinding includedLayouts, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, TextView textView, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14) {
        super(obj, view, constraintLayout, includedLayouts, imageView, imageView2, imageView3, relativeLayout, relativeLayout2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, textView, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14);
    }
}
