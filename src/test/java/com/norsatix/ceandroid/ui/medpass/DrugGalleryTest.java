package com.norsatix.ceandroid.ui.medpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.ui.todo.TodoListTest;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import com.norsatix.ceandroid.ui.uicomponent.ImageCollectionGalleryFragment;
import com.norsatix.ceandroid.ui.uicomponent.ImageCollectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** DEMO.jdoe's first medication pass shows its coach mark; Metformin's order detail shows the drug's two images and their gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DrugGalleryTest {

    /** Every image of the list has been fetched from the backend and shows. */
    static boolean loaded(RecyclerView list, int count) {
        // Only the list's attached children are counted, so cards scrolled off screen never add to
        // the total. A card still showing a non-bitmap placeholder does not count either.
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // Children that are not CEImageView are skipped. Among image views, only a decoded
            // BitmapDrawable counts as fetched.
            if (card instanceof CEImageView && ((CEImageView) card).getDrawable() instanceof BitmapDrawable) shown++;
        }
        // The count must match exactly. With two expected images and one still loading, shown is
        // 1, the result is false, and waitFor keeps polling.
        return shown == count;
    }

    @Test
    public void firstPassShowsItsCoachMarkAndTheOrderDetailOpensTheDrugsGallery() throws Exception {
        FragmentActivity pass = MedPassTest.openPass("ot-1");
        // The coach mark's text is waited for before the screenshot so that the picture includes
        // it.
        MedPassTest.text(pass, "Pending and other medications are in these tabs");
        MedPassTest.shot(pass, "coach-mark");
        MedPassTest.dismissCoachMark(pass);

        // The title is not clickable itself, so tap climbs to the clickable ancestor that takes
        // the tap.
        MedPassTest.tap(MedPassTest.card(pass, "Metformin").title);
        Intent intent = MedPassTest.next("the order detail");
        FragmentActivity detail = TodoListTest.start(intent);
        TodoListTest.fragment(detail, MedPassDetailFragment.class);
        ImageCollectionView images = (ImageCollectionView) MedPassTest.find(detail.getWindow().getDecorView(), v -> v instanceof ImageCollectionView);
        // Both conditions are needed: the source count confirms the backend returned two images,
        // and loaded confirms both were decoded into bitmaps.
        AppTestSupport.waitFor("the drug's images", () -> images.getSourcesCount() == 2 && loaded(images.recyclerView, 2));
        MedPassTest.shot(detail, "order-detail");

        assertTrue("Show all stands beside the cards that don't fit", images.binding.actionButton.isShown());
        MedPassTest.tap(images.binding.actionButton);
        ImageCollectionGalleryFragment gallery = TodoListTest.fragment(detail, ImageCollectionGalleryFragment.class);
        // The gallery has its own recycler view, so its images are awaited again rather than
        // assumed from the detail screen.
        AppTestSupport.waitFor("the gallery's images", () -> loaded(gallery.binding.recyclerView, 2));
        MedPassTest.shot(detail, "gallery");
        assertEquals(2, gallery.adapter.getItemCount());
        // A nonzero height for the second child shows that the second image is laid out, not
        // collapsed.
        assertTrue(gallery.binding.recyclerView.getChildAt(1).getHeight() > 0);
    }
}
