/*
 * Concrete data binding for the login greeting screen. Each setter stores its variable, sets a
 * dirty bit and calls for a rebind. j() later takes and clears the bits, then writes only the
 * affected text. The greeting model fills the six item values, the task model fills the facility
 * and tasks titles, and the fragment gates the title. Two PositionClickListener callbacks send
 * clicks on the show-filters text and the hide-greeting button back to onPositionClick.
 */
package pe.almetro;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.login.LoginGreetingFragment;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.KeyboardAwareButton;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pe.fenlaren.Assignment;
import pe.calnovan.DateTimes;
import pe.meldeto.BindingAdapters;
import pe.callanix.PositionClickListener;
import pe.solrovan.GeneratedIds;
import pe.evvelor.FilterValue;
import pe.dorberel.Facility;
import pe.dorberel.FloorSelection;
import pe.valsarex.AssignmentState;
import pe.valsarex.TerminologyLabels;
import pe.fennonix.OrgApiModels;
import pe.torvoza.ResidentManager;
import filters.model.KeyValueEntry;
import pe.view.ViewUtils2;

public class LoginGreetingBindingImpl extends LoginGreetingBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps five view ids to slots 10 to 14 of the inflated view array; the constructor casts slots
     * 10, 11, 13 and 14 from it.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    // Dirty bits: 1 fragment, 2 greeting model, 4 task model, 8 initial bind.
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.greeting_user_info_section, 11);
        sViewsWithIds.put(R.id.greeting_sub_title, 12);
        sViewsWithIds.put(R.id.buttons_layout, 13);
        sViewsWithIds.put(R.id.fab_button, 14);
    }

    public LoginGreetingBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The view array has 15 slots: slots 10 to 14 come from sViewsWithIds, and the others are
        // the views whose tags the constructor clears.
        this(dataBindingComponent, view, ViewDataBinding.s(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private LoginGreetingBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order matters: slot 9 is the hide button, 1 the show-filters text, 2 the title and
        // 12 the subtitle, which is kept in no field.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[13], (Button) objArr[9], (KeyboardAwareButton) objArr[14], (ItemView) objArr[6], (PccTextView) objArr[1], (ItemView) objArr[7], (ItemView) objArr[3], (ItemView) objArr[4], (ItemView) objArr[5], (ItemView) objArr[8], (PccTextView) objArr[12], (PccTextView) objArr[2], (LinearLayout) objArr[11], (ScrollView) objArr[10]);
        // n() at the end of the constructor replaces this with 8 alone.
        this.mDirtyFlags = -1L;
        this.hideGreetingButton.setTag(null);
        this.userInfoItem.setTag(null);
        this.showFiltersText.setTag(null);
        this.roleItem.setTag(null);
        this.facilityItem.setTag(null);
        this.organizationItem.setTag(null);
        this.dateItem.setTag(null);
        this.tasksItem.setTag(null);
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Tags the root view with this binding, which is the data-binding convention for finding
        // it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Position 2 goes with the hide-greeting button and position 1 with the show-filters text,
        // matching the listeners set in j().
        this.mCallback4 = new PositionClickListener(this, 2);
        this.mCallback5 = new PositionClickListener(this, 1);
        n();
    }

    @Override
    public boolean E(int variableId, Object variable) {
        if (2 == variableId) {
            setFragment((LoginGreetingFragment) variable);
        } else if (7 == variableId) {
            setGreetingModel((AssignmentState) variable);
        } else if (31 != variableId) {
            return false;
        } else {
            setTaskModel((TerminologyLabels) variable);
        }
        return true;
    }

    @Override
    public void setFragment(LoginGreetingFragment loginGreetingFragment) {
        this.mFragment = loginGreetingFragment;
        // Bits change under the lock because j() reads and clears them under the same lock.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Passes the same id that E() maps to the fragment.
        i(2);
        B();
    }

    @Override
    public void setGreetingModel(AssignmentState assignmentState) {
        this.mGreetingModel = assignmentState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        i(7);
        B();
    }

    @Override
    public void setTaskModel(TerminologyLabels terminologyLabels) {
        this.mTaskModel = terminologyLabels;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        i(31);
        B();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position 1 opens ChangeFiltersFragment in a container activity. It starts from the
        // fragment, so the fragment receives TASK_FILTER_REQUEST_CODE in its result. A null
        // fragment does nothing.
        if (position == 1) {
            Fragment fragment = this.mFragment;
            if (fragment != null) {
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
                intent.putExtra("extra_fragment_class", ChangeFiltersFragment.class);
                fragment.startActivityForResult(intent, GeneratedIds.TASK_FILTER_REQUEST_CODE.intValue());
            }
        } else if (position == 2) {
            // Position 2 shows loading and sets finishWhenSaved. It stores
            // ce_user_disable_greeting as "1" in the local settings, then sends that single
            // setting at USER level.
            LoginGreetingFragment loginGreetingFragment = this.mFragment;
            if (loginGreetingFragment != null) {
                loginGreetingFragment.activity.showLoading();
                loginGreetingFragment.finishWhenSaved = true;
                loginGreetingFragment.session.userSettings.put("ce_user_disable_greeting", String.valueOf(1));
                List<KeyValueEntry> settings = Collections.singletonList(new KeyValueEntry("ce_user_disable_greeting", String.valueOf(1)));
                new OrgApiModels.AppPreferencesUpdateRequest("USER", settings).execute();
            }
        }
    }

    @Override
    public void j() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginGreetingFragment fragment = this.mFragment;
        AssignmentState greetingModel = this.mGreetingModel;
        TerminologyLabels taskModel = this.mTaskModel;
        // Masks include bit 8: 9 is fragment 1 plus 8, 0xa is greeting 2 plus 8, and 0xc is task 4
        // plus 8. So flags of 8 rebind every group, with nulls for unset variables.
        long fragmentDirty = dirtyFlags & 9L;
        String title;
        if (fragmentDirty != 0L) {
            // The greeting name comes from ResidentManager, not the fragment; the fragment only
            // has to be non-null. A null fragment passes a null argument to the format string.
            String greetingName = fragment != null ? ResidentManager.INSTANCE.counts.getGreetingName() : null;
            title = this.titleText.getResources().getString(R.string.greeting_view_title, greetingName);
        } else {
            title = null;
        }
        long greetingModelDirty = dirtyFlags & 0xaL;
        String dateValue;
        String facilityValue;
        String tasksValue;
        String roleValue;
        String userInfoValue;
        String organizationValue;
        if (greetingModelDirty != 0L) {
            org.threeten.bp.LocalDate schedule;
            Facility facility;
            FilterValue taskGroup;
            FloorSelection floor;
            Assignment assignment;
            FilterValue organization;
            // The filter state's date, facility, act-as position (whose tasks show), floor, slot and
            // position. A null model sets all six item values to null rather than leaving old text.
            if (greetingModel != null) {
                schedule = greetingModel.now;
                facility = greetingModel.visit;
                taskGroup = greetingModel.actAsPosition;
                floor = greetingModel.profile;
                assignment = greetingModel.selectedSlot;
                organization = greetingModel.position;
            } else {
                organization = null;
                schedule = null;
                facility = null;
                assignment = null;
                floor = null;
                taskGroup = null;
            }
            // Each value is null when its source is null, and the item views receive that null
            // as-is.
            dateValue = schedule != null ? DateTimes.formatDate(schedule) : null;
            facilityValue = facility != null ? facility.getFacilityName() : null;
            tasksValue = taskGroup != null ? taskGroup.getDisplayName() : null;
            roleValue = floor != null ? floor.getFloorDesc() : null;
            userInfoValue = assignment != null ? assignment.getAssignmentName() : null;
            organizationValue = organization != null ? organization.getDisplayName() : null;
        } else {
            // These nulls are never written, since the item values are set only under the same
            // dirty check.
            organizationValue = null;
            dateValue = null;
            facilityValue = null;
            userInfoValue = null;
            roleValue = null;
            tasksValue = null;
        }
        long taskModelDirty = dirtyFlags & 0xcL;
        String facilityTitle;
        String tasksTitle;
        if (taskModelDirty != 0L) {
            String communityLabel;
            String taskLabel;
            if (taskModel != null) {
                communityLabel = taskModel.getCommunityLabel();
                taskLabel = taskModel.getTaskLabelFormatted();
            } else {
                taskLabel = null;
                communityLabel = null;
            }
            // A null task model still sets both titles, with null passed into each format string.
            facilityTitle = this.facilityItem.getResources().getString(R.string.greeting_view_facility_title, communityLabel);
            tasksTitle = this.tasksItem.getResources().getString(R.string.greeting_view_show_tasks_for_title, taskLabel);
        } else {
            facilityTitle = null;
            tasksTitle = null;
        }
        // Click listeners are attached only when bit 8 is set, which happens only through n().
        if ((dirtyFlags & 8L) != 0L) {
            ViewUtils2.setClickListener(this.hideGreetingButton, this.mCallback4);
            ViewUtils2.setClickListener(this.showFiltersText, this.mCallback5);
        }
        // Views are written only for groups whose bits were set, so an unchanged group keeps its
        // current text.
        if (greetingModelDirty != 0L) {
            this.userInfoItem.setItemValue(userInfoValue);
            this.roleItem.setItemValue(roleValue);
            this.facilityItem.setItemValue(facilityValue);
            this.organizationItem.setItemValue(organizationValue);
            this.dateItem.setItemValue(dateValue);
            this.tasksItem.setItemValue(tasksValue);
        }
        if (taskModelDirty != 0L) {
            this.facilityItem.setItemTitle(facilityTitle);
            this.tasksItem.setItemTitle(tasksTitle);
        }
        if (fragmentDirty != 0L) {
            BindingAdapters.setText(this.titleText, title);
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        B();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
