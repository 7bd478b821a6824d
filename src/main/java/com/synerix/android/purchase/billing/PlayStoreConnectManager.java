/*
 * Holds one connection-state field, created through the no-argument p0_2 constructor.
 */
package com.synerix.android.purchase.billing;

import androidx.lifecycle.p0_2;

public final class PlayStoreConnectManager {

    public final p0_2 connectionState = new p0_2();
}
