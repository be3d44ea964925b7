/*
 * Runnable that builds one TaskRecord for all selected medication tasks and sends it as an
 * apply-order-administrations request under the hosting fragment owner's active id. The record
 * combines the chosen administration code, the shift and current time from the view model's
 * repository, a signature effective date and an optional progress note.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.List;
import java.util.Objects;

import pe.calnovan.DateTimes;
import app.documentation.QuestionResponse;
import app.documentation.TaskRecord;
import filters.api.ApplyToAllRequests;
import filters.medication.AdministrationCode;
import filters.medication.MedicationTask;
import filters.medication.ReportSettings;
import pe.taltevo.DocumentationViewModel;

public final class SubmitDocumentationTask implements Runnable {
   public final ApplyToAllFragment fragment;
   public final AdministrationCode request;
   public final List selected;
   public final QuestionResponse result;
   public final ReportSettings option;

   public final void run() {
      ApplyToAllFragment host = this.fragment;
      AdministrationCode code = this.request;
      QuestionResponse response = this.result;
      ReportSettings progressNote = this.option;
      List tasks = this.selected;
      DocumentationViewModel viewModel = host.viewModel;
      String resultCode = code.getCode();
      // Without a result response the progress note is dropped, so the request carries no note.
      if (response == null) {
         progressNote = null;
      }

      Objects.requireNonNull(viewModel);
      TaskRecord record = new TaskRecord();
      // The patient id comes from the first selected task, so the list must be non-empty with
      // MedicationTask elements, and every task is submitted under that patient.
      record.withOrderTasks(tasks).withPatientId(((MedicationTask)tasks.get(0)).getPatientId());
      // The task date is the repository's current time in the default format, and the effective
      // date comes from the view model's createSignature.
      record.withShiftId(viewModel.repository.assignment.getShiftId()).withTaskDate(viewModel.repository.now.format(DateTimes.defaultFormatter.formatter())).withResultCode(resultCode).withEffectiveDate(viewModel.createSignature()).withProgressNote(progressNote);
      (new ApplyToAllRequests.ApplyOrderAdministrationsRequest(record)).withContext(host.getOwner().activeId).execute();
   }

   public SubmitDocumentationTask(ApplyToAllFragment fragment, AdministrationCode request, QuestionResponse result, ReportSettings option, List selected) {
      this.fragment = fragment;
      this.request = request;
      this.result = result;
      this.option = option;
      this.selected = selected;
   }
}
