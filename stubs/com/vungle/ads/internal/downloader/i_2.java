// Stand-in for the Vungle SDK's internal download result i_2 (com.vungle.ads.internal.downloader): the outcome of one download. The Vungle SDK is not available here, so none is made.
package com.vungle.ads.internal.downloader;

public class i_2 {
}
