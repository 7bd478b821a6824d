/*
 * List adapter that draws each BlendingData as a row with an icon and a title. It highlights the
 * row whose mode matches selectedItem. The title comes from a string resource derived from the
 * entry's name, and the entry's own name is shown when no such resource exists. Each row's click
 * is wired to an ActionClickListener that holds the holder, this adapter and the item. The
 * highlight follows whatever selectedItem holds when a row is bound, so rows show a new selection
 * only after they are bound again.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.blending;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import adapter.BindingListAdapter;

import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.Locale;

import kotlin.text.StringsKt;

import functions.Block1;

import app.databinding.ItemMediaBlendingSubviewBinding;

import holder.BindingHolder;

public final class BlendingModeAdapter extends BindingListAdapter {
    /**
     * Callback supplied by the owner at construction and kept for the click path.
     */
    public final Block1 clickCallback;
    public int selectedIndex;
    /**
     * Current choice used to decide highlighting. When it is null, no row is highlighted.
     */
    public BlendingData selectedItem;

    public BlendingModeAdapter(LifecycleCoroutineScope lifecycleOwner, Block1 lambda) {
        clickCallback = lambda;
    }

    @Override
    public final void onBindItem(BindingHolder holder, Object obj, int position) {
        BlendingData item = (BlendingData) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        boolean isSelected;
        ViewDataBinding binding = holder.binding;
        // Bindings of any other type are left untouched.
        if (binding instanceof ItemMediaBlendingSubviewBinding) {
            BlendingData blendingData = this.selectedItem;
            boolean titleSelected = false;
            // Rows match on mode alone, so an entry with the same mode but another name or icon is
            // still shown as selected.
            if (!(blendingData != null && blendingData.mode == item.mode)) {
                isSelected = false;
            } else {
                isSelected = true;
            }
            ItemMediaBlendingSubviewBinding itemBinding = (ItemMediaBlendingSubviewBinding) binding;
            TextView textView = itemBinding.titleText;
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Resources resources = context.getResources();
            Locale locale = Locale.ROOT;
            String lowerCase = item.name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // Key derivation example: "Linear Burn" becomes "linear burn", is trimmed, and then
            // every space becomes "_", giving "linear_burn". The lookup therefore asks for
            // "blending_mode_linear_burn". Locale.ROOT keeps the lower-casing the same whatever
            // the device language is.
            String key = StringsKt.replace(StringsKt.trim(lowerCase).toString(), " ", "_", false);
            // Localized name is looked up as string resource "blending_mode_<name>"; falls back to the raw name
            int identifier = resources.getIdentifier("blending_mode_" + key, "string", context.getPackageName());
            String name = item.name;
            // When no resource matches, getIdentifier returns 0 and getString(0) throws. That
            // exception is caught below, so name keeps the entry's own text.
            try {
                String string = context.getString(identifier);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                name = string;
            } catch (Throwable e) {
                // The failure is wrapped and dropped, so no error reaches the caller.
                ResultKt.createFailure(e);
            }
            textView.setText(name);
            android.widget.ImageView appCompatImageView = itemBinding.iconView;
            appCompatImageView.setImageResource(item.icon);
            // The icon and the title get the same selected state, so they highlight together.
            appCompatImageView.setSelected(isSelected);
            TextView textView2 = itemBinding.titleText;
            if (isSelected) {
                titleSelected = true;
            }
            textView2.setSelected(titleSelected);
            // A new listener is attached on every bind, with action code 2, so a reused row always
            // reports its current item.
            itemBinding.getRoot().setOnClickListener(new ActionClickListener(2, holder, this, item));
        }
    }

    @Override
    public final ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        // Inflates item_media_blending_subview for each new row. The resulting binding is checked
        // as non-null before it is returned.
        ViewDataBinding binding = (ViewDataBinding) AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_media_blending_subview, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row uses the same view type 0, so all rows share one layout.
        return 0;
    }
}
