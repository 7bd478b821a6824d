package iapevent;

import android.os.Bundle;

import com.synerix.android.mvmaker.mveditor.iap.PurchaseParamReader;

/**
 * The extra analytics events of the launch paywall (IapItemV1Activity): kind 1 for its Vidma Pro
 * plans, 4 for the music pro plans. Each getter names the event sent beside the general
 * "ve_vip_all_*" one; the tree names no launch-specific event, so every getter answers "" (no
 * extra event: IapBaseActivity sends one only for a non-blank name).
 */
public final class IapEventProvider implements PurchaseParamReader {
    public final int kind;

    public IapEventProvider(int kind) {
        this.kind = kind;
    }

    private String extraEvent() {
        return "";
    }

    @Override
    public String getEntitlementType(Bundle bundle) {
        return extraEvent();
    }

    @Override
    public String getExtraEvent(Bundle bundle) {
        return extraEvent();
    }

    @Override
    public String getProductId(Bundle bundle) {
        return extraEvent();
    }

    @Override
    public String getPurchaseSource(Bundle bundle) {
        return extraEvent();
    }

    @Override
    public String getPlanName(Bundle bundle) {
        return extraEvent();
    }

    @Override
    public String getTrialStatus(Bundle bundle) {
        return extraEvent();
    }
}
