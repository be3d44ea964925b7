/*
 * Click handler for the strikeout action that checks the visit's configured signature mode before
 * saving. Password or two-factor modes route the save through a ConfirmationDialog with the order
 * administration requirement; any other mode saves at once.
 */
package filters.medpass;

import android.view.View;

import filters.model.AuthenticationType;
import filters.dialogs.ConfirmationDialog;
import pe.torvoza.ResidentManager;
import filters.signature.SignatureRequest;

import com.norsatix.ceandroid.ui.medpass.OrderStrikeoutReasonsFragment;

import java.util.Objects;

public final class StrikeoutOnClickListener implements View.OnClickListener {
    public final OrderStrikeoutReasonsFragment fragment;

    public StrikeoutOnClickListener(OrderStrikeoutReasonsFragment orderStrikeoutReasonsFragment) {
        this.fragment = orderStrikeoutReasonsFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderStrikeoutReasonsFragment orderStrikeoutReasonsFragment = this.fragment;
        Objects.requireNonNull(orderStrikeoutReasonsFragment);
        String signatureMode = ResidentManager.INSTANCE.filterState.visit.getOrderAdministrationConfiguration().getSignature();
        SignatureRequest.SignatureRequirement signatureRequirement = null;
        // password and two-factor modes ask for a signature before the strikeout
        if (AuthenticationType.PASSWORD.getValue().equalsIgnoreCase(signatureMode) || AuthenticationType.TWO_FACTOR.getValue().equalsIgnoreCase(signatureMode)) {
            signatureRequirement = SignatureRequest.SignatureRequirement.ORDER_ADMINISTRATION;
        }
        // Both paths end in saveStrikeout(). The dialog path reaches it through
        // StrikeoutReasonsRefreshRunnable, only once the dialog runs it.
        if (signatureRequirement != null) {
            // The new dialog is not kept in a field; this method only passes it the activity, the
            // fragment, the requirement and the runnable.
            new ConfirmationDialog(orderStrikeoutReasonsFragment.activity, orderStrikeoutReasonsFragment, signatureRequirement, new StrikeoutReasonsRefreshRunnable(orderStrikeoutReasonsFragment));
        } else {
            orderStrikeoutReasonsFragment.saveStrikeout();
        }
    }
}
