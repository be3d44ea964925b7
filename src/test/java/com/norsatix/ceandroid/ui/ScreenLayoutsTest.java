package com.norsatix.ceandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.residents.ByLocationFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.TodoFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The root tabs laid out in a 1080x1920 window after DEMO.jdoe signs in: each list takes the height
 * between its header and the bottom bar, and its first row stands on screen with a row's height.
 * Screenshots go to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLayoutsTest {
    static final int WIDTH = 1080, HEIGHT = 1920;

    /** Lays the window out at phone size and draws it to target/screens/name.png. */
    static void layOut(Activity activity, String name) throws Exception {
        draw(activity.getWindow().getDecorView(), name);
    }

    /** Lays a window's decor view out at phone size and draws it to target/screens/name.png. */
    static void draw(View decor, String name) throws Exception {
        for (int pass = 0; pass < 2; pass++) {  // the second pass sees what the first one's listeners changed
            shadowOf(android.os.Looper.getMainLooper()).idle();
            decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, WIDTH, HEIGHT);
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The part of the view that the 1080x1920 window shows (empty when the view or a parent is hidden). */
    static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        return view.isShown() && rect.intersect(0, 0, WIDTH, HEIGHT) ? rect : new Rect();
    }

    /** The list's first row is drawn inside the window, as high as a row and not as the screen. */
    static void assertFirstRowOnScreen(Activity activity, String name, RecyclerView list) throws Exception {
        AppTestSupport.waitFor(name + "'s rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(activity, name);
        Rect bar = onScreen(activity.findViewById(R.id.bottom_bar));
        Rect listRect = onScreen(list);
        assertTrue(name + ": the list reaches down to the bottom bar (" + listRect + ", bar " + bar + ")",
                listRect.height() > HEIGHT / 2 && listRect.bottom >= bar.top - 40 && listRect.bottom <= bar.top + bar.height() / 4);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertTrue(name + ": the first row is laid out", first != null);
        Rect row = onScreen(first.itemView);
        assertTrue(name + ": the first row is a row high (" + row + ")", row.height() > 20 && row.height() < HEIGHT / 4);
        assertTrue(name + ": the first row stands above the bottom bar", row.bottom <= bar.top);
    }

    /** Opens a tab through the bottom bar, as the user taps it. */
    static FragmentActivity tab(Activity root, int item) throws Exception {
        root.findViewById(item).performClick();
        Intent[] got = new Intent[1];
        AppTestSupport.waitFor("the tab", () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return (FragmentActivity) Robolectric.buildActivity(
                Class.forName(got[0].getComponent().getClassName()).asSubclass(Activity.class), got[0]).setup().get();
    }

    @Test
    public void todoResidentsAndUpdatesShowTheirFirstRows() throws Exception {
        TodoFragment todo = TodoListTest.openTodo();
        Activity root = todo.getActivity();
        assertFirstRowOnScreen(root, "todo", todo.binding.todoList.getPinnedHeaderRecyclerView());
        assertEquals("the empty text stays hidden under the rows", View.INVISIBLE,
                todo.binding.todoList.emptyListLayout.getVisibility());

        FragmentActivity residents = tab(root, R.id.bb_residents);
        ResidentsFragment residentsTab = TodoListTest.fragment(residents, ResidentsFragment.class);
        ByLocationFragment[] page = new ByLocationFragment[1];  // the pager's first page, a child of the tab
        AppTestSupport.waitFor("the Location page", () -> {
            for (Object f : residentsTab.getChildFragmentManager().getFragments()) {
                if (f instanceof ByLocationFragment) page[0] = (ByLocationFragment) f;
            }
            return page[0] != null;
        });
        ByLocationFragment byLocation = page[0];
        AppTestSupport.waitFor("the residents", () -> residentsTab.residentsLiveData.getValue() != null);
        if (residentsTab.residentsLiveData.getValue().isEmpty()) {
            // AlertQuery keeps no resident yet: the page shows its empty screen where the list stands
            layOut(residents, "residents");
            Rect empty = onScreen(byLocation.binding.emptyScreen.getRoot());
            assertTrue("the Residents page fills the tab (" + empty + ")", empty.height() > HEIGHT / 2);
        } else {
            assertFirstRowOnScreen(residents, "residents", byLocation.binding.residentList);
        }

        FragmentActivity updates = tab(root, R.id.bb_updates);
        UpdateEventsFragment updatesTab = TodoListTest.fragment(updates, UpdateEventsFragment.class);
        assertFirstRowOnScreen(updates, "updates", updatesTab.binding.listCategoryFilterView);
    }
}
