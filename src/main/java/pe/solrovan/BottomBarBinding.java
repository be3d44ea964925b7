/*
 * Abstract view binding for the bottom bar layout. It keeps the home item, the label and the
 * BottomBar as final fields. Subclasses decide how an activity and a TerminologyLabels item are
 * applied.
 */
package pe.solrovan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.CEBottomBarActivity;
import com.norsatix.ceandroid.ui.uicomponent.BottomBar;
import com.norsatix.ceandroid.ui.uicomponent.MenuItemView;
import pe.valsarex.TerminologyLabels;

public abstract class BottomBarBinding extends ViewDataBinding {

    public final MenuItemView homeItem;

    public final PccTextView label;

    public final BottomBar bottomBar;

    public TerminologyLabels item;

    /**
     * The case, order and chart items and the menu container are accepted along with the other
     * views but are not kept; only homeItem, label and bottomBar are stored, after the base
     * constructor has run.
     */
    public BottomBarBinding(Object bindingComponent, View root, int localFieldCount,
                                            MenuItemView caseItem
            , MenuItemView homeItem
            , MenuItemView orderItem
            , MenuItemView chartItem
            , PccTextView label
            , BottomBar bottomBar
            , FrameLayout menuContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.homeItem = homeItem;
        this.label = label;
        this.bottomBar = bottomBar;
    }

    public abstract void setActivity(CEBottomBarActivity activity);

    public abstract void setItem(TerminologyLabels terminologyLabels);
}
