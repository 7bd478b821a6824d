/*
 * Fills an analytics Bundle with the id, the fixed type loop, and is_vip set to yes or no from
 * AppSettings at the moment of the call.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

public class LoopAnalyticsEvent(private val id: String?) : (Any) -> Unit {
	public override fun invoke(p1: Any) {
  p1 as Bundle
		p1.putString("id", id)
		p1.putString("type", "loop")
		val isVip = if(AppSettings.isVip()) "yes" else "no"
		p1.putString("is_vip", isVip)
	}
}
