// Stand-in for the Vungle SDK's internal network call j_2 (com.vungle.ads.internal.network): one request to the Vungle server. No such server is reachable here, so none is made.
package com.vungle.ads.internal.network;

public class j_2 {
}
