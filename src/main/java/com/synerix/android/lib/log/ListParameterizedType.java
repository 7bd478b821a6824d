/*
 * Supplies the ParameterizedType that GsonHelper.fromJsonList wraps with TypeToken.get, so Gson
 * knows both the ArrayList container and its element class.
 */
package com.synerix.android.lib.log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

// Describes ArrayList<elementType> so Gson can read a typed list.
public final class ListParameterizedType implements ParameterizedType {
    public final Class elementType;

    public ListParameterizedType(Class cls) {
        this.elementType = cls;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return new Type[]{this.elementType};
    }

    @Override
    public final Type getOwnerType() {
        // ArrayList is a top-level class, so there is no owner type.
        return null;
    }

    @Override
    public final Type getRawType() {
        // The raw type is fixed, so Gson always builds an ArrayList whatever elementType is.
        return ArrayList.class;
    }
}
