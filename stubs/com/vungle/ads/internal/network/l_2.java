// Stand-in for the Vungle SDK's internal network client l_2 (com.vungle.ads.internal.network): the code's shared dispatcher reaches its step a(client, url, body). No Vungle server is reachable here, so nothing is sent.
package com.vungle.ads.internal.network;

public class l_2 {

    public static void a(l_2 client, String url, String body) {
    }
}
