/*
 * Runs the app's home screen. onCreate binds the layout and wires the HomeTabController from
 * homePresenter to tab clicks, back stack changes and the lifecycle. It then restores the tab that
 * was showing, starts template and AI style loading and registers the share receiver. Next it
 * either shows the rating prompt or routes the launch intent in a fixed order: event creation
 * link, next_activity extra, AI template link, else a notification permission request. onNewIntent
 * repeats the event and AI template routing and may show an ad named by the ad_placement extra.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.base.AdSwitch
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.base.PurchaseStatus
import com.synerix.android.mvmaker.base.ad.AdShowController as PlacementAdLoader
import com.synerix.android.mvmaker.mveditor.AdLoadIdleHandler
import com.synerix.android.mvmaker.mveditor.GlobalFlags
import com.synerix.android.mvmaker.mveditor.broadcast.ShareBroadcastReceiver
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher as ActivityAction
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity
import com.synerix.android.mvmaker.mveditor.rating.RatingDialogHelper as RatingGuide
import com.synerix.android.mvmaker.mveditor.rating.RatingPageValue as RatingTrigger
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionPhase as SpecialEventState
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents as SpecialEvents
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity
import com.synerix.android.mvmaker.mveditor.util.SharedLiveData
import com.vidma.editor.R
import common.ContextChecks
import app.databinding.HomeItemBinding as ActivityHomeBinding
import app.databinding.HomeTabsBinding2 as ActivityHomeBindingImpl
import kotlinx.coroutines.launch
import tabs.HomeTabViews
import java.util.ArrayList

class HomeActivity : BaseActivity() {

    companion object {

        /**
         * Shared by all instances. While true, handleEventCreationIntent skips its two first-time
         * event popups, and onCreate sets it back to false once its routing is done.
         */
        @JvmField var skipAutoNavigation = false
    }

    override fun allowsAdPlacement(): Boolean {
        return true
    }

    /**
     * Set in onCreate; because it is lateinit, reading it earlier, for instance through
     * hideBottomBar, throws.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * Created by viewModels() for this activity; getViewModel and the viewModel property return
     * this same instance.
     */
    val homeViewModel: HomeViewModel by viewModels()

    fun getViewModel(): HomeViewModel = homeViewModel

    /** The same view model, under the name the home coroutines read. */
    @get:JvmName("viewModelOf")
    val viewModel: HomeViewModel get() = homeViewModel

    /**
     * Built on first access, which is the registration in onCreate; onDestroy unregisters that
     * same instance.
     */
    val shareReceiver by lazy { ShareBroadcastReceiver() }

    /**
     * Cleared by the first onResume, so the video list load and refresh there run once per
     * instance.
     */
    @JvmField var firstResume = true

    /** Set when the AI image editor returned a picture and the AI lab page was popped to reach home. */
    @JvmField var isNavFromAiLab = false

    var createdTime: Long = 0L

    /**
     * Built by NotificationPermissionLauncherProvider on first access to value, which happens only
     * inside requestNotificationPermission.
     */
    val notificationPermissionLauncher = lazy(NotificationPermissionLauncherProvider(this))

    /**
     * Below API 33 nothing happens. On 33 and up, an already granted POST_NOTIFICATIONS returns
     * early; otherwise the request is launched.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextChecks.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
                return
            }
            if (Build.VERSION.SDK_INT >= 33) {
                notificationPermissionLauncher.value.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    /**
     * Lazy HomeTabController. onCreate forces it, while getMainController checks isInitialized
     * first, so it never creates it and returns null until then.
     */
    @JvmField val homePresenter = lazy(HomeAdapterProvider(this))

    /** The tab controller of this screen, once created. */
    fun getMainController(): HomeTabController? = if (homePresenter.isInitialized()) homePresenter.value else null

    fun getController(): HomeTabController? = getMainController()

    /** Hides the bottom tab bar, for a page shown over the tabs. */
    fun hideBottomBar() {
        // GONE, not INVISIBLE, so the bar gives up its layout space.
        binding.clBottomTabs.visibility = android.view.View.GONE
    }

    /** Brings the tab bars back in line with the pages shown. */
    fun refreshHomeState() {
        homePresenter.value.updateTabState()
    }

    /**
     * Used only for the MaterialSelectActivity route in handleNextActivityExtra; every other
     * target there is opened with startActivity.
     */
    val materialSelectLauncher = lazy(RegistryLauncherLambda(this))

    /**
     * True only for ACTION_VIEW intents whose URI's last path segment is exactly ai_template, e.g.
     * a link ending in /ai_template. A null intent, null data or another action gives false. The
     * NotifyHomeCoroutine is handed to launchWhenStarted rather than run here.
     */
    fun handleAiTemplateIntent(intent: Intent?): Boolean {
        val action = intent?.action
        val data: Uri? = intent?.data
        if (Intent.ACTION_VIEW == action && data?.lastPathSegment == "ai_template") {
            kotlinx.coroutines.f0_2.i(this).launchWhenStarted { NotifyHomeCoroutine(this@HomeActivity)() }
            return true
        }
        return false
    }

    val launcherTracker = lazy(VipResultLauncherProvider(this))

    /**
     * Routes by the next_activity string extra and returns true if a route was taken. The key is
     * removed first so it is not forwarded with the extras below. Slideshow sends the extras to
     * the view model as a NotificationToTemplate, and AI_Template starts NotifyHomeCoroutine. The
     * remaining names open a page with all extras copied, or return false.
     */
    fun handleNextActivityExtra(): Boolean {
        val extras = intent?.extras ?: return false
        val next = extras.getString("next_activity") ?: return false
        com.google.common.base.m_2.j0("ve_1_13_push_launch")
        extras.remove("next_activity")
        // Only AI_Template is compared ignoring case, so ai_template matches too; every other name
        // must match exactly.
        if (next.contentEquals("Slideshow")) {
            HomeViewModel.dispatch(getViewModel(), NotificationToTemplate(extras))
            return true
        } else if (next.contentEquals("AI_Template", true)) {
            kotlinx.coroutines.f0_2.i(this).launchWhenStarted { NotifyHomeCoroutine(this@HomeActivity)() }
            return true
        }
        val launchIntent = Intent()
        // The first branch whose name and purchase check both hold wins. A name whose check fails
        // reaches else, e.g. IapItemActivity for a premium user returns false and opens nothing.
        val target = when {
            next.contentEquals("IapGeneralActivity") -> {
                // The general purchase page is refused while the special event state is anything
                // but Idle, and for premium users.
                if (SpecialEvents.currentState() != SpecialEventState.Idle) {
                    return false
                }
                if (PurchaseStatus.isPremium()) {
                    return false
                }
                IapCompatActivity::class.java
            }
            !PurchaseStatus.isPremium() && next.contentEquals("IapItemActivity") -> {
                IapItemV1Activity::class.java
            }
            !PurchaseStatus.isAiPremium() && next.contentEquals("IapActivity") -> {
                IapAIActivity::class.java
            }
            // Opens the same IapCompatActivity as IapGeneralActivity but skips the special event
            // check.
            !PurchaseStatus.isPremium() && next.contentEquals("IapPromotionActivity") -> {
                IapCompatActivity::class.java
            }
            next.contentEquals("MaterialSelectActivity") -> {
                // These fixed extras are put before putExtras below, so an incoming extra with the
                // same key replaces them.
                launchIntent.putExtra(
                    "from",
                    "create_project"
                ).putExtra("project_type", "new_proj")
                    .putExtra("navi_to_choose_ratio", true)
                MaterialSelectActivity::class.java
            }
            else -> {
                return false
            }
        }
        launchIntent.setClass(this, target).putExtras(extras)
        if (next.contentEquals("MaterialSelectActivity")) {
            materialSelectLauncher.value.launch(launchIntent)
        } else {
            startActivity(launchIntent)
        }
        return true
    }


    /**
     * After the rating prompt closes (RateDismissListener): the navigation the prompt held back on
     * start, the next_activity extra and then the AI template link; true if one ran.
     */
    fun showPendingPopup(): Boolean = handleNextActivityExtra() || handleAiTemplateIntent(intent)

    /**
     * After the rating prompt closes with nothing else shown: while a promotion runs, a user
     * without premium gets the promotion purchase page.
     */
    fun showPromotionPopup() {
        if (SpecialEvents.isPromotionActive() && !PurchaseStatus.isPremium()) {
            startActivity(Intent(this, IapCompatActivity::class.java))
        }
    }

    /**
     * Returns false at once unless a special event is active. An event_creation link always wins.
     * Otherwise, unless skipAutoNavigation is set, one popup is shown per phase kind, first or
     * last, each guarded by its own pref so it shows only while that pref is still false.
     */
    fun handleEventCreationIntent(intent: Intent?): Boolean {
        if (SpecialEvents.isEventActive()) {
            val action = intent?.action
            val data: Uri? = intent?.data
            if (Intent.ACTION_VIEW == action && data?.lastPathSegment == "event_creation") {
                kotlinx.coroutines.f0_2.i(this).launchWhenStarted { ShareEventCoroutine(this@HomeActivity).run() }
                return true
            } else {
                if (!skipAutoNavigation
                    && !AppPrefs.getBoolean("show_toy_creation_first", false)
                    && !SpecialEvents.isLastPhase()
                ) {
                    // The pref is written before the popup is queued, so even if the popup never
                    // shows it is not tried again.
                    AppPrefs.putBoolean("show_toy_creation_first", true)
                    kotlinx.coroutines.f0_2.i(this).launchWhenStarted(EventPopupShowCoroutine(this))
                    return true
                }
                // Reached when the first popup was not taken, e.g. in the last phase with
                // show_toy_creation_last still false.
                if (!skipAutoNavigation
                    && !AppPrefs.getBoolean("show_toy_creation_last", false)
                    && SpecialEvents.isLastPhase()
                ) {
                    AppPrefs.putBoolean("show_toy_creation_last", true)
                    kotlinx.coroutines.f0_2.i(this).launchWhenStarted { ShowSocialPopupCoroutine(this@HomeActivity).run() }
                    return true
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated through LayoutPreloader, then bound with DataBindingUtil.bind, so the binding
        // wraps that view; the !! fails fast if no binding comes back.
        val view = LayoutPreloader.inflate(this, R.layout.activity_home, null, null, 28)
        setContentView(view)
        val bound: androidx.databinding.ViewDataBinding = androidx.databinding.DataBindingUtil.bind(view)!!
        binding = bound as ActivityHomeBinding
        binding.v(this)
        // Bind the view model and request a rebind.
        val bindingImpl = binding as ActivityHomeBindingImpl
        bindingImpl.mVm = getViewModel()
        synchronized(bindingImpl) {
            // mDirtyFlags is changed while holding the binding's monitor, and the or keeps any
            // bits already set.
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(4)
        // Comes after the view model and flag are in place, so the rebind sees both.
        bindingImpl.requestRebind()

        // Forces the lazy controller; its activity is used for the rest of the wiring.
        val presenter = homePresenter.value
        val activity = presenter.activity

        SharedLiveData.homeEvent.e(
            activity,
            CallbackWrapper(3, ConsentFormCallback(presenter))
        )

        activity.lifecycle.addObserver(presenter)
        kotlinx.coroutines.f0_2.i(activity).launch { LifecycleStartedCollector(presenter)() }
        kotlinx.coroutines.f0_2.i(activity).launch { LifecycleResumeCoroutine(presenter)() }
        val pageRouter = activity.supportFragmentManager
        // The presenter hears every back stack change of the activity.
        pageRouter.addOnBackStackChangedListener(presenter)

        // All twelve icons, labels and action buttons share the controller as listener, so its
        // single onClick must tell them apart by the clicked view.
        val tabBinding = presenter.binding
        tabBinding.firstTabIcon.setOnClickListener(presenter)
        tabBinding.firstTabLabel.setOnClickListener(presenter)
        tabBinding.secondTabIcon.setOnClickListener(presenter)
        tabBinding.secondTabLabel.setOnClickListener(presenter)
        tabBinding.thirdTabIcon.setOnClickListener(presenter)
        tabBinding.thirdTabLabel.setOnClickListener(presenter)
        tabBinding.fourthTabIcon.setOnClickListener(presenter)
        tabBinding.fourthTabLabel.setOnClickListener(presenter)
        tabBinding.firstActionButton.setOnClickListener(presenter)
        tabBinding.secondActionButton.setOnClickListener(presenter)
        tabBinding.thirdActionButton.setOnClickListener(presenter)
        tabBinding.fourthActionButton.setOnClickListener(presenter)

        // 页面恢复的时候恢复 BottomNavigation 的选中tab
        val archiveFragment: Fragment? = activity.supportFragmentManager.findFragmentByTag("archive")
        if (archiveFragment != null) {
            presenter.archiveFragment
            presenter.updateTabState()
            HomeTabViews.selectArchiveTab(tabBinding, false)
            presenter.updateTabsVisibility(InputAction.INSTANCE)
        } else if (activity.supportFragmentManager.findFragmentByTag("ai_lab") != null) {
            presenter.aiLabFragment
            presenter.updateTabState()
            HomeTabViews.selectAiLabTab(tabBinding, false)
            // A pending navigateHomeOnStart moves this restored screen to the archive and is
            // cleared so it acts once.
            if (GlobalFlags.navigateHomeOnStart) {
                presenter.showArchive()
                GlobalFlags.navigateHomeOnStart = false
            }
            presenter.updateTabsVisibility(InputAction.INSTANCE)
        } else if (activity.supportFragmentManager.findFragmentByTag("create") != null) {
            presenter.createFragment
            presenter.updateTabState()
            HomeTabViews.selectCreateTab(tabBinding, false)
            if (GlobalFlags.navigateHomeOnStart) {
                presenter.showArchive()
                GlobalFlags.navigateHomeOnStart = false
            }
            presenter.updateTabsVisibility(InputAction.INSTANCE)
        } else if (activity.supportFragmentManager.findFragmentByTag("template") != null) {
            presenter.templateFragment
            presenter.updateTabState()
            HomeTabViews.selectTemplateTab(tabBinding, false)
            if (GlobalFlags.navigateHomeOnStart) {
                presenter.showArchive()
                GlobalFlags.navigateHomeOnStart = false
            }
            // Only the template branch passes UriAction; the others pass InputAction.
            presenter.updateTabsVisibility(UriAction.INSTANCE)
        } else if (GlobalFlags.navigateHomeOnStart) {
            presenter.showArchive()
            GlobalFlags.navigateHomeOnStart = false
        } else if (activity.intent?.getBooleanExtra("ai_lab", false) == true) {
            presenter.showAiLab()
        } else {
            presenter.showCreateTab(false, false, false)
        }

        presenter.homeViewModel().run {
            // The shared cache is emptied before LoadHomeTemplatesTask is launched, so the load
            // starts from no items.
            HomeViewModel.cachedItems.clear()
            com.bumptech.glide.c_2.Z(this)
                .launch { LoadHomeTemplatesTask(this@run).run() }
        }
        presenter.homeViewModel().run {
            // AI styles load with Dispatchers.Default, off the main thread, using
            // LoadAiStylesContinuation as the block.
            com.bumptech.glide.c_2.Z(this)
                .launch(kotlinx.coroutines.Dispatchers.Default, block = LoadAiStylesContinuation(this))
        }
        // The template and archive layouts are preloaded now; onDestroy clears LayoutPreloader's
        // caches.
        LayoutPreloader.preload(
            activity.resources.configuration,
            R.layout.fragment_template_list,
            null,
            0,
            28
        )
        LayoutPreloader.preload(
            activity.resources.configuration,
            R.layout.fragment_template_sublist,
            null,
            2,
            12
        )
        LayoutPreloader.preload(
            activity.resources.configuration,
            R.layout.fragment_template_preview,
            null,
            0,
            28
        )
        LayoutPreloader.preload(
            activity.resources.configuration,
            R.layout.fragment_archive_project,
            null,
            0,
            28
        )
        LayoutPreloader.preload(
            activity.resources.configuration,
            R.layout.item_template_preview,
            null,
            0,
            28
        )

        val app = activity.applicationContext
        // Queued as an idle handler, so the ad load waits until the main queue has no pending
        // work.
        Looper.myQueue()
            .addIdleHandler(AdLoadIdleHandler(app, 2))

        val shareFilter = IntentFilter("app_global_share_action")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering app_global_share_action to this
        // receiver.
        ContextCompat.registerReceiver(
            this,
            shareReceiver,
            shareFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        com.google.common.base.m_2.l0("ve_1_3_home_show", HomeEventParams.homeShow)

        onBackPressedDispatcher.addCallback(onBackPressed = BackPressCallback(this))

        // The rating prompt is tried only on a fresh creation, never when restoring saved state;
        // its result decides whether the routing below runs.
        val showRateUs = if (savedInstanceState == null) {
            RatingGuide.showRatingDialog(
                this,
                RatingTrigger.HOME,
                ActivityAction(this, 1)
            )
        } else {
            false
        }
        // While the prompt shows, no routing runs now and the ad_placement extra is dropped from
        // the launch intent.
        if (showRateUs) {
            intent?.apply {
                removeExtra("ad_placement")
            }
        } else {
            // navi to specified page
            if (!handleEventCreationIntent(intent)) {
                if (!handleNextActivityExtra()) {
                    if (!handleAiTemplateIntent(intent)) {
                        requestNotificationPermission()
                    }
                }
            }
        }

        // Reset even when no routing ran, e.g. when the rating prompt showed.
        skipAutoNavigation = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // LayoutPreloader's caches are cleared with the screen, so preloaded views are not kept
        // past it.
        LayoutPreloader.viewCache.clear()
        LayoutPreloader.preloadCache.clear()
        LayoutPreloader.requestCache.clear()
        unregisterReceiver(shareReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val placement = intent?.getStringExtra("ad_placement")
        // Needs a non-blank ad_placement and ads enabled; selectAd may give null, and the ?. calls
        // then show nothing.
        if (placement != null && !placement.isBlank() && AdSwitch.isAdEnabled()) {
            val task =
                PlacementAdLoader(
                    this,
                    listOf(placement),
                    listOf(0)
                ).selectAd(true)
            task?.callback = HomeStartTimeTracker()
            task?.show(this)
        }
        // Unlike onCreate, both handlers run whatever the other returns, and next_activity is not
        // checked here.
        handleEventCreationIntent(intent)
        handleAiTemplateIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            val vm = getViewModel()
            com.bumptech.glide.c_2.Z(vm).launch { LoadVideoListCoroutine(vm)() }

            if (ContextChecks.canRefresh(this)) {
                getViewModel().refresh()
            }
            firstResume = false
        }
    }

    override fun onStart() {
        super.onStart()

        val app = applicationContext
        // Added on every start, so each return to home queues another idle ad load, with 1 where
        // onCreate passes 2.
        Looper.myQueue().addIdleHandler(AdLoadIdleHandler(app, 1))
    }

    /** The template preview opened over home: the home's own preview player stops. */
    fun onTemplatePreviewShown() {
        homeViewModel.pausePreview()
    }

    /** The shown panel over home that the template list hides, if any. */
    fun findPreMixFragment(): PreMixPanel? =
        supportFragmentManager.fragments.firstOrNull { it is PreMixPanel && it.isVisible } as PreMixPanel?

    /** The shown fragment that plays music on home, if any (the template preview stops it). */
    fun getHomeMusic(): com.synerix.android.mvmaker.mveditor.template.preview.HomeMusic? =
        supportFragmentManager.fragments
            .firstOrNull { it is com.synerix.android.mvmaker.mveditor.template.preview.HomeMusic && it.isVisible }
            as com.synerix.android.mvmaker.mveditor.template.preview.HomeMusic?
}
