/*
 * A strikeout entry naming a service request and the chosen reason id, both serialized, with a
 * note that stays local through SkipField. It implements StrikeoutReasonHolder, so
 * getSelectedReason returns this note.
 */
package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.f5.SkipField;

public class StrikeoutRecord implements Serializable, StrikeoutReasonHolder {

	@Expose
	@SerializedName("serviceRequestId")
	private Integer serviceRequestId;

	@Expose
	@SerializedName("strikeoutReasonId")
	private Integer strikeoutReasonId;

	/**
	 * Local only; it is the text that getSelectedReason returns.
	 */
	@SkipField
	private String note;

	@Override
	public void setNote(String note) {
		this.note = note;
	}

	@Override
	public String getNote() {
		return note;
	}

	public Integer getServiceRequestId() {
		return serviceRequestId;
	}

	public void setServiceRequestId(Integer serviceRequestId) {
		this.serviceRequestId = serviceRequestId;
	}

	public Integer getStrikeoutReasonId() {
		return strikeoutReasonId;
	}

	@Override
	public void setStrikeoutReasonId(Integer strikeoutReasonId) {
		this.strikeoutReasonId = strikeoutReasonId;
	}
}
