/*
 * Chooses its behaviour from the kind fixed at construction. apply wraps a util.EventFlags in a
 * new AdjustItem for kind 0 and hands an editor.TopStickerField back for other kinds, while invoke
 * casts its argument to BaseVfx and checks it is not null.
 */
package app.playback.events;

public final class CallbackAdapter implements util.MattingControllerModule, com.google.common.base.i_2 {

    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    public CallbackAdapter(int kind, CutRectCallback cutRectCallback, boolean flag /* unused */) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 builds a new AdjustItem. Any other kind returns the same object it was given, so
        // an argument of the wrong type fails here with ClassCastException.
        switch (this.kind) {
            case 0:
                return new AdjustItem((util.EventFlags) obj);
            default: {
                editor.TopStickerField topStickerField = (editor.TopStickerField) obj;
                int index = editor.CropCallback.currentIndex;
                return topStickerField;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Every kind does the same thing: the cast throws ClassCastException for an argument that
        // is not a BaseVfx, and getClass throws NullPointerException for null.
        switch (this.kind) {
            case 0:
                BaseVfx baseVfx = (BaseVfx) obj;
                baseVfx.getClass();
                return;
            case 1:
                BaseVfx baseVfx2 = (BaseVfx) obj;
                baseVfx2.getClass();
                return;
            default:
                BaseVfx baseVfx3 = (BaseVfx) obj;
                baseVfx3.getClass();
                return;
        }
    }
}
