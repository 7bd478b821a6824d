// Stand-in for Play Billing's internal log message base class (gms.internal.play_billing.zzlk):
// one entry of the library's billing log; zzh() is its serialized form.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public abstract class zzlk {

    /** The entry's fields as text. */
    protected abstract String fields();

    public byte[] zzh() {
        return fields().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + fields() + "}";
    }
}
