package app.storage;

import android.app.Application;

import lazy.LazyValue;
import lazyinit.LazyFactory;

/**
 * The running application, and the folder where the app's short-lived files go ("temp_files"
 * under the cache folder; what an earlier run left there is deleted on first use).
 */
public final class AppGlobals {
    public static Application application = coil.request.p_2.c();

    public static final LazyValue<CompressUiState> compressUiState =
            LazyFactory.lazy(() -> new CompressUiState(coil.request.p_2.c(), "temp_files", false, false));

    private AppGlobals() {
    }
}
