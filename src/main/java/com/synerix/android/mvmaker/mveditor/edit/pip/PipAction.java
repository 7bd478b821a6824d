/*
 * Empty abstract base extended by PipActivate, PipSelect, PipSeek and the other Pip actions.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

public abstract class PipAction {
}
