package com.synerix.android.mvmaker.mveditor.widget;

/**
 * What the colour picker ring (ColorPickerView.pickColorListener) holds while a chroma-key colour
 * is being picked: the picker reads the pick's controller, bitmap and options from it
 * (app.chromakey.ChromaKeyItem).
 */
public interface PickColorListener {
}
