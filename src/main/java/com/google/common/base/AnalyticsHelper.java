package com.google.common.base;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

/**
 * The analytics sender (m_2) under the name the animation panels call: an event alone, or an
 * event whose parameters the given setter fills in.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void logEvent(String event) {
        m_2.j0(event);
    }

    public static void logEvent(String event, Function1<? super Bundle, ?> fill) {
        m_2.l0(event, fill);
    }
}
