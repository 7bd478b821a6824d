// Stand-in for the Vungle SDK's internal ad loader k_2 (com.vungle.ads.internal.load): loads one ad's assets. The Vungle SDK is not available here, so none is made.
package com.vungle.ads.internal.load;

public class k_2 {
}
