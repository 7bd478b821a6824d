// Stand-in for Play Billing's internal builder of a finished-operation log entry
// (gms.internal.play_billing.zzkb): zzn operation, zza platform; zzf builds the zzkd.
package com.google.android.gms.internal.play_billing;

public final class zzkb {
    private int operation;
    private zzlb platform;

    public zzkb zzn(int operation) {
        this.operation = operation;
        return this;
    }

    public zzkb zza(zzlb platform) {
        this.platform = platform;
        return this;
    }

    public zzkd zzf() {
        return new zzkd(operation, platform);
    }
}
