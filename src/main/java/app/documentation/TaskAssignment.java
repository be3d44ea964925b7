/*
 * An assignment of service tasks to a patient for a shift, date and task position, as Gson maps
 * it. The constructor sets patientId through PatientIdSetter only when the optional holds a value,
 * so an empty optional leaves it null. The other arguments are stored as given, replacing the
 * default empty task-id list even with null.
 */
package app.documentation;

import pe.stream.Optional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskAssignment implements Serializable{

	@Expose
	@SerializedName("patientId")
	private Integer patientId;

	@Expose
	@SerializedName("shiftId")
	private Integer shiftId;

	@Expose
	@SerializedName("taskDate")
	private String taskDate;

	@Expose
	@SerializedName("taskPositionId")
	private Integer taskPositionId;

	@Expose
	@SerializedName("serviceTaskIds")
	private List<String> serviceTaskIds = new ArrayList<String>();


  public TaskAssignment(Optional<Integer> patientIdOpt, Integer shiftId, String taskDate, Integer taskPositionId, List<String> serviceTaskIds) {
    PatientIdSetter patientIdSetter = new PatientIdSetter(this);
    // Reads the optional's value field directly, so a null optional itself throws
    // NullPointerException.
    Object patientId = patientIdOpt.value;
    if (patientId != null) {
      patientIdSetter.accept(patientId);
    }
		this.shiftId = shiftId;
		this.taskDate = taskDate;
		this.taskPositionId = taskPositionId;
		this.serviceTaskIds = serviceTaskIds;
	}

  public void setPatientId(Integer patientId) {
    this.patientId = patientId;
  }

  private void assignPatientId(Integer patientId) {
		this.patientId = patientId;
	}

}
