package com.synerix.android.purchase.billing;

import java.util.List;

public interface PurchasesConsumer {
    void consume(List list);
}
