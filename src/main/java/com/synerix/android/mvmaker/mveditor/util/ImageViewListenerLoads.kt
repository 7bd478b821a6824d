@file:JvmName("ImageViewListenerLoads")
package com.synerix.android.mvmaker.mveditor.util

import android.widget.ImageView
import coil.request.Disposable
import coil.request.ImageRequest

/** Loads [data] into this view and tells [listener] how the load ends (loadImage with its defaults). */
fun ImageView.loadImage(data: Any?, listener: ImageRequest.Listener): Disposable =
    loadImage(this, data) { listener(listener) }
