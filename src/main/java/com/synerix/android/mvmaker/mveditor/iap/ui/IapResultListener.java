package com.synerix.android.mvmaker.mveditor.iap.ui;

import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents;
import com.google.common.collect.f0_2;

import result.ActivityResult;
import result.ActivityResultCallback;

/**
 * The id picks the handler: 0 reacts to a successful result, any other value reacts to
 * cancellation.
 */
public final class IapResultListener implements ActivityResultCallback {
    public final int $r8$classId;
    public final IapBaseActivity f$0;

    public IapResultListener(IapBaseActivity iapBaseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = iapBaseActivity;
    }

    @Override // result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.$r8$classId;
        IapBaseActivity iapBaseActivity = this.f$0;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                f0_2.m(iapBaseActivity, "this$0");
                f0_2.m(activityResult, "result");
                // A resultCode of -1 is RESULT_OK. The promotion purchase is reported only while
                // promotions are enabled.
                if (activityResult.resultCode == -1 && PromotionEvents.isPromotionEnabled()) {
                    iapBaseActivity.onPromotionPurchased();
                    return;
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                f0_2.m(iapBaseActivity, "this$0");
                f0_2.m(activityResult2, "result");
                // A resultCode of 0 is RESULT_CANCELED. Other codes are ignored.
                if (activityResult2.resultCode == 0) {
                    iapBaseActivity.onPurchaseCancelled();
                    return;
                }
                return;
        }
    }
}
