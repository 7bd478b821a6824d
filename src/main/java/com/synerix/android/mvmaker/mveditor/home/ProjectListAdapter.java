/*
 * Fills a RecyclerView with icon-and-label rows for the mine VIP list. Each row takes an image id
 * and a string resource id from two lazily loaded HomeEntryFactory lists. Four AppSettings flags
 * are read once in the constructor and returned by the getters. They therefore describe the state
 * when the adapter was built, not the current state.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.base.AppSettings;
import com.vidma.editor.R;

import java.util.List;

import app.databinding.IconTextBinding4;
import helpers.ClipEffectHelper;

public final class ProjectListAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean boolValue;

    // 文字栏位
    public final og.o_2 titles;

    // 图片资源ID栏位
    public final og.o_2 images;

    public ProjectListAdapter(LayoutInflater layoutInflater) {
        this.inflater = layoutInflater;
        // Each flag is read only here, so a later change in AppSettings shows only in a newly
        // built adapter.
        AppSettings appSettings = AppSettings.INSTANCE;
        this.flag1 = AppSettings.firstVipFlag();
        this.flag2 = AppSettings.secondVipFlag();
        this.flag3 = AppSettings.isVip();
        this.boolValue = AppSettings.vipFlag(true);

        this.titles = ClipEffectHelper.lazy(HomeEntryFactory.MINE_VIP_TITLES);
        this.images = ClipEffectHelper.lazy(HomeEntryFactory.MINE_VIP_IMAGES);
    }

    @Override
    public final int getItemCount() {
        // The row count comes from the image list alone; the title list is not consulted.
        return ((List) images.getValue()).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");

        og.o_2 images = this.images;
        List<Integer> imageList = (List<Integer>) images.getValue();
        // The position wraps with a modulo over the image count, so 3 images and position 4 pick
        // index 1. getOrNull then turns a missing entry into resource id 0.
        Integer num = (Integer) kotlin.collections.CollectionsKt.getOrNull(imageList,
                position % ((List) images.getValue()).size());
        int resId = num != null ? num.intValue() : 0;

        IconTextBinding4 iconTextBinding4 = bindingViewHolder.binding;

        iconTextBinding4.iconImage.setImageResource(resId);
        List<Integer> titleList = (List<Integer>) titles.getValue();
        // Titles are read at the raw position, without wrapping. Past the end of the list,
        // getOrNull gives null, which becomes resource id 0.
        Integer num2 = (Integer) kotlin.collections.CollectionsKt.getOrNull(titleList, position);
        int resId2 = num2 != null ? num2.intValue() : 0;
        iconTextBinding4.label.setText(resId2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = inflater;
        int layoutId = R.layout.home_mine_vip_item;
        // RecyclerView attaches item views itself, so the inflated view is not added to the parent
        // here.
        boolean attachToRoot = false;
        IconTextBinding4 binding = (IconTextBinding4) DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup,
                attachToRoot);
        // Throws if data binding returns null for this layout.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        return new BindingViewHolder(binding);
    }

    // The unlock flags this adapter was built with, as ArchiveProjectFragment compares them.

    public final boolean getAllUnlocked() {
        return flag1;
    }

    public final boolean getMusicUnlocked() {
        return flag2;
    }

    public final boolean getMusicOfferEnabled() {
        return flag3;
    }

    public final boolean getProUnlocked() {
        return boolValue;
    }
}
