package com.synerix.android.mvmaker.mveditor.edit.undo;

import androidx.recyclerview.widget.DiffUtil;

import app.history.ActionEntry;

/**
 * How the undo history list tells its rows apart: a row is the same step when it holds the same
 * ActionInfo, and shows the same when that step's applied state and index are unchanged.
 */
public final class ActionEntryDiff extends DiffUtil.ItemCallback<ActionEntry> {
    @Override
    public boolean areItemsTheSame(ActionEntry oldItem, ActionEntry newItem) {
        return oldItem.info == newItem.info;
    }

    @Override
    public boolean areContentsTheSame(ActionEntry oldItem, ActionEntry newItem) {
        return oldItem.applied == newItem.applied && oldItem.index == newItem.index;
    }
}
