/*
 * Consumer that casts its argument to Integer and stores it as the patient id of the
 * TaskAssignment it was built with.
 */
package app.documentation;

import com.annimon.stream.function.Consumer;

public final class PatientIdSetter implements Consumer {
  public final TaskAssignment taskAssignment;

  public PatientIdSetter(TaskAssignment taskAssignment) {
    this.taskAssignment = taskAssignment;
  }

  @Override
  public final void accept(Object patientId) {
    taskAssignment.setPatientId((Integer) patientId);
  }
}
