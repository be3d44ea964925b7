/*
 * Abstract data-binding base for a task-group row. It keeps the house, resident and task item
 * views, the header and due texts, the status bar and their container. It also holds the model and
 * context variables, which the generated subclass stores and then reads when it binds.
 */
package pe.solrovan;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.HouseItemView;
import com.norsatix.ceandroid.ui.uicomponent.ResidentItemView;
import com.norsatix.ceandroid.ui.uicomponent.TaskItemView;
import pe.calsato.TaskGroupViewModel;

public abstract class HouseResidentTaskBinding extends ViewDataBinding {
    public HouseResidentTaskBinding(Object component, View root, int localFieldCount, HouseItemView houseItem, PccTextView headerText, LinearLayout itemContainer, PccTextView dueText, ResidentItemView residentItem, View statusBar, TaskItemView taskItem) {
        super(component, root, localFieldCount);
        this.houseItem = houseItem;
        this.headerText = headerText;
        this.itemContainer = itemContainer;
        this.dueText = dueText;
        this.residentItem = residentItem;
        this.statusBar = statusBar;
        this.taskItem = taskItem;
    }

    /**
     * With a null model the subclass binds null texts, shows the resident item rather than the
     * house item, and paints the status bar with color 0.
     */
    public TaskGroupViewModel mModel;
    public Context mContext;
    public final HouseItemView houseItem;
    public final PccTextView headerText;
    public final LinearLayout itemContainer;
    public final PccTextView dueText;
    public final ResidentItemView residentItem;
    public final View statusBar;
    public final TaskItemView taskItem;
}
