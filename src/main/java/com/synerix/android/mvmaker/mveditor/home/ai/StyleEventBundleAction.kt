/*
 * Puts the style's name under the key id in an event bundle.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle

internal class StyleEventBundleAction(private val aiStyle: AiStyleBean) : (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
    bundle.putString("id", aiStyle.name)
  }
}
