// Stand-in for Play Billing's internal builder of a failure reason
// (gms.internal.play_billing.zzke): zzn response code, zzm debug message, zzo reason; zzf builds.
package com.google.android.gms.internal.play_billing;

public final class zzke {
    private int responseCode;
    private String debugMessage = "";
    private int reason;

    public zzke zzn(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public zzke zzm(String debugMessage) {
        this.debugMessage = debugMessage == null ? "" : debugMessage;
        return this;
    }

    public zzke zzo(int reason) {
        this.reason = reason;
        return this;
    }

    public zzki zzf() {
        return new zzki(responseCode, debugMessage, reason);
    }
}
