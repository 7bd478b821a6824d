/*
 * Empty abstract base with no members; MainEditStateObject extends it.
 */
package com.synerix.android.mvmaker.mveditor.ui.main;

public abstract class MainState {
}
