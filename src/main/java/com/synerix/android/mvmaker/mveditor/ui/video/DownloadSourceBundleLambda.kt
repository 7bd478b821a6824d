/*
 * Puts the fragment's current type into a Bundle under the "from" key.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class DownloadSourceBundleLambda(private val fragment : DownloadProgressFragment) : (Bundle) -> Unit {
		override fun invoke(bundle: Bundle) {
			bundle.putString("from", fragment.type)
		}


}
