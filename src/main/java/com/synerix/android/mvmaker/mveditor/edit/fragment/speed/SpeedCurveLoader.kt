/*
 * Builds the curve-speed adapter from the asset curve_speed/speed.json. The file is read line by
 * line into one string, parsed with GsonHelper into a SpeedCurveAsset, and its speedFxList becomes
 * the data. The first entry is marked selected, and each entry's speed is reset to its original
 * value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.media.editorbase.base.SpeedCurveAsset
import com.synerix.android.media.editorbase.base.SpeedCurveInfo
import java.io.BufferedReader
import java.io.InputStreamReader

internal class SpeedCurveLoader(private val fragment: CurveSpeedFragment) : () -> CurveSpeedAdapter {

    override fun invoke(): CurveSpeedAdapter {
        val context = fragment.requireContext()
        val adapter = CurveSpeedAdapter()
        val curveSpeedInfoList = try {
            val json = StringBuilder()
            // Any failure while opening, reading or parsing yields an empty list, so the adapter
            // still gets data and nothing is thrown to the caller.
            context.assets.open("curve_speed/speed.json").use { assetStream ->
                InputStreamReader(assetStream, "UTF-8").use { assetReader ->
                    BufferedReader(assetReader).use { reader ->
                        var line = ""
                        // readLine drops line terminators, so the lines are joined without
                        // newlines.
                        while (reader.readLine()?.also { line = it } != null) {
                            json.append(line)
                        }
                    }
                }
            }
            // A null parse result or a null list also gives an empty list.
            GsonHelper.fromJson(SpeedCurveAsset::class.java, json.toString())
                ?.speedFxList ?: arrayListOf()
        } catch (e: Throwable) {
            ArrayList<SpeedCurveInfo>()
        }
        // On an empty list nothing is marked selected.
        val defaultSelected = curveSpeedInfoList.getOrNull(0)
        defaultSelected?.also {
            it.isSelected = true
        }
        curveSpeedInfoList.forEach { spInfo ->
            spInfo.speed = spInfo.speedOriginal
        }
        adapter.setData(curveSpeedInfoList)
        return adapter
    }

}
