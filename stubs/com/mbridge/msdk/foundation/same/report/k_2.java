// Stand-in for the Mintegral (com.mbridge) SDK's report record k_2 and its builder a_2: a named
// report the SDK would send. Nothing is sent here.
package com.mbridge.msdk.foundation.same.report;

public final class k_2 {

    public final String key;

    k_2(String key) {
        this.key = key;
    }

    /** Builder: a_2(key).a() makes the report. */
    public static final class a_2 {

        private final String key;

        public a_2(String key) {
            this.key = key;
        }

        public k_2 a() {
            return new k_2(key);
        }
    }
}
