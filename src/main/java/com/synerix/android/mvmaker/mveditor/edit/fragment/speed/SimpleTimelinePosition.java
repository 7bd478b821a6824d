/*
 * Immutable value made of four long fields: in point, out point, trim in and trim out. It has
 * value equality and a hash built from all four fields, plus a readable toString.
 * SpeedFragmentListener.checkSpeedChanged takes it as an argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import text.StringFormatter;

public final class SimpleTimelinePosition {
    public final long inPointMs;
    public final long outPointMs;
    public final long trimInMs;
    public final long trimOutMs;

    public SimpleTimelinePosition(long inPointMs, long outPointMs, long trimInMs, long trimOutMs) {
        this.inPointMs = inPointMs;
        this.outPointMs = outPointMs;
        this.trimInMs = trimInMs;
        this.trimOutMs = trimOutMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleTimelinePosition)) {
            return false;
        }
        SimpleTimelinePosition simpleTimelinePosition = (SimpleTimelinePosition) obj;
        // Two instances are equal only when all four fields match. The class is final, so
        // instanceof cannot admit a subclass.
        return this.inPointMs == simpleTimelinePosition.inPointMs && this.outPointMs == simpleTimelinePosition.outPointMs && this.trimInMs == simpleTimelinePosition.trimInMs && this.trimOutMs == simpleTimelinePosition.trimOutMs;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order (in point, out point, trim in, trim out) with multiplier 31
        // through mixHash. It uses exactly the fields that equals compares, so equal values hash
        // alike.
        return Long.hashCode(this.trimOutMs) + StringFormatter.mixHash(this.trimInMs, StringFormatter.mixHash(this.outPointMs, Long.hashCode(this.inPointMs) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SimpleTimelinePosition(inPointMs=");
        stringBuilder.append(this.inPointMs);
        stringBuilder.append(", outPointMs=");
        stringBuilder.append(this.outPointMs);
        stringBuilder.append(", trimInMs=");
        stringBuilder.append(this.trimInMs);
        stringBuilder.append(", trimOutMs=");
        // The last field and the closing parenthesis are written through appendTail, which
        // finishes the string in the form "SimpleTimelinePosition(inPointMs=…, …, trimOutMs=…)".
        return StringFormatter.appendTail(stringBuilder, this.trimOutMs, ")");
    }
}
