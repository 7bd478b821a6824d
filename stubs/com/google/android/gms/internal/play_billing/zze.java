// Stand-in for Play Billing's internal logging and result helpers
// (gms.internal.play_billing.zze): zzl warns, zzm warns with the error, zzf reads the result a
// store screen handed back in its intent.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import m3.g_2;

public final class zze {
    private zze() {
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzm(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static g_2 zzf(Intent data, String tag) {
        g_2 result = g_2.fromIntent(data);
        if (result.a != 0) {
            Log.w(tag, "Store result: " + result);
        }
        return result;
    }
}
