/*
 * Builds the history storage's shared objects on demand. Each instance keeps a fixed index, and
 * every invoke runs that index's branch again, so nothing is cached here. The companion fields are
 * ready-made instances for indexes 0 to 5. Any index outside 0 to 4, negatives included, reaches
 * MMKV.o with project_list.
 */
package com.synerix.android.mvmaker.mveditor.history

import android.os.Handler
import android.os.Looper
import com.synerix.android.mvmaker.base.AppPrefs
import com.tencent.mmkv.MMKV
import threads.NamedExecutors

// Lazy initializers for the history storage, picked by index.
class HistoryLazyFactory(private val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> NamedExecutors.newExecutor("\u200bcom.synerix.android.mvmaker.mveditor.history.BaseDraft\$executors\$2")
        1 -> Handler(Looper.getMainLooper())
        // initProjectStorage runs before MmkvDraftRepository is built. While the pref is false, a
        // FileDraftRepository is returned instead.
        2 -> if (AppPrefs.getBoolean("key_project_migrate_finish_test", false)) {
            coil.request.p_2.c().initProjectStorage()
            MmkvDraftRepository()
        } else {
            FileDraftRepository()
        }
        3 -> com.mbridge.msdk.dycreator.baseview.a_2.j(
            coil.request.p_2.c().filesDir.absolutePath,
            "/mmkv/history"
        )
        4 -> MMKV.g()
        else -> MMKV.o("project_list")
    }

    companion object {
        @JvmField
        val executors = HistoryLazyFactory(0)

        @JvmField
        val mainHandler = HistoryLazyFactory(1)

        @JvmField
        val draftRepository = HistoryLazyFactory(2)

        @JvmField
        val historyDir = HistoryLazyFactory(3)

        @JvmField
        val defaultMmkv = HistoryLazyFactory(4)

        @JvmField
        val projectListMmkv = HistoryLazyFactory(5)
    }

}
