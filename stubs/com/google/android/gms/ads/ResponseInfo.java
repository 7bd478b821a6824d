// Stand-in for Google Mobile Ads' ResponseInfo (com.google.android.gms.ads): which mediation
// adapter served an ad. No ad is served here, so none is ever handed out.
package com.google.android.gms.ads;

public final class ResponseInfo {

    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
