// Stand-in for the Vungle SDK's internal platform info b_2 (com.vungle.ads.internal.platform): the code's task listener hands it the device's app-set id info through a(platform, info). The Vungle SDK is not available here, so no platform object exists; the info is typed Object because play-services-appset is not on the class path.
package com.vungle.ads.internal.platform;

public class b_2 {

    private volatile Object appSetIdInfo;

    public static void a(b_2 platform, Object appSetIdInfo) {
        platform.appSetIdInfo = appSetIdInfo;
    }
}
