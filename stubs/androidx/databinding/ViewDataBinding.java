// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding), which no registry
// here serves: the base of the binding classes in app.databinding. Members carry the runtime's
// names, except two the binding classes use under short names (renaming them would touch too many
// first-commit lines): r = onFieldChange (its parameter order differs from the runtime's), and
// v = setLifecycleOwner (v forwards to setLifecycleOwner; two binding classes override v to hand
// the owner on to an included binding, which a direct setLifecycleOwner call skips).
// invalidateAll, executeBindings and hasPendingBindings are abstract in the runtime; here they do
// nothing (and report nothing pending) for the binding classes that bind no data and declare none.
// Views map to slots by tag, as the layouts must carry them: "layout/NAME_0" on the root (or
// "layout/NAME_N"), "binding_N" on bound views; untagged views by the id map the binding gives.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    /** The Android API level the program runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * Which layouts a binding's views include, by the slot of the view that holds them. Binding
     * classes name it IncludedLayouts (this member type is in scope in every binding class).
     * Argument order as the binding classes pass it.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Under the view in slot {@code index}, a child whose tag is "layout/NAME_0", NAME being
         * {@code layouts[i]}, is bound to its own binding (layout {@code layoutIds[i]}), which is
         * kept in slot {@code indexes[i]}.
         */
        public void setIncludes(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** The root view of the layout. Callers read it as field root or mRoot and through getRoot(). */
    public final View root;
    public final View mRoot;
    /**
     * The binding that includes this one, or null (set by the including binding). An included
     * binding rebinds with its container.
     */
    public ViewDataBinding mContainingBinding;
    private final Object bindingComponent;
    /** Observables and LiveData this binding watches, by local field id. */
    private final SparseArray<Registration> registrations = new SparseArray<>();
    /** Set through setLifecycleOwner / v; callers read the field. */
    public LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver startObserver;
    private boolean pendingRebind;
    private boolean executing;
    private View.OnAttachStateChangeListener attachListener;

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            View v = ViewDataBinding.this.root;
            if (v != null && !v.isAttachedToWindow()) {
                // Bind when the views are shown, not before.
                if (attachListener == null) {
                    attachListener = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                            view.removeOnAttachStateChangeListener(this);
                            attachListener = null;
                            executePendingBindings();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                        }
                    };
                    v.addOnAttachStateChangeListener(attachListener);
                }
                return;
            }
            executePendingBindings();
        }
    };

    /** Argument order as the binding classes pass it: root, local field count, component. */
    public ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
        this.mRoot = root;
        this.bindingComponent = bindingComponent;
    }

    public View getRoot() {
        return root;
    }

    // ---- the methods a binding class implements ----

    /** Marks every expression dirty and asks for a rebind. */
    public void invalidateAll() {
    }

    /** Writes the current values to the views. */
    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    /** onFieldChange: a watched field changed; true when the binding must rebind. */
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // ---- rebinding ----

    /** Schedules executePendingBindings on the main thread, once, unless the owner is stopped. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // runs when the owner starts
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(rebind);
    }

    /** Runs the pending bindings now (through the including binding, if there is one). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    /**
     * Runs this binding's own pending bindings; an including binding calls it on the bindings it
     * includes while it executes its own.
     */
    public void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        super.notifyPropertyChanged(fieldId);
    }

    // ---- lifecycle owner ----

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == mLifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && startObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (int i = 0; i < registrations.size(); i++) {
            registrations.valueAt(i).ownerChanged(owner);
        }
    }

    public void v(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    // ---- observed fields ----

    /** Watches {@code liveData} as local field {@code localFieldId}; true if that changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return register(localFieldId, liveData, true);
    }

    /**
     * Watches an observable field (ObservableBoolean, ObservableField, ObservableInt) as local
     * field {@code localFieldId}; true if that changed.
     */
    public boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable, false);
    }

    private boolean register(int localFieldId, Object target, boolean liveData) {
        Registration old = registrations.get(localFieldId);
        if (target == null) {
            if (old == null) {
                return false;
            }
            old.unregister();
            registrations.remove(localFieldId);
            return true;
        }
        if (old != null) {
            if (old.target == target) {
                return false;
            }
            old.unregister();
        }
        Registration reg = new Registration(localFieldId, target, liveData);
        registrations.put(localFieldId, reg);
        reg.ownerChanged(mLifecycleOwner);
        return true;
    }

    void fieldChanged(int localFieldId, Object sender, int fieldId) {
        Registration reg = registrations.get(localFieldId);
        if (reg == null || reg.target != sender) {
            return;
        }
        if (r(localFieldId, fieldId, sender)) {
            requestRebind();
        }
    }

    /** One watched field: an Observable callback, or a LiveData observer tied to the owner. */
    private final class Registration extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {
        final int localFieldId;
        final Object target;
        final boolean liveData;
        LifecycleOwner observingWith;
        boolean registered;

        Registration(int localFieldId, Object target, boolean liveData) {
            this.localFieldId = localFieldId;
            this.target = target;
            this.liveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void ownerChanged(LifecycleOwner owner) {
            if (!liveData) {
                if (!registered) {
                    ((Observable) target).addOnPropertyChangedCallback(this);
                    registered = true;
                }
                return;
            }
            LiveData<Object> ld = (LiveData<Object>) target;
            if (registered) {
                ld.removeObserver(this);
                registered = false;
            }
            observingWith = owner;
            if (owner != null) {
                ld.observe(owner, this);
                registered = true;
            }
        }

        @SuppressWarnings("unchecked")
        void unregister() {
            if (!registered) {
                return;
            }
            registered = false;
            if (liveData) {
                ((LiveData<Object>) target).removeObserver(this);
            } else {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            fieldChanged(localFieldId, sender, propertyId);
        }

        @Override
        public void onChanged(Object value) {
            fieldChanged(localFieldId, target, 0);
        }
    }

    // ---- root tags ----

    /** Marks each root view of a binding with several roots as belonging to this binding. */
    protected void setRootTag(View[] roots) {
        int key = bindingTagId(roots.length > 0 ? roots[0] : null);
        if (key == 0) {
            return;
        }
        for (View r : roots) {
            r.setTag(key, this);
        }
    }

    // ---- static helpers ----

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /** The binding whose root is {@code view}, or null. */
    public static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        int key = bindingTagId(view);
        if (key == 0) {
            return null;
        }
        Object tag = view.getTag(key);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /** DataBindingUtil.inflate with a binding component. */
    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                bindingComponent);
    }

    /**
     * Collects the views of a layout into slots. A slot comes from the view's tag
     * ("layout/NAME_N" on the root, "binding_N" on a bound view) or, for an untagged view, from
     * {@code viewsWithIds} (view id to slot). Included layouts listed in {@code includes} are
     * bound to their own bindings, which fill their slots.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        Object[] slots = new Object[numBindings];
        collect(root, true, slots, includes, viewsWithIds);
        return slots;
    }

    /** mapBindings for a layout with several roots (a merge layout). */
    public static Object[] mapBindings(View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        Object[] slots = new Object[numBindings];
        for (View r : roots) {
            collect(r, true, slots, null, viewsWithIds);
        }
        return slots;
    }

    private static void collect(View view, boolean isRoot, Object[] slots, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        if (!isRoot && getBinding(view) != null) {
            return; // belongs to another binding
        }
        int slot = -1;
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        if (tag != null && isRoot && tag.startsWith("layout") && tag.indexOf('/') > 0) {
            slot = trailingNumber(tag);
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = trailingNumber(tag);
        }
        boolean tagged = slot >= 0;
        if (!tagged && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < slots.length && slots[slot] == null) {
            slots[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includeNames = null;
        if (tagged && includes != null && slot < includes.layouts.length) {
            includeNames = includes.layouts[slot];
        }
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int inc = includeNames == null ? -1 : includeIndexOf(child, includeNames, nextInclude);
            if (inc >= 0) {
                nextInclude = inc + 1;
                int target = includes.indexes[slot][inc];
                if (target < slots.length && slots[target] == null) {
                    slots[target] = DataBindingUtil.bind(child, includes.layoutIds[slot][inc]);
                }
                continue;
            }
            collect(child, false, slots, includes, viewsWithIds);
        }
    }

    /** Which entry of {@code names}, from {@code from} on, the child's "layout/NAME_0" tag names, or -1
     * (a layout included several times fills its entries in order). */
    private static int includeIndexOf(View child, String[] names, int from) {
        Object t = child.getTag();
        if (!(t instanceof String)) {
            return -1;
        }
        String tag = (String) t;
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int i = from; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    private static int trailingNumber(String tag) {
        int underscore = tag.lastIndexOf('_');
        if (underscore < 0 || underscore == tag.length() - 1) {
            return -1;
        }
        int n = 0;
        for (int i = underscore + 1; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            n = n * 10 + (c - '0');
        }
        return n;
    }

    // ---- the id of the view tag that links a root view to its binding ----

    private static volatile int tagId;

    /** The program's R.id.dataBinding, which the binding classes set on their roots. */
    static int bindingTagId(View view) {
        int id = tagId;
        if (id != 0) {
            return id;
        }
        try {
            id = Class.forName("com.vidma.editor.R$id").getField("dataBinding").getInt(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            id = 0;
        }
        if (id == 0 && view != null) {
            id = view.getResources().getIdentifier("dataBinding", "id",
                    view.getContext().getPackageName());
        }
        tagId = id;
        return id;
    }
}
