/*
 * Mutable holder for a device advertising identifier and its limit-ad-tracking flag, read and
 * written through plain getters and setters.
 */
package ad.payload;

/**
  Represents the advertising identity of the device.
*/

public final class AdvertisingIdentity {
    /**
     * Null until setAdvertisingId is called; the flag defaults to false.
     */
    private String advertisingId;
    private boolean limitAdTracking;

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final boolean getLimitAdTracking() {
        return this.limitAdTracking;
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setLimitAdTracking(boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }
}
