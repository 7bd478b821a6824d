/*
 * Holds the name-to-layout-id map read by DataBinderMapperImpl.getLayoutId; the map starts empty.
 */
package com.synerix.android.lib.log;

import java.util.HashMap;

public abstract class BindingIdMap {

    public static final HashMap bindingIds = new HashMap(0);

}
