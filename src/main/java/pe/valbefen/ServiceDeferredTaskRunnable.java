package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

/**
 * Once both order requests have answered, opens the documented med pass review on the main thread.
 */
public final class ServiceDeferredTaskRunnable implements Runnable {
  public final ServiceDocumentationFragment fragment;

  public ServiceDeferredTaskRunnable(ServiceDocumentationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    final OpenMedPassReviewTask review = new OpenMedPassReviewTask(fragment);
    fragment.activity.runOnUiThread(() -> {
      fragment.activity.hideLoading();
      review.run();
    });
  }
}
