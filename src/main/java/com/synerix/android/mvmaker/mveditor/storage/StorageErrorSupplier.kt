/*
 * Each enum entry supplies a log message when invoked. The exception is MAIN_HANDLER, which
 * supplies a Handler bound to the main looper instead.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.os.Handler
import android.os.Looper

internal enum class StorageErrorSupplier : () -> Any {

    DELETE_FILE_ERROR {
        override val message: String
            get() = "deleteMediaFile exception"
    },

    ITERATE_FOLDER_ERROR {
        override val message: String
            get() = "iterate folders exception"
    },

    COPY_FILE_ERROR {
        override val message: String
            get() = "copyMediaFile exception"
    },

    DELETE_STORE_ERROR {
        override val message: String
            get() = "deleteFromMediaStore exception"
    },

    MAIN_HANDLER {
        override val message: String
            get() = "deleteFromMediaStore exception"
    };

    abstract val message: String

    /**
     * Each MAIN_HANDLER call builds a new Handler, and this method never returns its message.
     */
    override fun invoke(): Any {
        return when (this) {
            MAIN_HANDLER -> {
                Handler(Looper.getMainLooper())
            }
            else -> {
                message
            }
        }
    }
}
