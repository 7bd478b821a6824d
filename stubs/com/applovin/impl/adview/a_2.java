// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.adview.a_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {

    public static void e(a_2 view, MotionEvent event) {
    }

    public static void f(a_2 view, int value) {
    }

    public static void m(a_2 view, String first, String second) {
    }

    public static void n(a_2 view, WebView webView) {
    }

    public static void r(a_2 view, AppLovinAd ad) {
    }
}
