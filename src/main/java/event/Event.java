package event;

/**
 * A value handed to observers once: the first reader takes it through getContentIfNotHandled,
 * later readers get null; peekContent always returns it.
 */
public final class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public synchronized T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }

    public boolean getHasBeenHandled() {
        return handled;
    }
}
