/*
 * Combines per-category answers into one QuestionResponse. Only when the map holds one answer per
 * question are the five categories copied, the values summed into the total score, the save button
 * shown, and currentAnswer set. A null map marks the fragment uninitialized. Any other map marks
 * it initialized, even when incomplete.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.PainAdPainLevelFragment;

import java.util.Map;

import app.documentation.QuestionResponse;
import pe.ralvolor.PainadCategory;

/**
 * Callback to set pain level scores calculated from reported pain indicators.
 */
public final class PainLevelCallback implements androidx.lifecycle.Observer {
    public final PainAdPainLevelFragment fragment;

    public PainLevelCallback(PainAdPainLevelFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object maybeResponses) {
        Map<Integer, QuestionResponse> responses = (Map<Integer, QuestionResponse>) maybeResponses;
        // Cleared first, so a null or incomplete map leaves nothing for the save listener to
        // store.
        fragment.savedAnswer = null;
        int calculatedScore = 0;
        if (null == responses) {
            fragment.initialized = false;
        } else {
            // Check all the answers were provided
            if (responses.size() == fragment.questions.size()) {
                fragment.binding.fabScrollView.showFab();
                fragment.savedAnswer = new QuestionResponse();
                // Responses are keyed by PainadCategory ordinal, so each get picks that category's
                // answer.
                fragment.savedAnswer.setBreathing(responses.get(PainadCategory.BREATHING.ordinal()).getOptionValue());
                fragment.savedAnswer.setNegativeVocalization(responses.get(PainadCategory.NEGATIVE_VOCALIZATION.ordinal()).getOptionValue());
                fragment.savedAnswer.setFacialExpression(responses.get(PainadCategory.FACIAL_EXPRESSION.ordinal()).getOptionValue());
                fragment.savedAnswer.setBodyLanguage(responses.get(PainadCategory.BODY_LANGUAGE.ordinal()).getOptionValue());
                fragment.savedAnswer.setConsolability(responses.get(PainadCategory.CONSOLABILITY.ordinal()).getOptionValue());

                // Sums every value in the map. Example: option values 1, 2, 0, 1, 2 give a total
                // score of 6.
                for (QuestionResponse thisResponse : responses.values()) {calculatedScore += thisResponse.getOptionValue().intValue();}
                fragment.savedAnswer.setTotalScore(calculatedScore);
                fragment.currentAnswer = fragment.savedAnswer;
            }
            // Reached for any non-null map, including one with too few answers.
            fragment.initialized = true;
        }
    }
}
