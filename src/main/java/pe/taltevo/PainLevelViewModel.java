/*
 * View model that stamps a pain-level response with the item's question id and the label of the
 * selected pain scale, then publishes it through recordLiveData. For the scales at ordinals 11 and
 * 12 it also copies the value of the matching option. onCleared posts null, resets the scale and
 * drops the stored copy.
 */
package pe.taltevo;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import pe.ralvolor.ControlType;
import pe.synevia.AnswerOption;
import app.documentation.QuestionResponse;

public class PainLevelViewModel extends androidx.lifecycle.ViewModel {
    public DocumentationItem documentation;
    public androidx.lifecycle.MutableLiveData<QuestionResponse> recordLiveData;
    public ControlType painScale = ControlType.UNKNOWN;
    public QuestionResponse currentRecord;

    public PainLevelViewModel() {
        recordLiveData = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        recordLiveData.postValue(null);
        painScale = ControlType.UNKNOWN;
        currentRecord = null;
    }

    public final void saveRecord(QuestionResponse response, boolean isNumerical) {
        response.setQuestionId(documentation.getEntryId());
        String description = CEApplication.instance.getString(getPainLabelResId());
        response.setResponse(description);
        // Ordinals 11 and 12 are the numeric and PAINAD pain scales.
        int ordinal = painScale.ordinal();
        if (ordinal == 11 || ordinal == 12) {
            // The first option whose description equals the label wins; if none matches, the
            // option value is left as it was.
            for (AnswerOption option : documentation.entry.getOptions()) {
                if (option.getDescription().equals(description)) {
                    response.setOptionValue(option.getValue());
                    break;
                }
            }
        }

        // Copied before the numeric increment, so currentRecord keeps the original value.
        currentRecord = QuestionResponse.copyOf(response);
        if (isNumerical) {
            // The integer value must be non-null. For example, 4 becomes 5; on the main thread,
            // observers then receive the bumped response (5) followed by the snapshot (4).
            // setValue needs the main thread, hence the Handler.
            response.setValueInteger(response.getValueInteger().intValue() + 1);
            final QuestionResponse snapshot = currentRecord;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                recordLiveData.setValue(response);
                recordLiveData.setValue(snapshot);
            });
            return;
        }
        // Non-numeric saves post the copy alone, from any thread.
        recordLiveData.postValue(currentRecord);
    }

    /**
     * Any scale other than ordinals 11 and 12 falls back to the none label.
     */
    public int getPainLabelResId() {
        int ordinal = painScale.ordinal();
        if (ordinal != 11) {
            if (ordinal != 12) {
                return R.string.documentation_pain_level_none;
            }
            return R.string.documentation_pain_level_painad_tab;
        }
        return R.string.documentation_pain_level_numeric_tab;
    }
}
