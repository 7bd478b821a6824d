package com.synerix.android.mvmaker.mveditor.util

import androidx.lifecycle.p0_2
import app.click.ConsumableHolder

/**
 * App-wide live data the screens observe. homeEvent carries, once per posting, whether the home
 * screen should load and show the ads consent form (HomeActivity observes it).
 */
object SharedLiveData {
    @JvmField
    val homeEvent = p0_2<ConsumableHolder<Boolean?>>()
}
