// Stand-in for Google Mobile Ads' NativeAdOptions (com.google.android.gms.ads.nativead): where
// the AdChoices icon goes.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    /**
     * Only two placements exist here; the SDK also defines bottom-right (2) and bottom-left (3).
     */
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final int adChoicesPlacement;

    NativeAdOptions(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public static final class Builder {

        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(adChoicesPlacement);
        }
    }
}
