/*
 * Empty common base that the recording outcome classes extend, so one value can carry any of them.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

public abstract class RecorderResult {
}
