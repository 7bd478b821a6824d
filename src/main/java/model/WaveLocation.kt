package model

import com.synerix.android.media.editorbase.meishe.audio.WaveData

/**
 * Where the selected audio clip's waveform sits: its x (first), its width (second) and its wave
 * data (third, null until loaded). The slider over the clip is laid out from these three.
 */
typealias WaveLocation = Triple<Float, Int, WaveData?>
