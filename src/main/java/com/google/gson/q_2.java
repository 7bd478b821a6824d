package com.google.gson;

import java.lang.reflect.Type;

/**
 * The program's short name for com.google.gson.JsonDeserializer as its adapters implement it:
 * a(element) turns an element into the value; gson's deserialize hands the element on to it.
 */
public interface q_2 extends JsonDeserializer<Object> {
    Object a(r_2 element);

    @Override
    default Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return a(r_2.of(json));
    }
}
