/*
 * Fetches EditViewModel through an IncludedLayouts built on the host activity rather than the
 * fragment; requireActivity throws if the fragment is detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

public class EditViewModelProvider(private val controller: CaptionController) : () -> Any {
	public override fun invoke(): Any {
		return IncludedLayouts(this.controller.fragment.requireActivity()).get(EditViewModel::class.java)
	}
}
