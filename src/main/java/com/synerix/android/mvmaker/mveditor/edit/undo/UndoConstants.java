/*
 * Holds one shared ActionEntryDiff instance, created when the class loads.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo;


public abstract class UndoConstants {
    public static final ActionEntryDiff executor = new ActionEntryDiff();
}
