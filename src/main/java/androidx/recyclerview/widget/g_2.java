package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

/**
 * The program's reference to a ListAdapter's AsyncListDiffer under its short name: f is the
 * adapter's current list (getCurrentList()), kept up to date by w0_2 each time a list is committed.
 */
public final class g_2 {
    public List f = Collections.emptyList();
}
