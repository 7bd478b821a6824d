package com.synerix.android.mvmaker.mveditor.iap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingStandIn;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.Quiet;
import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig;
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapSpecialOffersFragment;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IapItemV1ActivityTest {

    @Before
    public void startInitializers() {
        // Android creates the manifest's content providers at process start; Robolectric leaves
        // that to the test. androidx.startup's provider runs the program's initializers, among them
        // the purchase agent's, which follows the activities to connect billing.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.vidma.editor.androidx-startup");
    }

    @After
    public void clear() {
        BillingStandIn.clearPurchasesForTest();
        // The page stamps when it was shown (the launch shows it at most every 12 hours); the
        // stamp is kept in the app's store, which outlives a test.
        AppPrefs.putLong("LAST_IAP_TIME_MS", 0L);
    }

    @Test
    public void launchPurchasePageShowsPricesAndClosingGoesHome() {
        // The store lists the yearly plan (it starts with the 7-day trial) at its price.
        BillingStandIn.setProductForTest("yearly_editor_app_vip_firstyear", "subs", "US$47.99", 47_990_000L, "USD");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IapItemV1Activity.class)
                .putExtra("entrance", "launch");
        ActivityController<IapItemV1Activity> controller =
                Robolectric.buildActivity(IapItemV1Activity.class, launch).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        IapItemV1Activity page = controller.get();
        String price = page.binding.tvIapPrice.getText().toString();
        // The yearly price and its monthly share come from the store's answer.
        assertTrue(price, price.contains("US$47.99 / year ($4 / month)"));

        page.findViewById(R.id.ivIapClose).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Closing goes home, and for an unpaid user the retaining offer opens on top of it.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent offer = app.getNextStartedActivity();
        assertEquals(IapRedeemActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("retaining", offer.getStringExtra("channel"));
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void restoreOnAnUnpaidAccountFindsNothingAndProFeaturesStayLocked() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IapItemV1Activity.class)
                .putExtra("entrance", "launch");
        IapItemV1Activity page = Robolectric.buildActivity(IapItemV1Activity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        page.findViewById(R.id.tvRestore).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // The store owns nothing for this account: the restore says it is done, nothing unlocks.
        assertEquals(page.getString(R.string.vidma_iap_restore_finish), ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.isVip());
        assertTrue(AppSettings.isFeatureLocked());
        assertFalse(page.isFinishing());
    }

    @Test
    public void otherOffersSheetStaysOpenAndBuysThePickedPlan() {
        String monthly = VipProductConfig.getBundleProduct().monthlySku;
        BillingStandIn.setProductForTest(monthly, "subs", "US$9.99", 9_990_000L, "USD");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IapItemV1Activity.class)
                .putExtra("entrance", "launch");
        IapItemV1Activity page = Robolectric.buildActivity(IapItemV1Activity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        page.findViewById(R.id.tvOtherOffers).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The store has answered that the account owns nothing: the sheet of other plans stays up.
        IapSpecialOffersFragment sheet = (IapSpecialOffersFragment)
                page.getSupportFragmentManager().findFragmentByTag("IapSpecialOffersFragment");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.tvIapMonthly).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.requireView().findViewById(R.id.tvIapAction).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The picked monthly plan goes to the store; the unpaid sheet is still shown.
        assertEquals(monthly, page.getSelectedSkuDetails().getSku());
        assertTrue(sheet.isAdded());
        assertFalse(AppSettings.isVip());
    }

    @Test
    public void swipingToUnlockAfterAPurchaseShowsTheFeaturesPageOnItsBanner() throws Exception {
        // A paywall opens this page once a purchase it started went through.
        IapFeatureActivity page = Robolectric.buildActivity(IapFeatureActivity.class).setup().get();
        Quiet.whileBusy();
        View slider = page.getSupportFragmentManager().findFragmentByTag("iap_unlock").requireView()
                .findViewById(R.id.tvVipFeatures);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5000f, 0f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5000f, 0f, 0));
        Quiet.whileBusy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Quiet.whileBusy();

        Fragment features = page.getSupportFragmentManager().findFragmentByTag("iap_feature");
        assertNotNull(features);
        assertNotNull(features.requireView().getBackground());
    }

    @Test
    public void theDiscountOffersCloseButtonClosesIt() {
        // The store lists the lifetime plan, which the retaining offer sells.
        BillingStandIn.setProductForTest("lifetime_editor_app_vip", "inapp", "US$59.99", 59_990_000L, "USD");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IapItemV1Activity.class)
                .putExtra("entrance", "launch");
        Robolectric.buildActivity(IapItemV1Activity.class, launch).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Built as the purchase page's retain path builds it.
        Intent retain = new Intent(RuntimeEnvironment.getApplication(), IapDiscountActivity.class)
                .putExtra("discount_countdown_timestamp", System.currentTimeMillis())
                .putExtra("entrance", "launch")
                .putExtra("channel", "retaining");
        IapDiscountActivity offer = Robolectric.buildActivity(IapDiscountActivity.class, retain).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("closed at start", offer.isFinishing());

        offer.findViewById(R.id.ivCloseDiscount).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(offer.isFinishing());
    }
}
