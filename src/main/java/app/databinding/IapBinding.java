/*
 * Extends a superclass that holds the views of a layout with lifetime, monthly and yearly options;
 * this subclass receives all 26 views already found and passes them straight through. It keeps one
 * dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The binding pass updates no view.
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

import com.synerix.android.mvmaker.mveditor.edit.music.db.IapOptionView;

public final class IapBinding extends MusicPanelBinding {

  /**
   * Nothing in this class reads the table. The tvTimer, tvTimerHour, tvTimerMin, tvTimerSec and
   * tvIapTitle ids appear here but are not constructor parameters, and crownLayout is a parameter
   * with no entry.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.vidma.editor.R.id.clProType, 1);
    sViewsWithIds.put(com.vidma.editor.R.id.ivBanner, 2);
    sViewsWithIds.put(com.vidma.editor.R.id.tvIapStatement, 3);
    sViewsWithIds.put(com.vidma.editor.R.id.tvTermAnd, 4);
    sViewsWithIds.put(com.vidma.editor.R.id.tvTermUse, 5);
    sViewsWithIds.put(com.vidma.editor.R.id.tvTermPolicy, 6);
    sViewsWithIds.put(com.vidma.editor.R.id.tvIapAction, 7);
    sViewsWithIds.put(com.vidma.editor.R.id.flIapLifetime, 8);
    sViewsWithIds.put(com.vidma.editor.R.id.tvLifetime, 9);
    sViewsWithIds.put(com.vidma.editor.R.id.tvLifetimePrice, 10);
    sViewsWithIds.put(com.vidma.editor.R.id.tvForever, 11);
    sViewsWithIds.put(com.vidma.editor.R.id.flIapMonthly, 12);
    sViewsWithIds.put(com.vidma.editor.R.id.tvMonthly, 13);
    sViewsWithIds.put(com.vidma.editor.R.id.tvMonthPrice, 14);
    sViewsWithIds.put(com.vidma.editor.R.id.tvPerMonth, 15);
    sViewsWithIds.put(com.vidma.editor.R.id.generalYear, 16);
    sViewsWithIds.put(com.vidma.editor.R.id.tvYearly, 17);
    sViewsWithIds.put(com.vidma.editor.R.id.tvYearlyPrice, 18);
    sViewsWithIds.put(com.vidma.editor.R.id.tvOriginYearlyPrice, 19);
    sViewsWithIds.put(com.vidma.editor.R.id.tvYearOnly, 20);
    sViewsWithIds.put(com.vidma.editor.R.id.tvYearlyPerMonth, 21);
    sViewsWithIds.put(com.vidma.editor.R.id.lLNewUserTopCrown, 22);
    sViewsWithIds.put(com.vidma.editor.R.id.tvSaleEnd, 23);
    sViewsWithIds.put(com.vidma.editor.R.id.tvTimerHour, 24);
    sViewsWithIds.put(com.vidma.editor.R.id.tvTimerMin, 25);
    sViewsWithIds.put(com.vidma.editor.R.id.tvTimerSec, 26);
    sViewsWithIds.put(com.vidma.editor.R.id.tvTimer, 27);
    sViewsWithIds.put(com.vidma.editor.R.id.tvIapTitle, 28);
    sViewsWithIds.put(com.vidma.editor.R.id.ivIapLogo, 29);
    sViewsWithIds.put(com.vidma.editor.R.id.ivBannerLogo, 30);
  }

  /**
   * Defaults to 0, and the constructor does not call invalidateAll, so a new instance reports no
   * pending bindings until invalidateAll runs.
   */
  public long mDirtyFlags;

  /**
   * The arguments follow the superclass's order: clProType, then flIapMonthly, flIapLifetime and
   * generalYear, then the banner and two logos, then crownLayout, then the text views. Seventeen
   * of the parameters are AppCompatTextView, so swapping two of them compiles but binds the wrong
   * views.
   */
  public IapBinding(Object _bindingComponent, View view,
      ConstraintLayout clProType, IapOptionView flIapMonthly,
      RelativeLayout flIapLifetime, RelativeLayout generalYear,
      RelativeLayout ivBanner, ImageView ivBannerLogo,
      ImageView ivIapLogo, LinearLayoutCompat crownLayout,
      AppCompatTextView tvIapStatement,
      AppCompatTextView tvTermAnd, AppCompatTextView tvTermUse,
      AppCompatTextView tvTermPolicy, AppCompatTextView tvIapAction,
      AppCompatTextView tvLifetime, AppCompatTextView tvLifetimePrice,
      TextView tvForever, AppCompatTextView tvMonthly,
      AppCompatTextView tvMonthPrice, AppCompatTextView tvPerMonth,
      AppCompatTextView tvYearly, AppCompatTextView tvYearlyPrice,
      AppCompatTextView tvOriginYearlyPrice, AppCompatTextView tvYearOnly,
      AppCompatTextView tvYearlyPerMonth, AppCompatTextView lLNewUserTopCrown,
      AppCompatTextView tvSaleEnd) {
    super(_bindingComponent, view, clProType, flIapMonthly, flIapLifetime, generalYear, ivBanner, ivBannerLogo, ivIapLogo, crownLayout, tvIapStatement, tvTermAnd, tvTermUse, tvTermPolicy, tvIapAction, tvLifetime, tvLifetimePrice, tvForever, tvMonthly, tvMonthPrice, tvPerMonth, tvYearly, tvYearlyPrice, tvOriginYearlyPrice, tvYearOnly, tvYearlyPerMonth, lLNewUserTopCrown, tvSaleEnd);
  }

  /**
   * Clears the flag under the lock and changes no view, so the pass that requestRebind schedules
   * only ends the pending state.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The flag is set inside the lock, but requestRebind is called after the lock is released.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Returns false whatever arguments it is given.
   */
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
