// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.adview.b_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and none is passed on.
package com.applovin.impl.adview;

public class b_2 {
}
