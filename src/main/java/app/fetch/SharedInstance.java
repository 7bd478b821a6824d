/*
 * Provides one shared AdsBase instance through the static INSTANCE field.
 */
package app.fetch;

import app.ads.AdsBase;

public final class SharedInstance extends AdsBase {

    public static final SharedInstance INSTANCE = new SharedInstance();

}
