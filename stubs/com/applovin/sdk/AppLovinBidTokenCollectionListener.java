// Stand-in for the AppLovin SDK's AppLovinBidTokenCollectionListener (com.applovin.sdk). The
// AppLovin SDK is not available here, so no bid token is ever collected.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
