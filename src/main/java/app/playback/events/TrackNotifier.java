/*
 * Checks that the listener given to invoke is a non-null BaseVfx. Kind 0, kind 1 and any other
 * value behave the same.
 */
package app.playback.events;

public final class TrackNotifier implements util.MattingControllerModule {

    public final int kind;

    public TrackNotifier(CutRectCallback cutRectCallback, mediasource.LoadInfo loadInfo, mediasource.LoadData loadData, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        // Each branch casts to BaseVfx, so any other object type throws ClassCastException and
        // null throws NullPointerException.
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
