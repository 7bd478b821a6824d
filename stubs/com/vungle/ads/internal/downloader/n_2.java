// Stand-in for the Vungle SDK's internal download request n_2 (com.vungle.ads.internal.downloader): one asset to download. The Vungle SDK is not available here, so none is made.
package com.vungle.ads.internal.downloader;

public class n_2 {
}
