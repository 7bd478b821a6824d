// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.adview.AppLovinFullscreenActivity), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and no full-screen ad is ever shown; its step a(activity) just closes the screen.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {

    public static void a(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
