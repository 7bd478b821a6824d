/*
 * Binds a list of transition archives to three row layouts (a "none" row, a split row and a
 * regular transition row) and keeps track of which one is selected. Regular rows show a VIP label,
 * a dot indicator and a preview animation, and they mark themselves for exposure reporting until
 * their id is in exposedIds. Selection is held in selectedItem and selectedPosition.
 * setSelectedItem reports the pick to onSelect, clears the item's "transition" enabled flag and
 * refreshes both the old and the new row with a payload. A tap that is waiting to be applied is
 * kept as selectedCallback and converted to and from PendingSelection.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapter.BindingListAdapter;

import app.color.GradientColor;

import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.BackgroundPlayTask;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.ContainerConstraintBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.TransitionItemBinding;
import app.databinding.VipLabelBinding3;

import functions.Block1;

import holder.BindingHolder;

import java.util.LinkedHashSet;

import core.UnitValue;

import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;

public final class TransitionAdapter extends BindingListAdapter {
    public final LifecycleOwner lifecycleOwner;
    public final TransitionSelectedHandler onSelect;
    /**
     * Starts at 0, so the first setSelectedItem call also refreshes row 0 as the "previous"
     * selection.
     */
    public int selectedPosition;
    /**
     * Null means nothing is chosen yet; the none-style row then draws itself as selected.
     */
    public TransitionArchive selectedItem;
    public GradientColor selectedCallback;
    /**
     * Ids whose rows already had their exposure taken; rows with these ids are bound with a null
     * exposure tag.
     */
    public final LinkedHashSet exposedIds;
    public final LinkedHashSet pendingExposeIds;

    public TransitionAdapter(LifecycleOwner lifecycleOwner, TransitionSelectedHandler onSelect) {
        this.lifecycleOwner = lifecycleOwner;
        this.onSelect = onSelect;
        this.exposedIds = new LinkedHashSet();
        this.pendingExposeIds = new LinkedHashSet();
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, Object obj, int position) {
        ImageTextBinding2 imageTextBinding;
        String transitionId;
        TransitionInfo transitionInfo1;
        TransitionArchive vm = (TransitionArchive) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(vm, "item");
        ViewDataBinding binding = holder.binding;
        TransitionInfo transitionInfo = vm.transitionInfo;
        if (binding instanceof VipLabelBinding3) {
            TransitionArchive vm2 = selectedItem;
            // transitionId stays null when nothing is selected or the selection has no info or id.
            if (vm2 == null || (transitionInfo1 = vm2.transitionInfo) == null || (transitionId = transitionInfo1.getTransitionId()) == null) {
                transitionId = null;
            }
            // Matches by id, so any row whose id equals the selected id is flagged, and a null row
            // id matches an empty selection. This differs from the identity check used for the
            // selected flag below.
            vm.pendingLoad = Intrinsics.areEqual(transitionId, transitionInfo.getTransitionId());

            boolean vip = vm.transitionInfo.isVipResource();
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean showVip = AppSettings.shouldShowVip(vm.transitionInfo.getTransitionId(), vip);
            View view = ((VipLabelBinding3) binding).vipLabel;
            Intrinsics.checkNotNullExpressionValue(view, "ivVip");
            // 0 is View.VISIBLE and 8 is View.GONE.
            view.setVisibility(showVip ? 0 : 8);
            ((VipLabelBinding3) binding).vipLabel.setRewardParam(RewardParamCreator.createParamFromObject(RewardParam.CREATOR, vm.transitionInfo));
            ((VipLabelBinding3) binding).vipLabel.setImageResource(0);
            TransitionItemBinding transitionItemBinding = (TransitionItemBinding) binding;
            // Selection is shown only when this is the very same archive object as selectedItem.
            // Another object carrying the same id gets pendingLoad true but is drawn unselected.
            transitionItemBinding.transitionItem = new com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionItem(vm.transitionInfo, vm == selectedItem);
            // Mark the bound item as dirty so the binding rebinds it
            synchronized (transitionItemBinding) {
                transitionItemBinding.mDirtyFlags |= 1L;
            }
            // The field is assigned directly instead of through a setter, so the dirty bit, the
            // property notice and the rebind request are what make the layout show the new item;
            // without them a recycled row keeps the previous item.
            transitionItemBinding.notifyPropertyChanged(2);
            transitionItemBinding.requestRebind();
            ((VipLabelBinding3) binding).animation.post(new BackgroundPlayTask(binding, 1));
            View view2 = ((VipLabelBinding3) binding).iconPrimary;
            Intrinsics.checkNotNullExpressionValue(view2, "ivDot");
            TemplateCache.getCategoryPrefs().getClass();
            // The dot shows only while the category prefs mark this item enabled; setSelectedItem
            // clears that flag, so the dot disappears at the next bind after a pick.
            view2.setVisibility(TemplateCategoryCache.isItemEnabled(transitionInfo.state, "transition") ? 0 : 8);

            // Rows are recycled, so the tag must also be cleared explicitly. Otherwise an
            // already-exposed id could inherit a stale TransitionInfo from the row's previous use.
            if (exposedIds.contains(transitionInfo.getTransitionId())) {
                ((VipLabelBinding3) binding).getRoot().setTag(R.id.tag_expose_res_item, null);
            } else {
                ((VipLabelBinding3) binding).getRoot().setTag(R.id.tag_expose_res_item, transitionInfo);
            }
        } else if ((binding instanceof ImageTextBinding2) && (imageTextBinding = (ImageTextBinding2) binding) != null) {
            // The none-style row is selected when nothing is chosen or when the chosen transition
            // is the no-transition one.
            imageTextBinding.ivImage.setSelected(selectedItem == null || selectedItem.transitionInfo.isNoTransition());
            imageTextBinding.tvText.setSelected(selectedItem == null || selectedItem.transitionInfo.isNoTransition());
        }
        if (!(binding instanceof ContainerConstraintBinding)) {
            binding.getRoot().setOnClickListener(new MultiClickListener(holder, this, vm, binding));
        }
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 3) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(from, R.layout.item_data_list_split, viewGroup, false);
            // Throws if the inflate call returned null, instead of handing a null binding to the
            // holder.
            Intrinsics.checkNotNull(binding);
            return binding;
        }
        if (viewType != 1) {
            ViewDataBinding binding = (ViewDataBinding) AdjustFragmentUtils.inflateBinding(viewGroup, R.layout.item_media_transition_subview, viewGroup, false);
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Only regular transition rows register an exposure reporter; none and split rows are
            // never tracked.
            ViewUtils.trackExposure(root, new TransitionExposeReporter(binding, this));

            return binding;
        }
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(from, R.layout.item_transition_none_style, viewGroup, false);
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Order matters. onSelect runs before selectedItem changes, so the handler still sees the
     * previous selection. The old row is refreshed before selectedPosition is overwritten;
     * swapping those steps would refresh only the new row and leave the old one drawn selected.
     * Picking the same position notifies that row twice.
     */
    public final void setSelectedItem(TransitionArchive vm, int position) {
        TransitionInfo transitionInfo = vm.transitionInfo;
        onSelect.invoke(vm);
        selectedItem = vm;
        TemplateCache.getCategoryPrefs().getClass();
        TemplateCategoryCache.clearItemEnabled(transitionInfo.state, "transition");
        // The UnitValue payload asks for a partial rebind of the row rather than a full one.
        notifyItemChanged(selectedPosition, UnitValue.INSTANCE);
        selectedPosition = position;
        notifyItemChanged(position, UnitValue.INSTANCE);
    }

    /**
     * The item tapped before its archive was on the device (kept as selectedCallback, which the
     * row's progress listener applies at 100); null when none is waiting.
     */
    public final selection.PendingSelection getPendingSelection() {
        GradientColor pending = selectedCallback;
        return pending == null ? null : new selection.PendingSelection(pending.extra, pending.data, pending.index);
    }

    /**
     * Null drops any waiting tap. Otherwise a callback of type 5 is built with the adapter in
     * extra and the item in data. getPendingSelection rebuilds a PendingSelection from extra, data
     * and index, so the adapter and item survive a round trip.
     */
    public final void setPendingSelection(selection.PendingSelection pending) {
        if (pending == null) {
            selectedCallback = null;
            return;
        }
        GradientColor callback = new GradientColor(pending.position, null);
        callback.type = 5;
        callback.extra = pending.adapter;
        callback.data = pending.item;
        selectedCallback = callback;
    }

    @Override
    public final int getItemViewType(int position) {
        TransitionArchive vm = (TransitionArchive) items.get(position);
        TransitionInfo transitionInfo = vm.transitionInfo;
        return Intrinsics.areEqual(transitionInfo.getTransitionId(), "none") ? 1 :
                Intrinsics.areEqual(transitionInfo.getTransitionId(), "split_id") ? 3 : 2;
    }
}
