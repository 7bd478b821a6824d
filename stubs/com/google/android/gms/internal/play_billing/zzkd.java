// Stand-in for Play Billing's internal log entry of a finished operation
// (gms.internal.play_billing.zzkd): the operation and the platform; zzc() starts its builder.
package com.google.android.gms.internal.play_billing;

public final class zzkd extends zzlk {
    public final int operation;
    public final zzlb platform;

    zzkd(int operation, zzlb platform) {
        this.operation = operation;
        this.platform = platform;
    }

    public static zzkb zzc() {
        return new zzkb();
    }

    @Override
    protected String fields() {
        return "operation=" + operation + ", platform=" + platform;
    }
}
