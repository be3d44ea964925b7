/*
 * Abstract view binding base for the body location screen that holds the included empty-screen
 * binding, the scrolling container, the chip view and the toolbar, so subclasses and fragments can
 * reach them directly.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.BodyLocationChipView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.ScrollDetailBinding;

public abstract class BodyLocationBinding extends ViewDataBinding {
    
    public final ScrollDetailBinding emptyScreenBinding;
    
    public final FabNestedScrollView scrollView;
    
    public final BodyLocationChipView chipView;
    
    public final PccToolbar toolbar;

    /**
     * The int goes to ViewDataBinding as its count of observed local fields, and each view
     * argument is stored exactly as given.
     */
    public BodyLocationBinding(Object object, View view, int i, ScrollDetailBinding scrollDetailBinding, FabNestedScrollView fabNestedScrollView, BodyLocationChipView bodyLocationChipView, PccToolbar pccToolbar, PccTextView pccTextView) {
        super(object, view, i);
        this.emptyScreenBinding = scrollDetailBinding;
        this.scrollView = fabNestedScrollView;
        this.chipView = bodyLocationChipView;
        this.toolbar = pccToolbar;
    }
}
