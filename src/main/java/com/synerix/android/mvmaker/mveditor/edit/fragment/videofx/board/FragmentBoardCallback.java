/*
 * Passes board events from a VideoFxBoardFragment2 on to its animationController, adding work on
 * the fragment's side. onLoading forwards directly. onFail shows a long toast and then forwards,
 * but only while the fragment has a context. onResult stores the result on the fragment, fills in
 * a built-in effect's intensity and forwards. It then sets the done icon and sends a preview
 * bundle once per effect key. showResultTab moves the pager. source is copied into the preview
 * bundle under "from".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.vidma.editor.R;

import java.util.Set;

public final class FragmentBoardCallback implements BoardCallback {
    public final VideoFxBoardFragment2 fragment;

    public final String source;

    public FragmentBoardCallback(VideoFxBoardFragment2 videoFxBoardFragment2, String source) {
        this.fragment = videoFxBoardFragment2;
        this.source = source;
    }

    @Override
    public final void onLoading() {
        BoardCallback boardCallback = fragment.animationController;
        if (boardCallback != null) {
            boardCallback.onLoading();
        }
    }

    @Override
    public final void onResult(Object result) {
        // Anything that is not a VFxResultParam, null included, leaves clipHolder null, and the
        // intensity step is skipped.
        VFxResultParam resultParam = null;
        if (result instanceof VFxResultParam) {
            resultParam = (VFxResultParam) result;
        }
        fragment.clipHolder = resultParam;
        // Only built-in effects get an intensity. It comes from the view model's intensityMap
        // entry for the id, or from the default returned for that id when the map has no entry.
        if (resultParam != null && resultParam.isBuildInFx) {
            String fxId = resultParam.fxID;
            // A null id becomes the empty key, so the map lookup still runs.
            if (fxId == null) {
                fxId = "";
            }
            VideoFxBoardViewModel viewModel = fragment.getViewModel();
            float defaultIntensity = coil.request.p_2.d(fxId);
            float intensity = ((Number) viewModel.intensityMap.getOrDefault(fxId, defaultIntensity)).floatValue();
            VFxResultParam clipHolder = fragment.clipHolder;
            if (clipHolder != null) {
                clipHolder.cartoonIntensity = intensity;
            }
        }
        // Forwarding comes after the intensity step. The controller therefore receives the same
        // object with cartoonIntensity already filled in.
        BoardCallback boardCallback = fragment.animationController;
        if (boardCallback != null) {
            boardCallback.onResult(result);
        }
        // The icon and preview steps depend on the view model's selectedItem, not on result. When
        // there is no selection or no FxDetail, nothing more happens.
        VideoFxWrapper videoFxWrapper = fragment.getViewModel().selectedItem;
        if (videoFxWrapper != null) {
            app.template.FxDetail fxDetail = videoFxWrapper.fxDetail;
            if (fxDetail != null) {
                Integer payCountryGroup = fxDetail.payCountryGroup;
                // The ads done icon appears only for payCountryGroup 2, without premium access,
                // and when the reward is not yet unlocked. Every other case shows the basic done
                // icon.
                if (payCountryGroup != null && payCountryGroup.intValue() == 2 && !com.synerix.android.mvmaker.base.AppSettings.hasPremiumAccess(true)) {
                    com.synerix.android.mvmaker.mveditor.reward.RewardParam.CREATOR.getClass();
                    com.synerix.android.mvmaker.mveditor.reward.RewardParam rewardParam = com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator.createParam(fxDetail, null);
                    if (com.synerix.android.mvmaker.mveditor.reward.RewardPrefs.isUnlocked(rewardParam)) {
                        app.databinding.TabPagerBinding3 binding = fragment.binding;
                        if (binding != null) {
                            binding.ivIcon.setImageResource(R.drawable.basic_btn_done_color);
                        } else {
                            // binding is unset until the view exists. Reaching this point earlier
                            // throws instead of skipping the icon.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        app.databinding.TabPagerBinding3 binding = fragment.binding;
                        if (binding != null) {
                            binding.ivIcon.setImageResource(R.drawable.ads_btn_done_color);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    app.databinding.TabPagerBinding3 binding = fragment.binding;
                    if (binding != null) {
                        binding.ivIcon.setImageResource(R.drawable.basic_btn_done_color);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                VideoFxBoardViewModel viewModel = fragment.getViewModel();
                VFxResultParam clipHolder = fragment.clipHolder;
                String fxName = "";
                String fxType = clipHolder != null ? clipHolder.fxType : null;
                if (fxType == null) {
                    fxType = "";
                }
                if (clipHolder != null) {
                    String name = clipHolder.fxName;
                    fxName = name != null ? name : "";
                }
                // The key is built from fxType and fxName joined with "_", each null replaced by
                // "" first.
                String id = strings.BuilderFactory.join(fxType, "_", fxName);
                Set previewedIds = viewModel.previewedIds;
                // previewedIds lives on the view model, so each key gets its preview bundle only
                // once for that view model's life.
                if (!previewedIds.contains(id)) {
                    previewedIds.add(id);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", fxType);
                    bundle.putString("id", id);
                    bundle.putString("from", this.source);
                    bundle.putString("is_vip", com.synerix.android.mvmaker.base.AppSettings.isVip() ? "yes" : "no");
                    com.google.common.base.m_2.k0("ve_3_20_video_fx_res_preview", bundle);
                    // For VIP users the same bundle is passed a second time, under the vip event
                    // name.
                    if (com.synerix.android.mvmaker.base.AppSettings.isVip()) {
                        com.google.common.base.m_2.k0("ve_3_20_vip_video_fx_res_preview", bundle);
                    }
                }
            }
        }
    }

    @Override
    public final void showResultTab() {
        app.databinding.TabPagerBinding3 binding = fragment.binding;
        if (binding != null) {
            // Jumps to page 1 with smoothScroll false, so the switch is immediate.
            binding.viewPager.setCurrentItem(1, false);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onFail(String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Context context = fragment.getContext();
        // Without a context (fragment not attached), neither the toast nor the forward happens,
        // and the controller is not told of the failure.
        if (context != null) {
            Toast makeText = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
            makeText.show();
            BoardCallback boardCallback = fragment.animationController;
            if (boardCallback != null) {
                boardCallback.onFail(msg);
            }
        }
    }
}
