package delegate;

/**
 * A field's focus state (EditFocusChangeListener's default kind): the listener sets focused and
 * asks for a refresh; on focus loss it deactivates the field and clears dirty.
 */
public abstract class FocusStateDelegate {
    public boolean focused;
    public boolean dirty;

    /** Shows the field as focused or not. */
    public abstract void refresh();

    public abstract void setActive(boolean active);
}
