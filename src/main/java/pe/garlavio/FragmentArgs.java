/*
 * Hands Bundles to activities and fragments by reference instead of by value. The Bundle is stored
 * in a shared in-memory map under a fresh integer id, and only that id goes into the intent extras
 * or fragment arguments under the key argsCacheId. Readers look it up through Holder.INSTANCE, the
 * same object as CacheHolder.instance. Because the map lives in memory, an id read after the
 * process restarts finds nothing.
 */
package pe.garlavio;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FragmentArgs {

    public static class IdCounter {
        public static AtomicInteger nextId = new AtomicInteger(0);
    }



    // Standalone cache created to handle passing extra values
    public Map<Integer, Bundle> cache = new ArrayMap<>();

    public static class CacheHolder {
        public static final FragmentArgs instance = new FragmentArgs();
    }

    public static void putArgsInCache(Bundle cacheInto, Bundle args) {
        FragmentArgs arguments = CacheHolder.instance;
        // Ids start at 1, and each call takes a new one, even when called from several threads.
        Integer cacheId = IdCounter.nextId.incrementAndGet();
        arguments.cache.put(cacheId, args);
        cacheInto.putInt("argsCacheId", cacheId);
    }

    /** The shared cache under the name fragments read it by. */
    public static class Holder {
        public static final FragmentArgs INSTANCE = CacheHolder.instance;
    }

    public static void attach(Intent intent, Bundle args) {
        putArgsInIntent(intent, args);
    }

    public static void putArgsInIntent(Intent intent, Bundle args) {
        Bundle proxy = new Bundle();
        putArgsInCache(proxy, args);
        intent.putExtras(proxy);
    }

    /**
     * Keeps any existing arguments and adds the id; a second call replaces the earlier id.
     */
    public static void putArgsInFragment(Fragment fragment, Bundle args) {
        Bundle fragmentArgs = fragment.getArguments();
        if (fragmentArgs == null) {
            fragmentArgs = new Bundle();
        }
        putArgsInCache(fragmentArgs, args);
        fragment.setArguments(fragmentArgs);
    }


}
