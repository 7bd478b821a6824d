package kotlin.coroutines.intrinsics;

/**
 * The program's short name for kotlin.coroutines.intrinsics.CoroutineSingletons: the marker a
 * suspending call returns when it suspends.
 */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
