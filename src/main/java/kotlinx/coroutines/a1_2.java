package kotlinx.coroutines;

/** The program's short name for kotlinx.coroutines.GlobalScope; b is the scope. */
public final class a1_2 {
    public static final CoroutineScope b = GlobalScope.INSTANCE;

    private a1_2() {
    }
}
