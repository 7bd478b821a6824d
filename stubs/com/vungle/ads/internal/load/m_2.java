// Stand-in for the Vungle SDK's internal asset steps m_2 (com.vungle.ads.internal.load): the code's shared dispatcher reaches a (an asset finished downloading) and b (unpack an asset). The Vungle SDK is not available here, so no asset is ever downloaded and the steps have nothing to do.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.d_2;
import com.vungle.ads.internal.downloader.n_2;

import java.io.File;

public final class m_2 {

    private m_2() {
    }

    public static void a(d_2 listener, n_2 request, File file) {
    }

    public static void b(File source, File destination, File directory) {
    }
}
