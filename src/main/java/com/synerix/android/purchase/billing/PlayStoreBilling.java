/*
 * Drives Google Play purchases through a billing client that initBillingClient must create first,
 * since getBillingClient throws while the field is unset. Setup and purchase-update callbacks
 * arrive through i and j and are reposted to the main thread. Each purchase to handle becomes a
 * SkuDetailsQuery, which runOrDefer runs at once when the client's d() reports true and parks in
 * pendingQuery otherwise. launchBillingFlow records the SKUs of any purchase being replaced in
 * replacedSkus, and handlePurchases passes a list built from that field to every PurchaseHandler
 * it creates.
 */
package com.synerix.android.purchase.billing;

import ad.TimelineUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.f_2;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.applovin.impl.fv;
import com.synerix.android.purchase.PurchaseAgent;
import com.synerix.android.purchase.data.EntitlementsBean;
import com.synerix.android.purchase.repository.EntitlementRepository;
import com.synerix.android.purchase.repository.PurchaseHandler;
import com.synerix.android.purchase.util.PurchaseLog;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.common.collect.f0_2;
import kotlin.jvm.internal.Intrinsics;
import common.TokenRequest;
import app.dispatch.DispatchRunnable;
import kotlin.text.g_2;
import kotlin.text.p_2;
import kotlin.Result.Failure;
import support.Casts;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PlayStoreBilling implements m3.l_2 {
    public final Application application;
    public final PlayStoreConnectManager connectManager;
    /**
     * Unset until initBillingClient runs; read it through getBillingClient rather than directly.
     */
    public m3.b_2 billingClient;
    /**
     * Holds at most one deferred query; a later deferral replaces it and runOrDefer(null) clears
     * it.
     */
    public SkuDetailsQuery pendingQuery;
    /**
     * SKUs from the old purchase given to the most recent launchBillingFlow; cleared at each
     * launch, so it stays empty after a plain new purchase.
     */
    public final ArrayList<String> replacedSkus;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public com.synerix.android.mvmaker.mveditor.iap.ui.VipAnalytics uiState;

    public PlayStoreBilling(Application application, PlayStoreConnectManager playStoreConnectManager) {
        Intrinsics.checkNotNullParameter(playStoreConnectManager, "playStoreConnectManager");
        this.application = application;
        this.connectManager = playStoreConnectManager;
        this.replacedSkus = new ArrayList<>();
    }

    // Converts a subscription period such as "P1W", "P1M" or "P1Y" into days; 3 if the number cannot be parsed.
    public static int periodToDays(String period) {
        Object result;
        int days;
        // An empty period yields 0, which launchBillingFlow treats as unknown and answers with
        // mode 5.
        if (period.length() > 0) {
            // Keeps only the digits, so "P1M" leaves "1"; a non-empty period with no digits at all
            // yields 3.
            String digits = new g_2("[^0-9]").d("", period);
            if (digits.length() > 0) {
                try {
                    days = Integer.parseInt(digits);
                    // Tests run in the order W, M, Y and only the first match scales the number,
                    // by 7, 30 or 365, so "P2W" gives 14; with no match the bare number is
                    // returned.
                    if (p_2.w1(period, 'W', true)) {
                        days *= 7;
                    } else if (p_2.w1(period, 'M', true)) {
                        days *= 30;
                    } else if (p_2.w1(period, 'Y', true)) {
                        days *= 365;
                    }
                    result = Integer.valueOf(days);
                } catch (Throwable e) {
                    result = f0_2.u(e);
                }
                // parseInt throws on a digit run too long for an int, such as eleven nines, and
                // that failure also ends at 3.
                if (result instanceof Failure) {
                    result = 3;
                }
                days = ((Number) result).intValue();
            } else {
                days = 3;
            }
        } else {
            days = 0;
        }
        return days;
    }

    /**
     * True whenever productId or sku passes the "bundle" check; otherwise true only for a non-null
     * productId whose "music" result equals that of sku, so a null productId with a plain sku
     * gives false.
     */
    public static boolean isSameProductType(String productId, String sku) {
        return ((productId == null || !p_2.s1(productId, "bundle", true)) && !p_2.s1(sku, "bundle", true)) ? (productId != null && (p_2.s1(productId, "music", true) == p_2.s1(sku, "music", true))) : true;
    }

    /**
     * Starts a fresh purchase unless the user already holds another product of the same type.
     */
    public static void launchPurchaseFlow(PlayStoreBilling playStoreBilling, Activity activity, SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String sku = skuDetails.getSku();
        Intrinsics.checkNotNullExpressionValue(sku, "skuDetails.sku");
        // Looks for an entitlement that is valid, has a positive expiry, belongs to a different
        // product than sku and has the same type by isSameProductType; the first hit stops the
        // scan, and an empty collection skips it.
        Iterable iterable = (Iterable) PurchaseAgent.getSkuRepository().entitlements;
        boolean hasOtherEntitlement = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                EntitlementsBean entitlementsBean = (EntitlementsBean) it.next();
                if (entitlementsBean.isValid() && entitlementsBean.getExpires_date_ms() > 0 && !f0_2.f(entitlementsBean.getProduct_identifier(), sku) && isSameProductType(entitlementsBean.getProduct_identifier(), sku)) {
                    hasOtherEntitlement = true;
                    break;
                }
            }
        }
        if (!hasOtherEntitlement) {
            // With no old purchase the mode 5 is never read, since launchBillingFlow only uses it
            // when oldPurchase is non-null.
            playStoreBilling.launchBillingFlow(activity, skuDetails, null, 5);
        } else {
            // Otherwise the client's f() is called for "subs" with an fv built from this instance,
            // the details, the activity and mode 5.
            playStoreBilling.getBillingClient().f("subs", new fv(playStoreBilling, skuDetails, activity, 5));
        }
    }

    /**
     * Setup-finished callback: logs only in debug mode, then posts a TaskDispatcher with code 0 so
     * the result is handled on the main thread whatever thread calls in.
     */
    public final void i(m3.g_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "onBillingSetupFinished: " + TimelineUtils.describe(billingResult));
        }
        this.mainHandler.post(new TaskDispatcher(0, this, billingResult));
    }

    /**
     * Purchases-updated callback; the result and the unchecked list go to a DispatchRunnable with
     * code 11 on the main thread.
     */
    public final void j(m3.g_2 billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "onPurchasesUpdated: " + TimelineUtils.describe(billingResult));
        }
        this.mainHandler.post(new DispatchRunnable(11, billingResult, list, this));
    }

    /**
     * Sends one consume request per purchase, each carrying that purchase's token; results reach
     * callback through an f_2 built with code 13, the callback and the purchase.
     */
    public final void consumePurchases(List consumables, Function2 callback) {
        Intrinsics.checkNotNullParameter(consumables, "consumables");
        PurchaseLog.log(BillingLogMessage.CONSUMABLE_HANDLED);
        Iterator it = consumables.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            PurchaseLog.log(new ConsumablePurchaseLog(purchase));
            m3.h_2 consumeParams = new m3.h_2(0);
            String purchaseToken = purchase.getPurchaseToken();
            consumeParams.c = purchaseToken;
            // A null token throws and ends the loop, while requests for earlier purchases in the
            // list have already been sent.
            if (purchaseToken != null) {
                TokenRequest tokenRequest = new TokenRequest((com.mbridge.msdk.dycreator.baseview.a_2) null);
                tokenRequest.token = purchaseToken;
                getBillingClient().b(tokenRequest, new f_2(13, callback, purchase));
            } else {
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }
    }

    /**
     * Throws the uninitialized-property exception when initBillingClient has not stored a client;
     * the throw null after it is never reached because that call always throws.
     */
    public final m3.b_2 getBillingClient() {
        m3.b_2 billingClient = this.billingClient;
        if (billingClient != null) {
            return billingClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
        throw null;
    }

    public final void handlePurchases(ArrayList purchases, boolean isRestore) {
        PurchaseLog.log(new ValidPurchasesLog(purchases));
        Iterator it = purchases.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            PurchaseLog.log(new PurchaseProcessLog(purchase));
            EntitlementRepository skuRepository = PurchaseAgent.getSkuRepository();
            // Built from replacedSkus as it stands at this point, that is the SKUs recorded by the
            // last launchBillingFlow.
            List replaced = kotlin.collections.u_2.g1(this.replacedSkus);
            // While the client is not ready only the last purchase's query survives in
            // pendingQuery, because each deferral overwrites the previous one.
            runOrDefer(new SkuDetailsQuery(new HashSet<>(purchase.b()), new PurchaseHandler(skuRepository, this, purchase, isRestore, replaced)));
        }
    }

    public final void initBillingClient() {
        PurchaseLog.log(BillingLogMessage.INITIALIZE);
        Application application = this.application;
        Context applicationContext = application.getApplicationContext();
        final m3.a_2 billingClientBuilder = new m3.a_2(applicationContext);
        m3.j_2 pendingConfig = new m3.j_2();
        pendingConfig.a = true;
        billingClientBuilder.a = new m3.j_2(true, pendingConfig.b);
        billingClientBuilder.c = this;
        m3.b_2 billingClient;
        // These checks throw IllegalArgumentException before any client is stored: no context, no
        // listener, or pending support off in the builder's a field.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (billingClientBuilder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (billingClientBuilder.a != null && billingClientBuilder.a.a) {
            if (billingClientBuilder.c != null) {
                final m3.j_2 pendingConfig2 = billingClientBuilder.a;
                final m3.l_2 purchasesListener = billingClientBuilder.c;
                if (billingClientBuilder.a()) {
                    billingClient = new m3.u_2(pendingConfig2, applicationContext, purchasesListener);
                } else {
                    billingClient = new m3.b_2(pendingConfig2, applicationContext, purchasesListener);
                }
            } else {
                final m3.j_2 pendingConfig3 = billingClientBuilder.a;
                if (billingClientBuilder.a()) {
                    billingClient = new m3.u_2(pendingConfig3, applicationContext);
                } else {
                    billingClient = new m3.b_2(pendingConfig3, applicationContext);
                }
            }
            // Stored before startConnection because that method reads the client through
            // getBillingClient, which throws while the field is unset.
            this.billingClient = billingClient;
            startConnection();
        } else {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
    }

    /**
     * Hands purchases not yet acknowledged to handlePurchases as non-restore and reports whether
     * there were any; an empty list returns false.
     */
    public final boolean processUnacknowledged(List list) {
        Iterable iterable = list;
        ArrayList unacknowledged = new ArrayList();
        for (Object obj : iterable) {
            // optBoolean defaults to true, so a purchase whose JSON has no "acknowledged" key is
            // treated as acknowledged and skipped.
            if (!((Purchase) obj).c.optBoolean("acknowledged", true)) {
                unacknowledged.add(obj);
            }
        }
        boolean hasUnacknowledged = !unacknowledged.isEmpty();
        if (hasUnacknowledged) {
            handlePurchases(unacknowledged, false);
        }
        return hasUnacknowledged;
    }

    /**
     * Re-handles the current purchase list with isRestore set, but only when the client's d()
     * reports true.
     */
    public final void restorePurchases() {
        if (!getBillingClient().d()) {
            PurchaseLog.logError(BillingLogMessage.RESTORE_NOT_READY, null);
            return;
        }
        // When purchaseEvents holds no list yet, nothing is handled.
        ArrayList purchases = (ArrayList) PurchaseAgent.purchaseEvents.d();
        if (purchases != null) {
            handlePurchases(purchases, true);
        }
    }

    /**
     * Builds launch parameters for one SKU, tagged with the user id in both the a and b fields,
     * and hands them with the activity to the client's e().
     */
    public final void launchBillingFlow(Activity activity, SkuDetails skuDetails, Purchase oldPurchase, int prorationMode) {
        String accountId = PurchaseAgent.getUserIdManager().getUserId();
        m3.c_2 flowParams = new m3.c_2();
        m3.d_2 defaultUpdateParams = new m3.d_2();
        defaultUpdateParams.c = true;
        flowParams.f = defaultUpdateParams;
        ArrayList skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        flowParams.e = skuDetailsList;
        flowParams.a = accountId;
        flowParams.b = accountId;
        if (PurchaseAgent.debugEnabled) {
            Log.d("PurchaseAgent::", "launchBillingFlowInternal, old purchase: " + oldPurchase);
        }
        ArrayList replaced = this.replacedSkus;
        // Cleared on every launch so replacedSkus only holds the SKUs of the purchase being
        // replaced now.
        replaced.clear();
        if (oldPurchase != null && !oldPurchase.b().isEmpty()) {
            replaced.addAll(oldPurchase.b());
        }
        if (oldPurchase != null) {
            int resetMode;
            // Only mode 2 is recomputed from per-day prices; any other mode is passed through
            // unchanged.
            if (prorationMode == 2) {
                SkuDetails oldSkuDetails = null;
                // The first cached entry whose SKU is in the old purchase's set wins; no match
                // falls back to mode 5.
                Iterator it = PurchaseAgent.getPurchaseRepository().skuDetails.iterator();
                while (it.hasNext()) {
                    SkuDetails candidate = (SkuDetails) it.next();
                    if (oldPurchase.b().contains(candidate.getSku())) {
                        oldSkuDetails = candidate;
                        break;
                    }
                }
                if (oldSkuDetails != null) {
                    // A missing subscriptionPeriod reads as an empty string, giving 0 days and
                    // therefore mode 5; the zero check below also prevents division by zero.
                    int oldDays = periodToDays(oldSkuDetails.b.optString("subscriptionPeriod"));
                    int newDays = periodToDays(skuDetails.b.optString("subscriptionPeriod"));
                    if (oldDays != 0 && newDays != 0) {
                        // Charge the prorated price right away only when the new plan costs more per day; otherwise defer.
                        long oldDailyPrice = oldSkuDetails.c() / oldDays;
                        // Integer division on the c() values: old 9990000 over 30 days is 333000 a
                        // day, new 59990000 over 365 days is 164356, so mode 5; equal daily prices
                        // also give 5 because the test is strict.
                        resetMode = skuDetails.c() / newDays > oldDailyPrice ? 2 : 5;
                    } else {
                        resetMode = 5;
                    }
                } else {
                    resetMode = 5;
                }
            } else {
                resetMode = prorationMode;
            }
            if (PurchaseAgent.debugEnabled) {
                Log.d("PurchaseAgent::", "origin mode: " + prorationMode + ", reset proration mode: " + resetMode);
            }
            // The old purchase's token and the chosen mode are built into params, then copied
            // field by field into a fresh d_2 that replaces the defaults set earlier.
            m3.d_2 oldPurchaseParams = new m3.d_2();
            oldPurchaseParams.d = oldPurchase.getPurchaseToken();
            oldPurchaseParams.b = resetMode;
            h0.d_2 builtParams = oldPurchaseParams.a();
            m3.d_2 updateParams = new m3.d_2();
            updateParams.d = (String) builtParams.d;
            updateParams.b = builtParams.c;
            updateParams.e = (String) builtParams.f;
            flowParams.f = updateParams;
        }
        ArrayList detailsList = (ArrayList) flowParams.e;
        boolean hasPackageName = false;
        boolean hasSkuDetails = detailsList != null && !detailsList.isEmpty();
        List productParams = (List) flowParams.d;
        boolean hasProductParams = productParams != null && !productParams.isEmpty();
        // Exactly one of the SKU list and flowParams.d must be non-empty; in this method the list
        // always holds the one skuDetails added above.
        if (!hasSkuDetails && !hasProductParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasSkuDetails && hasProductParams) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        }
        if (hasSkuDetails) {
            if (((ArrayList) flowParams.e).contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            // The type and package checks only run for more than one SKU, and a pair involving
            // "play_pass_subs" is exempt from both.
            if (((ArrayList) flowParams.e).size() > 1) {
                SkuDetails firstDetails = (SkuDetails) ((ArrayList) flowParams.e).get(0);
                String type = firstDetails.getType();
                List typeCheckList = (ArrayList) flowParams.e;
                int typeCheckSize = typeCheckList.size();
                for (int index = 0; index < typeCheckSize; index++) {
                    SkuDetails other = (SkuDetails) typeCheckList.get(index);
                    if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                            && !type.equals(other.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = firstDetails.b.optString("packageName");
                List packageCheckList = (ArrayList) flowParams.e;
                int packageCheckSize = packageCheckList.size();
                for (int index = 0; index < packageCheckSize; index++) {
                    SkuDetails other = (SkuDetails) packageCheckList.get(index);
                    if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                            && !packageName.equals(other.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
        } else {
            productParams.forEach(new m3.w_2());
        }
        m3.e_2 launchParams = new m3.e_2();
        if (hasSkuDetails && !((SkuDetails) ((ArrayList) flowParams.e).get(0)).b.optString("packageName").isEmpty()) {
            hasPackageName = true;
        } else if (hasProductParams) {
            Casts.checkCast(productParams.get(0));
            throw null;
        }
        launchParams.a = hasPackageName;
        launchParams.b = (String) flowParams.a;
        launchParams.c = (String) flowParams.b;
        launchParams.d = ((m3.d_2) flowParams.f).a();
        ArrayList skuDetailsCopy = (ArrayList) flowParams.e;
        // The launch params get their own copy of the SKU list, or an empty list when there is
        // none.
        launchParams.f = skuDetailsCopy != null ? new ArrayList<>(skuDetailsCopy) : new ArrayList<>();
        launchParams.g = flowParams.c;
        launchParams.e = productParams != null ? zzco.zzk(productParams) : zzco.zzl();
        getBillingClient().e(activity, launchParams);
    }

    /**
     * Runs the query now when the client's d() reports true, parks it in pendingQuery otherwise,
     * and a null argument clears the parked query.
     */
    public final void runOrDefer(SkuDetailsQuery skuDetailsQuery) {
        if (skuDetailsQuery == null) {
            this.pendingQuery = null;
        } else if (getBillingClient().d()) {
            skuDetailsQuery.query(getBillingClient());
        } else {
            this.pendingQuery = skuDetailsQuery;
        }
    }

    /**
     * Does nothing when d() already reports true; otherwise passes this to the client's h() and
     * logs the start.
     */
    public final void startConnection() {
        if (!getBillingClient().d()) {
            getBillingClient().h(this);
            PurchaseLog.log(BillingLogMessage.START_CONNECTION);
        }
    }
}
