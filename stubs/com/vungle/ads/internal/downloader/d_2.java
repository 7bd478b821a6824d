// Stand-in for the Vungle SDK's internal download listener d_2 (com.vungle.ads.internal.downloader): told when an asset download ends. The Vungle SDK is not available here, so none is made.
package com.vungle.ads.internal.downloader;

public class d_2 {
}
