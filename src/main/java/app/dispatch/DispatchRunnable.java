/*
 * Runs one of three deferred jobs chosen by an integer tag, with three untyped arguments that each
 * job casts to its own types. Tag 8 finds the effect matching the board's current selection,
 * scrolls to it, selects it and may start a reward transition. Tag 9 hands a text container, a
 * type name and a list to a static scroll helper. Tag 10 builds a media delete request and gives
 * its intent sender to a callback. Tag 11 handles a billing result: it records the response code,
 * merges purchases into a shared list, grants a one-time export entitlement, logs analytics, and
 * shows the success or retain flow.
 */
package app.dispatch;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.synerix.android.mvmaker.base.AdGate;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxWrapper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.ScaleRecyclerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.TextCompoundContainerView;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity;
import com.synerix.android.mvmaker.mveditor.iap.ui.PlanEventLoggerC;
import com.synerix.android.mvmaker.mveditor.iap.ui.PlanEventLoggerD;
import com.synerix.android.mvmaker.mveditor.iap.ui.PurchaseSuccessJob;
import com.synerix.android.mvmaker.mveditor.iap.ui.PushVipSuccessParams;
import com.synerix.android.mvmaker.mveditor.iap.ui.RetainDialogJob;
import com.synerix.android.mvmaker.mveditor.iap.ui.VipAnalytics;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents;
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase;
import com.synerix.android.mvmaker.mveditor.storage.MediaHandler;
import com.synerix.android.mvmaker.mveditor.storage.ScanCallback;
import com.synerix.android.purchase.PurchaseAgent;
import com.synerix.android.purchase.billing.BillingErrorState;
import com.synerix.android.purchase.billing.PlayStoreBilling;
import com.synerix.android.purchase.billing.PurchaseExportLog;
import com.synerix.android.purchase.billing.PurchaseSkuFilter;
import com.synerix.android.purchase.billing.PurchasesUpdatedLog;
import com.synerix.android.purchase.util.PurchaseLog;

import app.purchase.EntitlementStore;
import lazy.LazyValue;
import app.template.FxDetail;
import app.reflect.ViewExtensions;
import timeline.TimelineUtils;
import util.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs one of several deferred actions; {@code type} selects the action and the
 * three arguments carry its inputs.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); a value without its own case does nothing.
     */
    public final int type;
    /**
     * Meaning depends on type: for 8 the effect wrapper list, for 9 the text container, for 10 the
     * Context, for 11 the result object whose field a holds the response code. The casts in run()
     * fail with ClassCastException if the caller passes other types.
     */
    public final Object first;
    /**
     * For 8 the ScaleRecyclerView, for 9 the type name, for 10 the list of media URIs, for 11 the
     * purchase list, which may be null.
     */
    public final Object second;
    /**
     * For 8 the VideoFxBoardFragment, for 9 a list, for 10 a ScanCallback that may be null, for 11
     * the PlayStoreBilling that owns the connection.
     */
    public final Object third;

    public DispatchRunnable(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            // Looks up the wrapper matching the view model's selectedFxName, scrolls the board to
            // it and marks it selected, then may play a reward transition.
            case 8:
                {
                    List fxWrapperList = (List) first;
                    RecyclerView recyclerView = (ScaleRecyclerView) second;
                    VideoFxBoardFragment videoFxBoardFragment = (VideoFxBoardFragment) third;
                    int defaultZero = VideoFxBoardFragment.DEFAULT_ZERO;
                    // Linear search. position counts the wrappers already passed and is set to -1
                    // once the iterator runs out with no match, so -1 means not found.
                    Iterator iterator = fxWrapperList.iterator();
                    int position = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        VideoFxWrapper videoFxWrapper = (VideoFxWrapper) iterator.next();
                        // Matches when either the wrapper's result name or its fx name is a suffix
                        // of selectedFxName (case-sensitive, since ignoreCase is false). For
                        // example, a selectedFxName of "fx/glitch" matches a wrapper whose fx name
                        // is "glitch". The first matching wrapper wins.
                        if (kotlin.text.StringsKt.endsWith(videoFxBoardFragment.getVideoFxViewModel().selectedFxName, videoFxWrapper.getResultName(), false)
                                || kotlin.text.StringsKt.endsWith(videoFxBoardFragment.getVideoFxViewModel().selectedFxName, videoFxWrapper.getFxName(), false)) {
                            break;
                        }
                        position++;
                    }
                    // With no match the list is not scrolled and the selected item is left as it
                    // was.
                    if (position != -1) {
                        recyclerView.scrollToPosition(position);
                        VideoFxWrapper selectedWrapper = (VideoFxWrapper) fxWrapperList.get(position);
                        videoFxBoardFragment.getVideoFxViewModel().selectedItem = selectedWrapper;
                        // The transition starts only when the wrapper reports isFxSelectable and
                        // the edit view model allows animation. Otherwise the item is selected
                        // silently.
                        if (selectedWrapper.isFxSelectable() && ((EditViewModel) videoFxBoardFragment.editViewModel.getValue()).isAnimationAllowed) {
                            BaseBundle arguments = videoFxBoardFragment.getArguments();
                            // The source label is "pip" only when the fragment arguments exist and
                            // hold pip_vfx set to true. Missing arguments or a missing key give
                            // "video".
                            String from = (arguments == null || !arguments.getBoolean("pip_vfx", false)) ? "video" : "pip";
                            EditViewModel editViewModel = (EditViewModel) videoFxBoardFragment.editViewModel.getValue();
                            RewardParamCreator creator = RewardParam.CREATOR;
                            FxDetail fxDetail = selectedWrapper.fxDetail;
                            // The reward parameter is built from the wrapper's fxDetail together
                            // with the source label, and passed to the transition the edit view
                            // model animates.
                            RewardParam rewardParam = RewardParamCreator.createParam(fxDetail, from);
                            editViewModel.startAnimation(new ShowRewardTransition(rewardParam));
                        }
                    }
                    return;
                }
            case 9:
                TextCompoundContainerView.scrollToTypePosition((TextCompoundContainerView) first, (String) second, (List) third);
                return;
            // Uses MediaStore.createDeleteRequest, a platform call that returns a PendingIntent
            // asking the user to confirm deleting the given URIs. It is available from API level
            // 30, so callers must only post this tag on such devices.
            case 10:
                {
                    Context context = (Context) first;
                    List fileUris = (List) second;
                    ScanCallback scanCallback = (ScanCallback) third;
                    LazyValue handlerDelegate = MediaHandler.delegate;
                    PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(context.getContentResolver(), (Collection) fileUris);
                    // The deletion happens only after the callback launches the intent sender and
                    // the user confirms. With a null callback nothing is launched.
                    if (scanCallback != null) {
                        IntentSender intentSender = createDeleteRequest.getIntentSender();
                        scanCallback.onIntentRequired(intentSender);
                    }
                    return;
                }
            // Handles one billing result. The response code selects the branch: 0 merges purchases
            // and may run the success flow, 1 logs a cancel and may offer a retain dialog, 7
            // restores purchases, -1 reconnects. Every path ends by clearing
            // playStoreBilling.replacedSkus.
            case 11:
                {
                    m3.g_2 billingResult = (m3.g_2) first;
                    List purchases = (List) second;
                    PlayStoreBilling playStoreBilling = (PlayStoreBilling) third;
                    BillingErrorState stateHolder = (BillingErrorState) PurchaseAgent.retryPolicy.getValue();
                    int responseCode = billingResult.a;
                    p0_2 responseCodeData = stateHolder.errorCode;
                    Integer lastCode = (Integer) responseCodeData.d();
                    // The code is written to errorCode only when it differs from the last stored
                    // value or none is stored, so a repeated code does not post an update. For
                    // example, two results in a row with code 7 store 7 once.
                    if (lastCode == null || lastCode.intValue() != responseCode) {
                        responseCodeData.i(responseCode);
                    }
                    int code = billingResult.a;
                    // Code -1 skips every branch below and goes to startConnection. Codes 0 and 1
                    // return early, so uiState.onBillingResult is called only for the other codes,
                    // -1 included.
                    if (code != -1) {
                        if (code == 0) {
                            // A null or empty list skips all purchase handling but still clears
                            // replacedSkus and returns.
                            if (purchases != null) {
                                Collection collection = (Collection) purchases;
                                if (!collection.isEmpty()) {
                                    PurchaseLog.logDebug(new PurchasesUpdatedLog(purchases));
                                    p0_2 purchaseEvents = PurchaseAgent.purchaseEvents;
                                    // When SKUs are marked as replaced, the shared purchase list
                                    // is first passed to r_2.v0 with a PurchaseSkuFilter bound to
                                    // this billing object, before the incoming purchases are
                                    // merged.
                                    if (!playStoreBilling.replacedSkus.isEmpty()) {
                                        ArrayList replaced = (ArrayList) purchaseEvents.d();
                                        if (replaced != null) {
                                            kotlin.collections.r_2.v0(replaced, new PurchaseSkuFilter(playStoreBilling));
                                        }
                                    }
                                    // Removes each stored entry equal to an incoming purchase so
                                    // the addAll below does not add duplicates. If the shared list
                                    // is null, the iterator stays null and the loop is skipped.
                                    ArrayList existing = (ArrayList) purchaseEvents.d();
                                    Iterator iterator;
                                    if (existing != null) {
                                        iterator = existing.iterator();
                                    } else {
                                        iterator = null;
                                    }
                                    while (iterator != null && iterator.hasNext()) {
                                        Object next = iterator.next();
                                        if (purchases.contains((Purchase) next)) {
                                            iterator.remove();
                                        }
                                    }
                                    // Each purchase whose SKU list from b() contains a non-empty
                                    // PurchaseAgent.oneTimeSku grants the one-time export
                                    // entitlement.
                                    for (Purchase purchase : (List<Purchase>) purchases) {
                                        PurchaseAgent purchaseAgent = PurchaseAgent.INSTANCE;
                                        if (!TextUtils.isEmpty(PurchaseAgent.oneTimeSku)
                                                && purchase.b().contains(PurchaseAgent.oneTimeSku)) {
                                            PurchaseLog.logDebug(new PurchaseExportLog(purchase));
                                            EntitlementStore entitlementStore = PurchaseAgent.getEntitlementStore();
                                            Log.d("PurchaseAgent::", "[snapshot]increaseExportEntitlement -> count = 1 ");
                                            // Writes a count of 1 instead of adding to the stored
                                            // count, so several matching purchases still leave it
                                            // at 1. The live flag is then set to TRUE so observers
                                            // see the grant.
                                            entitlementStore.prefs.edit().putInt("export_one_time_entitlement_count", 1).apply();
                                            entitlementStore.exportEntitlementLive.i(Boolean.TRUE);
                                        }
                                    }
                                    // The incoming purchases are appended after the stale copies
                                    // were removed, so each one appears once in the shared list.
                                    ArrayList updated = (ArrayList) purchaseEvents.d();
                                    if (updated != null) {
                                        updated.addAll(collection);
                                    }
                                    // Sets the list back into purchaseEvents so that observers
                                    // receive the change made in place.
                                    purchaseEvents.i(purchaseEvents.d());
                                    // The success flow runs only when processUnacknowledged
                                    // returns true for these purchases and an IAP screen is
                                    // attached through uiState. Without a screen, purchases are
                                    // still merged but nothing is shown or logged.
                                    if (playStoreBilling.processUnacknowledged(purchases)) {
                                        VipAnalytics vipAnalytics = playStoreBilling.uiState;
                                        if (vipAnalytics != null) {
                                            LazyValue prefsDelegate = AppPrefs.delegate;
                                            // Resets the VIP pop flag and records a paid success
                                            // in preferences before any analytics are sent.
                                            AppPrefs.putBoolean("has_show_vip_pop", false);
                                            AppPrefs.putBoolean("iap_pay_success", true);
                                            Bundle bundle = new Bundle();
                                            IapBaseActivity iapBaseActivity = vipAnalytics.activity;
                                            iapBaseActivity.fillEventParams(bundle, iapBaseActivity.getSelectedSkuDetails());
                                            // The shared bundle is filled from the selected SKU
                                            // details and reused for the general success event,
                                            // the screen-specific event and any extra event.
                                            com.google.common.base.m_2.k0("ve_vip_all_succ", bundle);
                                            AppSettings appSettings = AppSettings.INSTANCE;
                                            if (AppSettings.fromPush) {
                                                com.google.common.base.m_2.l0("ve_1_13_push_vip_all_succ",
                                                        new PushVipSuccessParams(iapBaseActivity));
                                            }
                                            // The screen-specific event name is sent only when
                                            // p_2.G1 returns false for it.
                                            String successEvent = iapBaseActivity.successEventName(bundle);
                                            if (!kotlin.text.p_2.G1(successEvent)) {
                                                com.google.common.base.m_2.k0(successEvent, bundle);
                                            }
                                            // An extra event carried in the launching intent's
                                            // extra_event_bundle is sent once. Its key is removed
                                            // from that bundle first, so a later success on the
                                            // same intent does not send it again.
                                            Intent intent = iapBaseActivity.getIntent();
                                            if (intent != null) {
                                                Bundle bundleExtra = intent.getBundleExtra("extra_event_bundle");
                                                if (bundleExtra != null) {
                                                    String extraEvent = bundleExtra.getString("extra_event");
                                                    if (extraEvent != null && !kotlin.text.p_2.G1(extraEvent)) {
                                                        bundleExtra.remove("extra_event");
                                                        com.google.common.base.m_2.k0(extraEvent, bundle);
                                                    }
                                                }
                                            }
                                            boolean statRecorded = VipStatTracker.statRecorded;
                                            // The watermark stat is recorded only while the stored
                                            // watermark_removed value is at most 1, and 1 is the
                                            // default when the key is absent. It uses the size of
                                            // the current draft repository's project list.
                                            if (((SharedPreferences) VipStatTracker.vipStatPrefs.getValue())
                                                    .getInt("watermark_removed", 1) <= 1) {
                                                DraftRepositoryFacade draftRepositoryFacade = DraftRepositoryFacade.INSTANCE;
                                                App currentApp = App.instance;
                                                App app = coil.request.p_2.c();
                                                // loadProjects may return null, and getProjectList
                                                // may too. In either case projects stays null and no
                                                // stat is recorded.
                                                ProjectsData data = DraftRepositoryFacade.currentRepository().loadProjects(app);
                                                List projects;
                                                ArrayList projectList;
                                                if (data != null && (projectList = data.getProjectList()) != null) {
                                                    projects = kotlin.collections.u_2.h1(projectList);
                                                } else {
                                                    projects = null;
                                                }
                                                if (projects != null) {
                                                    VipStatTracker.recordWatermarkRemoved(projects.size());
                                                }
                                            }
                                            // Labelled block so that a matched plan can jump past
                                            // the remaining plan checks with break tierEvents.
                                            tierEvents: {
                                                if (AppSettings.isTier1(true)) {
                                                    SkuDetails skuDetails = iapBaseActivity.getSelectedSkuDetails();
                                                    if (skuDetails != null) {
                                                        String sku = skuDetails.e();
                                                        // The hash comparison only narrows the choice. Each
                                                        // branch still requires equals on the literal SKU
                                                        // before logging.
                                                        int hashCode = sku.hashCode();
                                                        if (hashCode != 931766353) {
                                                            if (hashCode != 1205640366) {
                                                                if (hashCode == 1514634292
                                                                        && sku.equals("yearly_editor_app_music_vip_t1")) {
                                                                    com.google.common.base.m_2.l0("ve_t1_vip_all_succ_music_year",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break tierEvents;
                                                                }
                                                            } else if (sku.equals("yearly_editor_app_vip_newuser")) {
                                                                // This branch does not break out of tierEvents, so
                                                                // after logging it the inapp and subscription-period
                                                                // checks below also run for this SKU.
                                                                com.google.common.base.m_2.l0("ve_t1_vip_all_succ_30off_year_try",
                                                                        new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                            }
                                                        } else if (sku.equals("monthly_editor_app_music_vip_compare_t1")) {
                                                            com.google.common.base.m_2.l0("ve_t1_vip_all_succ_music_month",
                                                                    new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                            break tierEvents;
                                                        }
                                                        // For the remaining tier-1 SKUs, an f() value of
                                                        // "inapp" leads to the lifetime check. Any other
                                                        // value is treated as a subscription and switched on
                                                        // its period.
                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(skuDetails.f(), "inapp")) {
                                                            String productSku = skuDetails.e();
                                                            // Case-insensitive search for "lifetime" inside the
                                                            // product SKU. For example, "Lifetime_vip" matches.
                                                            if (kotlin.text.p_2.s1(productSku, "lifetime", true)) {
                                                                com.google.common.base.m_2.l0("ve_t1_vip_all_succ_lifetime",
                                                                        new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                            }
                                                        } else {
                                                            // The period is an ISO 8601 duration string: "P1Y"
                                                            // is one year, "P1W" one week and "P1M" one month.
                                                            // Any other value logs no plan event.
                                                            String period = skuDetails.b.optString("subscriptionPeriod");
                                                            int periodHash = period.hashCode();
                                                            if (periodHash != 78476) {
                                                                if (periodHash != 78486) {
                                                                    if (periodHash == 78488 && period.equals("P1Y")) {
                                                                        // The yearly event alone uses PlanEventLoggerC.
                                                                        // Every other plan event here uses PlanEventLoggerD.
                                                                        com.google.common.base.m_2.l0("ve_t1_vip_all_succ_year_try",
                                                                                new PlanEventLoggerC(iapBaseActivity, skuDetails));
                                                                    }
                                                                } else if (period.equals("P1W")) {
                                                                    // Weekly plans split on skuDetails.a(): when p_2.G1
                                                                    // holds for it, the plain week event is sent,
                                                                    // otherwise the week_try event.
                                                                    String freeTrialPeriod = skuDetails.a();
                                                                    if (kotlin.text.p_2.G1(freeTrialPeriod)) {
                                                                        com.google.common.base.m_2.l0("ve_t1_vip_all_succ_week",
                                                                                new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    } else {
                                                                        com.google.common.base.m_2.l0("ve_t1_vip_all_succ_week_try",
                                                                                new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    }
                                                                }
                                                            } else if (period.equals("P1M")) {
                                                                com.google.common.base.m_2.l0("ve_t1_vip_all_succ_month",
                                                                        new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Non-tier-1 users get one t2 event per known SKU,
                                                    // matched exactly. An unknown or null SKU logs
                                                    // nothing.
                                                    SkuDetails skuDetails = iapBaseActivity.getSelectedSkuDetails();
                                                    if (skuDetails != null) {
                                                        String sku = skuDetails.e();
                                                        if (sku != null) {
                                                            switch (sku) {
                                                                case "monthly_editor_app_vip":
                                                                    com.google.common.base.m_2.l0("ve_t2_vip_all_succ_month",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break;
                                                                case "lifetime_editor_app_vip":
                                                                    com.google.common.base.m_2.l0("ve_t2_vip_all_succ_lifetime",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break;
                                                                case "yearly_editor_app_vip_original":
                                                                    com.google.common.base.m_2.l0("ve_t2_vip_all_succ_year_try",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break;
                                                                case "watermark_editor_app_vip":
                                                                    com.google.common.base.m_2.l0("ve_t2_vip_all_succ_nowatermark",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break;
                                                                case "monthly_editor_app_music_vip_compare_t2":
                                                                    com.google.common.base.m_2.l0("ve_t2_vip_all_succ_music_month",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break;
                                                                case "yearly_editor_app_vip_newuser":
                                                                    com.google.common.base.m_2.l0("ve_t2_vip_all_succ_30off_year_try",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break;
                                                                case "yearly_editor_app_music_vip_t2":
                                                                    com.google.common.base.m_2.l0("ve_t2_vip_all_succ_music_year",
                                                                            new PlanEventLoggerD(iapBaseActivity, skuDetails));
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // finishPurchase runs whether or not a plan event was
                                            // logged. The success job is queued on the activity's
                                            // lifecycle scope with launchWhenStarted, so it waits
                                            // until the activity is at least started.
                                            iapBaseActivity.finishPurchase();
                                            IapBaseActivity ownerActivity = vipAnalytics.activity;
                                            kotlinx.coroutines.f0_2.i(ownerActivity)
                                                    .launchWhenStarted(new PurchaseSuccessJob(ownerActivity, null));
                                        }
                                    }
                                }
                            }
                            // Clearing replacedSkus after every result keeps a later update from
                            // filtering with SKUs from an earlier request.
                            playStoreBilling.replacedSkus.clear();
                            return;
                        }
                        // Code 1 always logs a cancel when a screen is attached. The retain dialog
                        // is then considered through a chain of checks, where any break
                        // retainCheck skips it.
                        if (code == 1) {
                            VipAnalytics vipAnalytics = playStoreBilling.uiState;
                            retainCheck: {
                                if (vipAnalytics != null) {
                                    Bundle bundle = new Bundle();
                                    IapBaseActivity iapBaseActivity = vipAnalytics.activity;
                                    iapBaseActivity.fillEventParams(bundle, iapBaseActivity.getSelectedSkuDetails());
                                    com.google.common.base.m_2.k0("ve_vip_all_cancel", bundle);
                                    String cancelEvent = vipAnalytics.activity.cancelEventName(bundle);
                                    if (!kotlin.text.p_2.G1(cancelEvent)) {
                                        com.google.common.base.m_2.k0(cancelEvent, bundle);
                                    }
                                    IapBaseActivity retainActivity = vipAnalytics.activity;
                                    AppSettings appSettings = AppSettings.INSTANCE;
                                    // Users who already have premium never get the retain dialog.
                                    if (!AppSettings.hasPremium()) {
                                        // Only IapItemV1Activity consults remote config, and only
                                        // when ViewExtensions.skipRemoteConfig is false. A blank
                                        // popup_iap_config leaves the dialog allowed.
                                        if (retainActivity instanceof IapItemV1Activity) {
                                            p0_2 adState = AdGate.adState;
                                            if (!ViewExtensions.skipRemoteConfig) {
                                                String popupConfig = TimelineUtils.getRemoteConfig().getString("popup_iap_config");
                                                if (!kotlin.text.p_2.G1(popupConfig)) {
                                                    try {
                                                        // The dialog is suppressed only when the config
                                                        // parses and is_show_launch_retain is false or
                                                        // absent, since optBoolean returns false for a
                                                        // missing key.
                                                        if (!new JSONObject(popupConfig).optBoolean("is_show_launch_retain")) {
                                                            break retainCheck;
                                                        }
                                                    } catch (Throwable th) {
                                                        ErrorReporter.report(th);
                                                    }
                                                }
                                            }
                                        }
                                        // While a promotion is active and the user is eligible for
                                        // it, no retain dialog is shown.
                                        if (PromotionEvents.isPromotionActive()) {
                                            AppSettings settings = AppSettings.INSTANCE;
                                            if (AppSettings.isPromotionEligible()) {
                                                break retainCheck;
                                            }
                                        }
                                        // retainShown keeps the dialog to once per activity. The
                                        // job is queued with launchWhenStarted, so it runs only
                                        // once the activity is started.
                                        if (retainActivity.canShowRetain() && !retainActivity.retainShown) {
                                            androidx.lifecycle.LifecycleCoroutineScope scope = kotlinx.coroutines.f0_2.i(vipAnalytics.activity);
                                            IapBaseActivity ownerActivity = vipAnalytics.activity;
                                            scope.launchWhenStarted(new RetainDialogJob(ownerActivity, null));
                                        }
                                    }
                                }
                            }
                            playStoreBilling.replacedSkus.clear();
                            return;
                        }
                        // Code 7 calls restorePurchases and then falls through to onBillingResult
                        // and the final clear.
                        if (code == 7) {
                            playStoreBilling.restorePurchases();
                        }
                    } else {
                        // Code -1 reconnects through startConnection, then also reports the code
                        // to the attached screen.
                        playStoreBilling.startConnection();
                    }
                    // Reached for -1, 7 and any code without its own branch. The attached screen,
                    // if any, receives the raw response code.
                    VipAnalytics vipAnalytics = playStoreBilling.uiState;
                    if (vipAnalytics != null) {
                        vipAnalytics.onBillingResult(billingResult.a);
                    }
                    playStoreBilling.replacedSkus.clear();
                    return;
                }
        }
    }
}
