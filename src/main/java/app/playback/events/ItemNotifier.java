/*
 * Checks that the object given to invoke is a non-null BaseVfx. Kind 0 and every other kind do the
 * same cast and null check.
 */
package app.playback.events;

public final class ItemNotifier implements util.MattingControllerModule {

    public final int kind;

    public ItemNotifier(CutRectCallback cutRectCallback, String name, int kind) {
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
