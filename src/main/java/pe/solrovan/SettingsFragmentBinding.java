/*
 * Binds the settings screen from three variables, a UserProfile, a SettingsFragment and an
 * AssignmentState, and turns taps on five item rows into navigation. Each setter stores its value,
 * sets a dirty bit (1 profile, 2 fragment, 4 assignment state; invalidateAll uses 8) and requests
 * a rebind. executeBindings snapshots the bits and updates only the views whose inputs changed.
 * Each row's click listener is a PositionClickListener carrying a position number that
 * onPositionClick switches on. That method reads the fragment field at tap time, so taps do
 * nothing until a fragment is set.
 */
package pe.solrovan;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.login.ChangePasswordActivity;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;
import com.norsatix.ceandroid.ui.more.ExternalLinksFragment;
import com.norsatix.ceandroid.ui.more.PinCodeSetupFragment;
import com.norsatix.ceandroid.ui.more.SettingsFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;

import pe.meldeto.BindingAdapters;
import pe.f6.ExternalLinks;
import androidx.databinding.DataBindingComponent;
import app.ids.BindingIds;
import pe.callanix.PositionClickListener;
import pe.torvoza.ResidentManager;
import pe.seldario.Option;
import pe.talvelor.PinLockManager;
import pe.evvelor.FilterValue;
import pe.pelrivio.UserProfile;
import pe.v4.AuthStateManager;
import pe.valsarex.AssignmentState;
import pe.view.ViewUtils2;

import java.util.List;
import java.util.Objects;
import pe.constants.RequestCodes;

public class SettingsFragmentBinding extends SettingsBaseBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Created once in the constructor with fixed positions (filters 1, external links 2, change
     * password 3, pin code 4, refresh 5), and attached to the rows only on a full rebind.
     */
    public final View.OnClickListener changePasswordClick;
    public final View.OnClickListener externalLinksClick;
    public final View.OnClickListener filtersClick;
    public final View.OnClickListener pinCodeClick;
    public final View.OnClickListener refreshClick;
    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;
    public long mDirtyFlags;

    // Views without bindings, mapped to their index in the bindings array.
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        // These ids fill slots 9 to 11, and slots 0 to 8 are tagged views, giving the 12 slots
        // passed to mapBindings.
        sparseIntArray.put(R.id.toolbar_actionbar, 9);
        VIEW_ID_INDEX.put(R.id.user_avatar_image, 10);
        VIEW_ID_INDEX.put(R.id.seek_bar_scale_value, 11);
    }

    public SettingsFragmentBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, VIEW_ID_INDEX));
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter running during this pass sets a new bit
            // for the next one.
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        UserProfile userProfile = this.preferences;
        SettingsFragment settingsFragment = this.fragment;
        AssignmentState assignmentState = this.settingsData;
        // 0x9 means the profile or a full rebind changed; a null profile leaves the name null.
        String name = (dirtyFlag & 0x9L) != 0x0L && userProfile != null ? userProfile.getName() : null;
        int pinToggleVis = 0;
        // 0xa means the fragment or a full rebind changed; values read from ResidentManager,
        // PinLockManager and AuthStateManager are refreshed only when this branch runs.
        long fragmentDirty = dirtyFlag & 0xaL;
        String quantityString;
        String string;
        String externalLinkTitle;
        String pinToggleText;
        int externalLinksVis;
        if (fragmentDirty != 0x0L) {
            boolean isLinkedAccount;
            boolean pinEnabled;
            boolean isLinkAccounts;
            if (settingsFragment != null) {
                List<Option> s = ResidentManager.INSTANCE.residentList;
                // Format argument for the item count: the entry's name when there is exactly one,
                // otherwise the count, e.g. 3 entries give "3" and 0 give "0"; the plural form is
                // chosen by the size.
                String s2 = s.size() == 1 ? s.get(0).getName() : String.valueOf(s.size());
                quantityString = settingsFragment.getResources().getQuantityString(R.plurals.external_link_items, s.size(), s2);
                // Holds PinLockManager's lock-enabled state, which selects the On or Off text.
                isLinkedAccount = PinLockManager.Companion.INSTANCE.isLockEnabled();
                // Auth type 3 switches the title to the alternate password/PIN string.
                string = settingsFragment.getString(AuthStateManager.getInstance(settingsFragment.getContext()).getAuthType() == 3 ? R.string.more_change_alternate_password_pin : R.string.more_change_password);
                // Separate from the lock state: this decides whether the PIN row is shown at all.
                pinEnabled = PinLockManager.Companion.INSTANCE.enabled;
                List<Option> titleLinks = ResidentManager.INSTANCE.residentList;
                externalLinkTitle = settingsFragment.getResources().getQuantityString(R.plurals.external_link_title, titleLinks.size());
                // An empty resident list hides the external-links row.
                isLinkAccounts = !ResidentManager.INSTANCE.residentList.isEmpty();
            } else {
                // Without a fragment every fragment-derived value is null or false, so the PIN and
                // external-links rows end up hidden, with Off text.
                quantityString = null;
                isLinkedAccount = false;
                externalLinkTitle = null;
                string = null;
                pinEnabled = false;
                isLinkAccounts = false;
            }
            if (fragmentDirty != 0x0L) {
                // Branch bits 32/16 (lock on/off), 512/256 (PIN feature on/off) and 128/64 (list
                // non-empty/empty) record which case was taken.
                dirtyFlag |= isLinkedAccount ? 32L : 16L;
            }
            if ((dirtyFlag & 0xaL) != 0) {
                dirtyFlag |= pinEnabled ? 512L : 256L;
            }
            if ((dirtyFlag & 0xaL) != 0) {
                dirtyFlag |= isLinkAccounts ? 128L : 64L;
            }
            Resources resources;
            int pinToggleStringResID;
            if (isLinkedAccount) {
                // The On/Off text is looked up with the fifth row's resources, the row it is shown
                // on.
                resources = this.fifthItem.getResources();
                pinToggleStringResID = R.string.on;
            } else {
                resources = this.fifthItem.getResources();
                pinToggleStringResID = R.string.off;
            }
            pinToggleText = resources.getString(pinToggleStringResID);
            // 0 is VISIBLE and 8 is GONE.
            pinToggleVis = pinEnabled ? 0 : 8;
            if (!isLinkAccounts) {
                externalLinksVis = 8;
            } else {
                externalLinksVis = 0;
            }
        } else {
            quantityString = null;
            pinToggleText = null;
            externalLinkTitle = null;
            string = null;
            externalLinksVis = 0;
        }
        // 0xc means the assignment state or a full rebind changed.
        long assignmentDirty = 0xcL & dirtyFlag;
        String assignmentContent;
        String positionName;
        if (assignmentDirty != 0x0L) {
            FilterValue actAsPosition;
            if (assignmentState != null) {
                // The text is empty when no visit is set; otherwise visit, assignment and either
                // the unit's display name (unit selection active) or the slot label are joined by
                // ", ", e.g. "V, A, U".
                assignmentContent = assignmentState.visit == null ? ""
                        : new StringBuilder().append(assignmentState.visit.getName()).append(", ").append(assignmentState.assignment.getName()).append(", ")
                        .append(assignmentState.isUnitSelectionActive() ? assignmentState.unit.getDisplayName() : assignmentState.selectedSlot.getLabel()).toString();
                actAsPosition = assignmentState.actAsPosition;
            } else {
                actAsPosition = null;
                assignmentContent = null;
            }
            // A missing act-as position yields a null title.
            positionName = actAsPosition != null ? actAsPosition.getDisplayName() : null;
        } else {
            positionName = null;
            assignmentContent = null;
        }
        // The listeners are final, so they are attached only on a full rebind (bit 8), which the
        // constructor triggers.
        if ((dirtyFlag & 0x8L) != 0x0L) {
            ViewUtils2.setClickListener(this.firstItem, this.filtersClick);
            ViewUtils2.setClickListener(secondItem, this.changePasswordClick);
            ViewUtils2.setClickListener(thirdItem, this.externalLinksClick);
            ViewUtils2.setClickListener(fourthItem, this.refreshClick);
            ViewUtils2.setClickListener(fifthItem, this.pinCodeClick);
        }
        // Row 1 shows the assignment summary, and titleText the act-as position.
        if (assignmentDirty != 0x0L) {
            this.firstItem.setItemValue(assignmentContent);
            BindingAdapters.bindText(titleText, positionName);
        }
        // The second row's title, the third row's visibility, title and count, and the fifth row's
        // visibility and On/Off value all follow the fragment bits.
        if ((dirtyFlag & 0xaL) != 0x0L) {
            secondItem.setItemTitle(string);
            thirdItem.setVisibility(externalLinksVis);
            thirdItem.setItemTitle(externalLinkTitle);
            thirdItem.setItemValue(quantityString);
            fifthItem.setVisibility(pinToggleVis);
            fifthItem.setItemValue(pinToggleText);
        }
        // summaryText shows the profile name.
        if ((dirtyFlag & 0x9L) != 0x0L) {
            BindingAdapters.bindText(summaryText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside each of the 0x9, 0xa and 0xc masks, so every block runs, including
            // listener attachment.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onPositionClick(final int n, final View view) {
        final int i = 0;
        switch (n) {
            default: {
                break;
            }
            // Position 5 (refreshClick on the fourth row) shows the activity's default error.
            case 5: {
                final CEBaseFragment fragment = this.fragment;
                int i2 = i;
                if (fragment != null) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    fragment.activity.showDefaultError();
                    return;
                }
                break;
            }
            // Position 4 (fifth row) opens PinCodeSetupFragment inside CEContainerActivity through
            // the extra_fragment_class extra.
            case 4: {
                final Fragment fragment2 = this.fragment;
                int i3 = i;
                if (fragment2 != null) {
                    i3 = 1;
                }
                if (i3 != 0) {
                    Objects.requireNonNull(fragment2);
                    final Intent intent = new Intent(fragment2.getActivity(), CEContainerActivity.class);
                    intent.putExtra("extra_fragment_class", PinCodeSetupFragment.class);
                    fragment2.startActivity(intent);
                    return;
                }
                break;
            }
            // Position 3 (second row) starts ChangePasswordActivity.
            case 3: {
                final Fragment fragment3 = this.fragment;
                int i4 = i;
                if (fragment3 != null) {
                    i4 = 1;
                }
                if (i4 != 0) {
                    Objects.requireNonNull(fragment3);
                    fragment3.startActivity(new Intent(fragment3.getContext(), ChangePasswordActivity.class));
                    return;
                }
                break;
            }
            // Position 2 (third row): with exactly one resident entry it goes straight to that
            // entry's link; otherwise it opens the ExternalLinksFragment list.
            case 2: {
                final SettingsFragment fragment4 = this.fragment;
                boolean b = false;
                if (fragment4 != null) {
                    b = true;
                }
                if (b) {
                    Objects.requireNonNull(fragment4);
                    final List<Option> residentList = ResidentManager.INSTANCE.residentList;
                    if (residentList.size() == 1) {
                        // Stores the entry's external link id on the fragment as linkRequestId,
                        // then uses it as the key into residentsById.
                        final Integer linkRequestId = fragment4.linkRequestId = residentList.get(0).getExternalLinkId();
                        // A cached entry is opened directly as an ACTION_VIEW intent on its parsed
                        // URI; otherwise a loading indicator is shown and EstablishConnection runs
                        // attached to the owner's activeId.
                        if (ResidentManager.INSTANCE.residentsById.containsKey(linkRequestId)) {
                            final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(ResidentManager.INSTANCE.residentsById.get(linkRequestId)));
                            fragment4.startActivity(intent2);
                        }
                        else {
                            fragment4.activity.showLoading();
                            new ExternalLinks.EstablishConnection(linkRequestId).attachTo(fragment4.getOwner().activeId).execute();
                        }
                    }
                    else {
                        // Reached with zero entries as well as with two or more.
                        final Intent intent3 = new Intent(fragment4.getActivity(), CEContainerActivity.class);
                        intent3.putExtra("extra_fragment_class", ExternalLinksFragment.class);
                        fragment4.startActivity(intent3);
                    }
                    return;
                }
                break;
            }
            // Position 1 (first row) opens ChangeFiltersFragment for a result under the
            // CHANGE_FILTERS request code.
            case 1: {
                final Fragment fragment5 = this.fragment;
                int i5 = i;
                if (fragment5 != null) {
                    i5 = 1;
                }
                if (i5 != 0) {
                    Objects.requireNonNull(fragment5);
                    final Intent intent4 = new Intent(fragment5.getActivity(), CEContainerActivity.class);
                    intent4.putExtra("extra_fragment_class", ChangeFiltersFragment.class);
                    fragment5.startActivityForResult(intent4, RequestCodes.CHANGE_FILTERS.intValue());
                    return;
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(final SettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public void setPreferences(final UserProfile preferences) {
        this.preferences = preferences;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public void setSettingsData(final AssignmentState settingsData) {
        this.settingsData = settingsData;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (34 == n) {
            this.setPreferences((UserProfile)o);
        }
        else if (26 == n) {
            this.setFragment((SettingsFragment)o);
        }
        else {
            if (7 != n) {
                return false;
            }
            this.setSettingsData((AssignmentState)o);
        }
        return true;
    }

    private SettingsFragmentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Array indices must match the layout: slots 2 to 8 are tagged views, and 9 to 11 are the
        // untagged toolbar, avatar image and seek bar from VIEW_ID_INDEX; the five ItemView slots
        // are passed in the order 4, 6, 5, 8, 7.
        super(dataBindingComponent, view, 0, (ItemView)array[4], (ItemView)array[6], (ItemView)array[5], (ItemView)array[8], (ItemView)array[7], (PccTextView)array[3], (SeekBar)array[11], (PccToolbar)array[9], (ImageView)array[10], (PccTextView)array[2]);
        // All bits stay set until invalidateAll replaces them with bit 8.
        this.mDirtyFlags = -1L;
        this.firstItem.setTag((Object)null);
        this.secondItem.setTag((Object)null);
        this.thirdItem.setTag((Object)null);
        this.fourthItem.setTag((Object)null);
        this.fifthItem.setTag((Object)null);
        (this.rootLayout = (LinearLayout) array[0]).setTag((Object)null);
        (this.contentFrame = (FrameLayout) array[1]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.summaryText.setTag((Object)null);
        view.setTag(BindingIds.dataBinding, this);
        // The listeners are built before invalidateAll so they exist when the full-rebind pass
        // attaches them.
        this.changePasswordClick = new PositionClickListener(this, 3);
        this.filtersClick = new PositionClickListener(this, 1);
        this.refreshClick = new PositionClickListener(this, 5);
        this.externalLinksClick = new PositionClickListener(this, 2);
        this.pinCodeClick = new PositionClickListener(this, 4);
        this.invalidateAll();
    }
}
