// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.communicator.MessagingServiceImpl), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its steps have nothing to act on.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public final class MessagingServiceImpl {

    private MessagingServiceImpl() {
    }

    public static void b(AppLovinCommunicatorMessage message) {
    }
}
