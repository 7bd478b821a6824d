package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.home.HistoryProjectFragment;
import com.synerix.android.mvmaker.mveditor.home.MediaPreviewEvent;
import com.google.common.collect.f0_2;

import app.databinding.AvatarBinding;
import app.databinding.ToolbarItemBinding;

/**
 * One long-click listener shared by several call sites. The kind value picks the branch, and
 * owner, subject and extra are cast to different types in each branch, so every constructor call
 * must pass objects that match its kind.
 */
public final class VfxItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object extra;

    public VfxItemLongClickListener(int kind, Object owner, Object subject, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.extra = extra;
        super();
    }

    @Override  // android.view.View$OnLongClickListener
    public final boolean onLongClick(View it) {
        // Kinds 0 and 1 do the same liked toggle. Kind 0 breaks to the final return and kind 1
        // returns directly, so both consume the long click.
        switch(this.kind) {
            case 0: {
                VfxDetailListAdapter adapter = (VfxDetailListAdapter)this.owner;
                VideoFxWrapper item = (VideoFxWrapper)this.subject;
                ViewDataBinding binding = (ViewDataBinding)this.extra;
                f0_2.m(adapter, "this$0");
                f0_2.m(item, "$item");
                f0_2.m(binding, "$binding");
                adapter.toggleLiked((ToolbarItemBinding)binding, item);
                break;
            }
            case 1: {
                VfxDetailListAdapter adapter = (VfxDetailListAdapter)this.owner;
                VideoFxWrapper item = (VideoFxWrapper)this.subject;
                ViewDataBinding binding = (ViewDataBinding)this.extra;
                f0_2.m(adapter, "this$0");
                f0_2.m(item, "$item");
                f0_2.m(binding, "$binding");
                adapter.toggleLiked((ToolbarItemBinding)binding, item);
                return true;
            }
            default: {
                HistoryProjectFragment fragment = (HistoryProjectFragment)this.owner;
                MediaPreviewEvent holder = (MediaPreviewEvent)this.subject;
                VideoItem videoItem = (VideoItem)this.extra;
                int type = MediaPreviewEvent.TYPE_DEFAULT;
                f0_2.m(fragment, "this$0");
                f0_2.m(holder, "this$1");
                f0_2.m(videoItem, "$videoItem");
                // Every other kind turns on selection mode and marks both the row background and
                // the item as selected. It does this before refreshSelection is called.
                fragment.setSelectionMode(true);
                ((AvatarBinding)holder.binding).ivBackground.setSelected(true);
                videoItem.isSelected = true;
                fragment.getListAdapter().refreshSelection();
            }
        }
        return true;
    }
}
