/*
 * Binds visual-effect items to list rows. Each bind loads the thumbnail through Glide, works out
 * whether the effect matches the view model's current file path, and shows the VIP, liked and
 * download state. It also sets row listeners that capture the current item. Long clicks reach
 * toggleLiked through VfxItemLongClickListener, which edits isLiked, the view model's store and
 * version, and passes favorite events to k0. startDownload marks an item Idle and rebinds it
 * before launching the setup coroutine, so the row shows its loading mask first. The view model's
 * filePath, pendingIds, store and version are shared with the rest of the board.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;
import com.vidma.editor.R;
import com.youth.banner.util.BannerUtils;

import app.databinding.ToolbarItemBinding;
import app.project.DiffCallback;
import effect.ClipEffectHelper;
import functions.Block0;
import holder.BindingHolder;
import imageload.GlideTransformHolder;
import reporting.ErrorReporter;
import strings.StringFormatter;
import app.template.FxDetail;
import app.util.CommonUtils;
import android.graphics.drawable.Drawable;

public final class VfxDetailListAdapter extends DataBindingListAdapter {
    /**
     * Item-comparison callback passed to the base list adapter, built once and shared by every
     * instance.
     */
    public static final DiffCallback DIFF_CALLBACK;
    public final com.bumptech.glide.RequestManager requestManager;
    public final VideoFxBoardViewModel viewModel;
    public final String pipType;
    public final BoardCallback callback;
    /**
     * Filled from the constructor's isRecyclerIdle argument; VfxThumbnailTarget invokes it after a
     * thumbnail loads and stops the animation when it returns false.
     */
    public final kotlin.jvm.functions.Function0<Boolean> isPlayingProvider;

    static {
        DIFF_CALLBACK = new DiffCallback(5);
    }

    /**
     * Only the view model is null-checked; requestManager, pipType and callback are stored as
     * given, and pipType is later compared with "pip" to choose event names.
     */
    public VfxDetailListAdapter(com.bumptech.glide.RequestManager requestManager, VideoFxBoardViewModel videoFxBoardViewModel, String pipType, BoardCallback callback, IsRecyclerIdle isRecyclerIdle) {
        super(VfxDetailListAdapter.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(videoFxBoardViewModel, "viewModel");
        this.requestManager = requestManager;
        this.viewModel = videoFxBoardViewModel;
        this.pipType = pipType;
        this.callback = callback;
        this.isPlayingProvider = isRecyclerIdle;
    }

    /**
     * isLiked always flips, even when the store and analytics are left alone. The store, version
     * and events change only when the file name passes the isBlank check and the store's c check
     * agrees with the direction of the change.
     */
    public final void toggleLiked(ToolbarItemBinding binding, VideoFxWrapper videoFxWrapper) {
        FxDetail fxDetail = videoFxWrapper.fxDetail;
        boolean isLiked = fxDetail.isLiked;
        // GONE is 8 and VISIBLE is 0; this value hides the liked badge when isLiked ends up false.
        int visibility = 8;
        String pipType = this.pipType;
        VideoFxBoardViewModel videoFxBoardViewModel = this.viewModel;
        if(isLiked) {
            fxDetail.isLiked = false;
            videoFxBoardViewModel.getClass();
            String fileName = videoFxWrapper.getFileName();
            // Removal needs a non-blank name and a true result from the store's c; version grows
            // on every store change in either direction.
            if(!kotlin.text.StringsKt.isBlank(fileName) && videoFxBoardViewModel.getStore().c(fileName)) {
                ++videoFxBoardViewModel.version;
                // Only this name's entry is removed; liked_fx_count is not lowered, so it keeps
                // counting every like ever added.
                videoFxBoardViewModel.getStore().remove(fileName);
                String type = fxDetail.type;
                // The id joins type and displayName with an underscore, so type "glow" and name
                // "Soft" give "glow_Soft"; bindItem builds the same string as its exposure key.
                String id = StringFormatter.builderOf(type, "_").append(fxDetail.displayName).toString();
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("id", id);
                // pipType "pip" selects the picture-in-picture event name; any other value, null
                // included, selects the video one.
                if(Intrinsics.areEqual(pipType, "pip")) {
                    com.google.common.base.m_2.k0("ve_9_19_pip_fx_favorite_remove", bundle);
                }
                else {
                    com.google.common.base.m_2.k0("ve_3_20_video_fx_favorite_remove", bundle);
                }
            }
            View ivDownloadState = binding.ivDownloadState;
            Intrinsics.checkNotNullExpressionValue(ivDownloadState, "ivDownloadState");
            // After unliking, the download-state icon reappears when the effect is not yet
            // downloaded; the like branch leaves that icon as it was.
            ivDownloadState.setVisibility(!videoFxWrapper.isFxDownloaded() ? 0 : 8);
        }
        else {
            fxDetail.isLiked = true;
            videoFxBoardViewModel.getClass();
            String fileName1 = videoFxWrapper.getFileName();
            // Adding needs a non-blank name and a false result from c, the reverse of the removal
            // test.
            if(!kotlin.text.StringsKt.isBlank(fileName1) && !videoFxBoardViewModel.getStore().c(fileName1)) {
                ++videoFxBoardViewModel.version;
                // The new entry's value is the running count plus one: with liked_fx_count at 3,
                // the file is stored as 4 and the count becomes 4, so entries carry increasing
                // order numbers.
                int likedCount = videoFxBoardViewModel.getStore().getInt("liked_fx_count", 0);
                MMKV store = videoFxBoardViewModel.getStore();
                int newCount = likedCount + 1;
                store.putInt(fileName1, newCount);
                videoFxBoardViewModel.getStore().putInt("liked_fx_count", newCount);
                String type1 = fxDetail.type;
                String id1 = StringFormatter.builderOf(type1, "_").append(fxDetail.displayName).toString();
                Bundle params = new Bundle();
                params.putString("type", type1);
                params.putString("id", id1);
                if(Intrinsics.areEqual(pipType, "pip")) {
                    com.google.common.base.m_2.k0("ve_9_19_pip_fx_favorite_add", params);
                }
                else {
                    com.google.common.base.m_2.k0("ve_3_20_video_fx_favorite_add", params);
                }
            }
        }
        View vfxMask = binding.ivLiked;
        Intrinsics.checkNotNullExpressionValue(vfxMask, "ivLiked");
        // The badge follows the flipped flag even when the store was left unchanged.
        vfxMask.setVisibility(fxDetail.isLiked ? 0 : visibility);
    }

    @Override
    public final void bindItem(BindingHolder viewHolder1, Object item1, int position) {
        ToolbarItemBinding toolbarItemBinding;
        VideoFxWrapper videoFxWrapper = (VideoFxWrapper)item1;
        Intrinsics.checkNotNullParameter(viewHolder1, "holder");
        Intrinsics.checkNotNullParameter(videoFxWrapper, "item");
        ViewDataBinding viewDataBinding = viewHolder1.binding;
        if(viewDataBinding instanceof ToolbarItemBinding) {
            toolbarItemBinding = (ToolbarItemBinding)viewDataBinding;
        }
        else {
            toolbarItemBinding = null;
        }
        // Rows whose binding is not a ToolbarItemBinding are left completely unbound.
        if(toolbarItemBinding == null) {
            return;
        }
        FxDetail fxDetail = videoFxWrapper.fxDetail;
        // Built-in effects load their bundled cover resource; all others load the result of J
        // applied to the resolved primary name model.
        Object model = fxDetail.isBuildIn ? fxDetail.coverRes : com.bumptech.glide.d_2.J(videoFxWrapper.getPrimaryNameModel().resolve());
        // fx_default is shown until the load finishes; the target then hands the drawable to ivVfx
        // and sets its animation.
        com.bumptech.glide.RequestBuilder<Drawable> request = this.requestManager.load(model).placeholder(R.drawable.fx_default).apply(GlideTransformHolder.defaultOptions());
        request.into(new VfxThumbnailTarget(this, toolbarItemBinding.ivVfx));
        String displayName = fxDetail.displayName;
        toolbarItemBinding.tvName.setText(displayName);
        String resultName = videoFxWrapper.getResultName();
        VideoFxBoardViewModel videoFxBoardViewModel = this.viewModel;
        String filePath = videoFxBoardViewModel.filePath;
        boolean z = true;
        // isPrepared is true when the view model's filePath ends with the result name or the fx
        // name, compared case-sensitively. For example, filePath "/fx/a/glow" with fxName "glow"
        // gives true. The flag is recomputed on every bind and controls the adjust button.
        if(!kotlin.text.StringsKt.endsWith(filePath, resultName, false) && !kotlin.text.StringsKt.endsWith(filePath, videoFxWrapper.getFxName(), false)) {
            z = false;
        }
        videoFxWrapper.isPrepared = z;
        View ivAdjust = toolbarItemBinding.ivAdjust;
        Intrinsics.checkNotNullExpressionValue(ivAdjust, "ivAdjust");
        ivAdjust.setVisibility(videoFxWrapper.isPrepared ? 0 : 8);
        VipLabelImageView ivVip = toolbarItemBinding.ivVip;
        Intrinsics.checkNotNullExpressionValue(ivVip, "ivVip");
        AppSettings settings = AppSettings.INSTANCE;
        // The VIP label's visibility comes from AppSettings, given the result name and whether the
        // effect is selectable.
        ivVip.setVisibility(AppSettings.shouldShowVipLabel(resultName, videoFxWrapper.isFxSelectable()) ? 0 : 8);
        RewardParam.CREATOR.getClass();
        ivVip.setRewardParam(RewardParamCreator.createParam(fxDetail, null));
        // Clears any image the recycled row's label still holds.
        ivVip.setImageResource(0);
        String exposeKey = fxDetail.type + "_" + fxDetail.displayName;
        // Items whose type_displayName key is in pendingIds get no exposure tag; all others are
        // tagged with the item itself, replacing whatever the recycled row held.
        boolean contains = videoFxBoardViewModel.pendingIds.contains(exposeKey);
        View root = toolbarItemBinding.getRoot();
        if(contains) {
            root.setTag(R.id.tag_expose_res_item, null);
        }
        else {
            root.setTag(R.id.tag_expose_res_item, videoFxWrapper);
        }
        // Downloaded rows get no progress bar or mask, are enabled, and hide the download icon.
        if(videoFxWrapper.isFxDownloaded()) {
            if(CommonUtils.isLevelEnabled(4)) {
                String msg = "method->updateItemLoadingState [fx is downloaded vfxDisplayName: " + videoFxWrapper.fxDetail.displayName + "]";
                Log.i("VFXDetailListAdapter", msg);
                if(CommonUtils.debugEnabled) {
                    LogHelper.info("VFXDetailListAdapter", msg);
                }
            }
            View pbDownloadVfx = toolbarItemBinding.pbVfx;
            Intrinsics.checkNotNullExpressionValue(pbDownloadVfx, "pbVfx");
            pbDownloadVfx.setVisibility(View.GONE);
            View vfxMask = toolbarItemBinding.vfxMask;
            Intrinsics.checkNotNullExpressionValue(vfxMask, "vfxMask");
            vfxMask.setVisibility(View.GONE);
            toolbarItemBinding.getRoot().setEnabled(true);
            View ivDownloadState = toolbarItemBinding.ivDownloadState;
            Intrinsics.checkNotNullExpressionValue(ivDownloadState, "ivDownloadState");
            ivDownloadState.setVisibility(View.GONE);
        }
        else {
            View ivDownloadState1 = toolbarItemBinding.ivDownloadState;
            Intrinsics.checkNotNullExpressionValue(ivDownloadState1, "ivDownloadState");
            ivDownloadState1.setVisibility(View.VISIBLE);
            BoardState state = videoFxWrapper.curFxState;
            boolean isLoading = true;
            // Progress or Idle counts as loading; any other state, such as VfxFailedState or
            // VfxEmptyState, shows the download icon without the spinner.
            if(!(state instanceof Progress) && !(state instanceof Idle)) {
                isLoading = false;
            }
            View pbDownloadVfx1 = toolbarItemBinding.pbVfx;
            Intrinsics.checkNotNullExpressionValue(pbDownloadVfx1, "pbVfx");
            pbDownloadVfx1.setVisibility((isLoading ? 0 : 8));
            View vfxMask1 = toolbarItemBinding.vfxMask;
            Intrinsics.checkNotNullExpressionValue(vfxMask1, "vfxMask");
            vfxMask1.setVisibility((isLoading ? 0 : 8));
            // Loading rows are disabled, so Android delivers no click or long click to them until
            // a later bind enables them.
            toolbarItemBinding.getRoot().setEnabled(!isLoading);
            if(CommonUtils.isLevelEnabled(4)) {
                String msg = "method->updateItemLoadingState [fx isLoading: " + isLoading + " vfxDisplayName: " + videoFxWrapper.fxDetail.displayName + " ]";
                Log.i("VFXDetailListAdapter", msg);
                if(CommonUtils.debugEnabled) {
                    LogHelper.info("VFXDetailListAdapter", msg);
                }
            }
        }
        View ivShare = toolbarItemBinding.ivLiked;
        Intrinsics.checkNotNullExpressionValue(ivShare, "ivLiked");
        ivShare.setVisibility((fxDetail.isLiked ? 0 : 8));
        // Listeners are replaced on each bind so they act on this item, not the one the recycled
        // row showed before; both long clicks toggle the liked state.
        toolbarItemBinding.getRoot().setOnLongClickListener(new VfxItemLongClickListener(0, this, videoFxWrapper, viewDataBinding));
        toolbarItemBinding.ivAdjust.setOnClickListener(new com.applovin.mediation.nativeAds.SharedClickListener(this, 13));
        toolbarItemBinding.ivAdjust.setOnLongClickListener(new VfxItemLongClickListener(1, this, videoFxWrapper, viewDataBinding));
        // The root click listener is set on every bind, after the setOnClickAction call made once
        // in createBinding; it receives the holder, the adapter and the item.
        toolbarItemBinding.getRoot().setOnClickListener(new ActionClickListener(4, viewHolder1, this, videoFxWrapper));
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflates vfx_detail_item; the cast requires that layout to produce a ToolbarItemBinding.
        ToolbarItemBinding toolbarItemBinding = (ToolbarItemBinding)AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.vfx_detail_item, parent, false);
        // Rounds the thumbnail's corners by 3 dp, converted to pixels.
        BannerUtils.setBannerRound(toolbarItemBinding.ivVfx, ClipEffectHelper.dpToPx(((float)3)));
        View vfxRoot = toolbarItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(vfxRoot, "getRoot(...)");
        // Attached once per created binding, unlike the per-bind listeners in bindItem.
        ViewUtils.setOnClickAction(vfxRoot, new ResExposeListener(toolbarItemBinding, this));
        return toolbarItemBinding;
    }

    public final void startDownload(VideoFxWrapper videoFxWrapper, int index) {
        // The state is set before notifyItemChanged so the rebind sees Idle and shows the progress
        // bar and mask right away.
        videoFxWrapper.curFxState = Idle.INSTANCE;
        this.notifyItemChanged(index, null);
        // The setup coroutine gets the adapter, the item and the index; its scope comes from Z
        // applied to the view model.
        ErrorReporter.launch(com.bumptech.glide.c_2.Z(this.viewModel), null, new VideoFxFileSetupCoroutine(this, videoFxWrapper, index, null), 3);
    }
}
