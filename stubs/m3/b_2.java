// Stand-in for Play Billing's client implementation (BillingClientImpl) under the library's
// shortened name m3.b_2. No store service exists here: startConnection (h) connects at once, a
// product query lists the queried ids (BillingStandIn.productDetails), a purchase query answers
// the purchases the account owns (BillingStandIn.ownedPurchases: none unless a test put some in),
// and a purchase flow (e) can't be completed, so the purchases listener is told
// BILLING_UNAVAILABLE and nothing is bought. Answers arrive on the main thread, as the library's
// do. j says whether the store supports subscriptions; w, y, m and n keep the library's billing
// log (failed and finished operations).
package m3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.play_billing.zzlk;

import java.util.ArrayList;
import java.util.List;

import common.TokenRequest;
import i2.SkuQueryParams;

public class b_2 extends BillingConnection {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** The store supports subscriptions. */
    public boolean j = true;
    public final j_2 pendingPurchasesParams;
    public final Context context;
    public final l_2 purchasesUpdatedListener;
    /** The billing log: each logged operation, newest last. */
    public final List<Object> billingLog = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectionState = DISCONNECTED;

    public b_2(j_2 pendingPurchasesParams, Context context, l_2 purchasesUpdatedListener) {
        this.pendingPurchasesParams = pendingPurchasesParams;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public b_2(j_2 pendingPurchasesParams, Context context) {
        this(pendingPurchasesParams, context, null);
    }

    /** isReady. */
    public final boolean d() {
        return connectionState == CONNECTED;
    }

    @Override
    public boolean isReady() {
        return d();
    }

    @Override
    public void endConnection() {
        connectionState = CLOSED;
        y(12);
    }

    /** startConnection: the setup result goes to listener.i. */
    public void h(final l_2 listener) {
        if (d()) {
            post(() -> listener.i(z_2.l));
            return;
        }
        if (connectionState == CONNECTING) {
            post(() -> listener.i(new g_2(5, "Client is already in the process of connecting to billing service.")));
            return;
        }
        if (connectionState == CLOSED) {
            post(() -> listener.i(new g_2(5, "Client was already closed and can't be reused. Please create another instance.")));
            return;
        }
        connectionState = CONNECTING;
        post(() -> {
            // endConnection may have run while the setup was pending.
            if (connectionState != CONNECTING) {
                listener.i(z_2.m);
                return;
            }
            connectionState = CONNECTED;
            y(6);
            listener.i(z_2.l);
        });
    }

    @Override
    public void querySkuDetailsAsync(SkuQueryParams params, final SkuDetailsResponseListener listener) {
        if (!d()) {
            w(2, 8, z_2.m);
            post(() -> listener.onSkuDetailsResponse(z_2.m, null));
            return;
        }
        if (params.type == null || params.type.isEmpty()) {
            final g_2 result = new g_2(5, "SKU type can't be empty.");
            w(49, 8, result);
            post(() -> listener.onSkuDetailsResponse(result, null));
            return;
        }
        List<String> ids = new ArrayList<>();
        if (params.skus != null) {
            for (Object sku : params.skus) {
                ids.add(String.valueOf(sku));
            }
        }
        final List<SkuDetails> details = BillingStandIn.productDetails(ids, params.type);
        y(8);
        post(() -> listener.onSkuDetailsResponse(z_2.l, details));
    }

    /** queryPurchasesAsync: the purchases the account owns of type go to listener.a. */
    public void f(String type, final k_2 listener) {
        if (!d()) {
            w(2, 9, z_2.m);
            post(() -> listener.a(z_2.m, new ArrayList<Purchase>()));
            return;
        }
        if (type == null || type.isEmpty()) {
            final g_2 result = new g_2(5, "Please provide a valid product type.");
            w(50, 9, result);
            post(() -> listener.a(result, new ArrayList<Purchase>()));
            return;
        }
        final List<Purchase> owned = new ArrayList<>(BillingStandIn.ownedPurchases(type));
        y(9);
        post(() -> listener.a(z_2.l, owned));
    }

    /** consumeAsync: the purchase with request.token is used up, if the account owns it. */
    public void b(TokenRequest request, final ConsumeResponseListener listener) {
        final String token = request.token;
        if (!d()) {
            w(2, 4, z_2.m);
            post(() -> listener.onConsumeResponse(z_2.m, token));
            return;
        }
        final g_2 result = BillingStandIn.consume(token)
                ? z_2.l : new g_2(BillingStandIn.ITEM_NOT_OWNED, "Item not owned.");
        if (result.a == 0) {
            y(4);
        } else {
            w(23, 4, result);
        }
        post(() -> listener.onConsumeResponse(result, token));
    }

    /** acknowledgePurchase: the purchase with purchaseToken is marked acknowledged, if owned. */
    public void acknowledgePurchase(String purchaseToken, final AcknowledgePurchaseResponseListener listener) {
        if (!d()) {
            w(2, 3, z_2.m);
            post(() -> listener.onAcknowledgePurchaseResponse(z_2.m));
            return;
        }
        final g_2 result = BillingStandIn.acknowledge(purchaseToken)
                ? z_2.l : new g_2(BillingStandIn.ITEM_NOT_OWNED, "Item not owned.");
        if (result.a == 0) {
            y(3);
        } else {
            w(23, 3, result);
        }
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /**
     * launchBillingFlow: no store screen exists here, so nothing can be bought; the purchases
     * listener is told BILLING_UNAVAILABLE (SERVICE_DISCONNECTED when not connected) with no
     * purchases, and the same result is returned.
     */
    public g_2 e(Activity activity, e_2 params) {
        final g_2 result;
        if (!d()) {
            result = z_2.m;
        } else if (params.f == null || params.f.isEmpty()) {
            result = new g_2(5, "Details of the products must be provided.");
        } else {
            result = new g_2(3, "The store is not available on this device.");
        }
        w(result.a == -1 ? 2 : 3, 2, result);
        if (purchasesUpdatedListener != null) {
            post(() -> purchasesUpdatedListener.j(result, null));
        }
        return result;
    }

    /** Logs a failed operation: reason, operation and its result. */
    public final void w(int reason, int operation, g_2 result) {
        log("failure reason=" + reason + " operation=" + operation + " result=" + result);
    }

    /** Logs a finished operation. */
    public final void y(int operation) {
        log("success operation=" + operation);
    }

    /** Logs a failure payload (null when it couldn't be built). */
    public final void m(zzlk payload) {
        if (payload != null) {
            log(payload);
        }
    }

    /** Logs a success payload (null when it couldn't be built). */
    public final void n(zzlk payload) {
        if (payload != null) {
            log(payload);
        }
    }

    private void log(Object event) {
        synchronized (billingLog) {
            // Keeps the latest 100 entries.
            if (billingLog.size() == 100) {
                billingLog.remove(0);
            }
            billingLog.add(event);
        }
        if (Log.isLoggable("BillingClient", Log.VERBOSE)) {
            Log.v("BillingClient", String.valueOf(event));
        }
    }

    private void post(Runnable answer) {
        mainHandler.post(answer);
    }
}
