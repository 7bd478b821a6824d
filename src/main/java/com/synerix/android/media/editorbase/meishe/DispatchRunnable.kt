/*
 * One Runnable carries two unrelated jobs, selected by kind. The first constructor (kind 0)
 * handles a finished timeline compile according to its result code; the second (kind 1) hands a
 * context, attempt and callback to datatransport's Uploader. For kind 0, code 0 resets
 * compileCount and renames the exported file in the background, and code 1 posts an EditorTask.
 * Any other code reports the failure, then either fails the compile when isCoverSkipped is set or
 * starts a temp-file export. Every kind-0 path except that export launch ends by clearing the
 * cover and resetting isCoverSkipped.
 */
package com.synerix.android.media.editorbase.meishe

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import com.google.android.datatransport.runtime.TransportContext
import com.meicam.sdk.NvsTimeline
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.jvm.internal.Ref

internal class DispatchRunnable : Runnable {
    /**
     * Chooses the branch in run. It stays 0 unless the Uploader constructor sets it to 1.
     */
    private var kind = 0
    private var code = 0
    private var target: Any? = null
    private var payload: Any? = null
    private var extra: Any? = null

    constructor(code: Int, target: MeiSheVideoCompiler, payload: NvsTimeline, extra: String) {
        this.code = code
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    constructor(target: Uploader, payload: TransportContext, code: Int, extra: Runnable) {
        kind = 1
        this.target = target
        this.payload = payload
        this.code = code
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val compiler = target as MeiSheVideoCompiler
                val timeline = payload as NvsTimeline
                val extra = this.extra as String

                // On success the rename runs on IO without waiting, so the cover is cleared below
                // before the rename finishes.
                if (code == 0) {
                    compiler.compileCount = 0
                    GlobalScope.launch(Dispatchers.IO) {
                        RenameExportedFileLambda(compiler).invoke()
                    }

                    // Export retry succeeded
                    if (compiler.isCoverSkipped) {
                        com.google.common.base.m_2.j0("dev_export_retry_success")
                    }
                } else {
                    // Codes other than 0 and 1 are failures and are reported with the code and
                    // extra text. Code 1 only posts an EditorTask.
                    if (code != 1) {
                        com.google.common.base.m_2.l0("dev_export_failed_reason",
                            ErrorTypeBundleSetter(code, extra))

                        if (compiler.isCoverSkipped) {
                            Logger.logError(
                                "MeiSheVideoCompiler",
                                CompileCompletedMessage(Ref.ObjectRef<String>().apply { element = when (code) {
                                    2 -> "encoder setup error"
                                    3 -> "encoding error"
                                    4 -> "decoding error"
                                    else -> "compile failed"
                                } })
                            )
                            compiler.onCompileFailed(timeline)
                        } else {
                            // The early return leaves the cover and isCoverSkipped untouched, so
                            // the temp-file export starts with the same state.
                            GlobalScope.launch(Dispatchers.IO) {
                                TempFileExportCoroutine(compiler, timeline).run()
                            }
                            return
                        }
                    } else {
                        (compiler.handler.value as Handler).post(EditorTask(compiler, 1))
                    }
                    // Reached for code 1 and for a failure with isCoverSkipped set. It is never
                    // reached on success or on the temp-export path.
                    GlobalScope.launch(Dispatchers.IO) {
                        deleteCompileFile(compiler)
                    }
                }

                // Export retry failed
                if (code != 0 && compiler.isCoverSkipped) {
                    com.google.common.base.m_2.j0("dev_export_retry_failed")
                }
                // Runs for every kind-0 outcome except the temp-export launch, so the next compile
                // starts with no cover and isCoverSkipped false.
                compiler.clearCover()
                compiler.isCoverSkipped = false
            }
            else -> {
                // The upload step of Google's datatransport library: its Uploader runs it for this
                // context and attempt, then the callback.
                (target as Uploader).upload(payload as TransportContext, code, extra as Runnable)
            }
        }
    }
}
