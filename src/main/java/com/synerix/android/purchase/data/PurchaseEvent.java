package com.synerix.android.purchase.data;

/** Steps of the purchase agent that are reported to analytics (app.util2.AppHelper.logPurchaseEvent). */
public enum PurchaseEvent {
    QueryProductStart,
    QueryProductSucc,
    QueryProductFail,
    RestorePurchaseStart,
    RestorePurchaseSucc,
    RestorePurchaseFail,
    RestoreViaInAppMsg
}
