/*
 * Produces one Result for an audio file. It first runs AudioWaveLoadLambda, which reads the disk
 * cache or downloads the wave, and any exception from it becomes an Error. Only the last emitted
 * value is kept in lastResult, which starts as Default. If that value passes the check on it, it
 * is emitted right away. Otherwise, when the audio file exists locally, GenerateWaveLambda runs on
 * the Main dispatcher and its last result replaces lastResult. Whatever lastResult holds at the
 * end is emitted.
 */
package com.synerix.android.media.editorbase.meishe.audio

import app.result.Default
import app.result.Result
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AudioWaveLoadFlowLambda(
    private val audioFilePath: String,
    private val audioWaveDownloadUrl: String?
) : suspend (FlowCollector<Result>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result>) {
        val lastResult = Ref.ObjectRef<Any>()
        lastResult.element = Default.INSTANCE
        flow<Result> {
            AudioWaveLoadLambda(audioFilePath, audioWaveDownloadUrl).invoke(this)
        }.catch {
            AudioWaveErrorLambda().invoke(this, it)
        }.collect(
            AudioWaveElementCollector(0, lastResult)
        )
        if(kotlinx.coroutines.f0_2.m(lastResult.element as Result)){
            collector.emit(lastResult.element as Result)
            return
        }
        val target = File(audioFilePath)
        if (target.exists()) {
            // Fall back to the local audio file
            channelFlow<Result> {
                GenerateWaveLambda(
                    audioFilePath
                ).invoke(this)
            }.flowOn(Dispatchers.Main).collect(
                AudioWaveElementCollector(1, lastResult)
            )
        }
        collector.emit(lastResult.element as Result)
    }
}
