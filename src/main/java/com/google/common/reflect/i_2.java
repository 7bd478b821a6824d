package com.google.common.reflect;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.purchase.billing.PurchasesConsumer;

import java.util.List;

/**
 * Listeners of the program's sku prefetches (the program's class, not one of guava): the details
 * the query brings back are already kept in the purchase repository by the query itself, so the
 * listener only records what arrived. Kind 0: the monthly sku at app start
 * (ActivityLifecycleTracker); 1: the lifetime sku after an export (CompileProjectFragment); 2: the
 * new-user skus of the purchase page (IapBaseActivity). It also reads a package's signing
 * signatures for the emoji font request (TaggedHolder.createFontRequest).
 */
public final class i_2 implements PurchasesConsumer {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSkuDetailsLoaded(List list) {
        String source;
        switch (kind) {
            case 0:
                source = "app start";
                break;
            case 1:
                source = "lifetime promotion";
                break;
            case 2:
                source = "purchase page";
                break;
            default:
                throw new IllegalStateException("i_2: no listener for kind " + kind);
        }
        if (CommonUtils.isLevelEnabled(2)) {
            String message = "sku details for " + source + ": " + list;
            Log.v("PurchaseAgent::", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("PurchaseAgent::", message);
            }
        }
    }

    /** The signatures the package is signed with, as the package manager reports them. */
    @SuppressWarnings("deprecation")
    public Signature[] l(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
