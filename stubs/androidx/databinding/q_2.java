// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding) under its
// shortened name q_2. The runtime is ViewDataBinding; this class extends it, so a binding class
// extending q_2 is a ViewDataBinding too. The static helpers that Kotlin code calls on q_2
// (p, u) are repeated here; Java finds the others (j, m, q) through ViewDataBinding.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

public abstract class q_2 extends ViewDataBinding {
    /** The Android API level the program runs on (ViewDataBinding.SDK_INT). */
    public static final int p = Build.VERSION.SDK_INT;

    /** Argument order as the binding classes pass it: root, local field count, component. */
    public q_2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public static Object[] p(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return ViewDataBinding.p(root, numBindings, includes, viewsWithIds);
    }

    public static boolean u(Boolean value) {
        return ViewDataBinding.u(value);
    }
}
