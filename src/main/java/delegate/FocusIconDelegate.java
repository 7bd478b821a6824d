package delegate;

/** A text field's icon that follows its focus (EditFocusChangeListener kind 3): shown or hidden as the field decides. */
public interface FocusIconDelegate {
    boolean shouldShowIcon();

    void applyIconVisibility(boolean visible);
}
