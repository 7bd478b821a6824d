/*
 * Builds the log text for a failed shader compile, giving the shader type as a number and
 * errorMsg.
 */
package com.synerix.android.vfx.effect.util

class ShaderCompileErrorMessage(
    private val shaderType: Int,
    private val errorMsg: String
) : Function0<Any> {

    override fun invoke(): Any {
        return "Could not compile shader $shaderType errorMsg: $errorMsg"
    }
}
