/*
 * A strikeout reason as Gson maps it: an id paired with its display text. Both fields are boxed
 * and start null, and nothing ties them together, so either can be set alone.
 */
package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StrikeoutReason implements Serializable {

	@Expose
	@SerializedName("strikeoutReasonId")
	private Integer strikeoutReasonId;

	@Expose
	@SerializedName("strikeoutReasonText")
	private String strikeoutReasonText;

	public Integer getStrikeoutReasonId() {
		return strikeoutReasonId;
	}

	public String getStrikeoutReasonText() {
		return strikeoutReasonText;
	}

	public void setStrikeoutReasonId(Integer strikeoutReasonId) {
		this.strikeoutReasonId = strikeoutReasonId;
	}

	public void setStrikeoutReasonText(String strikeoutReasonText) {
		this.strikeoutReasonText = strikeoutReasonText;
	}
	
}
