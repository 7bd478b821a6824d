/*
 * Collects home-screen flow values and turns each into navigation on a HomeTabController and its
 * HomeActivity. The type field picks the interpretation: 0 reads values as HomeAction, and any
 * other value reads them as HomeEvent. Branches open activities through launchers, start IAP
 * flows, or replace the content of flFragmentContainer with tagged fragments. A tag lookup first
 * keeps a second copy of the same screen from stacking. emit does its work synchronously and
 * always returns UnitValue.instance, so it never suspends.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import com.synerix.android.mvmaker.mveditor.home.ai.AiImage2ImageActivity;
import com.synerix.android.mvmaker.mveditor.home.ai.AiText2ImageActivity;
import com.synerix.android.mvmaker.mveditor.iap.center.VipCenterActivity;
import com.synerix.android.mvmaker.mveditor.specialevent.EventCreationFragment;
import com.synerix.android.mvmaker.mveditor.home.CreationEvent;
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment;
import com.google.common.base.m_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import kotlin.Lazy;
import core.UnitValue;
import kotlin.coroutines.Continuation;
import androidx.activity.result.ActivityResultLauncher;
import reporting.ErrorReporter;
import app.template.TemplateCollection;
import app.reflect.ViewExtensions;
import we.KeyboardUtils;

public final class HomeActionHandler implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * Branch selector fixed at construction: 0 casts emitted values to HomeAction and any other
     * value casts them to HomeEvent, so a value of the wrong kind throws ClassCastException.
     */
    public final int type;
    public final HomeTabController controller;

    public HomeActionHandler(HomeTabController homeTabController2, int i) {
        this.type = i;
        this.controller = homeTabController2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unitValue = UnitValue.instance;
        int type = this.type;
        HomeTabController controller = this.controller;
        switch (type) {
            case 0: {
                HomeAction homeAction = (HomeAction) obj;
                controller.getClass();
                // Matched by equals against the singleton, and VisitDiscord.equals accepts any
                // VisitDiscord instance.
                boolean isVisitDiscord = Intrinsics.areEqual(homeAction, VisitDiscord.instance);
                HomeActivity activity = controller.activity;
                if (isVisitDiscord) {
                    m_2.l0("ve_1_12_banner_tap", MattingControllerModule.Companion.getACTION_12());
                    // A failure to start the link activity is caught and handed to ResultKt.createFailure, so the
                    // collector keeps running.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example"));
                        // A new task is requested so the view intent can be started without
                        // depending on the current task stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                } else if (Intrinsics.areEqual(homeAction, NewUserIap.INSTANCE)) {
                    // NewUserIap and LoyalUserIap both start the IAP flow and differ only in the
                    // action value passed.
                    extensions.IapFlow.startIapFlow(activity, MattingControllerModule.Companion.getACTION_13());
                } else if (Intrinsics.areEqual(homeAction, LoyalUserIap.INSTANCE)) {
                    extensions.IapFlow.startIapFlow(activity, MattingControllerModule.Companion.getACTION_14());
                } else if (homeAction instanceof CreationEvent) {
                    PromotionEvents config = PromotionEvents.INSTANCE;
                    // With no active event, only the toast is shown: no fragment opens and no
                    // banner tap is recorded.
                    if (!config.isEventActive()) {
                        Toast toast = Toast.makeText(activity, R.string.vidma_no_creation_activity, Toast.LENGTH_SHORT);
                        Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                        toast.show();
                    } else {
                        CreationEvent landing = (CreationEvent) homeAction;
                        String source = landing.from;
                        // The tag check stops repeated taps from stacking EventCreationFragment,
                        // but the banner tap below is still recorded each time.
                        if (activity.getSupportFragmentManager().findFragmentByTag("back_creation") == null) {
                            EventCreationFragment backCreationFragment = new EventCreationFragment();
                            // Only the source "template" hides the keyboard from the template
                            // page, and every other source, null included, uses the create page.
                            if (Intrinsics.areEqual(source, "template")) {
                                KeyboardUtils.hideKeyboard(controller.getTemplatePage());
                            } else {
                                KeyboardUtils.hideKeyboard(controller.getCreatePage());
                            }
                            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            fragmentManager.getClass();
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.flFragmentContainer, backCreationFragment, "back_creation");
                            // Added to the back stack under its tag, so back returns to the
                            // previous screen.
                            transaction.addToBackStack("back_creation");
                            // commitAllowingStateLoss lets this run after the activity saved its
                            // state, at the cost that the transaction may be dropped if the
                            // activity is recreated.
                            transaction.commitAllowingStateLoss();
                            m_2.l0("ve_1_14_social_media_landing_show", new LandingShowParams(source));
                        }
                        if (Intrinsics.areEqual(landing.from, "banner")) {
                            m_2.l0("ve_1_12_banner_tap", MattingControllerModule.Companion.getACTION_15());
                        }
                    }
                } else if (homeAction instanceof NavigateTemplate) {
                    NavigateTemplate categoryEntry = (NavigateTemplate) homeAction;
                    // The banner tap is recorded only when the action asks for it, and navigation
                    // happens either way.
                    if (categoryEntry.isLogEvent) {
                        m_2.l0("ve_1_12_banner_tap", new SlideshowEventBundler(homeAction));
                    }
                    // Overlay fragments are popped first, then the template screen opens with the
                    // category passed as category_name.
                    controller.popOverlayFragments();
                    Bundle bundle = new Bundle();
                    bundle.putString("category_name", categoryEntry.category);
                    controller.showTemplate("banner", false, bundle, false, false);
                } else if (homeAction instanceof ViewHistoryProjectList) {
                    // The AI actions and VipCenter are tested in the else chain below, and any
                    // other HomeAction falls through with no effect.
                    controller.showArchive(false, true, true, true, false);
                } else {
                    boolean isText2Image = homeAction instanceof AiText2ImageEvent;
                    // aiLauncher is lazy, so its ActivityResultLauncher is created on the first AI
                    // action.
                    Lazy aiLauncher = controller.aiLauncher;
                    if (isText2Image) {
                        Intent intent = new Intent(activity, AiText2ImageActivity.class);
                        AiText2ImageEvent text2ImageEntry = (AiText2ImageEvent) homeAction;
                        Intent launchIntent = intent.putExtra("text_prompt", text2ImageEntry.textPrompt).putExtra("style", text2ImageEntry.style);
                        Intrinsics.checkNotNullExpressionValue(launchIntent, "putExtra(...)");
                        ((ActivityResultLauncher) aiLauncher.getValue()).launch(launchIntent);
                    } else if (homeAction instanceof AiImage2ImageEvent) {
                        Intent intent = new Intent(activity, AiImage2ImageActivity.class);
                        AiImage2ImageEvent image2ImageEntry = (AiImage2ImageEvent) homeAction;
                        // The image-to-image screen gets the image path, style and template flag
                        // as extras, and text-to-image gets only prompt and style.
                        Intent launchIntent = intent.putExtra("image_path", image2ImageEntry.imagePath).putExtra("style", image2ImageEntry.style)
                                .putExtra("is_template", image2ImageEntry.isTemplate);
                        Intrinsics.checkNotNullExpressionValue(launchIntent, "putExtra(...)");
                        ((ActivityResultLauncher) aiLauncher.getValue()).launch(launchIntent);
                    } else if (homeAction instanceof ShowAiTab) {
                        controller.popOverlayFragments();
                        controller.showAiLab(false, true, ((ShowAiTab) homeAction).from, false);
                    } else if (homeAction instanceof VipCenter) {
                        ((ActivityResultLauncher) activity.getLauncherTracker().getValue()).launch(new Intent(activity, VipCenterActivity.class));
                    }
                }
                return unitValue;
            }
            default: {
                HomeEvent homeEvent = (HomeEvent) obj;
                controller.getClass();
                HomeActivity activity = controller.activity;
                androidx.fragment.app.FragmentManager fragmentManager;
                androidx.fragment.app.FragmentTransaction transaction;
                if (homeEvent instanceof PreviewUponTemplateList) {
                    // Both preview events check the same "preview_template" tag, so only one
                    // template preview can be open from either path.
                    if (activity.getSupportFragmentManager().findFragmentByTag("preview_template") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("preview_template", true);
                        bundle.putBoolean("disallow_preview_offset", true);
                        controller.getViewModel().pausePreview();
                        // indexOf yields -1 when the template is not in the view model's list, and
                        // that value is passed unchanged as preview_index.
                        bundle.putInt("preview_index", controller.getViewModel().getTemplates().indexOf(((PreviewUponTemplateList) homeEvent).template));
                        controller.showTemplate("slideshow", false, bundle, false, false);
                    }
                } else if (homeEvent instanceof PreviewAction) {
                    if (activity.getSupportFragmentManager().findFragmentByTag("preview_template") == null) {
                        // Marked before opening, as with the search screen below.
                        controller.isStateSaved = true;
                        controller.getViewModel().pausePreview();
                        TemplatePreviewFragment templatePreviewFragment = new TemplatePreviewFragment();
                        PreviewAction previewAction = (PreviewAction) homeEvent;
                        templatePreviewFragment.currentTemplate = previewAction.template;
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("from", "home");
                        bundle2.putString("entrance", "home_template");
                        // The share transition flag and the addSharedElement call below use the
                        // same condition, tabLazy true and shareView non-null, so the fragment's
                        // argument matches what the transaction sets up.
                        bundle2.putBoolean("enable_share_transition", ((Boolean) controller.tabLazy.getValue()).booleanValue() && previewAction.shareView != null);
                        templatePreviewFragment.setArguments(bundle2);
                        controller.getViewModel().selectedTemplate = previewAction.template;
                        fragmentManager = activity.getSupportFragmentManager();
                        transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager);
                        // Order is enter, exit, pop-enter, pop-exit: forward slides to the left
                        // and back slides to the right.
                        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        if (((Boolean) controller.tabLazy.getValue()).booleanValue() && previewAction.shareView != null) {
                            transaction.addSharedElement(previewAction.shareView, activity.getString(R.string.vidma_transition_name_template_preview));
                        }
                        transaction.replace(R.id.flFragmentContainer, templatePreviewFragment, "preview_template");
                        transaction.addToBackStack("preview_template");
                        transaction.commitAllowingStateLoss();
                        controller.updateTabsVisibility(InputAction.INSTANCE);
                    }
                } else if (homeEvent instanceof ScrollOnRefreshAction) {
                    if (activity.getSupportFragmentManager().findFragmentByTag("preview_trending") == null) {
                        TemplateCollection templateCollection = controller.getViewModel().trendingTemplate;
                        // Falls back to the first template when no trending template is set, and
                        // returns with nothing opened when the list is also empty.
                        if (templateCollection == null && (templateCollection = (TemplateCollection) kotlin.collections.CollectionsKt.getOrNull(controller.getViewModel().getTemplates(), 0)) == null) {
                            return unitValue;
                        }
                        controller.getViewModel().pausePreview();
                        TemplatePreviewFragment templatePreviewFragment2 = new TemplatePreviewFragment();
                        templatePreviewFragment2.currentTemplate = templateCollection;
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("entrance", "home_template");
                        bundle3.putString("from", "home");
                        bundle3.putBoolean("is_trend_mode", true);
                        templatePreviewFragment2.setArguments(bundle3);
                        controller.getViewModel().selectedTemplate = templateCollection;
                        fragmentManager = activity.getSupportFragmentManager();
                        transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager);
                        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        // Unlike the other previews, this replace is not added to the back stack,
                        // so back does not pop it as a separate entry.
                        transaction.replace(R.id.flFragmentContainer, templatePreviewFragment2, "preview_trending");
                        transaction.commitAllowingStateLoss();
                        controller.updateTabsVisibility(ClickAction.INSTANCE);
                    }
                } else if (homeEvent instanceof HomeEventOne) {
                    if (activity.getSupportFragmentManager().findFragmentByTag("search_template") == null) {
                        controller.isStateSaved = true;
                        SearchTemplateFragment searchTemplateFragment = new SearchTemplateFragment();
                        fragmentManager = activity.getSupportFragmentManager();
                        transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager);
                        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        transaction.replace(R.id.flFragmentContainer, searchTemplateFragment, "search_template");
                        transaction.addToBackStack("search_template");
                        transaction.commitAllowingStateLoss();
                    }
                } else if (homeEvent instanceof NotificationToTemplate) {
                    // The static flag is reset before the template screen opens from a
                    // notification with the notification's bundle.
                    TemplateListFragment.isInitialSelection = false;
                    controller.showTemplate("notification", false, ((NotificationToTemplate) homeEvent).bundle, false, false);
                } else if (homeEvent instanceof HomeEventTwo) {
                    // Other HomeEvent kinds are ignored, and this one only refreshes tab
                    // visibility with a null argument.
                    controller.updateTabsVisibility(null);
                }
                return unitValue;
            }
        }
    }
}
