/*
 * Common base type for home events; both shown subtypes are singletons.
 */
package com.synerix.android.mvmaker.mveditor.home;

public abstract class HomeEvent {
}
