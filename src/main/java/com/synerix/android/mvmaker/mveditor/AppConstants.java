/*
 * Holds one shared constant, an integer version code of 580.
 */
package com.synerix.android.mvmaker.mveditor;

public abstract class AppConstants {

    public static final Integer versionCode = 580;
}
