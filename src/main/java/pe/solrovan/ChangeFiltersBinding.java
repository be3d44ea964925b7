package pe.solrovan;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;

import pe.valsarex.AssignmentState;
import pe.valsarex.TerminologyLabels;

/**
 * This is the base binding for the filter settings screen. It holds the switch, eight setting rows (ChangeFiltersBindingImpl fills them)
 * and the toolbar. The fragment, filter settings and resident values are stored by subclass
 * setters.
 */
public abstract class ChangeFiltersBinding extends ViewDataBinding {

    @NonNull
    public final Switch filterSwitch;
    @NonNull
    public final ItemView facilityItem;
    @NonNull
    public final ItemView shiftItem;
    @NonNull
    public final ItemView assignmentItem;
    @NonNull
    public final ItemView positionItem;
    @NonNull
    public final ItemView floorItem;
    @NonNull
    public final ItemView dateItem;
    @NonNull
    public final ItemView actAsPositionItem;
    @NonNull
    public final ItemView settingItem8;
    @NonNull
    public final PccToolbar toolbar;

    public ChangeFiltersFragment mFragment;
    public AssignmentState mFilterSettings;
    public TerminologyLabels mResident;

    public ChangeFiltersBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Switch filterSwitch,
        ItemView settingItem1,
        ItemView settingItem2,
        ItemView settingItem3,
        ItemView settingItem4,
        ItemView settingItem5,
        ItemView settingItem6,
        ItemView settingItem7,
        ItemView settingItem8,
        PccToolbar toolbar) {
        // The rows keep the names the fragment reads: facility, shift, assignment, position, floor, date, act-as position.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterSwitch = filterSwitch;
        this.facilityItem = settingItem1;
        this.shiftItem = settingItem2;
        this.assignmentItem = settingItem3;
        this.positionItem = settingItem4;
        this.floorItem = settingItem5;
        this.dateItem = settingItem6;
        this.actAsPositionItem = settingItem7;
        this.settingItem8 = settingItem8;
        this.toolbar = toolbar;
    }


    /**
     * These setters take nullable values, and implementations must accept null for each.
     */
    public abstract void setFragment(@Nullable ChangeFiltersFragment fragment);
    public abstract void setFilterSettings(@Nullable AssignmentState filterSettings);
    public abstract void setResident(@Nullable TerminologyLabels resident);



}
