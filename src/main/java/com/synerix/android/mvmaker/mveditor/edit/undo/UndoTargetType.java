package com.synerix.android.mvmaker.mveditor.edit.undo;

/**
 * The media an undoable edit belongs to (an {@link UndoType}'s type), under the name the panels compare it by: constants of {@link UndoMediaType}.
 */
public final class UndoTargetType {
    private UndoTargetType() {
    }

    public static UndoMediaType[] values() {
        return UndoMediaType.values();
    }

    public static final UndoMediaType PIP = UndoMediaType.PIP;
}
