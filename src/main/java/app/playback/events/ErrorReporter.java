/*
 * Checks, for any kind, that the object passed to invoke is a non-null BaseVfx. The constructor
 * stores the kind alone.
 */
package app.playback.events;

public final class ErrorReporter implements util.MattingControllerModule {

    public final int kind;

    public ErrorReporter(CutRectCallback cutRectCallback, Exception error, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0, 1 and 2 and the default branch are identical. An argument that is not a BaseVfx
        // raises ClassCastException, and null raises NullPointerException from getClass.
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
            case 2: {
                BaseVfx listener3 = (BaseVfx) obj;
                listener3.getClass();
                return;
            }
            default: {
                BaseVfx listener4 = (BaseVfx) obj;
                listener4.getClass();
                return;
            }
        }
    }
}
