/*
 * Binds the background picker list, where each item's bean type chooses its layout, thumbnail and
 * click action. createBinding builds the shared Glide request options once, and bindItem applies
 * them to every thumbnail. getItemViewType passes bean.type to createBinding as the view type. The
 * selectedPosition field drives the highlight: setSelectedPosition refreshes the old and new rows,
 * and bindItem reads the field back. applyBackground hands a chosen bean to the helper's
 * ImageBackgroundFragment, dispatching on the same type codes that pick the layouts.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.color.GradientColor;
import app.databinding.BackgroundBaseBinding;
import app.databinding.BackgroundColorBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ItemBackgroundStyleBinding;
import app.databinding.RootConstraintBinding2;
import app.request.RequestWrapper;

import format.StringFormatter;

import adapter.BindingListAdapter;

import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundCallbacks;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundFragmentHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundBean;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import core.UnitValue;

import holder.BindingHolder;

public final class BackgroundAdapter extends BindingListAdapter {
    /**
     * Null until the first createBinding call builds it; while it is null, bindItem uses plain
     * options instead.
     */
    public RequestWrapper requestOptions;
    public GradientColor gradientColor;
    public final RequestManager glideManager;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Adapter position of the highlighted row. A value of 0 highlights the container row, and -1
     * means nothing is selected.
     */
    public int selectedPosition;
    public BackgroundFragmentHelper helper;
    /** A cloud background tapped while it was still to be downloaded (applied when the download ends). */
    public selection.PendingSelection pendingSelection;

    public BackgroundAdapter(RequestManager glideManager, LifecycleOwner lifecycleOwner) {
        this.glideManager = glideManager;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void bindItem(BindingHolder holder, Object item, int position) {
        BackgroundArchive archive = (BackgroundArchive) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(archive, "item");
        ViewDataBinding binding = holder.binding;
        if (binding instanceof BackgroundBaseBinding) {
            BackgroundBaseBinding baseBinding = (BackgroundBaseBinding) binding;
            BackgroundBean backgroundBean = archive.bean;
            String path = backgroundBean.path;
            Object model = backgroundBean.isAsset ? StringFormatter.prefixed("file:///android_asset/", path) : TextUtils.isEmpty(backgroundBean.thumbnailUrl) ? backgroundBean.resId : backgroundBean.thumbnailUrl;
            RequestWrapper options = requestOptions;
            // Reached only if bindItem runs before createBinding has set requestOptions; these
            // fallback options have no crop or corner rounding.
            if (options == null) {
                options = new RequestWrapper();
            }
            this.glideManager.load(model).apply(options).into(baseBinding.imageView);
            // Position 0 never shows as selected here, even when selectedPosition is 0.
            boolean selected = position == selectedPosition && position > 0;
            // The cast relies on every BackgroundBaseBinding in this list being an
            // ItemBackgroundStyleBinding.
            ItemBackgroundStyleBinding styleBinding = (ItemBackgroundStyleBinding) baseBinding;
            // set the item variable, mark it dirty and request a rebind
            styleBinding.archive = archive;
            synchronized (styleBinding) {
                styleBinding.dirtyFlags |= 1L;
            }
            styleBinding.notifyPropertyChanged(2);
            styleBinding.requestRebind();
            baseBinding.imageView.setSelected(selected);
            // Posted to the animation view so the Lottie animation starts on a later frame, and
            // only if it is not already running (task type 0).
            baseBinding.animationView.post(new BackgroundPlayTask(binding, 0));
        } else if (binding instanceof ContainerBinding2) {
            ((ContainerBinding2) binding).clContainer.setSelected(selectedPosition == 0);
        }
        // RootConstraintBinding2 rows get no click listener; every other row, the container row
        // included, sends taps through MultiClickListener type 0.
        if (!(binding instanceof RootConstraintBinding2)) {
            binding.getRoot().setOnClickListener(new MultiClickListener(holder, binding, archive, this, 0));
        }
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Built once, on the first call, and shared by all later binds. Despite its name, padding
        // is used as the corner radius: the pixel size of dp_2.
        if (requestOptions == null) {
            requestOptions = new RequestWrapper();
            int padding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
            RequestWrapper options = requestOptions;
            if (options != null) {
                options.setFlag(false);
            }
            RequestWrapper options1 = requestOptions;
            if (options1 != null) {
                options1.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(padding)), true);
            }
        }
        // View type 1 gets the none layout, 5 gets the split layout, and every other type gets the
        // style layout.
        if(viewType != 1){
            if (viewType == 5) return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_bg_list_split, parent, false);
            else return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_background_style, parent, false);
        }else return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_background_none_style, parent, false);
    }

    @Override
    public final int getItemViewType(int position) {
        // The bean type doubles as the view type, so a type-5 bean is inflated with the split
        // layout.
        BackgroundBean bean = ((BackgroundArchive) this.items.get(position)).bean;
        return bean.type;
    }

    public final void applyBackground(int i4, BackgroundBean backgroundBean) {
        // Cleared before the null checks, so every call drops the gradient, even when nothing is
        // applied.
        this.gradientColor = null;
        BackgroundFragmentHelper helper = this.helper;
        if (helper == null || backgroundBean == null) {
            return;
        }
        ImageBackgroundFragment fragment = helper.fragment;
        fragment.getClass();
        int type = backgroundBean.type;
        // Type 1 clears the image background, passing the op id "none".
        if (type == 1) {
            fragment.applyImageBackground(null, "none");
        } else if (type == 6) {
            fragment.updateForColor();
            BackgroundColorBinding colorBinding = fragment.binding;
            if (colorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String selectedColor = colorBinding.colorView.getSelectedColor();

            // The picked colour is stored as a background of type 0 with an empty op id, and the
            // listener is then told with the flag true.
            BackgroundInfo backgroundInfo = fragment.backgroundInfo;
            backgroundInfo.setType(0);
            backgroundInfo.setColorValue(selectedColor);
            backgroundInfo.setOpId("");

            BackgroundCallbacks backgroundCallbacks = fragment.editCallback;
            if (backgroundCallbacks != null) {
                ((DrawRectBackgroundListener) backgroundCallbacks).onBackgroundUpdated(fragment.backgroundInfo, true);
            }
        } else if (type == 3) {
            BackgroundColorBinding colorBinding = fragment.binding;
            if (colorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Blur reuses the seek bar's current progress as its strength, so progress 40 gives
            // strength 40.
            int strength = colorBinding.seekBar.getProgress();
            fragment.applyBlurStrength(strength);
        } else if (type == 2) {
            // Type 2 only opens the image picker; nothing is applied until a result comes back.
            fragment.imagePickerLauncher.launch("");
        } else {
            fragment.applyImageBackground(backgroundBean.isAsset ? StringFormatter.prefixed("assets:/",backgroundBean.path) : backgroundBean.path, backgroundBean.opId);
            fragment.scrollToItem(i4, true);
        }
    }

    public final void setSelectedPosition(int position) {
        // Reselecting the same position is a no-op, so no row is redrawn.
        if (position == this.selectedPosition) {
            return;
        }
        int lastPosition = this.selectedPosition;
        this.selectedPosition = position;
        UnitValue value = UnitValue.INSTANCE;
        // The old and new rows are notified with the same UnitValue payload: the old row to drop
        // its highlight, the new row to gain it.
        notifyItemChanged(lastPosition, value);
        // Passing -1 clears the selection, so only the old row is refreshed.
        if (position == -1) {
            return;
        }
        notifyItemChanged(this.selectedPosition, value);
    }
}
