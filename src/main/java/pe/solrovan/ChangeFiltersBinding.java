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
 * This is the base binding for the filter settings screen. It holds the switch, eight setting rows
 * and the toolbar. The fragment, filter settings and resident values are stored by subclass
 * setters.
 */
public abstract class ChangeFiltersBinding extends ViewDataBinding {

    @NonNull
    public final Switch filterSwitch;
    @NonNull
    public final ItemView settingItem1;
    @NonNull
    public final ItemView settingItem2;
    @NonNull
    public final ItemView settingItem3;
    @NonNull
    public final ItemView settingItem4;
    @NonNull
    public final ItemView settingItem5;
    @NonNull
    public final ItemView settingItem6;
    @NonNull
    public final ItemView settingItem7;
    @NonNull
    public final ItemView settingItem8;
    @NonNull
    public final PccToolbar toolbarActionbar;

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
        // The toolbar argument is kept in toolbarActionbar. The other views keep their own names.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterSwitch = filterSwitch;
        this.settingItem1 = settingItem1;
        this.settingItem2 = settingItem2;
        this.settingItem3 = settingItem3;
        this.settingItem4 = settingItem4;
        this.settingItem5 = settingItem5;
        this.settingItem6 = settingItem6;
        this.settingItem7 = settingItem7;
        this.settingItem8 = settingItem8;
        this.toolbarActionbar = toolbar;
    }


    /**
     * These setters take nullable values, and implementations must accept null for each.
     */
    public abstract void setFragment(@Nullable ChangeFiltersFragment fragment);
    public abstract void setFilterSettings(@Nullable AssignmentState filterSettings);
    public abstract void setResident(@Nullable TerminologyLabels resident);



}
