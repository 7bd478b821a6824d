/*
 * When kind is 1, adds the dropped and processed counts from a decoding.MissingCategoryMessage to
 * running totals on a FolderPickerViewModel. Other kinds only cast the listener to BaseVfx and
 * null-check it.
 */
package app.playback.events;

public final class PositionUpdater implements util.MattingControllerModule {
    public final int kind;
    public final decoding.MissingCategoryMessage sample;

    public PositionUpdater(int kind, CutRectCallback cutRectCallback, decoding.MissingCategoryMessage missingCategoryMessage) {
        this.kind = kind;
        this.sample = missingCategoryMessage;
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
                // Both totals grow by the message's counts. Example: droppedTotal 3 and
                // processedTotal 100, with counts 2 and 30, become 5 and 130. droppedTotal is an
                // int, so very large sums wrap.
                FolderPickerViewModel listener2 = (FolderPickerViewModel) ((BaseVfx) obj);
                int total = listener2.droppedTotal;
                decoding.MissingCategoryMessage missingCategoryMessage = this.sample;
                listener2.droppedTotal = total + missingCategoryMessage.droppedCount;
                listener2.processedTotal += missingCategoryMessage.processedCount;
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
