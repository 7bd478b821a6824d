// Stand-in for the AppLovin SDK's AppLovinCommunicatorMessage (com.applovin.communicator). The
// AppLovin SDK is not available here, so no message is ever sent.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
