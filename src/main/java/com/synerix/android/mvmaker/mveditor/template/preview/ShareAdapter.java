/*
 * RecyclerView adapter that shows share targets as icon-and-label rows in the share bottom sheet.
 * Each row binds one ShareItem from the list passed in, and its click goes to a ShareClickLambda
 * holding that item and the fragment. The adapter reads the list and never changes it.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding3;
import app.reflect.ViewExtensions;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.ArrayList;
import java.util.List;

public final class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {

    public final ShareBottomFragment fragment;
    public final List<ShareItem> items;

    public ShareAdapter(ShareBottomFragment shareBottomFragment, ArrayList<ShareItem> list) {
        this.fragment = shareBottomFragment;
        this.items = list;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(ShareViewHolder shareViewHolder, int position) {
        Intrinsics.checkNotNullParameter(shareViewHolder, "holder");
        // The item is chosen by the holder's getBindingAdapterPosition rather than the position
        // argument, so that index must exist in items.
        ShareItem shareItem = (ShareItem)this.items.get(shareViewHolder.getBindingAdapterPosition());
        IconTextBinding3 iconTextBinding3 = shareViewHolder.binding;
        iconTextBinding3.icon.setImageResource(shareItem.iconRes);
        iconTextBinding3.label.setText(shareItem.name);
        View view = iconTextBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // The click action is set again on every bind, so a recycled row acts for the item it
        // shows now, not the one it showed before.
        ViewExtensions.setClickAction(view, new ShareClickLambda(shareItem, this.fragment));
    }

    public ShareViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates item_share_bottom_list without attaching it to the parent, which RecyclerView
        // requires; checkNotNull fails at once if no binding comes back.
        IconTextBinding3 iconTextBinding3 = (IconTextBinding3)AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.item_share_bottom_list, viewGroup, false);
        Intrinsics.checkNotNull(iconTextBinding3);
        return new ShareViewHolder(iconTextBinding3);
    }
}
