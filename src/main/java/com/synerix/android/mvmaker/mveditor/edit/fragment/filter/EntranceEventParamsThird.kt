/*
 * Copies the fragment's entrance value into an event bundle under the "entrance" key.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import android.os.Bundle

class EntranceEventParamsThird(private val fragment: FilterAdjustFragment): (Bundle) -> Unit {

    override fun invoke(bundle:Bundle){
        bundle.putString("entrance", fragment.entrance)
    }
}
