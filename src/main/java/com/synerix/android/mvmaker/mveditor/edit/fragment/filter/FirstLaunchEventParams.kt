/*
 * Fills an event bundle with "is_first", which is "yes" only when App.debugEnabled is true, plus
 * the fragment's entrance.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class FirstLaunchEventParams(private val fragment: FilterAdjustFragment): (Bundle) -> Unit {

    override fun invoke(bundle:Bundle){
        bundle.putString(
            "is_first",
            if (App.debugEnabled) "yes" else "no"
        )
        bundle.putString("entrance", fragment.entrance)
    }
}
