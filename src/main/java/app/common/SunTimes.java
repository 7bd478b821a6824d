/*
 * Holds a sunset time and a sunrise time, both in epoch milliseconds, plus a day/night state.
 * updateSunTimes overwrites all three from a location and a moment.
 */
package app.common;

public final class SunTimes {

    public static SunTimes instance;
    public long sunsetMillis;
    public long sunriseMillis;
    public int dayNightState;

    public SunTimes(long sunsetMillis, long sunriseMillis, int dayNightState) {
        this.sunsetMillis = sunsetMillis;
        this.sunriseMillis = sunriseMillis;
        this.dayNightState = dayNightState;
    }

    public SunTimes() {
    }

    /**
     * Computes sunset and sunrise around the given time for the given location and
     * sets the state to 0 when that time lies between sunrise and sunset, else 1.
     */
    public void updateSunTimes(double latitude, double longitude, long timeInMillis) {
        final long UTC = 946728000000L;
        // Days, as a float, from the reference instant UTC to timeInMillis, since a day has
        // 8.64E07 ms.
        final float daysSinceEpoch = (timeInMillis - UTC) / 8.64E07F;
        final float meanAnomaly = 0.01720197F * daysSinceEpoch + 6.24006F;

        final double anomaly = meanAnomaly;
        final double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        final double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        final double solarLng = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;

        // The longitude expressed as a negated fraction of a full turn; longitude 90 gives -0.25.
        final double lngFraction = -longitude / 360.0;
        // Rounding picks the whole day nearest the given time, so the transit and both times
        // belong to the cycle closest to timeInMillis. For example, 100.3 days at longitude 0
        // gives 100.0009.
        final double cycle = Math.round(daysSinceEpoch - 0.0009F - lngFraction) + 0.0009F + lngFraction;
        final double transit = Math.sin(anomaly) * 0.0053 + cycle;
        final double solarTransit = Math.sin(2.0 * solarLng) * -0.0069 + transit;

        final double sinSolarLng = Math.sin(solarLng);
        final double dec = Math.asin(Math.sin(0.4092797040939331) * sinSolarLng);

        // Multiplying by about pi/180 turns degrees into radians.
        final double latRad = 0.01745329238474369 * latitude;
        final double a = Math.sin(-0.10471975803375244) - Math.sin(dec) * Math.sin(latRad);
        final double R = a / (Math.cos(dec) * Math.cos(latRad));

        // Math.acos is defined only on -1..1, so these branches keep NaN out of the times and mark
        // both times with -1.
        if (R >= 1.0) { //day won't break
            dayNightState = 1;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;
        } else if (R <= -1.0) { //night won't break
            dayNightState = 0;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;

        } else {

            // Half the span between sunrise and sunset, as a fraction of a day. With R = 0, acos
            // gives pi/2, so the value is 0.25, which puts sunrise and sunset 6 h either side of
            // solarTransit.
            final double hourAngle = (float) (Math.acos(R) / 6.283185307179586);

            sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + UTC;
            sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + UTC;

            // Both bounds are strict, so a time exactly at sunrise or sunset gets state 1.
            if (sunriseMillis < timeInMillis && sunsetMillis > timeInMillis) {
                dayNightState = 0;
            } else {
                dayNightState = 1;
            }
        }
    }
}
