/*
 * Adapts a two-argument function or a rank source to Comparator, chosen by mode. Modes 0 and 1
 * return the function's result as an int; any other mode orders by rank.
 */
package com.synerix.android.media.editorbase.meishe.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.regex.Pattern;

import animation.AnimationListObserver;
import animation.OnDataChangeListener;
import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int mode;
    public final Object target;
    public FunctionComparator(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public int compare(Object object, Object object2) {
        switch(this.mode) {
            case 1:
                return ((Number)((Function2)this.target).invoke(object, object2)).intValue();
            case 0:
                Intrinsics.checkNotNullParameter(this.target, "$tmp0");
                return ((Number)((Function2)this.target).invoke(object, object2)).intValue();
        }

        Pattern pattern = AnimationListObserver.pattern;
        // Subtracting the first object's rank from the second's puts higher ranks first.
        return ((OnDataChangeListener)this.target).rankOf(object2) - ((OnDataChangeListener)this.target).rankOf(object);
    }
}
