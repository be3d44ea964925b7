package com.norsatix.ceandroid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import pe.dorberel.Facility;
import pe.solrovan.StringIds;
import pe.torvoza.ResidentManager;

/**
 * Every layout that the app's mapper lists inflates through DataBindingUtil into its binding (the mapper
 * picks it by the root's layout tag), the constructor's casts match the views, and every view field is bound.
 * Inflated inside a light app activity (the container, started as the app starts it without a session check),
 * since some views use their activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "0123456789abcdef");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CEContainerActivity.class)
                .putExtra(StringIds.EXTRA_SKIP_SESSION_CHECK, true);
        Context ctx = Robolectric.buildActivity(CEContainerActivity.class, intent).setup().get();
        // The med pass card reads the signed-in facility's settings: the session's current location.
        ResidentManager.INSTANCE.filterState.setVisit(new Facility());
        LayoutInflater inflater = LayoutInflater.from(ctx);
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = ctx.getResources().getResourceEntryName(layoutId);
            try {
                ViewGroup parent = new FrameLayout(ctx);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                assertNotNull("no binding", binding);
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (View.class.isAssignableFrom(f.getType()) && Modifier.isFinal(f.getModifiers())
                                && !Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            assertNotNull("view " + f.getName(), f.get(binding));
                        }
                    }
                }
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        ResidentManager.INSTANCE.filterState.setVisit(null);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
