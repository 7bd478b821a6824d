/*
 * Fills a launch analytics Bundle with the process ABI width, yes/no flags, the formatted time
 * since the last launch, and the launch count.
 */
package com.synerix.android.mvmaker.mveditor

import android.os.Bundle
import android.os.Process
import com.synerix.android.mvmaker.base.AppSettings
import timeformat.TimeFormatter

class StatLaunchEvent(
    private val curMs: Long,
    private val lastLaunchMs: Long,
    private val launchTimes: Int
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Process.is64Bit reports whether this process runs 64-bit, not what the device supports.
        bundle.putInt("cpu_abi", if (Process.is64Bit()) 64 else 32)
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        // For example, curMs 10000 and lastLaunchMs 4000 pass 6000 to TimeFormatter.
        bundle.putString("duration", TimeFormatter.formatDuration(curMs - lastLaunchMs))
        bundle.putInt("times", launchTimes)
    }
}
