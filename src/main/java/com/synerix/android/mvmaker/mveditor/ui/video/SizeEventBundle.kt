/*
 * Adds the given size string to an event bundle under the key size.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class SizeEventBundle(private val sizeStr: String) : (Bundle) -> Unit{
        override fun invoke(p1: Bundle) {
            p1.putString("size", sizeStr)
        }

    }
