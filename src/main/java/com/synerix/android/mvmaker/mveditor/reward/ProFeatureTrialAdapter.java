/*
 * Binds the rows of the export pro-feature trial dialog. Each RewardItem2 row shows a title, a
 * secondary label and an unlock state taken from RewardPrefs.isUnlocked. Unlocked rows get the
 * unlocked look and no click action. Locked rows offer either an ad when item.enabled, handled by
 * WatchAdClickHandler, or the continue path through ProExportContinueClickHandler. The dialog is
 * shared state: its resources supply text colours, and its selected-features set limits the
 * ad-show report to once per key. createBinding supplies the ItemHeaderBinding that bindItem casts
 * to.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import adapter.BindingListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import app.databinding.ItemHeaderBinding;
import helpers.ClipEffectHelper;
import app.iap.sku.RewardItem2;
import holder.BindingHolder;
import app.reflect.ViewExtensions;

import java.util.Set;

public final class ProFeatureTrialAdapter extends BindingListAdapter {
    /**
     * Owning dialog; every locked bind reads its resources and selected-feature set, and the
     * continue handler receives it.
     */
    public final ExportProFeatureTrialDialog dialog;

    public ProFeatureTrialAdapter(ExportProFeatureTrialDialog exportProFeatureTrialDialog) {
        this.dialog = exportProFeatureTrialDialog;
    }

    @Override
    public final void bindItem(BindingHolder holder, Object obj, int i) {
        CharSequence charSequence;
        RewardItem2 item = (RewardItem2) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemHeaderBinding binding = (ItemHeaderBinding) holder.binding;
        TextView textView = binding.tvSecondary;
        RewardParam param = item.item;
        // i2 acts as a flag that is 1 only for type 0, which makes the secondary text the raw key.
        // Other types use simpleName and fall back to label when simpleName is empty; for example,
        // simpleName "" and label "Filters" give "Filters".
        int i2 = 0;
        if (param.type == 0) {
            i2 = 1;
        }
        String key = param.key;
        String label = item.label;
        String simpleName = item.simpleName;
        if (i2 != 0) {
            charSequence = key;
        } else {
            charSequence = simpleName.length() == 0 ? label : simpleName;
        }
        textView.setText(charSequence);
        // The title defaults to label. For type 1 it switches to simpleName when the value derived
        // from resourceId is null or empty, and a null resourceId also takes that path.
        String title = label;
        if (param.type == 1) {
            String rawKey = param.resourceId;
            String resId = rawKey != null ? kotlin.text.p_2.e2('_', rawKey, rawKey) : null;
            if (resId == null || resId.length() == 0) {
                title = simpleName;
            }
        }
        TextView textView2 = binding.tvTitle;
        textView2.setText(title);
        textView2.setSelected(true);
        RewardParam userType = param;
        // Rows are recycled, so each branch sets every view it changes. The unlocked branch hides
        // tvTertiary (8 is View.GONE) and clears the click listener. The locked path below
        // deselects llHeader, restores visibility (0 is View.VISIBLE) and installs a new click
        // action.
        if (RewardPrefs.isUnlocked(userType)) {
            binding.llHeader.setBackgroundResource(R.drawable.bg_pro_icon_btn_press);
            binding.llHeader.setSelected(true);
            TextView tvUnlock = binding.tvTertiary;
            Intrinsics.checkNotNullExpressionValue(tvUnlock, "tvUnlock");
            tvUnlock.setVisibility(8);
            binding.ivIcon.setImageResource(R.drawable.set_ic_unlock);
            AppCompatImageView ivFeatureIcon = binding.ivBack;
            Intrinsics.checkNotNullExpressionValue(ivFeatureIcon, "ivFeatureIcon");
            ViewUtils.loadImage(ivFeatureIcon, item.type, 0L, null, 14);
            // Without this, a recycled row that was locked before would keep its ad or continue
            // click action.
            binding.getRoot().setOnClickListener(null);
            return;
        }
        if (binding.llHeader.isSelected()) {
            binding.llHeader.setSelected(false);
        }
        TextView tvUnlock2 = binding.tvTertiary;
        Intrinsics.checkNotNullExpressionValue(tvUnlock2, "tvUnlock");
        if (tvUnlock2.getVisibility() != 0) {
            tvUnlock2.setVisibility(0);
        }
        AppCompatImageView ivFeatureIcon2 = binding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivFeatureIcon2, "ivFeatureIcon");
        ViewUtils.loadImage(ivFeatureIcon2, item.type, 0L, null, 14);
        if (item.enabled) {
            binding.ivIcon.setImageResource(R.drawable.pop_features_icon_ads);
            binding.tvTertiary.setText(R.string.vidma_iap_unblock_all);
            TextView textView3 = binding.tvTertiary;
            Resources resources = this.dialog.getResources();
            textView3.setTextColor(resources.getColor(R.color.ab_white, null));
            binding.llHeader.setBackgroundResource(R.drawable.bg_pro_icon_ad_btn);
            // The set lives on the dialog, so rebinding the same row while scrolling does not
            // report ve_ads_incentive_show again for its key.
            Set selectedFeatures = this.dialog.getSelectedFeatures();
            // Report each reward ad offer only once per dialog
            if (selectedFeatures.contains(key) == false) {
                selectedFeatures.add(key);
                com.google.common.base.m_2.l0("ve_ads_incentive_show", new ProExportEntranceEventBundle(item));
                ClipEffectHelper.reportRewardShow(userType);
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewExtensions.setClickAction(root, new WatchAdClickHandler(this, item));
        } else {
            binding.ivIcon.setImageResource(R.drawable.set_ic_lock);
            binding.tvTertiary.setText(R.string.vidma_iap_unblock_all);
            TextView textView4 = binding.tvTertiary;
            Resources resources2 = this.dialog.getResources();
            textView4.setTextColor(resources2.getColor(R.color.ab_black, null));
            binding.llHeader.setBackgroundResource(R.drawable.bg_pro_icon_vip_btn);
            View root2 = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            // The continue handler receives the dialog itself, not this adapter as the ad handler
            // does.
            ViewExtensions.setClickAction(root2, new ProExportContinueClickHandler(item, this.dialog));
        }
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        // bindItem casts holder.binding to ItemHeaderBinding, so this layout must keep producing
        // that binding class.
        ViewDataBinding binding = AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.layout_pro_feature, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return (ItemHeaderBinding) binding;
    }

    /** The rows' items (RewardItem2), as the dialog reads them. */
    @SuppressWarnings("unchecked")
    public final java.util.List<RewardItem2> getCurrentList() {
        // The double cast checks no element; a non-RewardItem2 entry in items fails only when it
        // is read as one.
        return (java.util.List<RewardItem2>) (java.util.List<?>) items;
    }
}
