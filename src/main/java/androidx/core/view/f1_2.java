package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The program's short name for the view sequences of androidx.core.view: kind 0 is
 * ViewGroup.children (ViewGroupKt.getChildren) of the given group, kind 3 is View.allViews
 * (ViewKt.getAllViews: the view and all its descendants) of the view an i1_2 holds.
 */
public final class f1_2 implements Sequence<View> {
    private final Sequence<View> views;

    public f1_2(Object source, int kind) {
        if (kind == 3) {
            this.views = ViewKt.getAllViews(((i1_2) source).view);
        } else {
            this.views = ViewGroupKt.getChildren((ViewGroup) source);
        }
    }

    @Override
    public Iterator<View> iterator() {
        return views.iterator();
    }
}
