/*
 * Binds one category of animation choices into a RecyclerView and logs analytics events for them.
 * getItemCount and onBindViewHolder both read the view model's animationsByType list under
 * categoryId, and the highlight comes from SubtitleAnimationViewModel.currentInfo for the same
 * category. Item views get a ClickDispatcher on their cover and an ExposeResItemAction on their
 * root, while selectItem and onItemReady route taps to reportTry and reportPreview. Those report
 * methods deduplicate through key collections held on the view model, so each id_text key is
 * logged at most once for as long as that view model keeps them.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Idle;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Progress;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationState;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.bumptech.glide.Glide;
import com.google.common.base.AnalyticsHelper;
import com.vidma.editor.R;
import com.youth.banner.util.BannerUtils;

import app.databinding.VipLabelBinding;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import utils.TimelineUtils;

/**
 * Lists one category's animations. The adapter position equals the index in the animationsByType list
 * for categoryId. Position 0 is the "none" item and position 1 is a divider.
 */
public final class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared source of the animation lists, the current config, and the previewKeys, tryKeys and
     * exposedKeys collections used to deduplicate events.
     */
    public final SubtitleAnimationViewModel viewModel;
    public final RecyclerView recyclerView;
    /**
     * Key into animationsByType and the category passed to currentInfo; it is final, so one
     * adapter serves one category for its whole life.
     */
    public final int categoryId;
    public AnimationState pendingItem;
    /** The editor's view model of the caption page that shows this list (set by the page). */
    public com.synerix.android.mvmaker.mveditor.edit.EditViewModel editViewModel;

    public AnimationAdapter(
            SubtitleAnimationViewModel animViewModel,
            RecyclerView recyclerView,
            int categoryId
    ) {
        this.viewModel = animViewModel;
        this.recyclerView = recyclerView;
        this.categoryId = categoryId;
    }

    /**
     * Reads the duration for the item's animation id from the current config, and a null config
     * gives 1000 before any id is checked. For example id "out" returns
     * config.outEffect.durationMs, and an id such as "fade" hits the default and returns 1000.
     */
    public final int getDuration(AnimationWrapper combo) {
        AnimationConfig config = viewModel.getConfigLiveData().getValue();
        if (config == null) {
            return 1000;
        }
        String type = combo.animation.getId();
        // Each case matches a String hashCode and then confirms it with equals, so a hash
        // collision still falls back to 1000. "loop" and "combo" both read the loop/combo slot.
        switch (type.hashCode()) {
            case 3365:
                return type.equals("in") ? config.inEffect.durationMs : 1000;
            case 110414:
                return type.equals("out") ? config.outEffect.durationMs : 1000;
            case 3327652:
                return type.equals("loop") ? config.loopOrComboEffect.durationMs : 1000;
            case 94843278:
                return type.equals("combo") ? config.loopOrComboEffect.durationMs : 1000;
            default:
                return 1000;
        }
    }

    /**
     * Builds the key from the animation's id and text, e.g. id "in" with text "t1" gives "in_t1",
     * and logs only the first preview of each key; caption items and every other type go to
     * different event names with different bundle setters.
     */
    public final void reportPreview(final AnimationWrapper item) {
        String id = item.animation.getId();
        AnimationInfo animation = item.animation;
        String text = animation.getText();
        String key = id + "_" + text;
        if (!viewModel.previewKeys.contains(key)) {
            viewModel.previewKeys.add(key);
            if (Objects.equals(animation.getType(), "caption")) {
                AnalyticsHelper.logEvent(
                        "ve_6_7_text_animation_res_preview",
                        new TypeWrapperBundleSetter(id, item)
                );
            } else {
                AnalyticsHelper.logEvent(
                        "ve_3_27_animation_res_preview",
                        new TypeWrapperIdFromBundleSetter(id, item)
                );
            }
        }
    }

    /** A tapped item is tried: logged once per item (reportTry). */
    public final void selectItem(AnimationWrapper item) {
        reportTry(item);
    }

    /** A tapped item that is already downloaded is previewed at once: logged as a preview. */
    public final void onItemReady(AnimationWrapper item) {
        reportPreview(item);
    }

    /**
     * Same dedupe as reportPreview but on tryKeys, a separate collection, so one item can be
     * logged once as tried and once more as previewed.
     */
    public final void reportTry(final AnimationWrapper item) {
        AnimationInfo animation = item.animation;
        String id = animation.getId();
        String text = animation.getText();
        String key = id + "_" + text;
        if (!viewModel.tryKeys.contains(key)) {
            viewModel.tryKeys.add(key);
            if (Objects.equals(animation.getType(), "caption")) {
                AnalyticsHelper.logEvent(
                        "ve_6_7_text_animation_res_try",
                        new TypeWrapperLogBundleSetter(id, item)
                );
            } else {
                AnalyticsHelper.logEvent(
                        "ve_3_27_animation_res_try",
                        new TypeWrapperSourceBundleSetter(id, item)
                );
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both when categoryId has no entry and when its entry is null; otherwise the
        // full list size, so indices 0 and 1 still count as positions even though binding never
        // draws them as animations.
        SparseArray<List<AnimationWrapper>> categoryMap = viewModel.animationsByType;
        if (categoryMap.indexOfKey(categoryId) < 0) {
            return 0;
        }
        List<AnimationWrapper> wrappers = (List<AnimationWrapper>) viewModel.animationsByType.get(categoryId);
        return wrappers != null ? wrappers.size() : 0;
    }


    /**
     * Only position 1 gets view type 1; onCreateViewHolder builds a plain divider for any type
     * other than 0, and every other position gets the inflated item layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 1 holds the divider view.
        if (position == 1) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not an AnimationBindingViewHolder is left exactly as
        // onCreateViewHolder made it.
        AnimationBindingViewHolder animationBindingViewHolder = holder instanceof AnimationBindingViewHolder ? (AnimationBindingViewHolder) holder : null;
        if (animationBindingViewHolder != null) {
            VipLabelBinding bindingViewHolder = animationBindingViewHolder.binding;
            if (bindingViewHolder != null) {
                AnimationEffectStatus selectedAnimation =
                        SubtitleAnimationViewModel.currentInfo(viewModel, categoryId);
                // An item is highlighted only when the category's current status has a selectPos
                // equal to this adapter position; with no status nothing is highlighted, not even
                // the none item.
                boolean selected = (selectedAnimation != null && selectedAnimation.selectPos == position);
                bindingViewHolder.closeIcon.setSelected(selected);
                bindingViewHolder.footer.setSelected(selected);
                // titleText copies closeIcon's state, which was set just above, so all three views
                // always agree.
                bindingViewHolder.titleText.setSelected(bindingViewHolder.closeIcon.isSelected());

                Context context = bindingViewHolder.root.getContext();
                // Position 0 is reset view by view because a recycled holder may still carry an
                // earlier item's image request, progress views, disabled root, VIP label and
                // exposure tag.
                if (position == 0) {
                    // Clearing the Glide request stops an earlier load from landing on the none
                    // icon after the drawable resource is set.
                    Glide.with(context).clear(bindingViewHolder.closeIcon);
                    bindingViewHolder.closeIcon.setClipToOutline(false);
                    bindingViewHolder.closeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    bindingViewHolder.closeIcon.setImageResource(R.drawable.edit_animation_none);
                    bindingViewHolder.titleText.setText(context.getString(R.string.none));
                    View pbVfx = bindingViewHolder.animation;
                    pbVfx.setVisibility(View.GONE);
                    View vfxMask = bindingViewHolder.container;
                    vfxMask.setVisibility(View.GONE);
                    bindingViewHolder.root.setEnabled(true);
                    View ivDownloadState = bindingViewHolder.icon;
                    ivDownloadState.setVisibility(View.GONE);
                    VipLabelImageView ivVip = bindingViewHolder.vipLabel;
                    ivVip.setVisibility(View.GONE);
                    // A null tag keeps the none item out of exposure reporting.
                    bindingViewHolder.root.setTag(R.id.tag_expose_res_item, null);
                } else {
                    // Undoes the none item's CENTER_INSIDE and rounds the cover corners by 4 dp.
                    bindingViewHolder.closeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    BannerUtils.setBannerRound(bindingViewHolder.closeIcon, TimelineUtils.dpToPx(4.0F));
                    List<AnimationWrapper> wrappers = (List<AnimationWrapper>) viewModel.animationsByType.get(categoryId);
                    // getOrNull yields null for a position past the list end, and each later step
                    // checks for a null wrapper before using it.
                    AnimationWrapper wrapper = wrappers != null ? CollectionsKt.getOrNull(wrappers, position) : null;
                    bindingViewHolder.vipLabel.setSelected(selected);
                    boolean isReady = wrapper != null ? wrapper.isReady() : false;
                    // The VIP label shows only for items whose isReady is true, and then gets
                    // reward parameters built from the animation object.
                    bindingViewHolder.vipLabel.setVisibility(isReady ? View.VISIBLE : View.GONE);
                    if (isReady && ((wrapper != null ? wrapper.animation : null) != null)) {
                        bindingViewHolder.vipLabel.setRewardParam(RewardParamCreator.createParamFromObject(RewardParam.CREATOR, wrapper.animation));
                    }
                    if (wrapper != null) {
                        if (wrapper.isFxDownloaded()) {
                            View pbVfx = bindingViewHolder.animation;
                            pbVfx.setVisibility(View.GONE);
                            View vfxMask = bindingViewHolder.container;
                            vfxMask.setVisibility(View.GONE);
                            bindingViewHolder.root.setEnabled(true);
                            View ivDownloadState = bindingViewHolder.icon;
                            ivDownloadState.setVisibility(View.GONE);
                        } else {
                            View ivDownloadState = bindingViewHolder.icon;
                            ivDownloadState.setVisibility(View.VISIBLE);
                            BoardState downloadState = wrapper.curDownloadState;
                            // Idle and Progress both count as downloading: the progress bar and
                            // mask show and the root is disabled; any other BoardState hides them
                            // and re-enables the root while the download icon stays visible.
                            boolean isDownloading = (downloadState instanceof Idle)
                                    || (downloadState instanceof Progress);
                            View pbVfx = bindingViewHolder.animation;
                            pbVfx.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
                            View vfxMask = bindingViewHolder.container;
                            vfxMask.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
                            bindingViewHolder.root.setEnabled(!isDownloading);
                        }
                    }
                    // The cover URL comes from the wrapper's zipNameLazy value resolved through
                    // ResolvableUrl; a null wrapper passes a null URL to Glide.
                    String realUrl = wrapper != null ? ((ResolvableUrl) wrapper.zipNameLazy.getValue()).resolve() : null;
                    // The placeholder follows the view model's currentType, not the item: caption
                    // lists use the cover default, all others the preview default.
                    int defaultResId = Objects.equals(viewModel.currentType, "caption") ? R.drawable.animation_cover_default : R.drawable.animation_preview_default;
                    Glide.with(context)
                            .load(realUrl)
                            .placeholder(defaultResId)
                            .into(bindingViewHolder.closeIcon);
                    // Only non-caption lists set titleText from the animation label here.
                    if (!Objects.equals(viewModel.currentType, "caption")) {
                        AnimationInfo animation = wrapper != null ? wrapper.animation : null;
                        bindingViewHolder.titleText.setText(animation != null ? animation.getLabel() : null);
                    }
                    // Items already reported as exposed are not tagged again.
                    if (wrapper != null) {
                        AnimationInfo animation = wrapper.animation;
                        String key = animation.getId() + "_" + animation.getText();
                        if (viewModel.exposedKeys.contains(key)) {
                            bindingViewHolder.root.setTag(R.id.tag_expose_res_item, null);
                        } else {
                            bindingViewHolder.root.setTag(R.id.tag_expose_res_item, wrapper);
                        }
                    } else {
                        // With a null wrapper the tag is set to null, which clears any earlier
                        // one.
                        bindingViewHolder.root.setTag(R.id.tag_expose_res_item, wrapper);
                    }
                }
                // The cover's click listener is replaced on every bind with a ClickDispatcher
                // holding the holder and this adapter rather than a fixed position.
                bindingViewHolder.closeIcon.setOnClickListener(new ClickDispatcher(0, holder, this));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the item layout and wires ExposeResItemAction on its root once per
        // created holder, so each bind only refreshes state.
        if (viewType == 0) {
            VipLabelBinding binding = (VipLabelBinding) AdjustFragmentUtils.inflateBinding(parent, R.layout.layout_animation_view_item, parent, false);
            View root = binding.root;
            ViewUtils.setOnClickAction(
                    root,
                    new ExposeResItemAction(binding, this)
            );
            return new AnimationBindingViewHolder(binding);
        }
        // Any other type builds a divider in code: 1 dp wide, 60 dp tall, filled with a fixed
        // color and wrapped in AnimationItemViewHolder.
        View newItem = new View(parent.getContext());
        newItem.setLayoutParams(new LinearLayout.LayoutParams(TimelineUtils.dpToPxSize(1.0F), TimelineUtils.dpToPxSize(60.0F)));
        newItem.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        return new AnimationItemViewHolder(newItem);
    }
}
