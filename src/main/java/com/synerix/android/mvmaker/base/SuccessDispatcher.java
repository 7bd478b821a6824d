/*
 * A single success listener whose behaviour is chosen by the kind fixed at construction, with
 * target cast to the type that kind expects. Kind 0 passes the result to a Function1. Kind 1 may
 * schedule an immediate sync on the RemoteSession result. Any other kind hands target and an
 * AppSetIdInfo result to b_2.a.
 */
package com.synerix.android.mvmaker.base;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.FirebaseMessaging;

import functions.Block1;
import remote.RemoteSession;

public final class SuccessDispatcher implements OnSuccessListener {
    /**
     * Must match the target's type: 0 needs a Function1, 1 a FirebaseMessaging, any other value a
     * b_2. A mismatch throws ClassCastException when onSuccess runs.
     */
    public final int kind;
    public final Object target;

    public SuccessDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function1 block = (kotlin.jvm.functions.Function1) this.target;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(result);
                break;
            }
            case 1: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                RemoteSession session = (RemoteSession) result;
                // A sync is scheduled only when the condition on messaging holds, the session has
                // a stored token and no sync is pending.
                if (messaging.f.f()
                        && session.tokenStore.get() != null) {
                    boolean pending;
                    // pending is read while holding the session's monitor, and the sync is
                    // scheduled with delay 0 after the lock is released.
                    synchronized (session) {
                        pending = session.pending;
                    }
                    if (!pending) {
                        session.scheduleSync(0L);
                    }
                }
                break;
            }
            default:
                com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) this.target,
                        (AppSetIdInfo) result);
                break;
        }
    }
}
