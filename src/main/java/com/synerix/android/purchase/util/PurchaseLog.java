package com.synerix.android.purchase.util;

import android.util.Log;

import com.synerix.android.purchase.PurchaseAgent;

import functions.Block0;

/**
 * The message blocks are invoked only when debug logging is enabled, so building the string costs
 * nothing otherwise.
 */
public final class PurchaseLog {

    /**
     * Log [Log.DEBUG] message to logcat
     */
    public static void logDebug(Block0 msg) {
        if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", (String) msg.invoke());
        }
    }

    /**
     * Log [Log.WARN] message to logcat
     */
    public static void logWarning(Block0 msg) {
        if (PurchaseAgent.debugEnabled) {
            Log.w("PurchaseAgent::", (String) msg.invoke());
        }
    }

    /**
     * Log [Log.ERROR] message to logcat or output exception stack trace
     */
    public static void logError(Block0 msg, Throwable throwable) {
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
