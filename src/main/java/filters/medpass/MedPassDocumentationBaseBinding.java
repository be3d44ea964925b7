/*
 * Abstract data binding for the med pass documentation layout. It keeps typed references to its
 * banners, the included effective date card, the scroll view, the recycler view and the meds
 * title. Subclasses locate the views and pass them up once, and the fields are final.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DocumentationCardBinding2;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public abstract class MedPassDocumentationBaseBinding extends ViewDataBinding {
    public final WarningItemView documentationWarningBanner;
    public final DocumentationCardBinding2 listItemEffectiveDate;
    public final WarningItemView errorBanner;
    public final FabNestedScrollView fabScrollView;
    public final WarningItemView lastAdministeredPrnBanner;
    public final RecyclerView recyclerView;
    public final PccTextView medsTitle;

    /**
     * Three arguments share the WarningItemView type, so passing them in the wrong order still
     * compiles but binds the documentation, error and last-administered banners to the wrong
     * views.
     */
    public MedPassDocumentationBaseBinding(Object obj, View view, int localFieldCount, WarningItemView warningItemView, DocumentationCardBinding2 listItemEffectiveDateTimeBinding, WarningItemView warningItemView2, FabNestedScrollView fabNestedScrollView, WarningItemView warningItemView3, RecyclerView recyclerView, PccTextView pccTextView) {
        super(obj, view, localFieldCount);
        this.documentationWarningBanner = warningItemView;
        this.listItemEffectiveDate = listItemEffectiveDateTimeBinding;
        this.errorBanner = warningItemView2;
        this.fabScrollView = fabNestedScrollView;
        this.lastAdministeredPrnBanner = warningItemView3;
        this.recyclerView = recyclerView;
        this.medsTitle = pccTextView;
    }
}
