/*
 * Binds the PIN setup screen to a PinCodeSetupFragment (variable id 2). The switch and three item
 * rows reflect whether PinLockManager reports the lock as enabled, and clicks on the rows return
 * through onPositionClick. The constructor creates one PositionClickListener per row, with ids
 * 1–3. executeBindings attaches them on full invalidation (bit 0x2) and redraws texts and enabled
 * state whenever the fragment changes (bit 0x1). Lock state is read only at bind time, so the rows
 * change only after a new setFragment or invalidateAll.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.more.PinCodeSetupFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;

import pe.meldeto.BindingAdapters;
import pe.callanix.PositionClickListener;
import pe.talvelor.PinLockManager;
import pe.view.ViewUtils2;

public class PinCodeSetupBinding2 extends PinCodeSetupBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id; slots 0–5 come from binding tags.
        sViewsWithIds.put(R.id.toolbar_actionbar, 6);
    }
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public PinCodeSetupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0–5 are tagged views whose tags are cleared below, and 6 is the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PinCodeSetupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ItemView) bindings[4]
            , (ItemView) bindings[5]
            , (ItemView) bindings[2]
            , (SwitchCompat) bindings[3]
            , (PccToolbar) bindings[6]
            );
        this.forgotPinItem.setTag(null);
        this.changePinItem.setTag(null);
        this.resetItem.setTag(null);
        this.pinSwitch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the viewId that onPositionClick switches on: 1 goes to resetItem,
        // 2 to forgotPinItem and 3 to changePinItem, matching the listeners attached in
        // executeBindings.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass, which also attaches the click listeners; 0x1 is set by
                // setFragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the fragment variable id; other ids return false.
        if (2 == variableId) {
            setFragment((PinCodeSetupFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(PinCodeSetupFragment Fragment) {
        // The field is stored before the flag and the rebind, so the next pass sees the new
        // fragment.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a change made during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        boolean fragmentIsLockEnabled_1 = false;
        String fragmentIsLockEnabledForgotPinItemAndroidStringMorechangedPinDescriptionOffAndroidStringMorechangedPinDescriptionOn = null;
        String fragmentIsLockEnabledChangePinItemAndroidStringMoreforgotPinDescriptionOffAndroidStringMoreforgotPinDescriptionOn = null;
        String fragmentIsLockEnabledResetItemAndroidStringMoreusePinDescriptionOffAndroidStringMoreusePinDescriptionOn = null;
        PinCodeSetupFragment fragment = this.fragment;

        if ((dirtyFlags & 0x3L) != 0) {



                if (fragment != null) {
                    // The fragment only acts as a null guard; the lock state comes from the
                    // PinLockManager instance. Reading INSTANCE through a null-cast reference is a
                    // static field access in Java, so it does not throw.
                    fragmentIsLockEnabled_1 = ((PinLockManager.InstanceHolder) null).INSTANCE.isLockEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4–0x80 record which string branch was chosen; nothing later in this
                // method tests them.
                if(fragmentIsLockEnabled_1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // Each row's description is chosen by the lock state, using the _on strings when
                // enabled and the _off strings when disabled, and is resolved through that row's
                // Resources.
                fragmentIsLockEnabledForgotPinItemAndroidStringMorechangedPinDescriptionOffAndroidStringMorechangedPinDescriptionOn = ((fragmentIsLockEnabled_1) ? (forgotPinItem.getResources().getString(R.string.more_change_pin_description_on)) : (forgotPinItem.getResources().getString(R.string.more_change_pin_description_off)));
                fragmentIsLockEnabledChangePinItemAndroidStringMoreforgotPinDescriptionOffAndroidStringMoreforgotPinDescriptionOn = ((fragmentIsLockEnabled_1) ? (changePinItem.getResources().getString(R.string.more_forgot_pin_description_on)) : (changePinItem.getResources().getString(R.string.more_forgot_pin_description_off)));
                fragmentIsLockEnabledResetItemAndroidStringMoreusePinDescriptionOffAndroidStringMoreusePinDescriptionOn = ((fragmentIsLockEnabled_1) ? (resetItem.getResources().getString(R.string.more_use_pin_description_on)) : (resetItem.getResources().getString(R.string.more_use_pin_description_off)));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on full invalidation, because they are fixed at
            // construction and never change.
            ViewUtils2.setClickListener(this.forgotPinItem, mCallback2);
            ViewUtils2.setClickListener(this.changePinItem, mCallback3);
            ViewUtils2.setClickListener(this.resetItem, mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With the lock off, the forgot-PIN and change-PIN rows are disabled and the switch
            // shows unchecked; resetItem's enabled state is not touched here, only its text.
            this.forgotPinItem.setEnabled(fragmentIsLockEnabled_1);
            this.forgotPinItem.setItemValue(fragmentIsLockEnabledForgotPinItemAndroidStringMorechangedPinDescriptionOffAndroidStringMorechangedPinDescriptionOn);
            this.changePinItem.setEnabled(fragmentIsLockEnabled_1);
            this.changePinItem.setItemValue(fragmentIsLockEnabledChangePinItemAndroidStringMoreforgotPinDescriptionOffAndroidStringMoreforgotPinDescriptionOn);
            this.resetItem.setItemValue(fragmentIsLockEnabledResetItemAndroidStringMoreusePinDescriptionOffAndroidStringMoreusePinDescriptionOn);
            BindingAdapters.setSwitchChecked(this.pinSwitch, fragmentIsLockEnabled_1);
        }
    }
    @Override
    public final void onPositionClick(int viewId, View view) {
            PinCodeSetupFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment != null
            boolean fragmentJavaLangObjectNull_1 = false;



        // viewId is the number given to each PositionClickListener; an id outside 1–3, or a null
        // fragment, does nothing.
        switch(viewId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // resetItem: with the lock on this calls showPinUnlock(3); with it off, it
                    // opens the fragment's confirm dialog with false.
                    if (((PinLockManager.InstanceHolder) null).INSTANCE.isLockEnabled()) {
                        ((PinLockManager.InstanceHolder) null).INSTANCE.showPinUnlock(3);
                    } else {
                        fragment.showPinConfirmDialog(false);
                    }
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                // forgotPinItem calls showPinUnlock(2) whatever the lock state is.
                if (fragmentJavaLangObjectNull) {
                    ((PinLockManager.InstanceHolder) null).INSTANCE.showPinUnlock(2);
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull_1 = (fragment) != (null);
                // changePinItem opens the confirm dialog with true without checking the lock; the
                // row itself is disabled while the lock is off.
                if (fragmentJavaLangObjectNull_1) {
                    fragment.showPinConfirmDialog(true);
                }
                break;
            }
        }
    }
    // Bits of the bindings that still have to be evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
