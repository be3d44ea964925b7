/*
 * Base binding for a warnings screen with three warning item views, an empty-state card include, a
 * title and subtitle, a warnings list and a FAB scroll view. Subclasses map these views and pass
 * them in.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DocumentationCardBinding2;

public abstract class MedPassWarningsBinding extends ViewDataBinding {
    public final WarningItemView alertsWarningView;
    public final DocumentationCardBinding2 emptyState;
    public final FabNestedScrollView fabScrollView;
    public final WarningItemView secondWarningView;
    public final PccTextView titleView;
    public final PccTextView subtitleView;
    public final WarningItemView warningView;
    public final RecyclerView warningsRecyclerView;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in this
     * order: alerts, empty state, warning, scroll view, second warning, title, list, subtitle.
     */
    public MedPassWarningsBinding(Object bindingComponent, View root, int localFieldCount, WarningItemView alertsWarningView, DocumentationCardBinding2 emptyState, WarningItemView warningView, FabNestedScrollView fabScrollView, WarningItemView secondWarningView, PccTextView titleView, RecyclerView warningsRecyclerView, PccTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.alertsWarningView = alertsWarningView;
        this.emptyState = emptyState;
        this.warningView = warningView;
        this.fabScrollView = fabScrollView;
        this.secondWarningView = secondWarningView;
        this.titleView = titleView;
        this.warningsRecyclerView = warningsRecyclerView;
        this.subtitleView = subtitleView;
    }
}
