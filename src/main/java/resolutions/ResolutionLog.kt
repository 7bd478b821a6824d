package resolutions

import com.meicam.sdk.NvsVideoResolution
import utils.KeyboardUtils

/** The resolution as the logs write it (KeyboardUtils.describeResolution). */
fun NvsVideoResolution.toLogString(): String = KeyboardUtils.describeResolution(this)
