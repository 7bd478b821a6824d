/*
 * Common base type for the speech-to-text progress states; it declares no members.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

public abstract class SttState {
}
