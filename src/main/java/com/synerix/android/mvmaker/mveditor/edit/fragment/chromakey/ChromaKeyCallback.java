/*
 * Empty interface that declares no methods and adds no behaviour.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

public interface ChromaKeyCallback {
}
