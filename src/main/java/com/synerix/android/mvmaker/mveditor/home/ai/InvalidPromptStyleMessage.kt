/*
 * Builds an error text naming the prompt and style when invoked; null values print as "null".
 */
package com.synerix.android.mvmaker.mveditor.home.ai

class InvalidPromptStyleMessage(
    private val textPrompt: String?,
    private val style: String?
) : () -> String {
    override fun invoke(): String {
        return "no valid prompt($textPrompt) or style($style)"
    }
}
