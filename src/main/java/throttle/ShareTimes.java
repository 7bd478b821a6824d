package throttle;

/**
 * When the last share was attempted (System.currentTimeMillis), so that shares within a second of
 * it are refused; 0 before the first.
 */
public final class ShareTimes {

    private ShareTimes() {
    }

    public static volatile long lastTime;
}
