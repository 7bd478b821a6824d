/*
 * Builds, when invoked, a message reporting the given prompt and style as not valid.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

internal class PromptErrorMessage(
    private val textPrompt: String,
    private val style: String
) : () -> String {
  override fun invoke(): String {
    return "no valid prompt($textPrompt) or style($style)"
  }
}
