package media;

/**
 * Whether the home screen's tool buttons play their Lottie animations (else they show their
 * icons). Nothing in the program turns it off.
 */
public final class GlideTransformHolder {

    private GlideTransformHolder() {
    }

    public static volatile boolean animationsEnabled = true;
}
