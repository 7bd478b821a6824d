@file:JvmName("IapTextViews")
package com.synerix.android.mvmaker.mveditor.util

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope

/** Shows the subscription statement in this view, laid out off the main thread (setSubStatementText). */
fun AppCompatTextView.adjustSize(lifecycleScope: LifecycleCoroutineScope) = setSubStatementText(this, lifecycleScope)

/** setSubStatementText in the extension form some paywalls call. */
@JvmName("setSubStatementTextExt")
fun AppCompatTextView.setSubStatementText(lifecycleScope: LifecycleCoroutineScope) = setSubStatementText(this, lifecycleScope)
