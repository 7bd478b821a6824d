/*
 * Binds each FilterItemState row of the filter list: it passes the state to the row's data
 * binding, loads the cover with Glide, marks the row selected when it equals selectedFilter and
 * draws a divider where the category changes. The VIP badge, exposure tag and name background are
 * recomputed on every bind from app settings, visibleKeys and the host's pendingFilters.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import android.graphics.drawable.Drawable;
import android.view.View;

import holder.BindingHolder;
import core.BeatPosition;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.FilterItemBinding;
import app.databinding.VipLabelBinding2;
import app.request.RequestWrapper;
import strings.BuilderFactory;
import text.StringFormatter;
import com.bumptech.glide.load.MultiTransformation;
import util.ClipEffectHelper;

public final class FilterListAdapter extends FilterEffectAdapter {
    public final FilterPanelFragment host;

    /**
     * super receives lifecycleOwner before the non-null check runs.
     */
    public FilterListAdapter(com.bumptech.glide.RequestManager glideRequests, String source, FilterPanelFragment filterPanelFragment, androidx.lifecycle.LifecycleOwner lifecycleOwner, EditViewModel editViewModel, AdapterCallback adapterCallback) {
        super(glideRequests, lifecycleOwner, editViewModel, source, adapterCallback);
        this.host = filterPanelFragment;
        Intrinsics.checkNotNull(lifecycleOwner);
    }

    @Override
    public final void bindItem(BindingHolder bindingHolder, Object obj, int position) {
        // The list holds FilterItemState objects, so the cast fails for anything else.
        FilterItemState filterItemState = (FilterItemState) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(filterItemState, "item");
        FilterItemBinding filterItemBinding = (FilterItemBinding) bindingHolder.binding;
        VipLabelBinding2 bindingImpl = (VipLabelBinding2) filterItemBinding;
        bindingImpl.filterItem = filterItemState;
        // The dirty flag is set under the binding's lock, then a property change and a rebind are
        // requested so the layout re-reads filterItem.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1;
        }
        bindingImpl.notifyPropertyChanged(9);
        bindingImpl.requestRebind();
        // FilterItemState does not override equals, so selection is by identity.
        boolean selected = Intrinsics.areEqual(filterItemState, this.selectedFilter);
        // The label is null when the item's cover URL was empty.
        Object cover = filterItemState.label.get();
        com.bumptech.glide.RequestBuilder<Drawable> request = this.glideRequests.load(cover).placeholder(R.drawable.filter_place_holder);
        // Request options are built once per adapter and reused for every row: centre crop, then
        // corners rounded with a 2 dp radius converted to pixels.
        if (this.bindingHelper == null) {
            this.bindingHelper = new RequestWrapper();
            int radius = ClipEffectHelper.dpToPx(2.0f);
            RequestWrapper bindingHelper = this.bindingHelper;
            if (bindingHelper != null) {
                bindingHelper.skipMemoryCache(false);
            }
            RequestWrapper bindingHelper2 = this.bindingHelper;
            if (bindingHelper2 != null) {
                bindingHelper2.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)), true);
            }
        }
        RequestWrapper options = this.bindingHelper;
        Intrinsics.checkNotNull(options);
        request.apply(options).into(filterItemBinding.iconView);
        boolean showDivider = false;
        // A divider shows above a row whose category key differs from the previous row's; e.g.
        // keys A, A, B give a divider only at position 2, and position 0 never gets one.
        if (position > 0 && !Intrinsics.areEqual(filterItemState.item.category.getKey(), ((FilterItemState) getCurrentList().get(position - 1)).item.category.getKey())) {
            showDivider = true;
        }
        filterItemBinding.iconView.setSelected(selected);
        filterItemBinding.nameText.setSelected(selected);
        View spLine = filterItemBinding.spLine;
        Intrinsics.checkNotNullExpressionValue(spLine, "spLine");
        spLine.setVisibility(showDivider ? 0 : 8);
        FilterItem filterItem = filterItemState.item;
        boolean vip = filterItem.vip;
        String key = BuilderFactory.concat(filterItem.category.getName(), "_", filterItem.name);
        // The badge key is category name, "_" and filter name; the badge is GONE when the item is
        // checked or AppSettings.needsVip reports it unlocked.
        boolean locked = AppSettings.needsVip(key, vip);
        View ivVip = filterItemBinding.ivVip;
        Intrinsics.checkNotNullExpressionValue(ivVip, "ivVip");
        ivVip.setVisibility((filterItemState.checked || !locked) ? 8 : 0);
        filterItemBinding.ivVip.setRewardParam(RewardParamCreator.createParamFromObject(RewardParam.CREATOR, filterItemState.item));
        filterItemBinding.ivVip.setSelected(selected);
        filterItemBinding.animationView.post(new androidx.activity.DispatchRunnable(filterItemBinding, 27));
        filterItemBinding.getRoot().setOnClickListener(new MultiClickListener(bindingHolder, this, filterItemState, filterItemBinding, 1));
        String exposeKey = StringFormatter.builderOf(filterItem.category.getName(), "_").append(filterItem.name).toString();
        // The exposure tag is always written, to the item only while its key is not in
        // visibleKeys, so a recycled row never keeps the previous item's tag.
        if (this.visibleKeys.contains(exposeKey)) {
            filterItemBinding.getRoot().setTag(R.id.tag_expose_res_item, null);
        } else {
            filterItemBinding.getRoot().setTag(R.id.tag_expose_res_item, filterItemState.item);
        }
        FilterItemBinding itemBinding = (FilterItemBinding) bindingHolder.binding;
        // pendingFilters is looked up by category key; when an entry exists its second value
        // becomes the name's background, otherwise the background is left as it was.
        BeatPosition stickerUpdateBean = (BeatPosition) host.pendingFilters.get(filterItemState.item.category.getKey());
        if (stickerUpdateBean != null) {
            itemBinding.nameText.setBackground((Drawable) stickerUpdateBean.getSecond());
        }
    }
}
