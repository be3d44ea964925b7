/*
 * Abstract data-binding base for a two-pane list screen. It holds a scroll view, a main and a
 * secondary recycler, an included empty-screen binding, title and subtitle text, and left and
 * right containers.
 */
package filters.medpass;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;

import app.databinding.ScrollDetailBinding;

public abstract class MedPassListBinding extends ViewDataBinding {
    public final ScrollDetailBinding emptyScreen;
    public final RecyclerView listRecycler;
    public final LinearLayout leftContainer;
    public final RecyclerView secondaryRecycler;
    public final NestedScrollView scrollView;
    public final LinearLayout rightContainer;
    public final PccTextView subtitleText;
    public final PccTextView titleText;

    /**
     * Subclasses must pass the views in this order: scroll view, main recycler, secondary
     * recycler, empty screen, title, subtitle, left container, right container. The paired
     * PccTextView and LinearLayout parameters share types, so a swap still compiles.
     */
    public MedPassListBinding(Object obj, View view, int i, NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerView recyclerView2, ScrollDetailBinding scrollDetailBinding, PccTextView pccTextView, PccTextView pccTextView2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.scrollView = nestedScrollView;
        this.listRecycler = recyclerView;
        this.secondaryRecycler = recyclerView2;
        this.emptyScreen = scrollDetailBinding;
        this.titleText = pccTextView;
        this.subtitleText = pccTextView2;
        this.leftContainer = linearLayout;
        this.rightContainer = linearLayout2;
    }
}
