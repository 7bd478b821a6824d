// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding) under its
// shortened name e_2. It holds the mapper that DataBindingUtil asks (field a, the root
// DataBinderMapperImpl); a(View) is bind(View) and c(...) is inflate(...).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
