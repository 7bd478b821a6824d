package event;

/**
 * An editor event posted to a view model's live data: type says what happened
 * (5 = a background change confirmed on the draw rect, 6 = a crop applied to the clip).
 */
public final class EditEvent {
    public final int type;

    public EditEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
