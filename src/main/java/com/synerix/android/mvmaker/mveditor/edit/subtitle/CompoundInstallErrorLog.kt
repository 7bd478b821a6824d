/*
 * Produces, on demand, the log text for a failed compound caption package install, quoting the
 * result pair's second value.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

public class CompoundInstallErrorLog(private val resultPair: core.BeatPosition<*, *>) : () -> Any {
	public override fun invoke(): Any {
		return "method->replaceOldCompound fail to installCompoundCaptionAssetPackage error code: ${this.resultPair.second}"
	}
}
