/*
 * Holds one shared error-code field, created with the value -2000.
 */
package com.synerix.android.purchase.billing;

import androidx.lifecycle.p0_2;

public final class BillingErrorState {

    public final p0_2 errorCode = new p0_2(-2000);
}
