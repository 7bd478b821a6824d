/*
 * An empty final class with no members or behavior.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx;

public final class VoiceFxConstants {
}
