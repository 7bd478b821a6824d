/*
 * Banner adapter over the shared VipInfoData.infoList: each page shows the item's title and tag
 * directly, and its description goes to ViewUtils.launchTextMetrics together with the coroutine
 * scope held here.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import com.youth.banner.adapter.BannerAdapter;

import app.databinding.GradientTextBinding2;

public final class VipInfoDetailAdapter extends BannerAdapter<VipInfoItem, VipInfoDetailHolder> {
    public final LifecycleCoroutineScope lifecycleOwner;

    public VipInfoDetailAdapter(LifecycleCoroutineScope lifecycleOwner) {
        // Every instance starts from the same static list.
        super(VipInfoData.infoList);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(VipInfoDetailHolder holder, VipInfoItem item, int position, int size) {
        GradientTextBinding2 binding = holder.binding;
        binding.tvTitle.setText(item.title);
        binding.tvTag.setText(item.tag);
        AppCompatTextView tvContent = binding.tvContent;
        // The description is not set on tvContent here; the helper receives the view, the scope
        // and the text.
        ViewUtils.launchTextMetrics(tvContent, this.lifecycleOwner, item.description);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public VipInfoDetailHolder onCreateHolder(ViewGroup parent, int viewType) {
        GradientTextBinding2 binding = (GradientTextBinding2) AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_vipcenter_info_detail, parent, false);
        Intrinsics.checkNotNull(binding);
        return new VipInfoDetailHolder(binding);
    }

    @Override
    public VipInfoDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GradientTextBinding2 binding = (GradientTextBinding2) AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_vipcenter_info_detail, parent, false);
        Intrinsics.checkNotNull(binding);
        return new VipInfoDetailHolder(binding);
    }
}
