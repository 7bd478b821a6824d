// Stand-in for Play Billing's internal log entry of the platform (gms.internal.play_billing.zzlb):
// the kind of client (2 = Android client library); zzc() starts its builder.
package com.google.android.gms.internal.play_billing;

public final class zzlb extends zzlk {
    public final int platform;

    zzlb(int platform) {
        this.platform = platform;
    }

    public static zzky zzc() {
        return new zzky();
    }

    @Override
    protected String fields() {
        return "platform=" + platform;
    }
}
