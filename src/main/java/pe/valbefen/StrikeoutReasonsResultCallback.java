/*
 * Observer that enables the strike-out action button once the answers are complete and copies the
 * chosen reason and note into the fragment's reasonProvider.
 */
package pe.valbefen;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.StrikeoutReasonsFragment;

import java.util.Map;

import androidx.lifecycle.Observer;
import app.documentation.QuestionResponse;

public final class StrikeoutReasonsResultCallback implements Observer {
    public final StrikeoutReasonsFragment fragment;

    @Override
    public final void onChanged(Object result) {
        Map map = (Map) result;
        // The button activates only when the map has exactly one entry per strike-out group; e.g.
        // with two groups and one answer, or with a null map, the button is reset.
        if (map != null && map.size() == fragment.strikeoutGroups.size()) {
            fragment.binding.fab.activate();
            fragment.binding.fab.setFabIcon(R.drawable.ic_remove_circle);
            // The reason and note always come from the entry under key 0, even when there are
            // several groups.
            QuestionResponse response = (QuestionResponse) map.get(0);
            fragment.reasonProvider.setStrikeoutReasonId(response.getReason());
            fragment.reasonProvider.setNote(response.getNote());
        } else {
            fragment.binding.fab.reset();
        }
    }

    public StrikeoutReasonsResultCallback(StrikeoutReasonsFragment fragment) {
        this.fragment = fragment;
    }
}
