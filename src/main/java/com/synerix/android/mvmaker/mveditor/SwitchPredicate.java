/*
 * Lets a Block1 that returns a Boolean be used as a java.util.function.Predicate: test hands the
 * element to the function and unboxes what it returns. The kind number is kept next to the
 * function only to pick a switch branch. Every branch, the default included, makes the identical
 * call, so two instances with different kinds but the same function give the same answers. The
 * second constructor wraps a Kotlin Function1 so that it runs through the same path.
 */
package com.synerix.android.mvmaker.mveditor;

import functions.Block1;

/**
 * Adapts a boolean-returning function to a {@link java.util.function.Predicate}; every kind delegates the same way.
 */
public final class SwitchPredicate implements java.util.function.Predicate {
    /**
     * Any int is accepted; values from 0 to 26 have their own branch and all others fall to the
     * default.
     */
    public final int kind;
    public final Block1 function;

    public SwitchPredicate(int i, Block1 function) {
        this.kind = i;
        this.function = function;
    }

    /** The same for a Kotlin predicate typed on its element (e.g. (VideoItem) -> Boolean). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SwitchPredicate(int i, kotlin.jvm.functions.Function1 function) {
        // The method reference creates a Block1 whose invoke forwards each element to the Kotlin
        // function's invoke.
        this(i, (Block1) function::invoke);
    }

    @Override
    public final boolean test(Object value) {
        // A null result fails the unboxing with a NullPointerException, and a non-Boolean result
        // fails the cast with a ClassCastException; neither is caught here.
        int i = this.kind;
        Block1 function = this.function;
        switch (i) {
            case 0:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 1:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 2:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 3:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 4:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 5:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 6:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 7:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 8:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 9:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 10:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 11:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 12:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 13:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 14:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 15:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 16:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 17:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 18:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 19:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 20:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 21:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 22:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 23:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 24:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 25:
                return ((Boolean) function.invoke(value)).booleanValue();
            case 26:
                return ((Boolean) function.invoke(value)).booleanValue();
            // Reached for negative kinds and for kinds above 26, for example -1 or 27.
            default:
                return ((Boolean) function.invoke(value)).booleanValue();
        }
    }
}
