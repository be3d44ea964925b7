/*
 * Carries the behavior fragment for a response section callback. It declares no methods of its
 * own.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.BehaviorSecondaryYesFragment;

public final class BehaviorSecondaryYesListener implements ResponseSectionAdapter.ResponseSectionCallback {
    public final BehaviorSecondaryYesFragment fragment;

    public BehaviorSecondaryYesListener(BehaviorSecondaryYesFragment fragment) {this.fragment = fragment;}
}
