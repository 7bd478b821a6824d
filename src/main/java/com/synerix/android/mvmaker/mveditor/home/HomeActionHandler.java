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
import com.synerix.android.mvmaker.mveditor.specialevent.BackCreationFragment;
import com.synerix.android.mvmaker.mveditor.home.CreationEvent;
import com.synerix.android.mvmaker.mveditor.specialevent.CreationEventConfig;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment;
import com.google.common.base.m_2;
import com.google.common.collect.f0_2;
import com.vidma.editor.R;

import core.Lazy;
import core.UnitValue;
import databinding.HomeActivityBinding;
import kotlin.coroutines.Continuation;
import launcher.ActivityResultLauncher;
import reporting.ErrorReporter;
import app.template.TemplateCollection;
import app.reflect.ViewExtensions;
import we.KeyboardUtils;

/**
 * One flow collector that serves two flows. Type 0 handles HomeAction values, and every other type
 * handles HomeEvent values. Each call returns the unit value, and unmatched inputs are ignored.
 */
public final class HomeActionHandler implements kotlinx.coroutines.flow.l_2 {
    public final int type;
    public final HomeTabController controller;

    public HomeActionHandler(HomeTabController homeTabController2, int i) {
        this.type = i;
        this.controller = homeTabController2;
    }

    @Override
    public final Object a(Object obj, Continuation continuation) {
        UnitValue unitValue = UnitValue.instance;
        int type = this.type;
        HomeTabController controller = this.controller;
        switch (type) {
            case 0: {
                HomeAction homeAction = (HomeAction) obj;
                controller.getClass();
                // Singleton actions are matched by equality. Data-carrying actions are matched by
                // instanceof below.
                boolean isVisitDiscord = f0_2.f(homeAction, VisitDiscord.instance);
                HomeActivity activity = controller.activity;
                if (isVisitDiscord) {
                    m_2.l0("ve_1_12_banner_tap", HomeActionLambdas.discordBannerTap);
                    // A failure to start the link activity is caught and handed to f0_2.u, so the
                    // collector keeps running.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example"));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                        intent.addFlags(268435456);
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        f0_2.u(e);
                    }
                } else if (f0_2.f(homeAction, PrimaryEntry.instance) || f0_2.f(homeAction, PrimaryBannerEntry.instance)) {
                    ViewExtensions.runWithActivity(activity, HomeActionLambdas.primaryLauncher);
                } else if (f0_2.f(homeAction, SecondaryEntry.instance)) {
                    ViewExtensions.runWithActivity(activity, HomeActionLambdas.secondaryLauncher);
                } else if (homeAction instanceof SocialMediaLanding) {
                    CreationEventConfig config = CreationEvent.instance;
                    // When the creation event is not running, only a toast is shown and no
                    // fragment is opened.
                    if (!CreationEvent.isRunning()) {
                        Toast toast = Toast.makeText(activity, R.string.vidma_no_creation_activity, 0);
                        f0_2.l(toast, "makeText(...)");
                        toast.show();
                    } else {
                        SocialMediaLanding landing = (SocialMediaLanding) homeAction;
                        String source = landing.source;
                        // The tag lookup keeps a single back_creation fragment, so repeated taps
                        // do not stack copies. The banner tap below is still logged on every tap.
                        if (activity.getSupportFragmentManager().findFragmentByTag("back_creation") == null) {
                            BackCreationFragment backCreationFragment = new BackCreationFragment();
                            if (f0_2.f(source, "template")) {
                                // The keyboard is hidden on the page that matches the source:
                                // template, or otherwise the create page.
                                KeyboardUtils.hideKeyboard(controller.getTemplatePage());
                            } else {
                                KeyboardUtils.hideKeyboard(controller.getCreatePage());
                            }
                            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            fragmentManager.getClass();
                            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                            transaction.f(R.id.flFragmentContainer, backCreationFragment, "back_creation");
                            // The fragment is pushed on the back stack under its tag, so Back
                            // removes it.
                            transaction.d("back_creation");
                            transaction.i(true);
                            m_2.l0("ve_1_14_social_media_landing_show", new LandingShowParams(source));
                        }
                        if (f0_2.f(landing.source, "banner")) {
                            m_2.l0("ve_1_12_banner_tap", HomeActionLambdas.creationBannerTap);
                        }
                    }
                } else if (homeAction instanceof TemplateCategoryEntry) {
                    TemplateCategoryEntry categoryEntry = (TemplateCategoryEntry) homeAction;
                    // A banner tap is logged only for entries that came from the banner. The
                    // template list opens either way.
                    if (categoryEntry.fromBanner) {
                        m_2.l0("ve_1_12_banner_tap", new CategoryBannerTap(homeAction));
                    }
                    // Overlays are dismissed before switching to the template tab with the chosen
                    // category.
                    controller.dismissOverlays();
                    Bundle bundle = new Bundle();
                    bundle.putString("category_name", categoryEntry.categoryName);
                    HomeTabController2.showTemplate$default(controller, "banner", false, bundle, false, false, 26);
                } else if (homeAction instanceof PageEntry) {
                    HomeTabController2.selectPage$default(controller, false, true, true, true, false, 17);
                } else {
                    boolean isText2Image = homeAction instanceof AiText2ImageEntry;
                    Lazy aiLauncher = controller.aiLauncher;
                    if (isText2Image) {
                        // Both AI entries start through the lazily created result launcher. The
                        // prompt or image path is passed along with the style as extras.
                        Intent intent = new Intent(activity, AiText2ImageActivity.class);
                        AiText2ImageEntry text2ImageEntry = (AiText2ImageEntry) homeAction;
                        Intent launchIntent = intent.putExtra("text_prompt", text2ImageEntry.prompt).putExtra("style", text2ImageEntry.style);
                        f0_2.l(launchIntent, "putExtra(...)");
                        ((ActivityResultLauncher) aiLauncher.getValue()).launch(launchIntent);
                    } else if (homeAction instanceof AiImage2ImageEntry) {
                        Intent intent = new Intent(activity, AiImage2ImageActivity.class);
                        AiImage2ImageEntry image2ImageEntry = (AiImage2ImageEntry) homeAction;
                        Intent launchIntent = intent.putExtra("image_path", image2ImageEntry.imagePath).putExtra("style", image2ImageEntry.style)
                                .putExtra("is_template", image2ImageEntry.isTemplate);
                        f0_2.l(launchIntent, "putExtra(...)");
                        ((ActivityResultLauncher) aiLauncher.getValue()).launch(launchIntent);
                    } else if (homeAction instanceof ToolsEntry) {
                        controller.dismissOverlays();
                        HomeTabController2.selectTools$default(controller, false, true, ((ToolsEntry) homeAction).target, false, 9);
                    } else if (homeAction instanceof VipCenterEntry) {
                        ((ActivityResultLauncher) activity.vipCenterLauncher.getValue()).launch(new Intent(activity, VipCenterActivity.class));
                    } else if (homeAction instanceof GuideMaskEntry) {
                        HomeActivityBinding binding = controller.binding;
                        ViewStub viewStub = (ViewStub) binding.guideMask.b;
                        // The stub is inflated only when present. The mask view is faded in over
                        // 600 ms in either case.
                        if (viewStub != null) {
                            viewStub.inflate();
                        }
                        ((View) binding.guideMask.d).animate().alpha(1.0F).setDuration(600L).start();
                        // The guide-mask job runs in the activity's coroutine scope.
                        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(activity), null, new GuideMaskJob(controller, null), 3);
                    }
                }
                return unitValue;
            }
            default: {
                HomeEvent homeEvent = (HomeEvent) obj;
                controller.getClass();
                HomeActivity activity = controller.activity;
                androidx.fragment.app.FragmentManager fragmentManager;
                androidx.fragment.app.a_2 transaction;
                if (homeEvent instanceof SlideshowPreviewEvent) {
                    // A preview that is already open blocks another one.
                    if (activity.getSupportFragmentManager().findFragmentByTag("preview_template") == null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("preview_template", true);
                        bundle.putBoolean("disallow_preview_offset", true);
                        controller.getViewModel().pausePreview();
                        // indexOf gives -1 when the template is not in the current list.
                        bundle.putInt("preview_index", controller.getViewModel().getTemplates().indexOf(((SlideshowPreviewEvent) homeEvent).template));
                        HomeTabController2.showTemplate$default(controller, "slideshow", false, bundle, false, false, 24);
                    }
                } else if (homeEvent instanceof PreviewAction) {
                    if (activity.getSupportFragmentManager().findFragmentByTag("preview_template") == null) {
                        controller.isStateSaved = true;
                        controller.getViewModel().pausePreview();
                        TemplatePreviewFragment templatePreviewFragment = new TemplatePreviewFragment();
                        PreviewAction previewAction = (PreviewAction) homeEvent;
                        templatePreviewFragment.currentTemplate = previewAction.template;
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("from", "home");
                        bundle2.putString("entrance", "home_template");
                        // The share transition requires both the tabLazy flag and a non-null
                        // shareView. The shared element added below checks the same pair, so
                        // change the two together.
                        bundle2.putBoolean("enable_share_transition", ((Boolean) controller.tabLazy.getValue()).booleanValue() && previewAction.shareView != null);
                        templatePreviewFragment.setArguments(bundle2);
                        controller.getViewModel().selectedTemplate = previewAction.template;
                        fragmentManager = activity.getSupportFragmentManager();
                        transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager);
                        // Slide animations enter from the right and reverse when popped.
                        transaction.g(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        if (((Boolean) controller.tabLazy.getValue()).booleanValue() && previewAction.shareView != null) {
                            transaction.c(previewAction.shareView, activity.getString(R.string.vidma_transition_name_template_preview));
                        }
                        transaction.f(R.id.flFragmentContainer, templatePreviewFragment, "preview_template");
                        transaction.d("preview_template");
                        transaction.i(true);
                        controller.updateTabsVisibility(InputAction.instance);
                    }
                } else if (homeEvent instanceof ScrollOnRefreshAction) {
                    if (activity.getSupportFragmentManager().findFragmentByTag("preview_trending") == null) {
                        TemplateCollection templateCollection = controller.getViewModel().trendingTemplate;
                        // Falls back to the first template when no trending template is set. With
                        // no templates at all, nothing opens.
                        if (templateCollection == null && (templateCollection = (TemplateCollection) kotlin.collections.u_2.I0(0, controller.getViewModel().getTemplates())) == null) {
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
                        transaction.g(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        // Unlike the other previews, the trending preview is not added to the back
                        // stack.
                        transaction.f(R.id.flFragmentContainer, templatePreviewFragment2, "preview_trending");
                        transaction.i(true);
                        controller.updateTabsVisibility(ClickAction.instance);
                    }
                } else if (homeEvent instanceof HomeEventOne) {
                    // Only one search fragment is ever shown, because it is looked up by tag.
                    if (activity.getSupportFragmentManager().findFragmentByTag("search_template") == null) {
                        controller.isStateSaved = true;
                        SearchTemplateFragment searchTemplateFragment = new SearchTemplateFragment();
                        fragmentManager = activity.getSupportFragmentManager();
                        transaction = coil.fetch.d_2.b(fragmentManager, "getSupportFragmentManager(...)", fragmentManager);
                        transaction.g(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                        transaction.f(R.id.flFragmentContainer, searchTemplateFragment, "search_template");
                        transaction.d("search_template");
                        transaction.i(true);
                    }
                } else if (homeEvent instanceof NotificationToTemplate) {
                    // The flag is reset before showing templates opened from a notification, with
                    // the notification's bundle.
                    TemplateListFragment.isInitialSelection = false;
                    HomeTabController2.showTemplate$default(controller, "notification", false, ((NotificationToTemplate) homeEvent).bundle, false, false, 26);
                } else if (homeEvent instanceof HomeEventTwo) {
                    // A null action is passed to update tab visibility for this event.
                    controller.updateTabsVisibility(null);
                }
                return unitValue;
            }
        }
    }
}
