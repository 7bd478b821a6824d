/*
 * Puts the given id into a Bundle under the key id; a null id is stored as null.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle

public class IdAnalyticsEvent(private val id: String?) : (Any) -> Unit {
	public override fun invoke(p1: Any) {
  p1 as Bundle
		p1.putString("id", id)
	}
}
