/*
 * Copies a saved project through DraftRepositoryFacade and then passes the resulting index to
 * addNewProject on the main dispatcher. The view model's projects are refreshed before the copy
 * starts. CopyProjectBlock wraps the same work so that it can be passed as a coroutine launch
 * block.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.FragmentActivity
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.google.common.base.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyProjectCoroutine (
    activity: FragmentActivity,
    item: VideoItem,
    viewModel: HomeViewModel
) {
    // Items without a serialized file are skipped entirely, with no event, no refresh and no copy.
    if (item.isSerializeFileExists()) {
        m_2.j0("ve_1_3_3_home_proj_copy")
        viewModel.refreshProjects()
        // A copy that throws is swallowed and yields a null index, and addNewProject still
        // receives that null.
        val index = runCatching {
            DraftRepositoryFacade.instance.copyProject(item)
        }.getOrNull()
        // The immediate dispatcher runs the block at once, without redispatching, when the caller
        // is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            addNewProject(
                activity,
                index,
                viewModel
            )
        }
    }
}

/** copyProjectCoroutine as a launch block. */
class CopyProjectBlock(
    private val activity: FragmentActivity,
    private val item: VideoItem,
    private val viewModel: HomeViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the call only forwards the constructor arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = copyProjectCoroutine(activity, item, viewModel)
}
