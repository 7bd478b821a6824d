package okhttp3;

/** The program's short name for okhttp3.RequestBody as a holder of its Companion (u0_2). */
public final class v0_2 {
    public static final u0_2 Companion = new u0_2();

    private v0_2() {
    }
}
