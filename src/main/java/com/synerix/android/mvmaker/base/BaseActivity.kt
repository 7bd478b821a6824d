package com.synerix.android.mvmaker.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The program's activities extend this. An activity says through allowsAdPlacement whether an
 * app-open ad may be shown over it when the app comes back to the foreground
 * (ActivityLifecycleTracker asks isAdAllowed); only activities that override it allow that.
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun allowsAdPlacement(): Boolean = false

    fun isAdAllowed(): Boolean = allowsAdPlacement()
}
