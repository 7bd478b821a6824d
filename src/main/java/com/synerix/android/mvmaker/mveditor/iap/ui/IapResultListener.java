/*
 * Activity-result callback bound to an IapBaseActivity, where the int given at construction
 * selects one of two reactions. Id 0 calls onPromotionPurchased when the result's b field is -1
 * and a promotion is active. Any other id calls onPurchaseCancelled when b is 0, and every other
 * result is ignored.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents;
import kotlin.jvm.internal.Intrinsics;

import c.b_2;
import c.c_2;

public final class IapResultListener implements c_2 {
    public final int $r8$classId;
    public final IapBaseActivity f$0;

    public IapResultListener(IapBaseActivity iapBaseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = iapBaseActivity;
    }

    @Override // c.c_2 (ActivityResultCallback)
    public final void e(Object obj) {
        int i = this.$r8$classId;
        IapBaseActivity iapBaseActivity = this.f$0;
        switch (i) {
            case 0:
                b_2 activityResult = (b_2) obj;
                Intrinsics.checkNotNullParameter(iapBaseActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Both conditions must hold; a -1 result outside an active promotion does nothing.
                if (activityResult.b == -1 && PromotionEvents.isPromotionActive()) {
                    iapBaseActivity.onPromotionPurchased();
                    return;
                }
                return;
            default:
                b_2 activityResult2 = (b_2) obj;
                Intrinsics.checkNotNullParameter(iapBaseActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // Example: on id 1, b 0 reaches onPurchaseCancelled, while b -1 does nothing.
                if (activityResult2.b == 0) {
                    iapBaseActivity.onPurchaseCancelled();
                    return;
                }
                return;
        }
    }
}
