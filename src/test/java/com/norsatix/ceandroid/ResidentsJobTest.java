package com.norsatix.ceandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.ui.residents.ByLocationFragment;
import com.norsatix.ceandroid.ui.residents.ByNameFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The Residents tab of DEMO.jdoe: its two residents by location and by name, and the search by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResidentsJobTest {

    public static Intent next(String what) throws Exception {
        Intent[] got = new Intent[1];
        AppTestSupport.waitFor(what, () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }

    /** The child fragment of the given type (a page of a pager). */
    public static <T extends Fragment> T page(Fragment parent, Class<T> type) throws Exception {
        Object[] f = new Object[1];
        AppTestSupport.waitFor(type.getSimpleName(), () -> {
            for (Fragment x : parent.getChildFragmentManager().getFragments()) if (type.isInstance(x)) f[0] = x;
            return f[0] != null;
        });
        return type.cast(f[0]);
    }

    /** Signs in as DEMO.jdoe and opens the Residents tab through the bottom bar, its Location page loaded. */
    public static ActivityController<FragmentActivity> openResidents() throws Exception {
        TodoListTest.openTodo();
        ActivityController<? extends Activity> home = TodoListTest.root;
        home.get().findViewById(R.id.bb_residents).performClick();
        ActivityController<FragmentActivity> tab = ValueFlowsTest.open(home, next("the Residents tab"), "residents");
        ByLocationFragment byLocation = page(TodoListTest.fragment(tab.get(), ResidentsFragment.class), ByLocationFragment.class);
        AppTestSupport.waitFor("the residents' rows", () -> byLocation.adapter.getItemCount() > 0);
        return tab;
    }

    @Test
    public void residentsByLocationByNameAndSearch() throws Exception {
        ActivityController<FragmentActivity> tab = openResidents();
        ResidentsFragment residents = TodoListTest.fragment(tab.get(), ResidentsFragment.class);
        ByLocationFragment byLocation = page(residents, ByLocationFragment.class);
        ValueFlowsTest.layOut(tab.get(), "residents-location");
        assertEquals("Brown, Alice | Birch Unit, 101-A | Davis, Carl | Birch Unit, 102-A | ", ValueFlowsTest.texts(byLocation.binding.residentList));

        residents.binding.patientsPager.setCurrentItem(1);
        ByNameFragment byName = page(residents, ByNameFragment.class);
        ValueFlowsTest.layOut(tab.get(), "residents-name");
        assertEquals("B | Brown, Alice | Birch Unit, 101-A | D | Davis, Carl | Birch Unit, 102-A | ", ValueFlowsTest.texts(byName.binding.residentList));

        // search by name: part of a first or last name, in any case; a name no one has leaves the empty screen
        residents.searchMenuItem.expandActionView();
        SearchView search = (SearchView) residents.searchMenuItem.getActionView();
        String[][] searches = {{"dav", "D | Davis, Carl | Birch Unit, 102-A | "}, {"ALICE", "B | Brown, Alice | Birch Unit, 101-A | "}, {"zed", ""}};
        for (String[] q : searches) {
            search.setQuery(q[0], false);
            AppTestSupport.waitFor("the residents named " + q[0], () -> q[1].equals(ValueFlowsTest.texts(byName.binding.residentList)));
            ValueFlowsTest.layOut(tab.get(), "residents-search-" + q[0]);
        }
        assertEquals(android.view.View.VISIBLE, byName.binding.emptyScreen.getRoot().getVisibility());

        // the tab round on the root screen: each tab takes its tap and is marked on the screen it opens
        ActivityController<? extends Activity> home = TodoListTest.root;
        tab.pause().stop();
        home.restart().resume();
        tab(home, R.id.bb_updates, com.norsatix.ceandroid.ui.updates.UpdateEventsFragment.class);
        tab(home, R.id.bb_more, com.norsatix.ceandroid.ui.more.SettingsFragment.class);
        tab(home, R.id.bb_todo, com.norsatix.ceandroid.ui.todo.TodoFragment.class);
        tab(home, R.id.bb_residents, ResidentsFragment.class);
    }

    /** Taps the bottom bar's tab; the root screen on top takes the intent, as Android does for its launch mode. */
    static void tab(ActivityController<? extends Activity> root, int id, Class<? extends Fragment> screen) throws Exception {
        android.view.View tab = root.get().findViewById(id);
        AppTestSupport.waitFor("the tab to take a tap", tab::isEnabled);
        tab.performClick();
        Intent intent = next(screen.getSimpleName());
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP, root.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        root.newIntent(intent);
        TodoListTest.fragment((FragmentActivity) root.get(), screen);
        ValueFlowsTest.layOut(root.get(), "tab-" + screen.getSimpleName());
        assertTrue(tab.isSelected());
    }
}
