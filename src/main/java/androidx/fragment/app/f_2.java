package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.template.AudioCategory;
import app.util.CommonUtils;
import app.util2.AppHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.ad.AdLoader2;
import app.template.CaptionCompoundCategory;
import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;
import com.synerix.android.purchase.PurchaseAgent;
import com.synerix.android.purchase.billing.SkuDetailsQuery;
import com.synerix.android.purchase.billing.TaskDispatcher;
import com.synerix.android.purchase.data.PurchaseEvent;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function2;

import tabs.FontTabItem;
import tabs.OnItemPickListener;

/**
 * The program's callbacks of one owner and one value, picked by kind (the program's class, not one
 * of androidx.fragment): tab titles for a pager (7, 10), a folder-picker result (11), a failed
 * consent update (12) and two billing answers (13, 14).
 */
public final class f_2 implements OnItemPickListener, ActivityResultCallback<ActivityResult>,
        ConsentInformation.OnConsentInfoUpdateFailureListener, ConsumeResponseListener, SkuDetailsResponseListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public f_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    /**
     * Kind 7 (SoundTabsUpdater: a = SoundCategoryFragment, b = the sound categories, AmplifyItem) and kind 10
     * (CompoundListObserver: a = the CaptionCompoundCategory list, b = TextCompoundContainerView):
     * the tab at position is titled with its category's display name, or its name when that is
     * empty.
     */
    @Override
    public void onItemPicked(FontTabItem tab, int position) {
        String title;
        switch (kind) {
            case 7: {
                com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem category =
                        (com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem) ((List<?>) b).get(position);
                title = titleOf(category.getDisplayName(((Fragment) a).requireContext()), category.getName());
                break;
            }
            case 10: {
                CaptionCompoundCategory category = (CaptionCompoundCategory) ((List<?>) a).get(position);
                title = titleOf(category.displayName, category.name);
                break;
            }
            default:
                throw new IllegalStateException("f_2: kind " + kind + " names no tabs");
        }
        tab.setName(title);
    }

    private static String titleOf(String displayName, String name) {
        if (displayName != null && !displayName.isEmpty()) {
            return displayName;
        }
        return name != null ? name : "";
    }

    /**
     * Kind 11 (ExportViewModel.onMoveToClick: a = ExportActivity, b = ExportViewModel): the
     * exported file was moved; the view model takes its new path and name.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind != 11) {
            throw new IllegalStateException("f_2: kind " + kind + " takes no activity result");
        }
        ExportViewModel viewModel = (ExportViewModel) b;
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        String newPath = data.getStringExtra("new_file_path");
        if (newPath == null || newPath.trim().isEmpty()) {
            return;
        }
        viewModel.setExportFilePath(newPath);
        viewModel.setExportFileName(new File(newPath).getName());
    }

    /**
     * Kind 12 (ConsentUtil.requestConsentInfo: a = the activity reference, b = the
     * ConsentInformation): the update failed; it is logged, and ads are allowed only if the consent
     * already stored allows them.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (kind != 12) {
            throw new IllegalStateException("f_2: kind " + kind + " takes no consent failure");
        }
        if (CommonUtils.isLevelEnabled(5)) {
            String message = "requestConsentInfoUpdate failed " + formError.getErrorCode() + ": " + formError.getMessage();
            Log.w("TermUtil", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("TermUtil", message);
            }
        }
        ConsentInformation consentInformation = (ConsentInformation) b;
        if (consentInformation.canRequestAds()) {
            AdLoader2.umpReady = true;
        }
    }

    /**
     * Kind 13 (PlayStoreBilling.consumePurchases: a = the (consumed, purchase) callback, b = the
     * Purchase): the callback is told whether the consume succeeded, with the purchase it was for.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (kind != 13) {
            throw new IllegalStateException("f_2: kind " + kind + " takes no consume response");
        }
        ((Function2<Object, Object, Object>) a).invoke(billingResult.getResponseCode() == 0, b);
    }

    /**
     * Kind 14 (SkuDetailsQuery.querySkus: a = the query, b = the sku type): the details of one type
     * go back to the query, which waits for both types; a failed answer goes to the query's failure
     * step (TaskDispatcher kind 1) on its main handler.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (kind != 14) {
            throw new IllegalStateException("f_2: kind " + kind + " takes no sku details");
        }
        SkuDetailsQuery query = (SkuDetailsQuery) a;
        if (billingResult.getResponseCode() != 0) {
            query.mainHandler.post(new TaskDispatcher(1, query, b));
            return;
        }
        query.onSkuDetailsResult((String) b, skuDetailsList);
        if (PurchaseAgent.eventTracker != null) {
            AppHelper.logPurchaseEvent(PurchaseEvent.QueryProductSucc);
        }
    }
}
