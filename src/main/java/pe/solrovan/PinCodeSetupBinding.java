/*
 * Abstract data-binding base for the PIN code settings screen: it holds the three item rows, the
 * switch and the toolbar, and declares an abstract setFragment for the PinCodeSetupFragment kept
 * in fragment.
 */
package pe.solrovan;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.more.PinCodeSetupFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;

public abstract class PinCodeSetupBinding extends ViewDataBinding {
    public final ItemView changePinItem;
    public final ItemView forgotPinItem;
    public final SwitchCompat pinSwitch;
    public final ItemView resetItem;
    public final PccToolbar toolbar;
    public PinCodeSetupFragment fragment;

    /**
     * The three ItemView parameters share a type, so callers must keep their order (forgot,
     * change, reset); a swap still compiles.
     */
    public PinCodeSetupBinding(final Object o, final View view, final int n, final ItemView forgotPinItem, final ItemView changePinItem, final ItemView resetItem, final SwitchCompat pinSwitch, final PccToolbar toolbar) {
        super(o, view, n);
        this.forgotPinItem = forgotPinItem;
        this.changePinItem = changePinItem;
        this.resetItem = resetItem;
        this.pinSwitch = pinSwitch;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(final PinCodeSetupFragment fragment);
}
