/*
 * Checks that the object passed to invoke is a non-null BaseVfx. Kind 0 and the default branch do
 * the same cast, and the constructor stores the kind alone.
 */
package app.playback.events;

public final class SessionNotifier implements util.MattingControllerModule {

    public final int kind;

    public SessionNotifier(CutRectCallback cutRectCallback, String name, long startTime, long endTime, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseVfx listener = (BaseVfx) obj;
                listener.getClass();
                return;
            }
            default: {
                BaseVfx listener2 = (BaseVfx) obj;
                listener2.getClass();
                return;
            }
        }
    }
}
