/*
 * Binding for a prompt layout with a discount banner, close and add icons, prompt and action rows
 * and several text views, two of them StrikeTextView. The constructor forwards the component, root
 * and twelve child views unchanged to IapItemBinding. dirtyFlags, read and written only under the
 * instance lock, tracks whether a rebind is pending: invalidateAll() sets it, executeBindings()
 * clears it and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.iap.view.StrikeTextView;
import com.vidma.editor.R;

public final class IapPromptBinding extends IapItemBinding {
  /**
   * Lists fourteen view ids at slots 1 through 14; slot 0 has no entry.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.vDiscountBanner, 1);
    viewIdToIndex.put(R.ViewIds.ivCloseDiscount, 2);
    viewIdToIndex.put(R.ViewIds.tvDiscountTitle, 3);
    viewIdToIndex.put(R.ViewIds.tvSubTitle, 4);
    viewIdToIndex.put(R.ViewIds.tvCountDown, 5);
    viewIdToIndex.put(R.ViewIds.clIapPrompt, 6);
    viewIdToIndex.put(R.ViewIds.tvPromptLeft, 7);
    viewIdToIndex.put(R.ViewIds.ivAdd, 8);
    viewIdToIndex.put(R.ViewIds.tvPromptRight, 9);
    viewIdToIndex.put(R.ViewIds.llIapAction, 10);
    viewIdToIndex.put(R.ViewIds.tvIapAction, 11);
    viewIdToIndex.put(R.ViewIds.tvIapBotPrice, 12);
    viewIdToIndex.put(R.ViewIds.bottomSpace, 13);
    viewIdToIndex.put(R.ViewIds.tvSubscribeDesc, 14);
  }

  /**
   * No constructor here calls invalidateAll(), so this stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
   */
  public long dirtyFlags;

  /**
   * Arguments reach IapItemBinding in exactly the order received, so swapping two views of the
   * same type, such as two TextViews, still compiles but hands on the wrong view.
   */
  public IapPromptBinding(final Object component, final View root, final ImageView ivClose,
      final ImageView ivAdd, final ConstraintLayout clPrompt, final LinearLayout llAction,
      final TextView tvTitle, final StrikeTextView tvDesc,
      final TextView tvAction, final TextView tvPromptLeft, final TextView tvPromptRight,
      final StrikeTextView tvActionTitle, final TextView tvActionDesc, final View bottomSpace) {
    super(component, root, ivClose, ivAdd, clPrompt, llAction, tvTitle, tvDesc, tvAction,
        tvPromptLeft, tvPromptRight, tvActionTitle, tvActionDesc, bottomSpace);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  /**
   * The check runs under the lock so it sees the latest value written by invalidateAll() or
   * executeBindings() on another thread; the false return after the block needs no lock.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // requestRebind() runs only after the lock is released, so the flag is already 1 when it starts.
    requestRebind();
  }

  /**
   * Ignores its parameters and returns false.
   */
  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
