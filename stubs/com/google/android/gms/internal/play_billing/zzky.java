// Stand-in for Play Billing's internal builder of the platform log entry
// (gms.internal.play_billing.zzky): zza sets the platform kind, zzf builds the zzlb.
package com.google.android.gms.internal.play_billing;

public final class zzky {
    private int platform;

    public zzky zza(int platform) {
        this.platform = platform;
        return this;
    }

    public zzlb zzf() {
        return new zzlb(platform);
    }
}
