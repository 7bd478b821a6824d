/*
 * A TypeToken for ArrayList<String>, which gives Gson the full generic type at runtime.
 */
package com.synerix.android.lib.log;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GsonUtil$1 extends TypeToken<ArrayList<String>> {
    public GsonUtil$1() {
    }

}
