// Stand-in for Play Billing's internal builder of a failed-operation log entry
// (gms.internal.play_billing.zzjx): zza reason, zzn operation, zzm platform; zzf builds the zzjz.
package com.google.android.gms.internal.play_billing;

public final class zzjx {
    private zzki reason;
    private int operation;
    private zzlb platform;

    public zzjx zza(zzke reason) {
        this.reason = reason.zzf();
        return this;
    }

    public zzjx zzn(int operation) {
        this.operation = operation;
        return this;
    }

    public zzjx zzm(zzlb platform) {
        this.platform = platform;
        return this;
    }

    public zzjz zzf() {
        return new zzjz(reason, operation, platform);
    }
}
