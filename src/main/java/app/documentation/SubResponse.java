/*
 * One answered sub-item under a ResponseGroup, holding only a description. Behavior answers print
 * it alone, and intervention answers print it after its group's description.
 */
package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubResponse implements Serializable {

	@Expose
	@SerializedName("description")
	private String description;

	public  SubResponse() {
		super();
	}

	public  SubResponse(String description) {
		super();
		this.description=description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
