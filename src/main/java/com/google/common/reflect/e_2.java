package com.google.common.reflect;

/**
 * The program's reference to Gson's TypeToken under its short name (subclasses name the type as
 * the type argument).
 */
public abstract class e_2<T> extends com.google.gson.reflect.TypeToken<T> {
    protected e_2() {
        super();
    }
}
