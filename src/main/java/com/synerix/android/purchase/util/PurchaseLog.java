package com.synerix.android.purchase.util;

import android.util.Log;

import com.synerix.android.purchase.PurchaseAgent;

import kotlin.jvm.functions.Function0;

/**
 * The message blocks are invoked only when debug logging is enabled, so building the string costs
 * nothing otherwise.
 */
public final class PurchaseLog {

    /**
     * Log [Log.DEBUG] message to logcat
     */
    public static void logDebug(Function0<?> msg) {
        if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", (String) msg.invoke());
        }
    }

    /**
     * Log [Log.DEBUG] message to logcat (logDebug under its other name)
     */
    public static void log(Function0<?> msg) {
        logDebug(msg);
    }

    /**
     * Log [Log.INFO] message to logcat
     */
    public static void logInfo(Function0<?> msg) {
        if (PurchaseAgent.debugEnabled) {
            Log.i("PurchaseAgent::", String.valueOf(msg.invoke()));
        }
    }

    /**
     * Log [Log.WARN] message to logcat
     */
    public static void logWarning(Function0<?> msg) {
        if (PurchaseAgent.debugEnabled) {
            Log.w("PurchaseAgent::", (String) msg.invoke());
        }
    }

    /**
     * Log [Log.ERROR] message to logcat or output exception stack trace
     */
    public static void logError(Function0<?> msg, Throwable throwable) {
        if (PurchaseAgent.debugEnabled) {
            // A null throwable falls back to logging the message alone.
            if (throwable != null) {
                Log.e("PurchaseAgent::", (String) msg.invoke(), throwable);
            } else {
                Log.e("PurchaseAgent::", (String) msg.invoke());
            }
        }
    }

}
