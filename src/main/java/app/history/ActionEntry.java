/*
 * Pairs undo information with its history position and a mutable flag that says whether that
 * action is currently applied.
 */
package app.history;

public final class ActionEntry {

    /** 记录撤销信息 */
    public final ActionInfo info;
    public boolean applied;
    public final int index;

    public ActionEntry(ActionInfo actionInfo, boolean applied, int index) {
        this.info = actionInfo;
        this.applied = applied;
        this.index = index;
    }
}
