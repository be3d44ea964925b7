/*
 * Observes the response map. A non-null map takes the entry for the service group's question id as
 * selectedResponse and enables the button with a forward-arrow icon. A null map resets the button.
 */
package pe.valbefen;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.StandardResponsesFragment;

import java.util.Map;

import app.documentation.QuestionResponse;

/**
 * Receives the new standard response selected by the user and enables the Done button.
 */
public final class StandardResponsesSelectCallback implements androidx.lifecycle.Observer {
    public final StandardResponsesFragment fragment;

    public StandardResponsesSelectCallback(StandardResponsesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(final Object responses) {
        if (responses != null) {
            // Map.get returns null when the question id is absent, and the button is still enabled
            // below.
            fragment.selectedResponse = (QuestionResponse) ((Map) responses).get(fragment.serviceGroup.getQuestionId());
            // The flag is set before updateFab so the refresh sees the button as enabled.
            fragment.binding.fabRecyclerView.fabEnabled = true;
            fragment.binding.fabRecyclerView.updateFab();
            fragment.binding.fabRecyclerView.setFabIcon(R.drawable.ic_arrow_forward);
            // Returns early so the reset below runs only for a null map.
            return;
        }
        fragment.binding.fabRecyclerView.resetFab();
    }
}
