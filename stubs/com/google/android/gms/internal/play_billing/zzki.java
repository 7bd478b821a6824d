// Stand-in for Play Billing's internal log entry of a failure reason
// (gms.internal.play_billing.zzki): the response code, debug message and reason; zzc() starts its
// builder.
package com.google.android.gms.internal.play_billing;

public final class zzki extends zzlk {
    public final int responseCode;
    public final String debugMessage;
    public final int reason;

    zzki(int responseCode, String debugMessage, int reason) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.reason = reason;
    }

    public static zzke zzc() {
        return new zzke();
    }

    @Override
    protected String fields() {
        return "responseCode=" + responseCode + ", debugMessage=" + debugMessage + ", reason=" + reason;
    }
}
