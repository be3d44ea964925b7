/*
 * Pairs the review fragment with the linked documentation list it was made for.
 * ReviewLinkedServicesObserver builds a new one each time that list changes and sets it on the fab
 * scroll view.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import java.util.List;

public final class LinkedDocumentationClickListener implements FabNestedScrollView.LinkedServiceDocumentationClickedListener {
    public final MedPassReviewDocumentedFragment reviewFragment;
    public final List documentationList;

    public LinkedDocumentationClickListener(MedPassReviewDocumentedFragment reviewFragment, List documentationList) {
        this.reviewFragment = reviewFragment;
        this.documentationList = documentationList;
    }
}
