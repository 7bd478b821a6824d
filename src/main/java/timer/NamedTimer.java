package timer;

import java.util.Timer;

/** A timer whose thread carries a name (what a thread dump shows); a daemon, so it never holds the app. */
public final class NamedTimer extends Timer {
    public NamedTimer(String name) {
        super(name, true);
    }
}
