/*
 * Fetches SkuDetails for a set of sku ids and delivers them to a PurchasesConsumer. query answers
 * at once when there are no ids or when PurchaseRepository's cache covers every id. Otherwise it
 * clears details and sends two async requests, one for subs and one for inapp. onSkuDetailsResult
 * takes each response, sets that type's flag and merges the new entries into this query's details
 * and into the shared repository cache. The listener is called only after both flags are set.
 */
package com.synerix.android.purchase.billing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.synerix.android.purchase.PurchaseAgent;
import com.synerix.android.purchase.data.PurchaseEvent;
import com.synerix.android.purchase.util.PurchaseLog;
import com.google.common.collect.f0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import i2.SkuQueryParams;
import m3.BillingConnection;
import m3.SkuQueryBuilder;
import app.util2.AppHelper;

public final class SkuDetailsQuery {
    /**
     * Copied into a LinkedHashSet, which drops duplicates and keeps first-seen order; query
     * compares its size with the count of cached matches.
     */
    public final Set skuIds;
    /**
     * Results gathered for the current round; query clears it before going to the network.
     */
    public final ArrayList details = new ArrayList();
    /**
     * Volatile so a flag set on one thread is seen by the thread that reads it.
     */
    public volatile boolean inAppLoaded;
    public volatile boolean subsLoaded;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PurchasesConsumer listener;

    /** listener under the name the reward offer clears it by. */
    public PurchasesConsumer getCallback() {
        return listener;
    }

    public void setCallback(PurchasesConsumer callback) {
        this.listener = callback;
    }

    public SkuDetailsQuery(Collection skuIds, PurchasesConsumer listener) {
        this.skuIds = new java.util.LinkedHashSet(skuIds);
        this.listener = listener;
    }

    /**
     * A type that matches neither check sets no flag, and a null list still sets its type's flag.
     */
    public final void onSkuDetailsResult(String type, List skuDetailsList) {
        if (f0_2.f(type, "inapp")) {
            this.inAppLoaded = true;
        }
        if (f0_2.f(type, "subs")) {
            this.subsLoaded = true;
        }
        if (skuDetailsList != null) {
            nextDetails:
            for (SkuDetails newDetails : (List<SkuDetails>) skuDetailsList) {
                // An entry joins details unless f0_2.f matches its sku against one already there.
                boolean alreadyQueried = false;
                for (SkuDetails queried : (ArrayList<SkuDetails>) this.details) {
                    if (f0_2.f(queried.getSku(), newDetails.getSku())) {
                        alreadyQueried = true;
                        break;
                    }
                }

                if (!alreadyQueried) {
                    this.details.add(newDetails);
                }

                // The same check runs against the shared repository list, and a match jumps to the
                // next entry through the labeled continue; so the cache keeps the first SkuDetails
                // it saw for each sku.
                ArrayList knownDetails = PurchaseAgent.getPurchaseRepository().skuDetails;
                for (SkuDetails known : (ArrayList<SkuDetails>) knownDetails) {
                    if (f0_2.f(known.getSku(), newDetails.getSku())) {
                        continue nextDetails;
                    }
                }

                PurchaseAgent.getPurchaseRepository().skuDetails.add(newDetails);
            }
        }

        // For example, a subs reply arriving first logs TypeWaitLog, and the later inapp reply
        // logs QueryFinishedLog and passes both types' details to the listener.
        if (this.inAppLoaded && this.subsLoaded) {
            PurchaseLog.logInfo(new QueryFinishedLog(this));
            PurchasesConsumer listener = this.listener;
            if (listener != null) {
                listener.onSkuDetailsLoaded(this.details);
            }
        } else {
            PurchaseLog.logInfo(new TypeWaitLog(this));
        }
    }

    public final void query(BillingConnection billingClient) {
        // With no ids, no request is sent and the listener is called right away.
        if (this.skuIds.isEmpty()) {
            PurchasesConsumer listener = this.listener;
            if (listener != null) {
                listener.onSkuDetailsLoaded((List) kotlin.collections.w_2.b);
            }

        } else {
            List existingSkus = PurchaseAgent.getPurchaseRepository().skuDetails;
            Collection filtered = new ArrayList();
            Iterator iterator = existingSkus.iterator();

            SkuDetails it;
            while (iterator.hasNext()) {
                it = (SkuDetails) iterator.next();

                if (this.skuIds.contains(it.getSku())) {
                    filtered.add(it);
                }
            }

            // For example, with ids {a, b} and a cache holding both, the sizes are 2 and 2, so the
            // cached list is returned with no request. A cache holding only a gives 1 against 2,
            // so both types are queried.
            if (filtered.size() == this.skuIds.size()) {
                if (PurchaseAgent.debugEnabled) {
                    Log.w("PurchaseAgent::", "SkuDetailsQuery.query: all skus known, just callback: " + filtered);
                }

                PurchasesConsumer listener = this.listener;
                if (listener != null) {
                    listener.onSkuDetailsLoaded((List) filtered);
                }

            } else {
                if (PurchaseAgent.debugEnabled) {
                    Log.w("PurchaseAgent::", "SkuDetailsQuery.query: " + this.skuIds);
                }

                // Cleared so that results from an earlier round are not mixed into this one.
                this.details.clear();
                // Both types are requested whatever kind each id is, because the listener waits
                // for both flags.
                this.querySkus(billingClient, "subs");
                this.querySkus(billingClient, "inapp");
            }
        }
    }

    public final void querySkus(BillingConnection billingClient, String skuType) {
        SkuQueryBuilder builder = new SkuQueryBuilder();
        List skus = kotlin.collections.u_2.g1((Iterable) this.skuIds);
        ArrayList skuList = (ArrayList) (builder.skus = new ArrayList(skus));
        builder.type = skuType;

        SkuQueryParams skuDetailsRequest = new SkuQueryParams();
        skuDetailsRequest.type = skuType;
        // The request shares the list object that was stored on the builder.
        skuDetailsRequest.skus = skuList;

        PurchaseLog.log(new SkuQueryLog(this, skuType));

        // The start event is logged only when eventTracker has been assigned, even though the call
        // itself is static.
        if (PurchaseAgent.eventTracker != null) {
            AppHelper.logPurchaseEvent(PurchaseEvent.QueryProductStart);
        }
        // The reply comes back asynchronously to the f_2 callback built with this query and
        // skuType.
        billingClient.querySkuDetailsAsync(skuDetailsRequest, new androidx.fragment.app.f_2(14, this, skuType));
    }
}
