package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions

// Glide's RequestBuilder members under the short names the player page calls them by
// (see NAMES.md, com.bumptech.glide.l_2): h = apply(options), m = placeholder, g = error.

internal fun <T> RequestBuilder<T>.h(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)

internal fun <T> RequestBuilder<T>.m(resId: Int): RequestBuilder<T> = placeholder(resId)

internal fun <T> RequestBuilder<T>.g(resId: Int): RequestBuilder<T> = error(resId)

internal fun <T> RequestBuilder<T>.f(resId: Int): RequestBuilder<T> = fallback(resId)
