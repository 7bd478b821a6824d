package com.synerix.android.mvmaker.mveditor.edit.undo;

import app.project.DiffCallback;

public abstract class UndoConstants {
    /**
     * One instance shared by every user, created when the class loads.
     */
    public static final DiffCallback executor = new DiffCallback(14);
}
