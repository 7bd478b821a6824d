/*
 * Describes one undoable edit: its undo type, the project snapshot tied to it, optional
 * description data and an apply-to-all flag, all read back through getters.
 */
package app.history;

import com.synerix.android.media.editorbase.base.BaseInfo;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import kotlin.jvm.internal.Intrinsics;

public final class ActionInfo extends BaseInfo {

    /** 撤销类型 */
    private final UndoType action;
    /** 是否全局性应用 */
    private final boolean applyAll;
    private Object describeData;
    /**
     * Project历史工程快照
     */
    private final ProjectSnapshot snapshot;

    /**
     * Mask-based overload: when bit value 4 is set, describeData is dropped and null is stored
     * instead, and applyAll is always false here. For example, mask 4 or 6 gives null data, while
     * mask 0 or 1 keeps it.
     */
    public ActionInfo(UndoType undoType, ProjectSnapshot snapshot, Object describeData, int mask) {
        this(undoType, snapshot, (mask & 4) != 0 ? null : describeData, false);
    }

    public ActionInfo(UndoType undoType, ProjectSnapshot snapshot, Object describeData, boolean applyAll) {
        super();
        // A null undoType fails here with an exception before any field is set; snapshot and
        // describeData may be null.
        Intrinsics.checkNotNullParameter(undoType, "action");
        this.action = undoType;
        this.snapshot = snapshot;
        this.describeData = describeData;
        this.applyAll = applyAll;
    }

    public final UndoType getAction() {
        return this.action;
    }

    public final boolean isApplyAll() {
        return this.applyAll;
    }

    public final Object getDescribeData() {
        return this.describeData;
    }

    public final ProjectSnapshot getSnapshot() {
        return this.snapshot;
    }
}
