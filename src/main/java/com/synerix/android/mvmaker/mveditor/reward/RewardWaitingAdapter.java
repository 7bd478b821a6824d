/*
 * Feeds the reward waiting dialog's RecyclerView an effectively endless list that alternates
 * discount and tip rows. Even positions are discount rows, filled from the dialog's product info.
 * Odd positions are tip rows from item_reward_wait_tip and get no binding. RewardWaitingViewHolder
 * keeps the binding so onBindViewHolder can tell the two apart by type.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import app.databinding.BaseBinding2;
import app.databinding.DualAppTextBinding;
import utils.TimelineUtils;

public final class RewardWaitingAdapter extends RecyclerView.Adapter {
    public final RewardWaitingDialog dialog;
    public final int tipViewType = 1;
    public final int discountViewType = 2;

    public RewardWaitingAdapter(RewardWaitingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list practically endless; the adapter uses positions only
        // for their parity.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 gives discountViewType (2), position 1 gives tipViewType (1), and position 2
        // gives 2 again.
        return i % 2 == 0 ? discountViewType : tipViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RewardWaitingViewHolder holder = (RewardWaitingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewDataBinding binding = holder.binding;
        // Tip rows fail this check and stay as inflated.
        if (binding instanceof DualAppTextBinding) {
            DualAppTextBinding dualAppTextBinding = (DualAppTextBinding) binding;
            TextView textView = dualAppTextBinding.subtitleText;
            // Strike through the original price
            textView.setPaintFlags(textView.getPaintFlags() | 16);
            int i2 = RewardWaitingDialog.DEFAULT_CODE;
            String monthlyPrice = this.dialog.getProductInfo().originalPrice;
            dualAppTextBinding.subtitleText.setText(monthlyPrice);
            // The title is the vidma_iap_monthly_price string with monthlyPrice filled in.
            // applySpan receives an AbsoluteSizeSpan of 20 dp (true means density-independent)
            // together with the monthlyPrice text.
            SpannableString spannableString = new SpannableString(this.dialog.getString(R.string.vidma_iap_monthly_price, this.dialog.getProductInfo().monthlyPrice));
            TimelineUtils.applySpan(spannableString, new AbsoluteSizeSpan(20, true), this.dialog.getProductInfo().monthlyPrice);
            dualAppTextBinding.titleText.setText(spannableString);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Any view type other than tipViewType inflates the discount layout, which covers both
        // values getItemViewType returns.
        if (i == tipViewType) {
            BaseBinding2 baseBinding = (BaseBinding2) DataBindingUtil.inflate(from, R.layout.item_reward_wait_tip, parent, false);
            Intrinsics.checkNotNull(baseBinding);
            return new RewardWaitingViewHolder(baseBinding);
        }
        DualAppTextBinding dualAppTextBinding = (DualAppTextBinding) DataBindingUtil.inflate(from, R.layout.item_reward_wait_discount, parent, false);
        Intrinsics.checkNotNull(dualAppTextBinding);
        return new RewardWaitingViewHolder(dualAppTextBinding);
    }
}
