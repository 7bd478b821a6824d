// Stand-in for the Vungle SDK's internal downloader l_2 (com.vungle.ads.internal.downloader): the code's shared dispatcher reaches its completion step a(downloader, request, result). The Vungle SDK is not available here, so no downloader exists and the step has nothing to deliver.
package com.vungle.ads.internal.downloader;

public class l_2 {

    public static void a(l_2 downloader, n_2 request, i_2 result) {
    }
}
