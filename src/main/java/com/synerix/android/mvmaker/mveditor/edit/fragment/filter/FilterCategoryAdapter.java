/*
 * Shows a horizontal list of categories. Each row gets a localized name looked up from string
 * resources, a highlight when it equals selectedItem, and an icon that is shown or hidden by the
 * host's kind. selectCategory moves the highlight by id and refreshes only the old and new rows.
 * submitList keeps selectedItem pointing at an item of the newest list. The host passed to the
 * constructor is read back as a MultiFragmentCallback, and its kind (0, 1 or any other) picks the
 * resource prefix and the icon rule.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import holder.BindingHolder;
import app.databinding.VfxCategoryBinding;
import app.databinding.CategoryItemBinding;
import app.project.DiffCallback;
import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import lazy.LazyValue;
import core.UnitValue;

import java.util.List;
import java.util.Locale;

public final class FilterCategoryAdapter extends DataBindingListAdapter {

    /**
     * Stored under the FilterHost type, but bindItem casts it back to MultiFragmentCallback.
     */
    public final FilterHost host;
    public final Context context;

    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(3);
    /**
     * Compared with equals in bindItem and located with indexOf in selectCategory, so equality of
     * list items decides which row is highlighted.
     */
    public VfxCategoryItem selectedItem;

    public FilterCategoryAdapter(
            @NonNull Context context,
            MultiFragmentCallback host) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.host = host;
    }

    @SuppressLint("DiscouragedApi")
    @Override
    public final void bindItem(
        @NonNull BindingHolder holder,
        @NonNull Object item,
        int position
    ) {
        VfxCategoryItem categoryItem = (VfxCategoryItem) item;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(categoryItem, "item");

        ViewDataBinding baseBinding = holder.binding;
        VfxCategoryBinding binding2 = (VfxCategoryBinding) baseBinding;

        ((CategoryItemBinding) binding2).item = categoryItem;

        // The raw name is the fallback label and is replaced only when a matching string resource
        // is found.
        String name = categoryItem.getName();
        MultiFragmentCallback callback = (MultiFragmentCallback) host;
        int kind = callback.kind;
        Fragment fragment = callback.fragment;
        // Kind 0 uses the background fragment's context with the background_category_name_ prefix.
        // Kind 1 uses the filter panel's context with the filter_category_ prefix. Any other kind
        // keeps the raw name, and so does a fragment whose context is null.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "name");
                ImageBackgroundFragment ibf = (ImageBackgroundFragment) fragment;
                Context ctx = ibf.getContext();
                if (ctx != null) {
                    Resources resources = ctx.getResources();
                    String lowercase = name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
                    // The resource name comes from the lowercased, trimmed name with spaces turned
                    // into underscores, so "Black White " looks up
                    // background_category_name_black_white.
                    int id = resources.getIdentifier(
                            "background_category_name_".concat(
                                    kotlin.text.StringsKt.replace(
                                            kotlin.text.StringsKt.trim(lowercase).toString(), " ", "_", false)
                            ),
                            "string",
                            ctx.getPackageName()
                    );
                    // getIdentifier returns 0 when no such resource exists, and getString(0) then
                    // throws; the catch keeps the raw name and the bind goes on.
                    try {
                        String text = ctx.getString(id);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        name = text;
                    } catch (Throwable ee) {
                        ResultKt.createFailure(ee);
                    }
                }
                break;

            case 1:
                Intrinsics.checkNotNullParameter(name, "name");
                FilterPanelFragment fpf = (FilterPanelFragment) fragment;
                Context ctx2 = fpf.getContext();
                if (ctx2 != null) {
                    String lowercase = name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
                    // Unlike kind 0 the name is neither trimmed nor has its spaces replaced, so
                    // "Vintage" looks up filter_category_vintage, and any other name falls back to
                    // the raw text unless a resource of exactly that name exists.
                    int  id2= ctx2.getResources().getIdentifier(
                            "filter_category_" + lowercase, "string", ctx2.getPackageName());
                    try {
                        String text = ctx2.getString(id2);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        name = text;
                    } catch (Throwable ee2) {
                        ResultKt.createFailure(ee2);
                    }
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(name, "name");
                break;
        }
        TextView tv = binding2.nameText;
        tv.setText(name);

        // Both the root and the label get the selected state, so state selectors on either view
        // can style the highlighted row.
        boolean isSelected = Intrinsics.areEqual(selectedItem, categoryItem);
        binding2.getRoot().setSelected(isSelected);
        binding2.nameText.setSelected(Intrinsics.areEqual(selectedItem, categoryItem));

        // 0 is View.VISIBLE and 4 is View.INVISIBLE; an invisible icon still takes up its space in
        // the row.
        int visibility = 0;
        // Kinds 0 and 1 always hide the icon; for other kinds it stays visible only when
        // TemplateCategoryCache lists the category id as a subtype of "transition".
        switch (callback.kind) {
            case 0:
            case 1:
                visibility = 4;
                break;
            default:
                LazyValue lazyCategoryPrefs = TemplateCache.lazyCategoryPrefs;
                String id = categoryItem.getId();
                Intrinsics.checkNotNullParameter(id, "subtype");
                app.template2.TemplateCategoryPrefs categoryPrefs = TemplateCache.getCategoryPrefs();
                categoryPrefs.getClass();
                boolean contain = TemplateCategoryCache.containsSubtype("transition", id);

                if (contain) {
                    break;
                }

                visibility = 4;
                break;

        }
        binding2.iconView.setVisibility(visibility);
    }

    @Override
    public final ViewDataBinding createBinding(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the adapter's context and without a parent, so nothing is attached here.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_effect_category,
                null,
                false
        );
        VfxCategoryBinding binding2 = (VfxCategoryBinding) binding;

        View root = binding2.getRoot();
        // The listener is attached once for each row that is created, not again on each bind, and
        // it gets mode 1, the binding and this adapter.
        root.setOnClickListener(new ClickDispatcher(1, binding2, this));
        Intrinsics.checkNotNullExpressionValue(binding, "also(...)");
        return (VfxCategoryBinding) binding;

    }

    /**
     * Does nothing when the id already matches the selection. Otherwise it scans the current list
     * for the first item with that id, stores it, and notifies the old row (when it is in the
     * list) and the new row, each with a payload. If no item has the id, the selection stays as it
     * was.
     */
    public final void selectCategory(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        VfxCategoryItem vi = selectedItem;
        if (Intrinsics.areEqual(vi != null ? vi.getId() : null, categoryId)) {
            return;
        }
        VfxCategoryItem vi2 = selectedItem;
        int i = -1;
        if (vi2 != null) {
            // The old position is read before selectedItem is overwritten; -1 means there was no
            // selection or it is not in the current list, and then no old row is refreshed.
            i = getCurrentList().indexOf(vi2);
        }
        List vis = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(vis, "getCurrentList(...)");
        int index = 0;
        for (Object obj : vis) {
            int index2 = index + 1;
            // Stops the index from wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            VfxCategoryItem item = (VfxCategoryItem) obj;
            if (Intrinsics.areEqual(item.getId(), categoryId)) {
                selectedItem = item;
                UnitValue i2 = UnitValue.INSTANCE;
                if (i != -1) {
                    notifyItemChanged(i, i2);
                }
                notifyItemChanged(index, i2);
                return;
            }
            index = index2;
        }


    }

    @Override
    public final void submitList(List vis) {
        // ListAdapter diffs the new list in the background, so getCurrentList may still return the
        // old list here; the check below therefore uses vis directly.
        super.submitList(vis);
        VfxCategoryItem vi = selectedItem;
        // The selection is reset to the first item when there is none or the new list lacks it,
        // and an empty list sets it to null. A null list leaves an existing selection as it is.
        if (vi == null || (vis != null && !kotlin.collections.CollectionsKt.contains(vis, vi))) {
            Object obj = null;
            if (vis != null) {
                obj = kotlin.collections.CollectionsKt.firstOrNull(vis);
            }
            selectedItem = (VfxCategoryItem) obj;
        }
    }

}
