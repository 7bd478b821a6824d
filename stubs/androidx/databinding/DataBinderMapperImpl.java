// Stand-in for the data binding runtime's root mapper androidx.databinding.DataBinderMapperImpl,
// which the real build generates. It depends on the program's own mapper,
// com.vidma.editor.DataBinderMapperImpl (loaded by name), and merges it with every mapper that
// one depends on, transitively: getDataBinder / getLayoutId ask each in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {
    /** The program's mapper, in the package of its R class. */
    public static final String PROGRAM_MAPPER = "com.vidma.editor.DataBinderMapperImpl";

    private volatile List<DataBinderMapper> merged;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> list = new ArrayList<>(1);
        try {
            Class<?> c = Class.forName(PROGRAM_MAPPER);
            list.add((DataBinderMapper) c.getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // no program mapper: no layout has a binding
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + PROGRAM_MAPPER, e);
        }
        return list;
    }

    /** This mapper's dependencies and theirs, each mapper class once, in the order found. */
    private List<DataBinderMapper> mappers() {
        List<DataBinderMapper> m = merged;
        if (m != null) {
            return m;
        }
        synchronized (this) {
            if (merged == null) {
                List<DataBinderMapper> out = new ArrayList<>();
                Set<Class<?>> seen = new HashSet<>();
                seen.add(getClass());
                List<DataBinderMapper> queue = new ArrayList<>(collectDependencies());
                for (int i = 0; i < queue.size(); i++) {
                    DataBinderMapper d = queue.get(i);
                    if (d == null || !seen.add(d.getClass())) {
                        continue;
                    }
                    out.add(d);
                    List<DataBinderMapper> more = d.collectDependencies();
                    if (more != null) {
                        queue.addAll(more);
                    }
                }
                merged = Collections.unmodifiableList(out);
            }
            return merged;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding binding = m.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding binding = m.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper m : mappers()) {
            int id = m.getLayoutId(tag);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }
}
