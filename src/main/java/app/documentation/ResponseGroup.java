/*
 * A described group of sub-responses inside a QuestionResponse's multiResponses, with a local note
 * that is not serialized. buildDocumentationText prints the group's description alone when it has
 * no sub-responses, and otherwise one line per sub-response.
 */
package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pe.f5.SkipField;

public class ResponseGroup  implements Serializable {

	@Expose
	@SerializedName("description")
	private String description;

	/**
	 * Starts as an empty list, so a new group can take sub-responses at once; setSubResponses can
	 * still replace it with null.
	 */
	@Expose
	@SerializedName("subResponses")
	private List<SubResponse> subResponses = new ArrayList<SubResponse>();

	@SkipField
	private String note;

	public ResponseGroup() {
		super();

	}

	public ResponseGroup(String description) {
		super();
		this.description=description;
	}

	public String getDescription() {
		return description;
	}

	public String getNote() {
		return note;
	}

	public List<SubResponse> getSubResponses() {
		return subResponses;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setSubResponses(List<SubResponse> subResponses) {
		this.subResponses = subResponses;
	}

}
