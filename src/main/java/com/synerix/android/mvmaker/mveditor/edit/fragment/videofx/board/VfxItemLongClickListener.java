/*
 * Long-click handler for an effect row that picks its work by kind. Kinds 0 and 1 both cast owner,
 * subject and extra to the adapter, the item and the binding, then call toggleLiked. Every path
 * returns true, so the long click is consumed and Android sends no ordinary click after it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ToolbarItemBinding;

/**
 * The effect board rows' long-click listener (kinds 0 and 1: the row and its adjust button); both
 * toggle the effect's liked state. The history list's long click is HomeLongClickListener's.
 */
public final class VfxItemLongClickListener implements View.OnLongClickListener {
    /**
     * kind picks the branch. owner, subject and extra are stored untyped and cast in onLongClick,
     * so extra must be a ToolbarItemBinding or the cast fails.
     */
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object extra;

    public VfxItemLongClickListener(int kind, Object owner, Object subject, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.extra = extra;
    }

    @Override  // android.view.View$OnLongClickListener
    public final boolean onLongClick(View it) {
        // A kind other than 0 or 1 does nothing yet still returns true.
        switch(this.kind) {
            case 0: {
                VfxDetailListAdapter adapter = (VfxDetailListAdapter)this.owner;
                VideoFxWrapper item = (VideoFxWrapper)this.subject;
                ViewDataBinding binding = (ViewDataBinding)this.extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                adapter.toggleLiked((ToolbarItemBinding)binding, item);
                break;
            }
            case 1: {
                VfxDetailListAdapter adapter = (VfxDetailListAdapter)this.owner;
                VideoFxWrapper item = (VideoFxWrapper)this.subject;
                ViewDataBinding binding = (ViewDataBinding)this.extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                adapter.toggleLiked((ToolbarItemBinding)binding, item);
                return true;
            }
        }
        return true;
    }
}
