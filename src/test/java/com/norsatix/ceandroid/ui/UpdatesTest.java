/*
 * Drives the Updates tab in Robolectric, opened through the bottom bar from the to-do screen, and
 * checks after each user step which card types the tab's adapter holds. The helper `waitFor` idles
 * the main looper between polls so that the tab's delayed reloads can run. `cards` reduces the
 * adapter to the card types of its data section, and `chip` finds and taps a filter chip by its
 * text. Order matters. Each chip is tapped a second time to clear it before the next filter, and
 * the search is emptied before the cards are tapped, because the card positions are looked up as
 * indexes in the full three-card list.
 */
package com.norsatix.ceandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.updates.UpdateItem;
import pe.garlavio.FragmentArgs;
import pe.obvara.EventType;
import pe.selritix.Resident;
import pe.solrovan.StringIds;
import pe.torvoza.ResidentManager;

/** DEMO.jdoe's Updates tab: its rows, the Alerts and Bulletins chips, a search, and a card that opens its resident. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdatesTest {

    /** Lets the tab's delayed reloads run (the chips and the search wait a second) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws Exception {
        // Each time the condition is polled, the main looper's clock first moves on 500 ms and
        // runs what falls due, so a reload delayed by a second has run by the second poll; a
        // condition that already holds passes on the first poll.
        AppTestSupport.waitFor(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /** The types of the update cards the list shows, in order. */
    static List<EventType> cards(UpdateEventsFragment tab) {
        // Only DATA_SECTION items are kept; items of any other section are skipped, so a header
        // plus three cards yields a list of three types that can be compared with `equals`.
        List<EventType> types = new ArrayList<>();
        for (UpdateItem item : tab.eventAdapter.items) {
            if (item.section == UpdateItem.Section.DATA_SECTION) types.add(item.type);
        }
        return types;
    }

    /** Taps the category chip that shows the text. */
    static void chip(UpdateEventsFragment tab, String text) {
        // Only the chips the horizontal RecyclerView currently has as children are searched, so a
        // chip that is not laid out ends in the "no chip" error below.
        RecyclerView chips = tab.binding.categoryFilters.findViewById(R.id.horizontal_scroll);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.category_filter_chip);
            // contentEquals compares the characters of any CharSequence, so a styled (spanned)
            // chip text still matches the plain string.
            if (text.contentEquals(chip.getText())) {
                // A chip with no visible width fails here instead of being clicked while hidden.
                assertTrue(text + " stands on screen", ScreenLayoutsTest.onScreen(chip).width() > 0);
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void rowsChipsSearchAndACardThatOpensItsResident() throws Exception {
        Activity root = TodoListTest.openTodo().getActivity();
        FragmentActivity updates = ScreenLayoutsTest.tab(root, R.id.bb_updates);
        UpdateEventsFragment tab = TodoListTest.fragment(updates, UpdateEventsFragment.class);
        // the newest first: the family visit (07:30), the fire drill (06:00), the alert (05:00)
        List<EventType> all = Arrays.asList(EventType.CLINICAL_COMMUNICATION, EventType.BULLETIN, EventType.ALERT);
        waitFor("the rows", () -> cards(tab).equals(all));
        // Besides the rows, the chip filters need the shared filter state's settings, which are
        // filled in separately from the rows.
        waitFor("the feed position", () -> ResidentManager.INSTANCE.filterState.settings != null);  // the chips page on from it
        ScreenLayoutsTest.layOut(updates, "updates-rows");

        chip(tab, "Alerts");
        waitFor("the alerts", () -> cards(tab).equals(Collections.singletonList(EventType.ALERT)));
        // The second tap on Alerts clears that filter, so the bulletins wait below expects the
        // bulletin card alone.
        chip(tab, "Alerts");
        chip(tab, "Bulletins");
        waitFor("the bulletins", () -> cards(tab).equals(Collections.singletonList(EventType.BULLETIN)));
        ScreenLayoutsTest.layOut(updates, "updates-bulletins");
        chip(tab, "Bulletins");
        // Clearing the last chip must bring back all three cards in their original order.
        waitFor("every update", () -> cards(tab).equals(all));

        // Running the search menu action expands the item, which is what makes its action view the
        // SearchView used below.
        tab.binding.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        SearchView search = (SearchView) tab.searchMenuItem.getActionView();
        // setQuery with submit false only changes the text, so the filtering here comes from the
        // text change alone.
        search.setQuery("fire", false);
        waitFor("the fire drill", () -> cards(tab).equals(Collections.singletonList(EventType.BULLETIN)));
        search.setQuery("flood", false);
        // An empty result must both remove every card and make the empty view visible; an empty
        // list with the empty view hidden keeps waiting.
        waitFor("no update", () -> cards(tab).isEmpty() && tab.binding.filterModel.emptyView.getVisibility() == View.VISIBLE);
        ScreenLayoutsTest.layOut(updates, "updates-search-none");
        search.setQuery("", false);
        // The full list must be back before the card taps, because the adapter positions below
        // come from indexes in `all`: 1 for the bulletin, 2 for the alert.
        waitFor("every update", () -> cards(tab).equals(all));

        // the alert's card (it has a progress note) opens Carl Davis
        ScreenLayoutsTest.layOut(updates, "updates-rows");
        RecyclerView list = tab.binding.listCategoryFilterView;
        // the fire drill's bulletin belongs to no resident: its card opens nothing
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(all.indexOf(EventType.BULLETIN)).itemView.findViewById(R.id.event_card_view).performClick();
        // Settling lets any start that the click posts happen before the check that nothing was
        // started.
        TodoListTest.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View card = list.findViewHolderForAdapterPosition(all.indexOf(EventType.ALERT)).itemView.findViewById(R.id.event_card_view);
        assertTrue("the alert's card stands on screen", ScreenLayoutsTest.onScreen(card).height() > 0);
        card.performClick();
        // A one-element array lets the lambda store the intent it finds while it polls, since a
        // lambda cannot assign a local variable.
        Intent[] got = new Intent[1];
        waitFor("the profile", () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CalsaTiaFragment.class, got[0].getSerializableExtra("extra_fragment_class"));
        // The intent carries only an argsCacheId; the resident is fetched from the shared
        // FragmentArgs cache under that id (a missing extra reads as 0) and must have patient id
        // 102.
        Resident resident = (Resident) FragmentArgs.Holder.INSTANCE.cache.get(got[0].getIntExtra("argsCacheId", 0)).getSerializable(StringIds.KEY_RESIDENT);
        assertEquals(Integer.valueOf(102), resident.getPatientId());
    }
}
