// Stand-in for Google Mobile Ads' AdValue (com.google.android.gms.ads): the paid value of one
// impression. No ad is shown here, so the code gets none; a test may build one.
package com.google.android.gms.ads;

public final class AdValue {

    /** Precision codes as the code reads them: 0 unknown, 1 estimated, 2 publisher, 3 precise. */
    public static final class PrecisionType {
        public static final int UNKNOWN = 0;
        public static final int ESTIMATED = 1;
        public static final int PUBLISHER_PROVIDED = 2;
        public static final int PRECISE = 3;

        private PrecisionType() {
        }
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
