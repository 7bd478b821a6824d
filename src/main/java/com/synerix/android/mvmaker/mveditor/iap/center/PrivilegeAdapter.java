/*
 * Lists VIP privileges: titles come lazily from VipCenterLabelsProvider given this adapter and
 * descriptions from VipCenterItemsProvider.statsProvider. The row count follows the title list,
 * and a row is only filled when both lists have a non-null entry at its position.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.GradientTextBinding3;

import java.util.List;

import og.o_2;

public final class PrivilegeAdapter extends RecyclerView.Adapter {
    /**
     * Typed as Context, though the constructor only accepts a VipCenterActivity.
     */
    public final Context context;
    public final o_2 titles$delegate = oj.b_2.T1(new VipCenterLabelsProvider(this));
    public final o_2 descriptions$delegate = oj.b_2.T1(VipCenterItemsProvider.statsProvider);

    public PrivilegeAdapter(VipCenterActivity context) {
        this.context = context;
    }

    private final List<String> getDescriptions() {
        return (List) this.descriptions$delegate.getValue();
    }

    private final List<String> getTitles() {
        return (List) this.titles$delegate.getValue();
    }

    @Override
    public int getItemCount() {
        return getTitles().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // If either value is null the holder is left as it was, so a recycled row keeps its
        // previous text.
        String title = (String) kotlin.collections.u_2.I0(position, getTitles());
        if (title != null) {
            String description = (String) kotlin.collections.u_2.I0(position, getDescriptions());
            if (description != null) {
                PrivilegeHolder privilegeHolder = (PrivilegeHolder) viewHolder;
                GradientTextBinding3 binding = privilegeHolder.binding;
                // The title goes into tvSubtitle and the description into gtvTitle.
                binding.tvSubtitle.setText(title);
                binding.gtvTitle.setText(description);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_vipcenter_privileges for each new row; checkNotNull stops at once if no
        // binding comes back.
        GradientTextBinding3 binding = (GradientTextBinding3) AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_vipcenter_privileges, parent, false);
        Intrinsics.checkNotNull(binding);
        return new PrivilegeHolder(binding);
    }
}
