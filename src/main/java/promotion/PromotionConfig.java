package promotion;

import android.os.Bundle;

import com.synerix.android.mvmaker.mveditor.iap.PurchaseParamReader;

/**
 * The extra analytics events of the pro purchase screen (IapCompatActivity) for the promotion
 * phase it was opened in; PromotionConfigFactory picks the kind from the phase: 0 no promotion,
 * 2 loyal user, 5 new user, 6 vice or formal promotion day; 3 is the music pro screen's (its
 * fallback delegate). The getters name the event sent
 * beside the general "ve_vip_all_*" one (click, show, success, fail, cancel, close); an empty
 * name means no extra event (IapBaseActivity sends one only for a non-blank name).
 * The tree names no event for these phases, so every kind answers "no extra event".
 */
public final class PromotionConfig implements PurchaseParamReader {
    public final int kind;

    public PromotionConfig(int kind) {
        switch (kind) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
                break;
            default:
                throw new IllegalArgumentException("PromotionConfig: no phase for kind " + kind);
        }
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
