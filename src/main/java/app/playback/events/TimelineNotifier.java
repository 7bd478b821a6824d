/*
 * Checks that the object passed to invoke is a non-null BaseVfx. Kind 0, kind 1 and every other
 * value take identical branches.
 */
package app.playback.events;

public final class TimelineNotifier implements util.MattingControllerModule {

    public final int kind;

    /**
     * This overload fixes kind at 0. The four-argument overload takes kind from its caller, and
     * any value other than 0 and 1 reaches the default branch.
     */
    public TimelineNotifier(int value /* unused */, CutRectCallback cutRectCallback, boolean flag /* unused */) {
        this.kind = 0;
    }

    public TimelineNotifier(CutRectCallback cutRectCallback, boolean flag /* unused */, int value /* unused */, int kind) {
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
            case 1: {
                BaseVfx listener2 = (BaseVfx) obj;
                listener2.getClass();
                return;
            }
            default: {
                BaseVfx listener3 = (BaseVfx) obj;
                listener3.getClass();
                return;
            }
        }
    }
}
