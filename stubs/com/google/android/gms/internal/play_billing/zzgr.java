// Stand-in for Play Billing's internal protobuf writer (gms.internal.play_billing.zzgr): zzz is
// the size in bytes of an unsigned 32-bit value written as a varint.
package com.google.android.gms.internal.play_billing;

public final class zzgr {
    private zzgr() {
    }

    public static int zzz(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }
}
