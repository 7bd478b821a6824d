package com.synerix.android.mvmaker.mveditor.edit.music.player

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Short names the music pages call (b as androidx.activity.ScreenBackCallback names it; a is the program's name
// for launchWhenStarted): scope.a(block) starts block once the page is started; callback.b() takes the back
// callback off the dispatcher.

@Suppress("DEPRECATION")
internal fun LifecycleCoroutineScope.a(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)

internal fun OnBackPressedCallback.b() = remove()
