/*
 * Dialog button handler that applies a response map, fixed when the dialog was built, to the
 * secondary fragment. The observer's discard prompt gives it the copy carrying the earlier result
 * code.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

import java.util.Map;

import app.documentation.QuestionResponse;

public final class SecondaryDiscardListener implements DialogInterface.OnClickListener {
    public final MedPassSecondaryFragment fragment;
    public final Map<String, QuestionResponse> resultMap;

    public SecondaryDiscardListener(final MedPassSecondaryFragment fragment,
                                    final Map<String, QuestionResponse> resultMap) {
        this.fragment = fragment;
        this.resultMap = resultMap;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.updateResponses(resultMap);
    }
}
