// Stand-in for Play Billing's internal log entry of a failed operation
// (gms.internal.play_billing.zzjz): its reason, the operation and the platform; zzc() starts its
// builder.
package com.google.android.gms.internal.play_billing;

public final class zzjz extends zzlk {
    public final zzki reason;
    public final int operation;
    public final zzlb platform;

    zzjz(zzki reason, int operation, zzlb platform) {
        this.reason = reason;
        this.operation = operation;
        this.platform = platform;
    }

    public static zzjx zzc() {
        return new zzjx();
    }

    @Override
    protected String fields() {
        return "reason=" + reason + ", operation=" + operation + ", platform=" + platform;
    }
}
