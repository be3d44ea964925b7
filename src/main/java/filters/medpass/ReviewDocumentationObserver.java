/*
 * Runs once the service task for a documented record has loaded. It hides the loading indicator
 * and opens a service documentation screen in review mode. The emitted task only decides whether
 * the screen opens; the screen itself is built from the service task and linked behavior held in
 * the preview view model.
 */
package filters.medpass;

import android.os.Bundle;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import pe.garlavio.FragmentArgs;
import pe.solrovan.StringIds;
import app.documentation.ServiceDocumentation;
import pe.taltevo.EditMode;
import pe.synevia.ServiceTask;
import pe.garlania.MedPassPreviewViewModel;

public final class ReviewDocumentationObserver implements androidx.lifecycle.Observer {
    public final MedPassReviewDocumentedFragment fragment;

    public ReviewDocumentationObserver(MedPassReviewDocumentedFragment medPassReviewDocumentedFragment) {
        this.fragment = medPassReviewDocumentedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassReviewDocumentedFragment medPassReviewDocumentedFragment = this.fragment;
        ServiceTask serviceTask = (ServiceTask) obj;
        // Loading is hidden before the null check, so a null emission still clears the indicator
        // but opens nothing.
        medPassReviewDocumentedFragment.activity.hideLoading();
        if (serviceTask != null) {
            MedPassPreviewViewModel previewViewModel = medPassReviewDocumentedFragment.viewModel;
            // The task passed on comes from the view model, not from the emitted value, and the
            // two are never compared.
            ServiceTask serviceTask2 = previewViewModel.serviceTask;
            ServiceDocumentation serviceDocumentation = previewViewModel.linkedBehavior;
            EditMode editMode = EditMode.REVIEW;
            ServiceDocumentationFragment serviceDocumentationFragment = new ServiceDocumentationFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringIds.TASK_DETAILS, serviceTask2);
            // The linked behavior is optional. When it is null, its key is left out of the
            // arguments entirely.
            if (serviceDocumentation != null) {
                bundle.putSerializable(StringIds.SERVICE_DOCUMENTATION, serviceDocumentation);
            }
            bundle.putSerializable(StringIds.EDIT_MODE, editMode);
            FragmentArgs.putArgsInFragment(serviceDocumentationFragment, bundle);
            medPassReviewDocumentedFragment.activity.showFragment(serviceDocumentationFragment);
        }
    }
}
