package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The program's short name for the loader of the main dispatcher: a is Dispatchers.Main, seen
 * through kotlinx.coroutines.android.e_2 so that callers may take its immediate form (h).
 */
public final class x_2 {
    public static final MainCoroutineDispatcher a =
            new kotlinx.coroutines.android.e_2(Dispatchers.getMain());

    private x_2() {
    }
}
