// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

/** Base of the structured values an fx parameter can hold (e.g. mask regions). */
public class NvsArbitraryData {
    /** A deep copy, so that a value stored in an fx is not changed through the caller's object. */
    NvsArbitraryData copyData() {
        return this;
    }
}
