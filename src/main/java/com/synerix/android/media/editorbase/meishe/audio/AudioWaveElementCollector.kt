/*
 * Writes every emitted Result into the shared ref, so after collection the ref holds the last
 * value.
 */
package com.synerix.android.media.editorbase.meishe.audio

import app.result.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AudioWaveElementCollector(
    val `switch`: Int,
    val ref: Ref.ObjectRef<Any>
) : FlowCollector<Result> {
    override suspend fun emit(value: Result) {
        ref.element = value
    }
}
