package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Handler
import android.os.Looper

/** The controllers' handler: posts to the main thread. */
object HandlerCreator : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
