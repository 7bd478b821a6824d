/*
 * Reads the ref's element when invoked, so the log shows its value at that moment.
 */
package com.synerix.android.media.editorbase.meishe

import kotlin.jvm.internal.Ref

class CompileCompletedMessage(
    private val message: Ref.ObjectRef<*>
): Function0<String>{
    override fun invoke() = "onCompileCompleted : ${message.element}"

}
