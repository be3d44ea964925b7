package filters.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import filters.iteration.ListSource;

/**
 * Helpers for building strings, reading lists from the end, iterating lists, putting lists into
 * bundles, starting a fragment's bundle and inflating bindings.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // ---- strings ----

    public static StringBuilder builder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder builderOf(String start) {
        return builder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return builder(start);
    }

    public static StringBuilder joinTwo(String first, String second) {
        return builder(first).append(second);
    }

    public static StringBuilder joinThree(String first, String second, String third) {
        return builder(first).append(second).append(third);
    }

    /** The two values written one after the other. */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** Appends both parts and gives the whole text. */
    public static String append(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder builder, Object first, Object second) {
        return append(builder, first, second);
    }

    /** The text ending with suffix, added only when missing. */
    public static String ensureSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text : text + suffix;
    }

    // ---- lists ----

    /** The element fromEnd places from the end: 1 is the last. */
    public static <T> T elementFromEnd(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static <T> T getAt(List<T> list, int fromEnd) {
        return elementFromEnd(list, fromEnd);
    }

    /** An iterator over the list; the second argument is the same list. */
    public static <T> ListSource<T> iterate(List<? extends T> list, List<? extends T> same) {
        return new ListSource<>(list);
    }

    public static <T> ListSource<T> iteratorOf(List<? extends T> list, List<? extends T> same) {
        return new ListSource<>(list);
    }

    public static <T> ListSource<T> lazyIterator(List<? extends T> list, List<? extends T> same) {
        return new ListSource<>(list);
    }

    public static <T> ListSource<T> toSource(List<? extends T> list, List<? extends T> same) {
        return new ListSource<>(list);
    }

    /** Stores a copy of the list in the bundle under key. */
    public static void putList(List<?> list, Bundle bundle, String key) {
        bundle.putSerializable(key, list == null ? null : (Serializable) new ArrayList<>(list));
    }

    public static void putListArg(List<?> list, Bundle bundle, String key) {
        putList(list, bundle, key);
    }

    public static void putListExtra(List<?> list, Bundle bundle, String key) {
        putList(list, bundle, key);
    }

    public static void putSerializableList(List<?> list, Bundle bundle, String key) {
        putList(list, bundle, key);
    }

    // ---- a fragment to open in a container activity ----

    /** Names the fragment class in the intent under key and gives a new bundle for its arguments. */
    public static Bundle putFragmentClass(Intent intent, String key, Class<?> fragmentClass) {
        intent.putExtra(key, fragmentClass);
        return new Bundle();
    }

    public static Bundle buildFragmentArgs(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle createArgs(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle createArgsBundle(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle createArguments(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle createBundle(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle createFragmentBundle(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle newFragmentBundle(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle putClassExtra(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    public static Bundle putExtraAndCreateBundle(Intent intent, String key, Class<?> fragmentClass) {
        return putFragmentClass(intent, key, fragmentClass);
    }

    // ---- bindings ----

    /** Inflates the layout into a binding, attached to root when attach is true. */
    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, root, attach);
    }
}
