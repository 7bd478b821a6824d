package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

/**
 * Fixed panel events; each is a distinct instance with identity equality, so receivers match them
 * by reference.
 */
public final class VideoFxPanelEvent extends VideoFxEvent {

    public static final VideoFxPanelEvent dismiss;

    public static final VideoFxPanelEvent reset;

    public static final VideoFxPanelEvent apply;

    public static final VideoFxPanelEvent close;

    static {
        dismiss = new VideoFxPanelEvent();
        reset = new VideoFxPanelEvent();
        apply = new VideoFxPanelEvent();
        close = new VideoFxPanelEvent();
    }

    // The same events under the names the editor's event collector matches (EventCollector):
    // DISMISS as the panel opens (the editor's tracks step aside) and again as its adjust dialog
    // goes, APPLY as it closes (the tracks come back), RESET on confirm.
    public static final VideoFxPanelEvent DISMISS = dismiss;

    public static final VideoFxPanelEvent RESET = reset;

    public static final VideoFxPanelEvent APPLY = apply;

    public static final VideoFxPanelEvent CLOSE = close;

}
