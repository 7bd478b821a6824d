/*
 * RecyclerView adapter for the tool row of CreateProjectFragment. Items are built lazily by
 * CreateToolItemsAction, and each HomeToolBean's viewType picks the holder: 120 is a side-margin
 * spacer, 121 is a tool with an optional Lottie animation, and 122 is a plain icon-and-label tool.
 * Item spacing is computed from screen width once the RecyclerView has a width, and
 * ExportItemOffsetDecoration applies it.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder;
import com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import app.databinding.ImageLottieBinding;
import app.databinding.ImageTextBinding;
import text.StringFormatter;
import ad.TimelineUtils;
import app.reflect.ViewExtensions;
import media.GlideTransformHolder;
import core.Lazy;
import util.ClipEffectHelper;

import java.util.List;

public final class ToolAdapter extends RecyclerView.Adapter {
    public final CreateProjectFragment fragment;
    /**
     * Zero means not yet computed; onAttachedToRecyclerView uses that to decide whether to
     * measure.
     */
    public int itemSpacing;
    public final Lazy<List<HomeToolBean>> items;
    public final ExportItemOffsetDecoration itemDecoration = new ExportItemOffsetDecoration(this, 4);
    public final Lazy sideMargin = ClipEffectHelper.lazyOf(HomeEntryFactory.sideMarginInit);
    public final Lazy screenWidth = ClipEffectHelper.lazyOf(HomeEntryFactory.screenWidthInit);

    public ToolAdapter(CreateProjectFragment createProjectFragment) {
        Intrinsics.checkNotNullParameter(createProjectFragment, "fragment");
        this.fragment = createProjectFragment;
        this.items = ClipEffectHelper.lazyOf(new CreateToolItemsAction(this));
    }

    public final void updateItemSpacing(RecyclerView recyclerView) {
        int i;
        if (recyclerView.getResources().getBoolean(R.bool.is_tablet)) {
            // Tablets use a fixed 20dp gap, with no minimum applied.
            i = ClipEffectHelper.dpToPx(20.0f);
        } else {
            int dimensionPixelSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.home_tool_item_width);
            // Fits 4.3 items across the width left after side margin; for example, screen 1080,
            // margin 40 and item 200 give (1040 - 860) / 4 = 45.
            int intValue = (int) (((((Number) this.screenWidth.getValue()).intValue() - ((Number) this.sideMargin.getValue()).intValue()) - (dimensionPixelSize * 4.3f)) / 4);
            if (intValue >= 0) {
                i = intValue;
            } else {
                // If 4.3 items overflow, 3.8 items over 3 gaps are used instead; for example, item
                // 260 gives (1040 - 988) / 3 = 17.
                i = (int) ((((((Number) this.screenWidth.getValue()).intValue() - ((Number) this.sideMargin.getValue()).intValue()) - (dimensionPixelSize * 3.8f)) / 3));
            }
            int dpToPx2 = TimelineUtils.dpToPx(6.0f);
            // A 6dp floor catches small or negative fallback results; a cast like (int) -0.75
            // gives 0, which passes the first test and lands here.
            if (i < dpToPx2) {
                i = dpToPx2;
            }
        }
        this.itemSpacing = i;
        ExportItemOffsetDecoration itemOffsetDecoration = this.itemDecoration;
        // Removing before adding keeps a single copy of the decoration and forces offsets to be
        // recomputed with the new spacing.
        recyclerView.removeItemDecoration(itemOffsetDecoration);
        recyclerView.addItemDecoration(itemOffsetDecoration);
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items.getValue()).size();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((HomeToolBean) ((List) this.items.getValue()).get(i)).viewType;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Only the first attach measures, because a later attach finds itemSpacing already set.
        if (this.itemSpacing == 0) {
            if (recyclerView.getWidth() > 0) {
                updateItemSpacing(recyclerView);
            } else {
                // Before layout the width is 0, so measuring waits for a global layout pass.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(11, recyclerView, this));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View view;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof HomeTemplateViewHolder) {
            HomeToolBean homeToolBean = (HomeToolBean) ((List) this.items.getValue()).get(i);
            HomeTemplateViewHolder homeTemplateViewHolder = (HomeTemplateViewHolder) holder;
            Intrinsics.checkNotNullParameter(homeToolBean, "bean");
            ImageLottieBinding binding = homeTemplateViewHolder.binding;
            binding.iconEnd.setImageResource(homeToolBean.drawableRes);
            binding.label.setText(homeToolBean.stringRes);
            View view2 = binding.iconStart;
            Intrinsics.checkNotNullExpressionValue(view2, "ivNewTool");
            // 0 is VISIBLE and 8 is GONE, so the "new" badge takes no space when the tool is not
            // new.
            view2.setVisibility(homeToolBean.isNew ? 0 : 8);
            String str;
            // Lottie is used only when animations are globally enabled and the bean names a
            // non-blank asset, and the static icon becomes INVISIBLE so it keeps its space.
            if (GlideTransformHolder.animationsEnabled && (str = homeToolBean.assetAnimFile) != null && !kotlin.text.StringsKt.isBlank(str)) {
                View view3 = binding.iconEnd;
                Intrinsics.checkNotNullExpressionValue(view3, "ivTool");
                view3.setVisibility(View.INVISIBLE);
                LottieAnimationView lottieAnimationView = binding.animation;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lavTool");
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation(str);
            } else {
                View view4 = binding.iconEnd;
                Intrinsics.checkNotNullExpressionValue(view4, "ivTool");
                view4.setVisibility(View.VISIBLE);
                LottieAnimationView lottieAnimationView2 = binding.animation;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "lavTool");
                lottieAnimationView2.setVisibility(View.GONE);
            }
            view = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            // The click listener gets the holder's owner as well as the bean, while the simple
            // holder's listener gets only the bean.
            ViewExtensions.setClickAction(view, new BeanClickListener2(homeToolBean, homeTemplateViewHolder.owner));
            return;
        }
        // The spacer holder of type 120 matches neither branch and needs no binding.
        if (holder instanceof HomeSimpleViewHolder) {
            HomeToolBean homeToolBean2 = (HomeToolBean) ((List) this.items.getValue()).get(i);
            HomeSimpleViewHolder homeSimpleViewHolder = (HomeSimpleViewHolder) holder;
            Intrinsics.checkNotNullParameter(homeToolBean2, "bean");
            ImageTextBinding imageTextBinding = homeSimpleViewHolder.binding;
            imageTextBinding.iconView.setImageResource(homeToolBean2.drawableRes);
            imageTextBinding.textView.setText(homeToolBean2.stringRes);
            View view5 = imageTextBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view5, "getRoot(...)");
            ViewExtensions.setClickAction(view5, new BeanClickListener(homeToolBean2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (i) {
            default:
                // Any view type other than 120 to 122 throws, so beans must use one of those
                // values.
                throw new IllegalArgumentException(StringFormatter.format("illegal view type: ", i));
            case 120:
                Space space = new Space(viewGroup.getContext(), null);
                int intValue = ((Number) this.sideMargin.getValue()).intValue();
                // Width equals the side margin and -2 is WRAP_CONTENT height, so the spacer insets
                // the first item.
                space.setLayoutParams(new RecyclerView.LayoutParams(intValue, -2));
                return new AnimationItemViewHolder(space);
            case 121:
                // Inflated with the parent for layout params but not attached, as RecyclerView
                // requires.
                Object inflateBinding = AdjustFragmentUtils.inflateBinding(viewGroup, R.layout.item_tool_detail, viewGroup, false);
                Intrinsics.checkNotNull(inflateBinding);
                return new HomeTemplateViewHolder(this, (ImageLottieBinding) inflateBinding);
            case 122:
                Object inflateBinding2 = AdjustFragmentUtils.inflateBinding(viewGroup, R.layout.item_tool_ad, viewGroup, false);
                Intrinsics.checkNotNull(inflateBinding2);
                return new HomeSimpleViewHolder((ImageTextBinding) inflateBinding2);
        }
    }
}
