package com.synerix.android.mvmaker.mveditor

import android.app.Application
import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * The Application class named in the manifest. onCreate makes the instance reachable, opens the
 * MMKV stores and registers ActivityLifecycleTracker, which does the rest of the start-up work
 * when the first activity is created, and ActivityAdCounter.
 */
class App : Application() {

    /** Set by ActivityLifecycleTracker once its one-time start-up work has run. */
    @JvmField
    var lazyTasksInitialized = false

    private var mmkvRoot: String? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        initMmkv()
        com.synerix.android.media.editorbase.meishe.StreamingProjectManager.appContext = this
        com.synerix.android.media.editorbase.meishe.audio.AudioSupport.appContext = this
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.instance)
        // Counts started activities: the launch screen opens home only while one is started.
        registerActivityLifecycleCallbacks(com.synerix.android.mvmaker.base.ad.ActivityAdCounter.instance)
        registerActivityLifecycleCallbacks(com.synerix.android.media.editorbase.meishe.StreamingContextController.INSTANCE)
        checkAppExitReason()
    }

    /** Opens the MMKV stores under this app's files folder; a failure is logged, not thrown. */
    private fun initMmkv() {
        if (mmkvRoot != null) return
        try {
            // The stores live where the draft store keeps each project's store file (and copies,
            // checks and deletes it by that path): files/mmkv/history.
            mmkvRoot = MMKV.initialize(this, com.synerix.android.mvmaker.mveditor.history.MmkvDraftRepository.projectRootDir.value as String)
        } catch (t: Throwable) {
            Log.e(TAG, MmkvInitErrorMessage(t).invoke().toString(), t)
        }
    }

    fun appContext(): Context = applicationContext

    /**
     * Called by ActivityLifecycleTracker before it reads the remote config component. The Firebase
     * stand-ins need no start-up work, so nothing is set up here.
     */
    fun initializeComponents() {
    }

    /** The MMKV-backed project storage needs MMKV opened first; this opens it if it is not yet. */
    fun initProjectStorage() {
        initMmkv()
    }

    companion object {
        private const val TAG = "App"

        /** The running application, set at the start of onCreate. */
        lateinit var instance: App

        /**
         * True only on the first launch of the app: LaunchActivity sets it from the
         * "is_first_open_app" preference before clearing that preference.
         */
        @JvmField
        var debugEnabled = false

        /** The first-launch flag, as debugEnabled. */
        val isFirst: Boolean
            get() = debugEnabled

        /** The first-launch flag, as debugEnabled. */
        val isFirstLaunch: Boolean
            get() = debugEnabled

        /** The first-launch flag, as debugEnabled. */
        val isFirstInstalledVersion: Boolean
            get() = debugEnabled

        @JvmStatic
        fun getApp(): App = instance
    }
}
