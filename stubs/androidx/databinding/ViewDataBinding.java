// Stands in for the data binding runtime's ViewDataBinding: the base of every generated binding.
// It maps a layout's views into slots (mapBindings), watches registered observables, and runs the
// subclass's executeBindings on the main thread when a rebind is requested. Part of the app's
// bindings use the runtime's short names (n/m/j/u/E/B/i/k/l/s/F/D, r, nested f and e); both spellings are
// kept here and each forwards to the other, whichever a subclass overrides.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /** Kinds of observable a local field can hold (the runtime's listener creators). */
    public static final class e {
        final int kind;

        e(int kind) {
            this.kind = kind;
        }
    }

    public static final e d_3 = new e(0);
    public static final e e = new e(1);

    protected final DataBindingComponent mBindingComponent;
    /** The layout's root view (l is the runtime's short name for it; root the view-binding one). */
    public final View l;
    protected final View mRoot; // H2: the root under the name ExpandableListBinding, ResidentKardexBinding, UnscheduledTasksBinding read
    public final View root;
    private final Object[] mLocalFieldObservers;
    private final Object[] mLocalFieldCallbacks;
    /** The binding that includes this one; r is the short name some bindings assign it under. */
    public ViewDataBinding mContainingBinding;
    public ViewDataBinding r;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mRebindHalted;
    private int mForwarding;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = component(bindingComponent);
        l = root;
        mRoot = root;
        this.root = root;
        mLocalFieldObservers = new Object[localFieldCount];
        mLocalFieldCallbacks = new Object[localFieldCount];
    }

    /** The component, which bindings pass under several declared types, as a DataBindingComponent. */
    private static DataBindingComponent component(Object bindingComponent) {
        return bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
    }

    public View getRoot() {
        return l;
    }

    public static int getBuildSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    // ---- the generated members; each pair forwards to whichever spelling the subclass overrides

    private boolean enter(int bit) {
        if ((mForwarding & bit) != 0) return false;
        mForwarding |= bit;
        return true;
    }

    private void leave(int bit) {
        mForwarding &= ~bit;
    }

    public void invalidateAll() {
        if (enter(1)) try { n(); } finally { leave(1); }
    }

    public void n() {
        if (enter(1)) try { invalidateAll(); } finally { leave(1); }
    }

    public boolean hasPendingBindings() {
        if (!enter(2)) return false;
        try { return m(); } finally { leave(2); }
    }

    public boolean m() {
        if (!enter(2)) return false;
        try { return hasPendingBindings(); } finally { leave(2); }
    }

    protected void executeBindings() {
        if (enter(4)) try { j(); } finally { leave(4); }
    }

    public void j() {
        if (enter(4)) try { executeBindings(); } finally { leave(4); }
    }

    public boolean setVariable(int variableId, Object value) {
        if (!enter(8)) return false;
        try { return E(variableId, value); } finally { leave(8); }
    }

    public boolean E(int variableId, Object value) {
        if (!enter(8)) return false;
        try { return setVariable(variableId, value); } finally { leave(8); }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (!enter(16)) return false;
        try { return u(localFieldId, object, fieldId); } finally { leave(16); }
    }

    public boolean u(int localFieldId, Object object, int fieldId) {
        if (!enter(16)) return false;
        try { return onFieldChange(localFieldId, object, fieldId); } finally { leave(16); }
    }

    // ---- rebinding

    /** Schedules executePendingBindings on the main thread (through the containing binding, if any). */
    private ViewDataBinding containing() {
        return mContainingBinding != null ? mContainingBinding : r;
    }

    protected void requestRebind() {
        if (containing() != null) {
            containing().requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    public void B() {
        requestRebind();
    }

    public void executePendingBindings() {
        if (containing() == null) {
            executeBindingsInternal();
        } else {
            containing().executePendingBindings();
        }
    }

    /** executePendingBindings under the runtime's short name. */
    public void l() {
        executePendingBindings();
    }

    /** Runs this binding's pending bindings here, whatever binding contains it. */
    public void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        mRebindHalted = false;
        try {
            if (!mRebindHalted) executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** executeBindingsInternal under the runtime's short name. */
    public void k() {
        executeBindingsInternal();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) other.executeBindingsInternal();
    }

    /** Stops watching every registered observable. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) unregisterFrom(i);
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) setRootTag(view);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) return null;
        Object tag = view.getTag(androidx.databinding.library.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    // ---- observed local fields

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return F(localFieldId, observable, d_3);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        return F(localFieldId, observable, e);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap<?, ?> observable) {
        return F(localFieldId, observable, e);
    }

    /** Watches observable in local field localFieldId (replacing what it watched); true if it changed. */
    @SuppressWarnings("unchecked")
    public boolean F(int localFieldId, Object observable, e kind) {
        if (observable == null) return unregisterFrom(localFieldId);
        if (mLocalFieldObservers[localFieldId] == observable) return false;
        unregisterFrom(localFieldId);
        mLocalFieldObservers[localFieldId] = observable;
        final WeakReference<ViewDataBinding> self = new WeakReference<>(this);
        final int fieldId = localFieldId;
        Object callback = null;
        if (observable instanceof Observable) {
            Observable.OnPropertyChangedCallback c = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    handleFieldChange(self, fieldId, sender, propertyId);
                }
            };
            ((Observable) observable).addOnPropertyChangedCallback(c);
            callback = c;
        } else if (observable instanceof ObservableList) {
            ObservableList.OnListChangedCallback<ObservableList<Object>> c =
                    new ObservableList.OnListChangedCallback<ObservableList<Object>>() {
                @Override public void onChanged(ObservableList<Object> sender) { handleFieldChange(self, fieldId, sender, 0); }
                @Override public void onItemRangeChanged(ObservableList<Object> s, int a, int b) { onChanged(s); }
                @Override public void onItemRangeInserted(ObservableList<Object> s, int a, int b) { onChanged(s); }
                @Override public void onItemRangeMoved(ObservableList<Object> s, int a, int b, int c2) { onChanged(s); }
                @Override public void onItemRangeRemoved(ObservableList<Object> s, int a, int b) { onChanged(s); }
            };
            ((ObservableList<Object>) observable).addOnListChangedCallback(c);
            callback = c;
        } else if (observable instanceof ObservableMap) {
            ObservableMap.OnMapChangedCallback<ObservableMap<Object, Object>, Object, Object> c =
                    new ObservableMap.OnMapChangedCallback<ObservableMap<Object, Object>, Object, Object>() {
                @Override
                public void onMapChanged(ObservableMap<Object, Object> sender, Object key) {
                    handleFieldChange(self, fieldId, sender, 0);
                }
            };
            ((ObservableMap<Object, Object>) observable).addOnMapChangedCallback(c);
            callback = c;
        }
        mLocalFieldCallbacks[localFieldId] = callback;
        return true;
    }

    @SuppressWarnings("unchecked")
    protected boolean unregisterFrom(int localFieldId) {
        Object observable = mLocalFieldObservers[localFieldId];
        Object callback = mLocalFieldCallbacks[localFieldId];
        mLocalFieldObservers[localFieldId] = null;
        mLocalFieldCallbacks[localFieldId] = null;
        if (observable == null) return false;
        if (callback instanceof Observable.OnPropertyChangedCallback) {
            ((Observable) observable).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) callback);
        } else if (callback instanceof ObservableList.OnListChangedCallback) {
            ((ObservableList<Object>) observable).removeOnListChangedCallback((ObservableList.OnListChangedCallback) callback);
        } else if (callback instanceof ObservableMap.OnMapChangedCallback) {
            ((ObservableMap<Object, Object>) observable).removeOnMapChangedCallback((ObservableMap.OnMapChangedCallback) callback);
        }
        return true;
    }

    private static void handleFieldChange(WeakReference<ViewDataBinding> ref, int localFieldId,
            Object sender, int fieldId) {
        ViewDataBinding binding = ref.get();
        if (binding == null || binding.mLocalFieldObservers[localFieldId] != sender) return;
        if (binding.onFieldChange(localFieldId, sender, fieldId)) binding.requestRebind();
    }

    // ---- unboxing helpers used by generated code

    public static boolean safeUnbox(Boolean value) { return value != null && value; }
    public static boolean D(Boolean value) { return safeUnbox(value); }
    public static int safeUnbox(Integer value) { return value == null ? 0 : value; }
    public static long safeUnbox(Long value) { return value == null ? 0L : value; }
    public static float safeUnbox(Float value) { return value == null ? 0f : value; }
    public static double safeUnbox(Double value) { return value == null ? 0d : value; }
    public static char safeUnbox(Character value) { return value == null ? '\u0000' : value; }
    public static short safeUnbox(Short value) { return value == null ? 0 : value; }
    public static byte safeUnbox(Byte value) { return value == null ? 0 : value; }

    // ---- view mapping

    /** For each bound view: the layouts included at that slot, their slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    public static class f extends IncludedLayouts {
        public f(int bindingCount) {
            super(bindingCount);
        }
    }

    /**
     * Walks the view tree from root and fills numBindings slots: views tagged "layout/..._N" (the
     * root) or "binding_N" go to slot N, untagged views whose id viewsWithIds names go to its slot,
     * and the roots of included layouts (per includes) are bound and their bindings put in place.
     * The component is taken as Object: the bindings declare it under several interface names.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] s(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(Object bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) bindings[index] = view;
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) bindings[index] = view;
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
                    String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    String[] names = includes.layouts[indexInIncludes];
                    for (int k = 0; k < names.length; k++) {
                        if (names[k].equals(name) && bindings[includes.indexes[indexInIncludes][k]] == null) { // H2: a layout included twice fills its next free slot
                            int slot = includes.indexes[indexInIncludes][k];
                            if (bindings[slot] == null) {
                                bindings[slot] = DataBindingUtil.bind(component(bindingComponent), child,
                                        includes.layoutIds[indexInIncludes][k]);
                            }
                            isInclude = true;
                            break;
                        }
                    }
                }
            }
            if (!isInclude) mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int parseTagInt(String str, int start) {
        int val = 0;
        if (start >= str.length()) return -1;
        for (int i = start; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') return -1;
            val = val * 10 + (c - '0');
        }
        return val;
    }
}
