/*
 * Click listener for an IapUpgradePromotionActivity whose constructor int picks the action: 0 runs
 * onSubscribeClick, and any other value opens the terms of use. Both calls go through the
 * IapBaseActivity type, so subclass overrides apply.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradePromotionClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final IapUpgradePromotionActivity f$0;

    public UpgradePromotionClickListener(IapUpgradePromotionActivity iapUpgradePromotionActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = iapUpgradePromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        IapBaseActivity iapBaseActivity = this.f$0;
        switch (i) {
            case 0:
                int i2 = IapUpgradePromotionActivity.DEFAULT_FLAG;
                // The constructor stores the activity unchecked, so a null activity fails here at
                // click time.
                Intrinsics.checkNotNullParameter(iapBaseActivity, "this$0");
                iapBaseActivity.onSubscribeClick();
                return;
            default:
                int i3 = IapUpgradePromotionActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(iapBaseActivity, "this$0");
                iapBaseActivity.openTermsOfUse();
                return;
        }
    }
}
