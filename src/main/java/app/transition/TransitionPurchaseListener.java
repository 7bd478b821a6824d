/*
 * A PurchaseCallback that only holds a TransitionCallback(21), created with each instance.
 */
package app.transition;

import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback;
import com.synerix.android.purchase.util.PurchaseCallback;

public final class TransitionPurchaseListener implements PurchaseCallback {
    public final TransitionCallback transitionItems = new TransitionCallback(21);
}
