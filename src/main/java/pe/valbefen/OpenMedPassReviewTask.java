/*
 * Runnable that opens the med-pass review screen for documented items. It passes the fragment's
 * order tasks, medication task and administration history in a Bundle, with the progress-note flag
 * set, and shows the new fragment through the host activity.
 */
package pe.valbefen;

import android.os.Bundle;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.medpass.MedPassReviewDocumentedFragment;

import pe.solrovan.StringIds;
import pe.garlavio.FragmentArgs;
import filters.medication.MedicationTask;
import filters.medication.OrderAdministrationHistory;
import filters.medication.Task2;

public final class OpenMedPassReviewTask implements Runnable {
   public final ServiceDocumentationFragment fragment;

   public final void run() {
      ServiceDocumentationFragment host = this.fragment;
      // Fails fast with NullPointerException when the fragment has no activity, before any
      // arguments are built.
      java.util.Objects.requireNonNull(host.activity);
      Task2 orderTasks = host.orderTaskList;
      MedicationTask medicationTask = host.medicationTaskList;
      OrderAdministrationHistory serviceTask = host.serviceTask;
      MedPassReviewDocumentedFragment reviewFragment = new MedPassReviewDocumentedFragment();
      Bundle args = new Bundle();
      args.putSerializable(StringIds.EXTRA_ORDER, orderTasks);
      args.putSerializable(StringIds.EXTRA_TASK, medicationTask);
      args.putSerializable(StringIds.EXTRA_ADMINISTRATION_HISTORY, serviceTask);
      // The flag is always true, so the review screen is told a progress note exists.
      args.putBoolean(StringIds.EXTRA_HAS_PROGRESS_NOTE, true);
      FragmentArgs.putArgsInFragment(reviewFragment, args);
      host.activity.showFragment(reviewFragment);
   }

   public OpenMedPassReviewTask(ServiceDocumentationFragment fragment) {
      this.fragment = fragment;
   }
}
