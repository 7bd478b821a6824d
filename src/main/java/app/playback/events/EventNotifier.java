/*
 * Confirms that the object passed to invoke is a non-null BaseVfx. Which branch runs depends only
 * on which constructor built the instance.
 */
package app.playback.events;

public final class EventNotifier implements util.MattingControllerModule {

    public final int kind;

    /**
     * Argument order picks the kind: (callback, int, long) gives kind 1, and the overload below
     * that takes (callback, long, int) gives kind 0.
     */
    public EventNotifier(CutRectCallback cutRectCallback, int count /* unused */, long time /* unused */) {
        this.kind = 1;
    }

    public EventNotifier(CutRectCallback cutRectCallback, long time /* unused */, int count /* unused */) {
        this.kind = 0;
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
