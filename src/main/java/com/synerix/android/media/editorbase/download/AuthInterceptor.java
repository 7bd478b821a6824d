/*
 * Adds authentication behaviour to OkHttp requests, chosen by the mode given at construction. Mode
 * 0 logs each request and response. When a response has a 401 to 404 status, it runs a cookie
 * refresh under a lock on the shared HTTP client, then sends the request once more. Any other mode
 * signs a 30-minute HS256 JWT carrying the user and app identity. It caches that token in
 * CommonUtils, then adds it as a Bearer Authorization header together with an X-Android
 * User-Agent. The refresh timestamp and the HTTP client lock are static state in ResDownloader, so
 * every interceptor instance shares them.
 */
package com.synerix.android.media.editorbase.download;

import android.os.SystemClock;
import android.util.Log;

import com.synerix.android.purchase.PurchaseAgent;
import com.synerix.android.purchase.util.PurchaseLog;
import com.synerix.android.purchase.util.TimeoutLogMessage;
import com.synerix.android.lib.log.LogHelper;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import config.ConfigSettings;

import coroutine.CoroutineRunner;


import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public final class AuthInterceptor implements Interceptor {

    /**
     * Picks the behaviour in intercept: 0 is the download branch, and every other value is the JWT
     * branch.
     */
    public final int mode;

    public AuthInterceptor(int mode) {
        this.mode = mode;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) {
        try {
            String token;
            switch (this.mode) {
                case 0:
                    Interceptor.Chain interceptorChain = chain;
                    Request request = interceptorChain.request();
                    if (CommonUtils.isLoggable(4)) {
                        String str = "method->intercept before proceed request: " + request;
                        Log.i("ResDownloader", str);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("ResDownloader", str);
                        }
                    }
                    Response response = interceptorChain.proceed(request);
                    if (CommonUtils.isLoggable(4)) {
                        String str2 = "method->intercept after proceed request: " + request + " response: " + response;
                        Log.i("ResDownloader", str2);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("ResDownloader", str2);
                        }
                    }
                    // Status 401..404: run the refresh task (at most every 5 minutes), then retry once
                    if (401 <= response.code() && response.code() < 405) {
                        // Locking on the shared client instance makes concurrent failing requests
                        // take turns, so the refresh check and the retry never interleave.
                        synchronized ((OkHttpClient) ResDownloader.marketCollection.getValue()) {
                            // A lastRefreshTime of 0 means no refresh has been recorded; otherwise
                            // more than 300000 ms of elapsedRealtime must have passed.
                            if (ResDownloader.lastRefreshTime == 0L
                                    || SystemClock.elapsedRealtime() - ResDownloader.lastRefreshTime > 300000L) {
                                try {
                                    // runSync blocks this OkHttp thread until the refresh
                                    // coroutine finishes; a failure is wrapped and dropped, so the
                                    // retry still happens.
                                    CoroutineRunner.runSync(new RefreshCookieCoroutine(2, null));
                                } catch (Throwable th) {
                                    ResultKt.createFailure(th);
                                }
                            }
                            // The first response is closed before proceeding again so its body and
                            // connection are released.
                            response.close();
                            // Sends a rebuilt copy of the same request once, even when the refresh
                            // was skipped; the retry's response is returned whatever its status.
                            response = interceptorChain.proceed(request.newBuilder().build());
                        }
                        return response;
                    }
                    return response;
                default:
                    PurchaseAgent purchaseAgent = PurchaseAgent.INSTANCE;
                    // The user id is read before the token check, so it goes into the identity
                    // claim of any new token.
                    String userId = PurchaseAgent.getUserIdManager().getUserId();
                    ConfigSettings settings = PurchaseAgent.configSettings;
                    if (settings == null) {
                        // A missing configSettings aborts the request with
                        // UninitializedPropertyAccessException before any token work.
                        Intrinsics.throwUninitializedPropertyAccessException("configSettings");
                        throw null;
                    }
                    // Measured with the wall clock from the last token creation, against a limit
                    // of 1800000 ms.
                    long elapsed = System.currentTimeMillis() - CommonUtils.lastTimeMillis;
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    long millis = timeUnit.toMillis(30L);
                    PurchaseLog.logDebug(new TimeoutLogMessage(elapsed, millis));
                    // A cached token is reused for 30 minutes
                    if (CommonUtils.prefix.length() <= 0 || elapsed >= millis) {
                        // Issue time comes from PurchaseAgent's clock, converted to whole seconds,
                        // and may differ from the wall clock used for caching.
                        long nowSeconds = TimeUnit.SECONDS.convert(PurchaseAgent.getCurrentTimeMillis(), TimeUnit.MILLISECONDS);
                        JSONObject payload = new JSONObject();
                        payload.put("aud", "woolong-v1");
                        // With nowSeconds 1000 the expiry claim is 1000 + 1800 = 2800.
                        payload.put("exp", timeUnit.toSeconds(30L) + nowSeconds);
                        payload.put("iat", nowSeconds);
                        payload.put("iss", settings.issuer);
                        payload.put("kid", settings.keyId);
                        JSONObject identity = new JSONObject();
                        identity.put("user_id", userId);
                        identity.put("app_platform", "android");
                        identity.put("app_version", settings.appVersion);
                        identity.put("app_package_name", settings.packageName);
                        payload.put("identity", identity);
                        String secret = settings.secret;
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        // The secret's UTF-8 bytes become the HMAC key; jjwt's hmacShaKeyFor
                        // rejects keys shorter than 256 bits with an exception.
                        byte[] bytes = secret.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        SecretKey key = Keys.hmacShaKeyFor(bytes);
                        // setPayload sends the JSON string exactly as built, not as jjwt claims,
                        // and compact() returns the signed header.payload.signature string.
                        String newToken = Jwts.builder().setHeaderParam("alg", "HS256").setHeaderParam("typ", "JWT")
                                .signWith(key, SignatureAlgorithm.HS256).setPayload(payload.toString()).compact();
                        Intrinsics.checkNotNullExpressionValue(newToken, "token");
                        // The token and its creation time are stored in static CommonUtils fields,
                        // so every instance and thread reuses them.
                        CommonUtils.prefix = newToken;
                        CommonUtils.lastTimeMillis = System.currentTimeMillis();
                        if (PurchaseAgent.debugEnabled) {
                            Log.d("PurchaseAgent::", "create new JwtToken, id=" + userId);
                        }
                        token = newToken;
                    } else {
                        if (PurchaseAgent.debugEnabled) {
                            Log.d("PurchaseAgent::", "Token is valid, just return");
                        }
                        token = CommonUtils.prefix;
                    }
                    // With an empty token the original request goes on without any added headers.
                    if (token.length() == 0) {
                        Interceptor.Chain plainChain = chain;
                        return plainChain.proceed(plainChain.request());
                    }
                    Interceptor.Chain authChain = chain;
                    Request originalRequest = authChain.request();
                    Request.Builder builder = originalRequest.newBuilder();
                    // addHeader appends, so any Authorization header already on the request stays
                    // alongside this one.
                    builder.addHeader("Authorization", "Bearer ".concat(token));
                    ConfigSettings settings2 = PurchaseAgent.configSettings;
                    if (settings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("configSettings");
                        throw null;
                    }
                    // The value always begins with "X-Android/", so its length is always above
                    // zero and the header is always added.
                    if (("X-Android/" + settings2.appName + "/" + settings2.appVersion).length() > 0) {
                        ConfigSettings settings3 = PurchaseAgent.configSettings;
                        if (settings3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("configSettings");
                            throw null;
                        }
                        builder.addHeader("User-Agent", "X-Android/" + settings3.appName + "/" + settings3.appVersion);
                    }
                    return authChain.proceed(builder.build());
            }
        } catch (Throwable thrown) {
            // Any exception, including an IOException from proceed, is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original throwable escapes without
        // intercept declaring it; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
