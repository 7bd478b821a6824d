// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.tl), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and none is passed on.
package com.applovin.impl;

public class tl {
}
