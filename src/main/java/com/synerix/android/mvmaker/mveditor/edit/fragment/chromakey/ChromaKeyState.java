/*
 * Abstract base type with no members. ChromaKeyTimed extends it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

public abstract class ChromaKeyState {
}
