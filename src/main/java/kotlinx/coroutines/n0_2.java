package kotlinx.coroutines;

/**
 * The program's short name for kotlinx.coroutines.Dispatchers: a is Dispatchers.Default, b is
 * Dispatchers.IO.
 */
public final class n0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private n0_2() {
    }
}
