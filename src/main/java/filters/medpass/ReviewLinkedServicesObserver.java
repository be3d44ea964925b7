/*
 * Observes the linked service documentation list for the review screen. Each new list is set on
 * the fab scroll view, and a fresh LinkedDocumentationClickListener holding that same list
 * replaces the previous one, keeping the listener in step with the shown list.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import java.util.List;

public final class ReviewLinkedServicesObserver implements androidx.lifecycle.Observer {
    public final MedPassReviewDocumentedFragment reviewFragment;

    public ReviewLinkedServicesObserver(MedPassReviewDocumentedFragment reviewFragment) {
        this.reviewFragment = reviewFragment;
    }

    @Override
    public void onChanged(Object o) {
        List linkedDocumentations = (List) o;
        reviewFragment.binding.fabScrollView.setLinkedServiceDocumentation(linkedDocumentations);
        reviewFragment.binding.fabScrollView.setOnLinkedServiceDocumentationClickedListener(new LinkedDocumentationClickListener(reviewFragment, linkedDocumentations));
    }
}
