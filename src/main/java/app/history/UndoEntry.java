/*
 * Pairs one action's undo information with the undo state recorded for it; both references are
 * fixed at construction.
 */
package app.history;

import app.undo.UndoRecord;

public final class UndoEntry {

    /** 记录撤销信息 */
    public final ActionInfo info;
    /** 与 info 对应的撤销状态 */
    public final UndoRecord state;

    public UndoEntry(ActionInfo actionInfo, UndoRecord undoRecord) {
        this.info = actionInfo;
        this.state = undoRecord;
    }
}
