/*
 * Contract for six getters, each pulling one purchase-related string out of a Bundle.
 */
package com.synerix.android.mvmaker.mveditor.iap;

import android.os.Bundle;

public interface PurchaseParamReader {

    String getEntitlementType(Bundle bundle);

    String getExtraEvent(Bundle bundle);

    String getProductId(Bundle bundle);

    String getPurchaseSource(Bundle bundle);

    String getPlanName(Bundle bundle);

    String getTrialStatus(Bundle bundle);
}
