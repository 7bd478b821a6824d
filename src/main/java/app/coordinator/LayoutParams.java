/*
 * Per-child layout parameters for a CoordinatorLayout: besides margins they carry gravity,
 * keyline, anchor, inset-edge and dodge settings, flags that record in which directions a nested
 * scroll was blocked, and an optional Behavior. The XML constructor reads these values from styled
 * attributes. When a behavior class name is given, it instantiates that class by reflection
 * through createBehavior, which caches constructors by full class name, and then tells the
 * behavior it is attached.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import strings.StringFormatter;
import styleable.CoordinatorStyleable;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public Behavior behavior;
    public boolean didBlockFling;
    public boolean didBlockHorizontal;
    public boolean didBlockNested;
    public boolean didBlockVertical;
    public int gravity = 0;
    public int keyline = -1;
    public int anchorId = View.NO_ID;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int anchorGravity = 0;
    public final Rect insetRect = new Rect();
    public boolean behaviorResolved = false;
    public View anchorView;
    public View dodgeView;
    public int offsetX;
    public int offsetY;

    /**
     * Maps an axis index to its blocked flag: 0 returns didBlockHorizontal, 1 returns
     * didBlockVertical, and any other value returns false.
     */
    public final boolean isFlagSet(int i) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return didBlockVertical;
        }
        return didBlockHorizontal;
    }

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ksAttributes = context.obtainStyledAttributes(attrs, CoordinatorStyleable.LAYOUT);
        gravity = ksAttributes.getInteger(0, 0);
        anchorId = ksAttributes.getResourceId(1, View.NO_ID);
        anchorGravity = ksAttributes.getInteger(2, 0);
        keyline = ksAttributes.getInteger(6, -1);
        insetEdge = ksAttributes.getInt(5, 0);
        dodgeInsetEdges = ksAttributes.getInt(4, 0);
        // behaviorResolved is true whenever attribute 3 is present, even when its string is empty
        // and createBehavior returns null.
        behaviorResolved = ksAttributes.hasValue(3);
        if (behaviorResolved) {
            behavior = createBehavior(context, attrs, ksAttributes.getString(3));
        }
        // The array is recycled before the behavior callback runs, which works because the
        // behavior was already built from its string and nothing reads the array afterwards.
        ksAttributes.recycle();
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Only the width, height and margins copied by the superclass carry over; every field declared
     * here keeps its initial value.
     */
    public LayoutParams(LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public LayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Behavior createBehavior(Context context, AttributeSet attrs, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        String fullName;
        // Example: ".MyBehavior" in package com.example.app becomes "com.example.app.MyBehavior".
        // A name with a dot anywhere else is taken as fully qualified, and a bare name gets the
        // widget package as a prefix when that constant is non-empty.
        if (name.startsWith(".")) {
            fullName = context.getPackageName() + name;
        } else if (name.indexOf('.') >= 0) {
            fullName = name;
        } else {
            // Else assume that we're a direct descendant of our own package
            if (!TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)) {
                fullName = CoordinatorLayout.WIDGET_PACKAGE_NAME + '.' + name;
            } else {
                fullName = name;
            }
        }

        try {
            // The constructor map is created on first use and keyed by full name, so each class is
            // loaded and its constructor looked up only once, and later inflations reuse the
            // cached Constructor.
            Map<String, Constructor<Behavior>> constructors = CoordinatorLayout.sConstructors.get();
            if (constructors == null) {
                constructors = new HashMap<>();
                CoordinatorLayout.sConstructors.set(constructors);
            }
            Constructor<Behavior> c = constructors.get(fullName);
            if (c == null) {
                final Class<Behavior> clazz = (Class<Behavior>)
                        Class.forName(fullName, false, context.getClassLoader());
                c = clazz.getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                c.setAccessible(true);
                constructors.put(fullName, c);
            }
            // Any reflective failure, including a missing class, a missing (Context, AttributeSet)
            // constructor or an exception thrown by that constructor, is rethrown as a
            // RuntimeException that names the full class name.
            return c.newInstance(context, attrs);
        } catch (Exception e) {
            throw new RuntimeException(StringFormatter.concat("Could not inflate Behavior subclass ", fullName), e);
        }
    }
}
