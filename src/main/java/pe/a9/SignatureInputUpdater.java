/*
 * Copies the second signature field's text into the view's shared model, or null when the response
 * is null or its text is empty, and then posts the model. SignatureInputObserver fills the first
 * field of that same model object, so each post carries both texts.
 */
package pe.a9;

import android.text.TextUtils;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionSecondSignatureInputView;

import app.documentation.QuestionResponse;

public final class SignatureInputUpdater implements androidx.lifecycle.Observer {
    public final QuestionSecondSignatureInputView signatureInputView;

    public SignatureInputUpdater(QuestionSecondSignatureInputView signatureInputView) {
        this.signatureInputView = signatureInputView;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionResponse response = (QuestionResponse) obj;
        if (response != null && !TextUtils.isEmpty(response.getTextValue())) {
            signatureInputView.model.setSecondInputText(response.getTextValue());
        } else {
            signatureInputView.model.setSecondInputText(null);
        }
        signatureInputView.inputLiveData.postValue(signatureInputView.model);
    }
}
