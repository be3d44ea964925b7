/*
 * Click handler for the back control on the review-documented screen that calls the hosting
 * activity's onBackPressed, so it acts like the system Back key.
 */
package filters.medpass;

import android.view.View;

import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

public final class ReviewDocumentedBackClickListener implements View.OnClickListener {
    public final MedPassReviewDocumentedFragment fragment;

    public ReviewDocumentedBackClickListener(MedPassReviewDocumentedFragment medPassReviewDocumentedFragment) {
        this.fragment = medPassReviewDocumentedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.activity.onBackPressed();
    }
}
