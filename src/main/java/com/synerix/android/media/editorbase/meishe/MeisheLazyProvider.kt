/*
 * Each constant serves as a lazily called function chosen by its type code: some build objects on
 * demand, several return a fixed log message, and two run the stop-sync-or-pause step. Both
 * message and invoke switch on type rather than on the constant itself.
 */
package com.synerix.android.media.editorbase.meishe

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger
import reporting.ErrorReporter

enum class MeisheLazyProvider(
    val type: Int
):Function0<Any>{
    FLOW_FACTORY(0),
    EMPTY_CLIP_ERROR(1),
    IO_MAIN_THREAD_ERROR(2),
    STREAMING_CONTEXT(3),
    RENAME_ERROR(4),
    MAIN_HANDLER(5),
    TEMP_FILE_ERROR(6),
    COMPOUND_TEXT_ERROR(7),
    CAPTION_TYPE_ERROR(8),
    TIMELINE_CAPTION_ERROR(9),
    COMPOUND_CONFIG_EMPTY(10),
    FONT_REGISTER_ERROR(11),
    STOP_SYNC_PAUSE(12),
    STOP_SYNC_PAUSE_ALT(13),
    DEFAULT_STREAM_CONTEXT(14);

    /**
     * Codes 1 to 10 have their own text; every other code, including 11 for FONT_REGISTER_ERROR,
     * gets the font-registration message.
     */
    val message: String
        get() = when(type) {
            1 -> "fail to add or update the empty video clip!"
            2 -> "Caution!! IO tasks in the main thread!!!!!"
            4 -> "rename exception"
            6 -> "fail to create temp file"
            7 -> "method->addNewCompoundText caption.templateSrcPath is illegal"
            8 -> "method->checkCaptionInfo captionInfo has wrong type"
            9 -> "method->checkTimelineCaption timelineCaption has wrong type"
            10 -> "method->fillCustomFontIfNeeded compoundConfigList is empty"
            else -> "method->fillCustomFontIfNeeded fail to register font family"
        }

    /**
     * Type 12 pauses the timeline through StreamingContextController. Any other type only records
     * why pausing was skipped: a debug log, plus a file log if enabled, when level 3 is loggable,
     * and an ErrorReporter entry every time.
     */
    fun stopSyncPause() {
        when (type) {
            12 -> StreamingContextController.pauseTimeline()
            else -> {
                if (Logger.isLoggable(3)) {
                    Log.d("NvsStreamContextController", "stopSync rather than pause because the first video frame has not presented")
                    if (Logger.isFileLogEnabled) {
                        LogHelper.write("NvsStreamContextController", "stopSync rather than pause because the first video frame has not presented")
                    }
                }
                ErrorReporter.log("NvsLog", "stopSync rather than pause because the first video frame has not presented")
            }
        }
    }


    override fun invoke() = when(type){
        // Each call builds a new flow that replays the latest value to new collectors, has no
        // extra buffer, and drops the oldest value when full.
        0 -> kotlinx.coroutines.flow.MutableSharedFlow<Any?>(1, 0, BufferOverflow.DROP_OLDEST)
        1 -> message
        2 -> message
        3 -> StreamingContextProvider.getStreamingContext()
        4 -> message
        // A new Handler bound to the main looper is created on every call.
        5 -> Handler(Looper.getMainLooper())
        6 -> message
        7 -> message
        8 -> message
        9 -> message
        10 -> message
        11 -> message
        // stopSyncPause returns Unit, so these codes yield Unit rather than a value.
        12 -> stopSyncPause()
        13 -> stopSyncPause()
        14 -> StreamingContextProvider.getStreamingContext()
        else -> StreamingContextProvider.getStreamingContext()
    }
}
