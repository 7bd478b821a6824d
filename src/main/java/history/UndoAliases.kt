package history

/** An undo record under the names the panels build it by (UndoAction(type), UndoState(type)). */
typealias UndoAction = UndoRecord
typealias UndoState = UndoRecord
