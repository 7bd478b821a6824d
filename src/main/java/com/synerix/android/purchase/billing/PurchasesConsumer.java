package com.synerix.android.purchase.billing;

import java.util.List;

public interface PurchasesConsumer {
    void onSkuDetailsLoaded(List list);
}
