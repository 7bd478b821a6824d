@file:JvmName("ImageViewLoads")
package com.synerix.android.mvmaker.mveditor.util

import android.widget.ImageView
import coil.request.Disposable

/** Loads [data] into this view (loadImage with its defaults). */
fun ImageView.loadImage(data: Any?): Disposable = loadImage(this, data)

/** Loads [data] (a url, file or drawable resource) into this view, as the list rows name it. */
fun ImageView.loadImageUrl(data: Any?): Disposable = loadImage(this, data)
