package app.ads;

/**
 * An ad platform the program can load ads from. AdmobInitializer registers the AdMob platform
 * (app.fetch.SharedInstance) in AdManager.providers at start-up; AdManager walks the registered
 * platforms to initialise the SDK, set test devices and create ads.
 */
public abstract class AdsBase {

    protected AdsBase() {
    }
}
