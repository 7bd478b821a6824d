// Stand-in for Google Mobile Ads' SignalCallbacks (com.google.android.gms.ads.mediation.rtb):
// where a mediation adapter hands back its bidding signal.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signal);
}
