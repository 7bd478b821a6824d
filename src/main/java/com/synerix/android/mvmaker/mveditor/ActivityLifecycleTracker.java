/*
 * Tracks activity lifecycle events for the whole app and runs one-time process setup from the
 * first activity that is created. On that first onActivityCreated it classifies device memory,
 * loads remote-config defaults from an XML resource and starts a fetch-and-activate chain, sets
 * streaming SDK limits, and configures and starts the purchase agent. Static fields carry state
 * between callbacks: startedActivityCount lets onActivityStarted detect a return to the foreground
 * and maybe show an ad, lastPausedTime holds back that ad after a short pause, and
 * isReturnFromEditor is set when an editor screen is created and consumed when the home screen
 * starts. scheduleDataClear separately enqueues a cleanup job that runs only while charging.
 */
package com.synerix.android.mvmaker.mveditor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.impl.dv;
import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.IdleTaskHandler;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.mvmaker.base.AdGate;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.base.BaseActivity;
import com.synerix.android.mvmaker.base.TaskCompleteListener;
import com.synerix.android.mvmaker.base.ad.AdEventListener;
import com.synerix.android.mvmaker.base.ad.AdShowController;
import com.synerix.android.mvmaker.base.ad.DevicePerformance;
import com.synerix.android.mvmaker.base.ad.ModelMemoryRule;
import com.synerix.android.mvmaker.mveditor.data.worker.DataClearWorker;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.export.ExportActivity;
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper;
import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.synerix.android.mvmaker.mveditor.iap.AdIdReadListener;
import com.synerix.android.mvmaker.mveditor.iap.IapEventReporter;
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapBaseActivity;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity;
import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView;
import com.synerix.android.purchase.InstallReferrerListener;
import com.synerix.android.purchase.PurchaseAgent;
import com.synerix.android.purchase.billing.SkuDetailsQuery;
import com.synerix.android.purchase.repository.EntitlementRepository;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.f0_2;
import kotlin.collections.CollectionsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meicam.sdk.NvsStreamingContext;
import com.vidma.editor.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import reporting.ErrorReporter;
import i2.UserIdManager;
import configsettings.FetchSettings;
import configstore.ConfigContainer;
import configstore.ConfigContainerBuilder;
import configstore.ConfigFetcher;
import configstore.FetchKind;
import continuations.IndexedContinuation;
import dispatch.IndexedCallable;
import executors.ImmediateExecutor;
import kotlinx.coroutines.Dispatchers;
import meta.ManifestReader;
import com.google.gson.JsonParser;
import config.ConfigSettings;
import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigProvider;
import scheduler.WorkScheduler;
import app.prefs.StreamingSdkConfig;
import ui.ActivityUtils;
import app.util.CommonUtils;
import util.ComponentRegistry;
import work.WorkDataBuilder;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 当前处于 started 状态的 Activity 数量
     */
    public static int startedActivityCount = 0;
    /**
     * Written on every pause and compared in onActivityStarted against the current time; it starts
     * at 0, so the first foreground start always passes the 15-second check.
     */
    public static long lastPausedTime = 0L;
    public static boolean isLaunchPending = false;
    /**
     * Volatile so that a write from another thread is seen by the read in onActivityCreated, which
     * skips effect preloading when it is true.
     */
    public static volatile boolean isEffectPreloadSkipped = false;
    /**
     * Set when an edit, template-edit or export screen is created, and cleared when the home
     * screen next starts, which then queues an idle task.
     */
    public static boolean isReturnFromEditor = false;
    /**
     * One-shot flag: the next foreground start clears it and shows no ad.
     */
    public static boolean skipNextAdCheck = false;
    /** Cleared when the export screen hands its clips over to the editor and closes. */
    public static boolean isActive = false;

    /**
     * Shared instance; the class keeps no instance fields, so all of its state lives in the
     * statics above.
     */
    public static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();

    /**
     * Builds one cleanup work request that needs the device to be charging and lists five cleanup
     * task names in its input data, then enqueues it with the REPLACE policy so that a pending
     * request is swapped for this one rather than queued twice.
     */
    public static final void scheduleDataClear() {
        Constraints constraints = new Constraints.Builder().setRequiresCharging(true).build();

        WorkDataBuilder dataBuilder = new WorkDataBuilder();
        dataBuilder.addTask("clearCompressMedia");
        dataBuilder.addTask("clearCoverImg");
        dataBuilder.addTask("clearTranscodeMedia");
        dataBuilder.addTask("clearResourceZips");
        dataBuilder.addTask("clearDownloadedMedia");

        Data tag = dataBuilder.build();
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(DataClearWorker.class)
                .setConstraints(constraints)
                .setInputData(tag)
                .build();

        App app = App.instance;
        WorkScheduler workManager = WorkScheduler.getInstance(coil.request.p_2.c());

        workManager.enqueueUnique(ExistingWorkPolicy.REPLACE, Collections.singletonList(work));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        App app = coil.request.p_2.c();
        // The flag is set only after every step below has finished, so this block runs on the
        // first created activity and is skipped for every later one.
        if (!app.lazyTasksInitialized) {
            if (CommonUtils.isLoggable(4)) {
                Log.i("App", "method->initializeLazyTasks ");
                if (CommonUtils.logToFile) {
                    LogHelper.info("App", "method->initializeLazyTasks ");
                }
            }

            // Flag low-memory devices and device models listed with a memory threshold
            Object systemService = app.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                long totalMem = memoryInfo.totalMem;
                // A device counts as low-memory if the system reports it as a low-RAM device or
                // its total memory is below the fixed byte threshold.
                DevicePerformance.isLowMemoryDevice = activityManager.isLowRamDevice() || totalMem < 1258291200L;
                // A rule matches when Build.MODEL equals the rule's model ignoring case and total
                // memory is below that rule's threshold; the first match sets the flag and stops
                // the loop. For example, a rule for model "ab" with a 3,000,000,000-byte threshold
                // matches a device reporting "AB" with 2,000,000,000 bytes.
                for (ModelMemoryRule rule : (List<ModelMemoryRule>) DevicePerformance.primaryModelRules) {
                    String model = Build.MODEL;
                    if (model != null && kotlin.text.StringsKt.equals(model, rule.model, true) && totalMem < rule.memoryThreshold) {
                        DevicePerformance.matchesPrimaryModel = true;
                        break;
                    }
                }
                // Same matching as above, applied to the second rule list and setting its own
                // flag.
                for (Object item : DevicePerformance.secondaryModelRules) {
                    ModelMemoryRule rule = (ModelMemoryRule) item;
                    String model = Build.MODEL;
                    if (model != null && kotlin.text.StringsKt.equals(model, rule.model, true) && totalMem < rule.memoryThreshold) {
                        DevicePerformance.matchesSecondaryModel = true;
                        break;
                    }
                }
            }
            app.initializeComponents();

            RemoteConfigClient remoteConfig = ((RemoteConfigProvider) ComponentRegistry.getInstance().get(RemoteConfigProvider.class)).getDefaultClient();
            FetchSettings unusedSettings = new FetchSettings(0);
            unusedSettings.fetchTimeoutSeconds = 60L;
            unusedSettings.minimumFetchIntervalSeconds = 3600L;
            FetchSettings fetchSettings = new FetchSettings(0);
            fetchSettings.fetchTimeoutSeconds = 60L;
            fetchSettings.minimumFetchIntervalSeconds = 3600L;
            Executor executor = remoteConfig.executor;
            // Submits the fetch settings, with a 60-second timeout and a one-hour minimum fetch
            // interval, to the remote-config executor.
            Tasks.call(executor, new IndexedCallable(7, remoteConfig, fetchSettings));

            // Read the remote config defaults from the bundled XML resource
            Context context = remoteConfig.context;
            HashMap<String, String> defaultsMap = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String currentTag = null;
                    String key = null;
                    String value = null;
                    // Walks the parser events and remembers the open tag, so text under key or
                    // value is stored; the end of an entry adds the pair only if both were seen
                    // and then resets them. For example, an entry holding key "a" and value "b"
                    // gives defaultsMap {a=b}, while an entry with no value logs a warning and is
                    // dropped.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            currentTag = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaultsMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Any closing tag clears the current tag, so text that follows it is
                            // not taken as a key or a value.
                            currentTag = null;
                        } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                            if (currentTag.equals("key")) {
                                key = xml.getText();
                            } else if (currentTag.equals("value")) {
                                value = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse error stops the loop, but the pairs already read stay in defaultsMap and
                // are still stored below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }

            try {
                ConfigContainerBuilder builder = ConfigContainer.newBuilder();
                // The parsed map becomes the JSON body of a config container, which is put into
                // the defaults cache.
                builder.configsJson = new JSONObject(defaultsMap);
                ConfigContainer defaultConfigs = builder.build();
                ((com.google.android.gms.tasks.Task) remoteConfig.defaultsCache.put(defaultConfigs)).onSuccessTask(ImmediateExecutor.INSTANCE, new IndexedContinuation(17));
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
            }

            // Fetch and activate the remote config
            ConfigFetcher fetchHandler = remoteConfig.fetchHandler;
            // The stored minimum fetch interval is used if present, with the fetcher's default
            // otherwise.
            long minimumFetchInterval = fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                    ConfigFetcher.defaultMinimumFetchInterval);
            // The custom headers are copied so that adding the fetch-type header does not change
            // the fetcher's own map.
            HashMap headers = new HashMap<>(fetchHandler.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", FetchKind.BASE.getValue() + "/1");
            Task activatedTask = fetchHandler.activatedConfigs.get();
            // After the activated configs load, the fetch runs on the fetcher's executor, and
            // activation then runs on the remote-config executor, with a completion listener at
            // the end of the chain.
            activatedTask.continueWithTask(fetchHandler.executor, new dv(fetchHandler, minimumFetchInterval, headers))
                    .onSuccessTask(ImmediateExecutor.INSTANCE, new IndexedContinuation(18))
                    .onSuccessTask(executor, new ActivateContinuation(remoteConfig))
                    .addOnCompleteListener(new TaskCompleteListener());

            // These static streaming SDK limits are set here, before the code further down in this
            // callback gets or creates a streaming context.
            NvsStreamingContext.openMainThreadChecker(false);
            NvsStreamingContext.setMaxReaderCount(8);
            NvsStreamingContext.setMaxAudioReaderCount(8);
            NvsStreamingContext.setMaxIconReader(8);
            NvsStreamingContext.setMaxImageReaderCount(8);
            NvsStreamingContext.setMaxEditCaptionCachedContextCount(50);

            // The purchase settings take the environment from prefs and three values from the app
            // manifest's meta-data; a null stored ad id becomes an empty string.
            ConfigSettings settings = new ConfigSettings(AppPrefs.getEnvironment());
            settings.issuer = ManifestReader.readMetaData(app, "com.synerix.android.purchase.JWT_ISS");
            settings.keyId = ManifestReader.readMetaData(app, "com.synerix.android.purchase.JWT_KID");
            settings.secret = ManifestReader.readMetaData(app, "com.synerix.android.purchase.JWT_KEY");
            settings.debug = false;
            settings.appVersion = "2.17.0";
            settings.packageName = "vidma.video.editor.videomaker";
            settings.appName = "vidma_editor";
            settings.autoLoadEntitlements = true;
            settings.customUserId = "";
            String adId = AppPrefs.getPrefs().getString("ad_id", "");
            settings.adId = adId != null ? adId : "";
            // The ad id is requested asynchronously, and the listener receives this settings
            // object.
            Adjust.getAdid(new AdIdReadListener(settings));

            PurchaseAgent.debugEnabled = settings.debug;
            PurchaseAgent.application = app;
            PurchaseAgent.configSettings = settings;
            PurchaseAgent.userIdManager = new UserIdManager(PurchaseAgent.getPreferences().getSharedPreferences(), new JsonParser());
            // A non-blank referrer stored earlier is reused; otherwise a connection to the
            // install-referrer service is started, and its listener is given the client.
            String installReferrer = PurchaseAgent.getPreferences().getSharedPreferences().getString("app_install_referrer", null);
            if (installReferrer != null && !kotlin.text.StringsKt.isBlank(installReferrer)) {
                PurchaseAgent.configSettings.installReferrer = installReferrer;
            } else {
                InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
                if (client != null) {
                    client.startConnection(new InstallReferrerListener(client));
                }
            }
            if (PurchaseAgent.debugEnabled) {
                Log.d("PurchaseAgent::", "PurchaseAgent init with settings:\n" + settings);
            }
            if (settings.autoLoadEntitlements) {
                // Forces the lazy entitlement repository to be created
                EntitlementRepository entitlementRepository = (EntitlementRepository) PurchaseAgent.skuRepository.getValue();
            }
            // enabled is set and initBilling runs before the SKU fields below are assigned.
            PurchaseAgent.enabled = true;
            PurchaseAgent.initBilling();
            PurchaseAgent.oneTimeSku = "export_1_time_editor_app_vip";
            PurchaseAgent.subscriptionSkus = VipProductConfig.subscriptionSkus;
            PurchaseAgent.inAppSkus = VipProductConfig.inAppSkus;

            // Each entitlement live value from the purchase agent's store is exposed through an
            // AppSettings field, paired as the assignments show.
            AppSettings.vipState = PurchaseAgent.getEntitlementStore().basicEntitlementLive;
            AppSettings.subscriptionState = PurchaseAgent.getEntitlementStore().premiumEntitlementLive;
            AppSettings.lifetimeState = PurchaseAgent.getEntitlementStore().premiumWithAdsLive;
            AppSettings.purchaseHistory = PurchaseAgent.getEntitlementStore().musicEntitlementLive;
            AppSettings.pendingPurchases = PurchaseAgent.getEntitlementStore().premiumAndMusicLive;
            AppSettings.restoreState = PurchaseAgent.getEntitlementStore().exportEntitlementLive;

            VipProductConfig.pendingItems = PurchaseAgent.getPurchaseRepository().skuDetails;
            androidx.lifecycle.m0_2 purchaseUpdates = PurchaseAgent.getSkuRepository().entitlementsLiveData;
            purchaseUpdates.f(new CallbackWrapper(11, IapEventReporter.INSTANCE));

            String userId = PurchaseAgent.getUserIdManager().getUserId();
            // An empty user id is not passed to analytics.
            if (userId.length() > 0) {
                FirebaseAnalytics.getInstance(app).a.zzd(userId);
            }
            // Queries SKU details for the single monthly subscription product.
            Set skus = f0_2.Z("monthly_editor_app_vip");
            PurchaseAgent.querySkuDetails(new SkuDetailsQuery(skus, new com.google.common.reflect.i_2(0)));

            // One of four launch events is logged from new-versus-returning user and VIP status;
            // for example, a returning VIP user logs the t2_vip event.
            if (AppSettings.isNewUser(true)) {
                if (AppSettings.isVip()) {
                    com.google.common.base.m_2.j0("ve_1_1_app_launch_t1_vip");
                } else {
                    com.google.common.base.m_2.j0("ve_1_1_app_launch_t1_not_vip");
                }
            } else if (AppSettings.isVip()) {
                com.google.common.base.m_2.j0("ve_1_1_app_launch_t2_vip");
            } else {
                com.google.common.base.m_2.j0("ve_1_1_app_launch_t2_not_vip");
            }
            // Set last, so a throw earlier in this block leaves it false and the setup runs again
            // on the next created activity.
            app.lazyTasksInitialized = true;
        }

        boolean isLaunchActivity = activity instanceof LaunchActivity;
        if (isLaunchActivity) {
            // The coroutine gets only a weak reference, so it does not keep the launch activity
            // from being collected.
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            Context appContext = activity.getApplicationContext();
            NvsStreamingContext inst = NvsStreamingContext.getInstance();
            //noinspection ConstantConditions
            boolean sdkReady = inst != null;
            // The startup coroutine runs on the IO dispatcher and is told whether a streaming
            // context already exists.
            ErrorReporter.launch(CommonUtils.createMainScope(), Dispatchers.getIO(), new AppInitCoroutine(sdkReady, appContext, activityWeakReference), 2);
        }

        boolean isIapActivity = activity instanceof IapBaseActivity;
        // Activities other than the launch and IAP screens need the streaming context; if none
        // exists yet, the native library path is applied when one is configured, and the context
        // is created with its effects preloaded.
        if (!isLaunchActivity && !isIapActivity && NvsStreamingContext.getInstance() == null) {
            String nativeLibraryDirPath = StreamingSdkConfig.getNativeLibraryDirPath();
            if (nativeLibraryDirPath != null && !kotlin.text.StringsKt.isBlank(nativeLibraryDirPath)) {
                NvsStreamingContext.setNativeLibraryDirPath(nativeLibraryDirPath);
            }

            if (!isEffectPreloadSkipped) {
                try {
                    NvsStreamingContext mStreamingContext = StreamingContextProvider.getStreamingContext();
                    mStreamingContext.preloadEffectResources();
                } catch (UnsatisfiedLinkError unused) {
                    // If the native library cannot be loaded, the context is closed, an error
                    // toast is shown and the activity is finished instead of continuing without
                    // the SDK.
                    NvsStreamingContext.close();
                    Toast.makeText(activity, R.string.vidma_unexpected_error, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        }

        if (activity instanceof EditActivity || activity instanceof TemplateEditActivity || activity instanceof ExportActivity) {
            isReturnFromEditor = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 当应用即将启动时，应用的第一个 Activity 即将变为可见状态
        if (startedActivityCount == 0) {
            // 应用切换到前台时触发
            HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
            // On a return to the foreground, a home screen that is still active refreshes its view
            // model.
            if (homeActivity != null && ActivityUtils.isActive(homeActivity)) {
                homeActivity.getHomeViewModel().refresh();
            }

            if (skipNextAdCheck) {
                skipNextAdCheck = false;
                // Skip ad for this transition
            } else {
                // Ad loading delay check
                if (System.currentTimeMillis() - lastPausedTime < 15 * 1000L) {
                    // Skip ad
                } else {
                    BaseActivity concrete = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    // An ad is considered only when the activity is a BaseActivity that allows
                    // ads, AdGate.isInterstitialBlocked() returns true and the user is not
                    // ad-free.
                    if (concrete != null && concrete.isAdAllowed() && AdGate.isInterstitialBlocked() && !AppSettings.isAdFree()) {
                        final BaseActivity concreteActivity = (BaseActivity) activity;
                        List<String> asList = CollectionsKt.listOf("slideshow_interstitial");
                        List<Integer> adTypes = CollectionsKt.listOf(new Integer[]{5, 0});
                        AdShowController adManager = new AdShowController((FragmentActivity) concreteActivity, asList, adTypes);
                        AdmobBaseAd ad = adManager.selectAd(true);
                        // A type 5 ad is shown directly with a listener; any other selected ad is
                        // shown by starting the launch activity with the open_ads extra.
                        if (ad != null) {
                            if (ad.getAdType() == 5) {
                                ad.callback = new AdEventListener(concreteActivity, 1);
                                ad.show(concreteActivity);
                            } else {
                                // Show the app-open ad through LaunchActivity
                                Intent openAdsIntent = new Intent(concreteActivity, LaunchActivity.class);
                                openAdsIntent.putExtra("open_ads", true);
                                concreteActivity.startActivity(openAdsIntent);
                            }
                        }
                    }
                }
            }
        }
        // The counter is raised after the check above, so only the start that moves it from 0 to 1
        // counts as a foreground return.
        startedActivityCount++;
        // Cleanup logic
        if (isReturnFromEditor && activity instanceof HomeActivity) {
            isReturnFromEditor = false;
            // The idle handler runs once the main thread's message queue has no pending work,
            // after the home screen has finished starting.
            Looper.myQueue().addIdleHandler(new IdleTaskHandler(1));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // For example, a pause at time t followed by a foreground start at t + 10 s gives a 10,000
        // ms gap, which is under 15,000, so no ad is shown.
        lastPausedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Every stop balances one start, so the count reaches 0 only when no activity is visible.
        --startedActivityCount;
        // 当 Activity 不可见后清空公共组件引用
        if (startedActivityCount == 0) {
            BadgeCompatTextView.cache = new LinkedHashMap<>();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
