/*
 * Feeds a staggered grid of AI style templates. Position 0 is a full-width header, positions 1 to
 * templates.size() show templates in list order, and the last position is a full-width spacer.
 * onCreateViewHolder inflates one layout per view type and wraps every binding in an
 * AiSpaceViewHolder. onBindViewHolder then picks its work by the binding's class, not by view
 * type. Clicks on the header and on template rows go to handlers built around the host
 * AiLabHostFragment, which also supplies the Glide loader for cover images.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ad.TimelineUtils;
import app.databinding.FrameOverlayBinding;
import app.databinding.SimpleBaseBinding;
import app.databinding.TwoImageButtonBinding;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.bumptech.glide.RequestBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import com.youth.banner.util.BannerUtils;
import app.reflect.ViewExtensions;

import java.util.ArrayList;
import java.util.List;
import android.graphics.drawable.Drawable;

public final class AiTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AiLabHostFragment host;

    public final List<AiStyleWrapper> templates;
    /**
     * Pixel size of R.dimen.dp_8, read once in the constructor and passed to
     * BannerUtils.setBannerRound as the corner radius of each cover image.
     */
    public final int spacing;

    public AiTemplateAdapter(AiLabHostFragment aiLabHostFragment, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "templates");
        this.host = aiLabHostFragment;
        this.templates = arrayList;
        this.spacing = aiLabHostFragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
    }

    @Override
    public final int getItemCount() {
        // The two extra rows are the header and the trailing spacer. With 5 templates the count is
        // 7: positions 1 to 5 are templates and 6 is the spacer. An empty list still gives 2 rows.
        return this.templates.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // With an empty list the count is 2. Position 0 returns 0 at the first check, and position
        // 1 is the last row, so it returns 2 and no type 1 row exists.
        return position == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created by onCreateViewHolder is an AiSpaceViewHolder, so this cast holds.
        // The spacer's SimpleBaseBinding matches neither branch below and is left unbound.
        AiSpaceViewHolder aiSpaceViewHolder = (AiSpaceViewHolder) holder;
        Intrinsics.checkNotNullParameter(aiSpaceViewHolder, "holder");
        androidx.databinding.ViewDataBinding binding2 = aiSpaceViewHolder.binding;
        boolean isLabItem = binding2 instanceof FrameOverlayBinding;
        AiLabHostFragment aiLabHostFragment = this.host;
        if (isLabItem) {
            FrameOverlayBinding frameOverlayBinding = (FrameOverlayBinding) binding2;
            AppCompatImageView appCompatImageView = frameOverlayBinding.ivTtI;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivTtI");
            // Each bind of the header attaches new handlers holding the host to all four of its
            // click targets.
            ViewExtensions.setClickAction(appCompatImageView, new CollapseListClick(aiLabHostFragment));
            AppCompatImageView appCompatImageView2 = frameOverlayBinding.ivItI;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivItI");
            ViewExtensions.setClickAction(appCompatImageView2, new ExpandListClick(aiLabHostFragment));
            FrameLayout frameLayout = frameOverlayBinding.btnTtI;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "btnTtI");
            ViewExtensions.setClickAction(frameLayout, new CollapseListenerClick(aiLabHostFragment));
            FrameLayout frameLayout2 = frameOverlayBinding.btnItI;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "btnItI");
            ViewExtensions.setClickAction(frameLayout2, new ExpandClickListener(aiLabHostFragment));
            return;
        }
        if (binding2 instanceof TwoImageButtonBinding) {
            TwoImageButtonBinding twoImageButtonBinding = (TwoImageButtonBinding) binding2;
            // Positions are shifted by one for the header, so position 3 reads templates[2]. An
            // index outside the list returns without binding.
            int index = position - 1;
            if (index < 0 || index > CollectionsKt.getLastIndex(this.templates)) {
                return;
            }
            AiStyleWrapper aiStyleWrapper = this.templates.get(index);
            AIStyleModel aIStyleModel = aiStyleWrapper.model;
            // A wrapper with no model returns without binding, so a recycled row keeps the image,
            // tag, badge and click action set by its previous bind.
            if (aIStyleModel != null) {
                boolean newResource = aiStyleWrapper.isNew;
                // Stores the model on the row root under R.id.tag_expose_res_item, so the view
                // itself carries the model it currently shows.
                twoImageButtonBinding.getRoot().setTag(R.id.tag_expose_res_item, aIStyleModel);
                int defaultValue = AiLabHostFragment.DEFAULT_VALUE;
                // Loads the cover through the host's Glide. ic_ai_template_default is shown while
                // the image loads and when the model passed to load is null.
                RequestBuilder<Drawable> request = aiLabHostFragment.getGlide().load(aIStyleModel.getCoverUrl())
                        .apply(l4.b_2.a()).placeholder(R.drawable.ic_ai_template_default)
                        .fallback(R.drawable.ic_ai_template_default);
                AppCompatImageView appCompatImageView3 = twoImageButtonBinding.leftImageView;
                request.into(appCompatImageView3);
                BannerUtils.setBannerRound(appCompatImageView3, this.spacing);
                View view = twoImageButtonBinding.ivNew;
                Intrinsics.checkNotNullExpressionValue(view, "ivNew");
                // 0 and 8 are View.VISIBLE and View.GONE, so the new badge takes no space when the
                // wrapper is not marked new.
                view.setVisibility(newResource ? 0 : 8);
                TwoImageButtonBinding aiStyleTemplateItemBinding = twoImageButtonBinding;
                View viewG = aiStyleTemplateItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(viewG, "getRoot(...)");
                // The handler captures this bind's holder, adapter, host, binding and model.
                ViewExtensions.setClickAction(viewG, new StyleItemClickHandler(aiSpaceViewHolder, this, aiLabHostFragment, aiStyleTemplateItemBinding, aIStyleModel));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 0) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. setFullSpan(true) makes the header
            // cross every column of the staggered grid.
            AiSpaceViewHolder aiSpaceViewHolder = new AiSpaceViewHolder((FrameOverlayBinding) AdjustFragmentUtils.inflateBinding(viewGroup, R.layout.item_ai_template_lab, viewGroup, false));
            View viewG = aiSpaceViewHolder.binding.getRoot();
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            viewG.setLayoutParams(layoutParams);
            return aiSpaceViewHolder;
        }
        // Any view type other than 0 and 2 becomes a template row. Its ExposeStyleItemTask is
        // attached once, when the holder is created, not on each bind.
        if (viewType != 2) {
            TwoImageButtonBinding aiStyleTemplateItemBinding = (TwoImageButtonBinding) AdjustFragmentUtils.inflateBinding(viewGroup, R.layout.item_ai_style_template, viewGroup, false);
            View viewG2 = aiStyleTemplateItemBinding.getRoot();
            TwoImageButtonBinding aiStyleTemplateItemBinding2 = aiStyleTemplateItemBinding;
            Intrinsics.checkNotNullExpressionValue(viewG2, "getRoot(...)");
            ViewUtils.setOnClickAction(viewG2, new ExposeStyleItemTask(aiStyleTemplateItemBinding2, this.host));
            return new AiSpaceViewHolder(aiStyleTemplateItemBinding2);
        }
        AiSpaceViewHolder aiSpaceViewHolder2 = new AiSpaceViewHolder((SimpleBaseBinding) AdjustFragmentUtils.inflateBinding(viewGroup, R.layout.item_space, viewGroup, false));
        View viewG3 = aiSpaceViewHolder2.binding.getRoot();
        // The spacer spans all columns with a fixed height of 90 dp, converted to pixels by
        // TimelineUtils.dpToPx.
        StaggeredGridLayoutManager.LayoutParams spaceLayoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, TimelineUtils.dpToPx(90.0f));
        spaceLayoutParams.setFullSpan(true);
        viewG3.setLayoutParams(spaceLayoutParams);
        return aiSpaceViewHolder2;
    }
}
