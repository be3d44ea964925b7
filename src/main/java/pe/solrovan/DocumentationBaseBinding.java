/*
 * Abstract data-binding base for a documentation screen layout. It holds the app bar, three
 * warning banners, three included card bindings and a scroll view, and each of these can also be
 * reached through an alias field. A concrete binding passes the mapped views to the constructor
 * and implements setDocumentation, which stores the model in mDocumentation; it then rebinds the
 * views from that model.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;
import pe.taltevo.DocumentationItemModel;
import app.databinding.DocumentationCardBinding2;
import app.databinding.DocumentationCardBinding3;
import app.databinding.InstructionBindingBase;

public abstract class DocumentationBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final WarningItemView lastAdminWarning;
    /**
     * Not final and starts null; it holds whatever model setDocumentation last received, and
     * DocumentationContentBinding reads it at the start of executeBindings.
     */
    public DocumentationItemModel mDocumentation;
    public final InstructionBindingBase instructionItem;
    public final WarningItemView strikeoutWarning;
    public final WarningItemView warningBanner;
    public final DocumentationCardBinding2 timeTakenItem;
    public final FabNestedScrollView fabScrollView;
    public final DocumentationCardBinding3 effectiveDateItem;
    /** The same views under the names the documentation screens use. */
    public final FabNestedScrollView fab, fragmentScrollView, loadingIndicator;
    public final DocumentationCardBinding2 timeTakenCard;
    public final DocumentationCardBinding3 effectiveDateCard;
    public final InstructionBindingBase taskDetailsCard;
    public final AppBarLayout toolbarContainer;

    /**
     * The int goes unchanged to ViewDataBinding as the count of observed local fields;
     * DocumentationContentBinding passes 3, one for each included card binding it watches.
     */
    public DocumentationBaseBinding(Object obj, View view, int i, AppBarLayout appBarLayout, WarningItemView lastAdminWarning, InstructionBindingBase instructionItem, WarningItemView strikeoutWarning, WarningItemView warningBanner, DocumentationCardBinding2 timeTakenItem, FabNestedScrollView fabNestedScrollView, DocumentationCardBinding3 effectiveDateItem) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.lastAdminWarning = lastAdminWarning;
        this.instructionItem = instructionItem;
        this.strikeoutWarning = strikeoutWarning;
        this.warningBanner = warningBanner;
        this.timeTakenItem = timeTakenItem;
        this.fabScrollView = fabNestedScrollView;
        this.effectiveDateItem = effectiveDateItem;
        // All three names point to the same FabNestedScrollView instance, which is also
        // fabScrollView, so a change made through one is seen through all four.
        this.fab = this.fragmentScrollView = this.loadingIndicator = fabNestedScrollView;
        this.timeTakenCard = timeTakenItem;
        this.effectiveDateCard = effectiveDateItem;
        this.taskDetailsCard = instructionItem;
        this.toolbarContainer = appBarLayout;
    }

    /**
     * DocumentationContentBinding implements this by storing the model, setting dirty bit 8,
     * notifying property 5 and requesting a rebind.
     */
    public abstract void setDocumentation(DocumentationItemModel documentation);
}
