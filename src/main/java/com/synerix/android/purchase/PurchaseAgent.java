/*
 * Process-wide static hub for purchases. It holds fields assigned from outside (application,
 * configSettings, userIdManager, enabled) and collaborators that DependencyFactory builds lazily
 * on first use. initBilling creates a PlayStoreBilling only while an activity is started,
 * purchases are enabled and no manager exists. It then starts an entitlement refresh on the IO
 * dispatcher and replays the queued queries. querySkuDetails sends a query to the live manager, or
 * queues it until initBilling runs. PurchaseLifecycleCallbacks calls initBilling on each activity
 * start and drops the manager when the last activity stops.
 */
package com.synerix.android.purchase;

import android.app.Application;

import androidx.lifecycle.p0_2;

import com.synerix.android.purchase.billing.PlayStoreBilling;
import com.synerix.android.purchase.billing.PlayStoreConnectManager;
import com.synerix.android.purchase.billing.SkuDetailsQuery;
import com.synerix.android.purchase.repository.EntitlementRepository;
import com.synerix.android.purchase.repository.EntitlementsRefresher;
import com.synerix.android.purchase.repository.ProductRepository;
import com.synerix.android.purchase.util.PurchaseLog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.util.CommonUtils;
import i2.ErrorReporter;
import i2.UserIdManager;
import kotlinx.coroutines.Dispatchers;
import app.util2.AppHelper;
import core.Lazy;
import oj.ClipEffectHelper;
import app.purchase.EntitlementStore;
import config.ConfigSettings;
import w6.Preferences;

public final class PurchaseAgent {
    /**
     * Gates the Log.w calls in SkuDetailsQuery.query.
     */
    public static boolean debugEnabled;
    public static Application application;
    public static ConfigSettings configSettings;
    public static UserIdManager userIdManager;
    public static AppHelper eventTracker;
    /**
     * Must be true for initBilling to build a client and for PurchaseLifecycleCallbacks to release
     * one.
     */
    public static boolean enabled;
    /**
     * Null until initBilling succeeds and again after the last activity stops; while it is null,
     * querySkuDetails queues instead of running.
     */
    public static PlayStoreBilling billingManager;
    public static final PurchaseAgent INSTANCE = new PurchaseAgent();
    public static final p0_2 purchaseEvents = new p0_2();
    /** The user's purchases the billing client last reported ([purchaseEvents], a list of Purchase), as the export reads them. */
    public static final p0_2 purchaseList = purchaseEvents;
    /**
     * Holds PendingQuery entries added while billingManager is null; initBilling empties it after
     * replaying them.
     */
    public static final ArrayList pendingQueries = new ArrayList();
    public static String oneTimeSku = "";
    public static java.util.List subscriptionSkus;
    public static java.util.List inAppSkus;
    /**
     * Each Lazy builds its value on the first getValue call and reuses it afterwards.
     */
    public static final Lazy billingClientFactory = ClipEffectHelper.lazy(DependencyFactory.BILLING_CLIENT_FACTORY);
    public static final Lazy purchaseRepository = ClipEffectHelper.lazy(DependencyFactory.PRODUCT_DETAILS_FACTORY);
    public static final Lazy preferences = ClipEffectHelper.lazy(DependencyFactory.PREFERENCES_FACTORY);
    public static final Lazy networkApi = ClipEffectHelper.lazy(DependencyFactory.NETWORK_API_FACTORY);
    public static final Lazy skuRepository = ClipEffectHelper.lazy(DependencyFactory.PRIMARY_REPOSITORY);
    public static final Lazy retryPolicy = ClipEffectHelper.lazy(DependencyFactory.RETRY_POLICY_FACTORY);
    public static final Lazy scope = ClipEffectHelper.lazy(DependencyFactory.SCOPE_FACTORY);
    /**
     * Its activeActivityCount is one of the conditions initBilling checks.
     */
    public static final PurchaseLifecycleCallbacks lifecycleCallbacks = new PurchaseLifecycleCallbacks();

    /**
     * Returns the plain wall-clock time but first requires configSettings to be assigned;
     * otherwise it throws UninitializedPropertyAccessException, and the throw null is never
     * reached.
     */
    public static long getCurrentTimeMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        if (configSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configSettings");
            throw null;
        }
        return currentTimeMillis;
    }

    public static EntitlementRepository getSkuRepository() {
        return (EntitlementRepository) skuRepository.getValue();
    }

    /** The entitlements the purchase server reports (the sku repository). */
    public static EntitlementRepository getEntitlementState() {
        return getSkuRepository();
    }

    public static ProductRepository getPurchaseRepository() {
        return (ProductRepository) purchaseRepository.getValue();
    }

    public static Preferences getPreferences() {
        return (Preferences) preferences.getValue();
    }

    /**
     * Reads the lazy named networkApi and casts its value to EntitlementStore.
     */
    public static EntitlementStore getEntitlementStore() {
        return (EntitlementStore) networkApi.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if nothing has assigned userIdManager yet.
     */
    public static UserIdManager getUserIdManager() {
        UserIdManager userIdManager = PurchaseAgent.userIdManager;
        if (userIdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userIdManager");
            throw null;
        }
        return userIdManager;
    }

    public static void initBilling() {
        // The billingManager == null check makes later calls from further activity starts do
        // nothing once a manager exists.
        if (lifecycleCallbacks.activeActivityCount > 0 && enabled && billingManager == null) {
            try {
                Application application = PurchaseAgent.application;
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                PlayStoreConnectManager connectManager = (PlayStoreConnectManager) billingClientFactory.getValue();
                PlayStoreBilling billing = new PlayStoreBilling(application, connectManager);
                billing.initBillingClient();
                // Assigned only after initBillingClient returns, so a throw leaves billingManager
                // null and a later activity start tries again.
                billingManager = billing;
            } catch (IllegalStateException e) {
                // billing unavailable; skipped until the next call
                return;
            }
            EntitlementRepository repository = getSkuRepository();
            // A fresh entitlement refresh starts each time a new billing manager is built.
            ErrorReporter.launch(CommonUtils.createMainScope(), Dispatchers.getIO(), new EntitlementsRefresher(repository), 2);
            ArrayList pendingQueries = PurchaseAgent.pendingQueries;
            if (!pendingQueries.isEmpty()) {
                // Iterates an array copy, so a block that touches the list causes no
                // ConcurrentModificationException. The list is cleared only after every block has
                // run; if a block throws, the queue is left intact.
                Object[] queries = pendingQueries.toArray(new PendingQuery[0]);
                int length = queries.length;
                for (int index = 0; index < length; index++) {
                    PendingQuery query = (PendingQuery) queries[index];
                    PurchaseLog.log(new PendingBillingActionMessage(query));
                    query.block.invoke();
                }
                pendingQueries.clear();
            }
        }
    }

    public static void querySkuDetails(SkuDetailsQuery query) {
        PlayStoreBilling billingManager = PurchaseAgent.billingManager;
        if (billingManager != null) {
            billingManager.runOrDefer(query);
        } else {
            // Queued under the name query_skus; initBilling later runs it through
            // QuerySkuDetailsAction once a client exists.
            pendingQueries.add(new PendingQuery("query_skus", new QuerySkuDetailsAction(query)));
        }
    }
}
