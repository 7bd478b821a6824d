// Stand-in for Pangle's (com.bytedance.sdk) dynamic-layout node so: the code reads the node's type
// through Wyp().icD(). The Pangle SDK is not available here, so no layout is ever built.
package com.bytedance.sdk.component.adexpress.dynamic.vG;

public class so {

    private final Values values;

    public so(String type) {
        this.values = new Values(type);
    }

    /** The node's values. */
    public Values Wyp() {
        return values;
    }

    public static final class Values {

        private final String type;

        Values(String type) {
            this.type = type;
        }

        /** The node's type. */
        public String icD() {
            return type;
        }
    }
}
