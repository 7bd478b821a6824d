package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The program's short name for LifecycleCoroutineScope (the lifecycleScope of an activity or
 * fragment). It is the owner's own scope; a is LifecycleCoroutineScope.launchWhenStarted.
 */
@Suppress("INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER_ERROR")
class x_2(scope: LifecycleCoroutineScope) : LifecycleScopeHandle(scope) {
    fun a(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)
}
