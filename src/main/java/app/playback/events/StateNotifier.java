/*
 * Confirms that the listener handed to invoke is a non-null BaseVfx, whatever kind was given at
 * construction.
 */
package app.playback.events;

public final class StateNotifier implements util.MattingControllerModule {
    public final int kind;

    public StateNotifier(CutRectCallback eventTime, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 to 5 and any other value run the same cast and getClass call, so the order of
        // the cases makes no difference. A listener that is not a BaseVfx throws
        // ClassCastException, and null throws NullPointerException.
        switch (this.kind) {
            default:
                ((BaseVfx) listener).getClass();
                return;
            case 1:
                ((BaseVfx) listener).getClass();
                return;
            case 2:
                ((BaseVfx) listener).getClass();
                return;
            case 0:
                ((BaseVfx) listener).getClass();
                return;
            case 3:
                ((BaseVfx) listener).getClass();
                return;
            case 4:
                ((BaseVfx) listener).getClass();
                return;
            case 5:
                ((BaseVfx) listener).getClass();
                return;
        }
    }
}
