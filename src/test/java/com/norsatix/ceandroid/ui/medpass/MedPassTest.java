package com.norsatix.ceandroid.ui.medpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;
import com.norsatix.ceandroid.ui.todo.TodoFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView;
import com.norsatix.ceandroid.ui.uicomponent.PrnIntermediateCardView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import pe.calsato.TaskGroupViewModel;
import pe.jalranix.TodoSectionAdapter;

/** DEMO.jdoe's medication pass from the to-do list, against the backend replacement: administer and save, PRN, a PRN follow-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MedPassTest {

    /** Opens the to-do row that holds the order task (and, for a group, that task in it): the medication pass. */
    static FragmentActivity openPass(String orderTaskId) throws Exception {
        TodoFragment todo = TodoListTest.openTodo();
        Intent intent = tapRow(todo.binding.todoList.getPinnedHeaderRecyclerView(), () -> todo.sectionAdapter, orderTaskId, "the to-do row");
        if (GroupedTaskListFragment.class.equals(intent.getSerializableExtra("extra_fragment_class"))) {
            FragmentActivity host = TodoListTest.start(intent);
            GroupedTaskListFragment grouped = TodoListTest.fragment(host, GroupedTaskListFragment.class);
            AppTestSupport.waitFor("the group's rows", () -> grouped.adapter != null && grouped.adapter.getItemCount() > 0);
            intent = tapRow(grouped.binding.recyclerView.getPinnedHeaderRecyclerView(), () -> grouped.adapter, orderTaskId, "the group's row");
        }
        if (PrnIntermediateFragment.class.equals(intent.getSerializableExtra("extra_fragment_class"))) {  // a resident's PRN orders
            FragmentActivity host = TodoListTest.start(intent);
            PrnIntermediateFragment prn = TodoListTest.fragment(host, PrnIntermediateFragment.class);
            View[] card = new View[1];
            AppTestSupport.waitFor("the PRN order's card", () -> (card[0] = find(host.getWindow().getDecorView(), v -> v instanceof PrnIntermediateCardView
                    && orderTaskId.equals(((PrnIntermediateCardView) v).orderTask.getTaskId()))) != null);
            shot(host, "prn-orders");
            tap(card[0]);
            intent = next("the PRN order's pass");
        }
        return start(intent);
    }

    /** Taps the laid-out list row (not its section header) whose group holds the task and returns the screen it starts. */
    static Intent tapRow(androidx.recyclerview.widget.RecyclerView list, java.util.function.Supplier<TodoSectionAdapter> adapter, String orderTaskId, String what) throws Exception {
        clickRow(list, adapter, orderTaskId, what);
        return next(what + "'s screen");
    }

    /** Taps the laid-out list row (not its section header) whose group holds the task. */
    static void clickRow(androidx.recyclerview.widget.RecyclerView list, java.util.function.Supplier<TodoSectionAdapter> adapter, String orderTaskId, String what) throws Exception {
        int[] at = {-1};
        AppTestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; adapter.get() != null && i < adapter.get().getItemCount(); i++) {
                Object item = adapter.get().items.get(i).item;
                if (item instanceof TaskGroupViewModel && !adapter.get().items.get(i).header) for (filters.tasks.InstructionInfo t : ((TaskGroupViewModel) item).group.tasks) {
                    if (orderTaskId.equals(t.getTaskId())) at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        View root = list.getRootView();
        list.scrollToPosition(at[0]);
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    /** The screen the last tap started; a screen that loads its resident's orders first may take a minute on a busy machine. */
    static Intent next(String what) throws Exception {
        Intent[] got = new Intent[1];
        for (int attempt = 1; ; attempt++) {
            try {
                AppTestSupport.waitFor(what, () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
                return got[0];
            } catch (AssertionError slow) {
                if (attempt == 3) throw slow;
            }
        }
    }

    static FragmentActivity start(Intent intent) throws Exception {
        FragmentActivity host = TodoListTest.start(intent);
        TodoListTest.fragment(host, MedPassFragment.class);
        return host;
    }

    /** The first shown view that passes the test, depth first. */
    static View find(View view, Predicate<View> test) {
        if (view.isShown() && test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View text(Activity a, String text) throws Exception {
        View[] got = new View[1];
        AppTestSupport.waitFor("'" + text + "'", () -> (got[0] = find(a.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) != null);
        return got[0];
    }

    static MedPassCardView card(Activity a, String title) throws Exception {
        View[] got = new View[1];
        AppTestSupport.waitFor("the card " + title, () -> (got[0] = find(a.getWindow().getDecorView(),
                v -> v instanceof MedPassCardView && ((MedPassCardView) v).title.getText().toString().startsWith(title))) != null);
        return (MedPassCardView) got[0];
    }

    /** Taps the view, or the row that takes the tap for it. */
    static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visit's coach mark over the tabs: its Dismiss button closes it. */
    static void dismissCoachMark(Activity a) throws Exception {
        View dismiss = find(a.getWindow().getDecorView(), v -> v instanceof Button && "Dismiss".contentEquals(((Button) v).getText()));
        if (dismiss != null) {
            text(a, "Pending and other medications are in these tabs");
            tap(dismiss);
        }
    }

    /** Leaves the administer screen through its toolbar's close button: its answers stay with the order. */
    static void closeAdministerScreen(Activity a) {
        tap(find(a.getWindow().getDecorView(), v -> v instanceof ImageButton));
    }

    /** Saves the pass with its button and waits for the screen to close. */
    static void save(Activity a) throws Exception {
        tap(find(a.getWindow().getDecorView(), v -> v.getId() == com.norsatix.ceandroid.R.id.fab_button));
        AppTestSupport.waitFor("the save", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the progress dialog closes the screen after 2 s
            return a.isFinishing();
        });
    }

    /** Saves with the pass's button and waits for the dialog that tells of a refused order. */
    static void saveRefused(Activity a) throws Exception {
        tap(find(a.getWindow().getDecorView(), v -> v.getId() == com.norsatix.ceandroid.R.id.fab_button));
        AppTestSupport.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    static JsonObject stored(String orderTaskId) throws Exception {
        List<JsonObject> records = storedAll(orderTaskId);
        return records.isEmpty() ? null : records.get(0);
    }

    /** Every administration of the order that the backend replacement holds. */
    static List<JsonObject> storedAll(String orderTaskId) throws Exception {
        java.lang.reflect.Field db = Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : ((JsonObject) db.get(null)).getAsJsonArray("order-administrations")) {
            if (orderTaskId.equals(e.getAsJsonObject().get("orderTaskId").getAsString())) records.add(e.getAsJsonObject());
        }
        return records;
    }

    /** Lays the window out at phone size and draws it to target/screens/medpass-name.png. */
    static void shot(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/medpass-" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Two administration codes may share a description: both are kept, and the description once. */
    @Test
    public void administrationCodesSharingADescriptionAreKept() throws Exception {
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
        pe.torvoza.ResidentManager codes = new pe.torvoza.ResidentManager();  // not the app's: its codes stay
        codes.updateResidents(new com.google.gson.Gson().fromJson(
                "[{\"code\":\"GIVEN\",\"description\":\"Given\"},{\"code\":\"GIVEN_LATE\",\"description\":\"Given\"}]",
                new com.google.gson.reflect.TypeToken<List<filters.medication.AdministrationCode>>() {}.getType()));
        assertEquals(2, codes.nameMap.size());
        assertEquals(1, codes.locationMap.size());
    }

    /** Alice Brown's 08:00 pass: No on Metformin with a reason is stored; No on Lisinopril without one is refused with the server's words, then answered Yes (the default result code) and stored. */
    @Test
    public void administerTwoOrdersAndSave() throws Exception {
        FragmentActivity pass = openPass("ot-1");
        dismissCoachMark(pass);
        tap(card(pass, "Metformin").noButton);
        tap(text(pass, "Refused"));
        shot(pass, "administer-no");
        closeAdministerScreen(pass);
        assertEquals("Refused", card(pass, "Metformin").reasonCodeValue.getText().toString());
        tap(card(pass, "Lisinopril").noButton);
        closeAdministerScreen(pass);
        assertTrue(card(pass, "Lisinopril").noButton.isChecked());
        shot(pass, "active");
        saveRefused(pass);
        shot(pass, "refused");
        text(pass, "resultCode is required");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Saved: 1 item. Not saved: 1 item. Please review the highlighted items.", message.getText().toString());
        TodoListTest.confirm();
        JsonObject refused = stored("ot-1");
        assertNotNull("Metformin stored", refused);
        assertEquals("REFUSED", refused.get("resultCode").getAsString());
        assertEquals("NO", refused.get("status").getAsString());
        assertEquals(null, stored("ot-6"));

        tap(card(pass, "Lisinopril").yesButton);
        text(pass, "Given");
        text(pass, "Save");
        shot(pass, "reanswered");
        save(pass);
        JsonObject given = stored("ot-6");
        assertNotNull("Lisinopril stored", given);
        assertEquals("GIVEN", given.get("resultCode").getAsString());
        assertEquals("YES", given.get("status").getAsString());
        assertEquals(null, stored("ot-7"));  // the cream was not answered
    }

    /** Alice's 14:00 orders open after the future task warning: the one pending review on the Pending tab, the shake on Other; a row opens its detail. */
    @Test
    public void pendingAndOtherTabsListTheirOrders() throws Exception {
        TodoFragment todo = TodoListTest.openTodo();
        FragmentActivity host = TodoListTest.start(tapRow(todo.binding.todoList.getPinnedHeaderRecyclerView(), () -> todo.sectionAdapter, "ot-3", "the to-do row"));
        GroupedTaskListFragment grouped = TodoListTest.fragment(host, GroupedTaskListFragment.class);
        AppTestSupport.waitFor("the group's rows", () -> grouped.adapter != null && grouped.adapter.getItemCount() > 0);
        clickRow(grouped.binding.recyclerView.getPinnedHeaderRecyclerView(), () -> grouped.adapter, "ot-3", "the group's row");
        AppTestSupport.waitFor("the future task warning", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TodoListTest.confirm();
        FragmentActivity pass = start(next("the pass"));
        dismissCoachMark(pass);
        tap(text(pass, "Pending"));
        text(pass, "PENDING REVIEW");
        card(pass, "Vitamin D3 1000 IU tablet");
        shot(pass, "tab-pending");
        tap(text(pass, "Other"));
        MedPassCardView shake = card(pass, "Protein shake");
        shot(pass, "tab-other");
        shake.performClick();
        FragmentActivity detail = TodoListTest.start(next("the shake's detail"));
        TodoListTest.fragment(detail, MedPassDetailFragment.class);
        text(detail, "Protein shake 200 ml");
    }

    /** Carl Davis's PRN acetaminophen needs his pain level: the last recorded one (4) goes with the administration. */
    @Test
    public void prnWithItsPainLevel() throws Exception {
        FragmentActivity pass = openPass("ot-2");
        dismissCoachMark(pass);
        MedPassCardView card = card(pass, "Acetaminophen");
        assertTrue("Yes waits for the pain level", !card.yesButton.isEnabled());
        tap(text(pass, "Use last recorded: 4"));
        assertTrue(card.yesButton.isEnabled());
        tap(card.yesButton);
        closeAdministerScreen(pass);
        shot(pass, "prn");
        save(pass);

        JsonObject given = stored("ot-2");
        assertNotNull("the PRN stored", given);
        assertEquals("YES", given.get("status").getAsString());
        assertEquals("4", given.getAsJsonArray("observations").get(0).getAsJsonObject().get("value").getAsString());
    }

    /** Carl's ibuprofen, given this morning, waits for its follow-up: the follow-up tab stores how it worked. */
    @Test
    public void prnFollowUp() throws Exception {
        FragmentActivity pass = openPass("ot-10");
        dismissCoachMark(pass);
        tap(find(pass.getWindow().getDecorView(), v -> v.getId() == com.norsatix.ceandroid.R.id.followup_button));
        tap(text(pass, "Effective"));
        shot(pass, "followup-effectiveness");
        tap(find(pass.getWindow().getDecorView(), v -> v.getId() == com.norsatix.ceandroid.R.id.fab_button));
        text(pass, "Effective");
        shot(pass, "followup");
        save(pass);

        JsonObject followUp = stored("ot-10").getAsJsonObject("followUp");
        assertNotNull("the follow-up stored", followUp);
        assertEquals("EFFECTIVE", followUp.get("followUpResult").getAsString());
    }
}
