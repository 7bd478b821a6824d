/*
 * Empty base type for home actions that HomeActionHandler dispatches.
 */
package com.synerix.android.mvmaker.mveditor.home;

public abstract class HomeAction {
}
