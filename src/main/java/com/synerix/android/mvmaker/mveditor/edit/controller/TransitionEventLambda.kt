/*
 * Fills an event bundle for a transition: apply_all is always "yes", id and type come from the
 * name and category id, and is_first is "yes" only when App.debugEnabled is set.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.media.editorbase.base.TransitionInfo
import com.synerix.android.mvmaker.mveditor.App

class TransitionEventLambda(private val info: TransitionInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("apply_all", "yes");
        bundle.putString("id", info.name);
        bundle.putString("type", info.categoryId);
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no");
    }
}
