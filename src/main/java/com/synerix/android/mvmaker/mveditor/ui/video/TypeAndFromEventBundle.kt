/*
 * Fills an event bundle with the given type and the activity's from extra, using an empty string
 * when either is absent.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class TypeAndFromEventBundle(
    private val type: String,
    private val activity: AlbumActivity) :
    (Bundle) -> Unit {
             override fun invoke(bundle: Bundle) {
                bundle.putString("type", type)
                bundle.putString("from", activity.intent?.getStringExtra("from") ?: "")
            }
        }
