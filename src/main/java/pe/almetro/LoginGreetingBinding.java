/*
 * Abstract data-binding class for the login greeting layout. It keeps references to the layout's
 * views and three bound variables, the fragment, a greeting model and a task model. The abstract
 * setters let a subclass store each variable and bind it into the views.
 */
package pe.almetro;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.login.LoginGreetingFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.KeyboardAwareButton;

import pe.valsarex.AssignmentState;
import pe.valsarex.TerminologyLabels;

public abstract class LoginGreetingBinding extends ViewDataBinding {
    /**
     * Bound variables; they are written only through the setters and read when the subclass binds.
     */
    public LoginGreetingFragment mFragment;
    public AssignmentState mGreetingModel;
    public TerminologyLabels mTaskModel;
    /**
     * View references fixed at construction, so they stay the same for the binding's life.
     */
    public final Button hideGreetingButton;
    public final KeyboardAwareButton fabButton;
    public final ItemView userInfoItem;
    public final PccTextView showFiltersText;
    public final ItemView roleItem;
    public final ItemView facilityItem;
    public final ItemView organizationItem;
    public final ItemView dateItem;
    public final ItemView tasksItem;
    public final PccTextView titleText;

    public abstract void setFragment(LoginGreetingFragment fragment);

    public abstract void setGreetingModel(AssignmentState greetingModel);

    public abstract void setTaskModel(TerminologyLabels taskModel);

    /**
     * Views arrive in a fixed order from the subclass. Both LinearLayouts, the ScrollView and the
     * second PccTextView are accepted but kept in no field.
     */
    public LoginGreetingBinding(Object obj, View view, int i, LinearLayout linearLayout, Button button, KeyboardAwareButton keyboardAwareButton, ItemView itemView, PccTextView pccTextView, ItemView itemView2, ItemView itemView3, ItemView itemView4, ItemView itemView5, ItemView itemView6, PccTextView pccTextView2, PccTextView pccTextView3, LinearLayout linearLayout2, ScrollView scrollView) {
        super(obj, view, i);
        this.hideGreetingButton = button;
        this.fabButton = keyboardAwareButton;
        this.userInfoItem = itemView;
        this.showFiltersText = pccTextView;
        this.roleItem = itemView2;
        this.facilityItem = itemView3;
        this.organizationItem = itemView4;
        this.dateItem = itemView5;
        this.tasksItem = itemView6;
        // titleText takes the third PccTextView argument, not the second.
        this.titleText = pccTextView3;
    }
}
