/*
 * LayoutInflater that resolves unqualified view tag names by trying android.widget.,
 * android.webkit. and android.app. in turn. When none of these yields a view, it falls back to the
 * base inflater's own lookup. cloneInContext returns a new instance of this class, so inflaters
 * derived for other contexts keep the same prefix search.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PrefixLayoutInflater extends LayoutInflater {

    @NotNull
    public static final String[] WIDGET_PACKAGE_PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    public PrefixLayoutInflater(@NotNull MutableContextWrapper context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.LayoutInflater
    public final LayoutInflater cloneInContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newContext");
        return new PrefixLayoutInflater(context);
    }

    @Override // android.view.LayoutInflater
    @NotNull
    public final View onCreateView(@NotNull String name, @NotNull AttributeSet attrs) throws ClassNotFoundException {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // The first prefix whose class exists wins; for example, a TextView tag becomes
        // android.widget.TextView.
        for (String str : WIDGET_PACKAGE_PREFIXES) {
            // A ClassNotFoundException under one prefix is caught so the next prefix is tried, and
            // a null result also moves on.
            try {
                View createView = createView(name, str, attrs);
                if (createView != null) {
                    return createView;
                }
            } catch (ClassNotFoundException unused) {
            }
        }
        // Names that match none of the three prefixes are left to the base class, whose exception
        // propagates.
        View onCreateView = super.onCreateView(name, attrs);
        Intrinsics.checkNotNullExpressionValue(onCreateView, "onCreateView(...)");
        return onCreateView;
    }

    public PrefixLayoutInflater(Context context) {
        super(context);
    }
}
