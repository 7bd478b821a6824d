package androidx.activity;

/**
 * The program's short name for its deferred actions that the tree keeps as
 * androidx.activity.DispatchRunnable: the target and the kind select the action, and run hands on
 * to DispatchRunnable.
 */
public final class b_2 implements Runnable {
    private final DispatchRunnable action;

    public b_2(Object target, int kind) {
        this.action = new DispatchRunnable(target, kind);
    }

    @Override
    public void run() {
        action.run();
    }
}
