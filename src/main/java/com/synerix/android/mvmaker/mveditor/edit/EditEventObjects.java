package com.synerix.android.mvmaker.mveditor.edit;

/**
 * Fixed event instances; equals is not overridden, so they compare by identity and each is
 * distinct.
 */
public final class EditEventObjects implements EditEvent {
    public static final EditEventObjects EventA = new EditEventObjects();
    public static final EditEventObjects EventB = new EditEventObjects();
    public static final EditEventObjects EventC = new EditEventObjects();
    public static final EditEventObjects EventD = new EditEventObjects();
    public static final EditEventObjects EventE = new EditEventObjects();
    public static final EditEventObjects EventF = new EditEventObjects();

    // The timeline's trim and long-press events under the names the track callbacks post them by.
    public static final EditEventObjects TrimStart = EventA;
    public static final EditEventObjects TrimEnd = EventB;
    public static final EditEventObjects LongPressStart = EventC;
    public static final EditEventObjects LongPressEnd = EventD;
    /**
     * The video clips are being reordered (RankVideoClipView shown): the popup menu and, in video
     * mode, the add-media button are hidden (EditEventCollector kind 0).
     */
    public static final EditEventObjects RankStart = EventF;
    /** The reorder finished (RankReorderHandler): popup and add-media button come back. */
    public static final EditEventObjects REORDER_FINISHED = EventE;
}
