// Stand-in for Google Mobile Ads' internal zzv (com.google.android.gms.ads.internal): the code
// reads the SDK's clock through zzC(); here that is the device clock of play-services-basement.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {

    private zzv() {
    }

    public static Clock zzC() {
        return DefaultClock.getInstance();
    }
}
