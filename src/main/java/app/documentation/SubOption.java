/*
 * A selectable sub-option in a pick list, mapped by Gson as an id and a description, with a local
 * note. As a PickListItem it shows its description, and it sorts and matches by subOptionId.
 * Selection is passed to the inherited BooleanFlagHolder toggle.
 */
package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.pririvio.PickListItem;
import filters.listeners.BooleanFlagHolder;
import pe.f5.SkipField;
import pe.calnovan.AppUtils;

public class SubOption extends BooleanFlagHolder implements Serializable, PickListItem<Integer>{

	@Expose
	@SerializedName("subOptionId")
	private Integer subOptionId;

	@Expose
	@SerializedName("description")
	private String description;

	@SkipField
	private String note;

	@Override
	public String getDisplayText() {
		return description;
	}

	@Override
	public String getLabel(int pos) {
		// The position is ignored: every position gets the same label, and a missing note gives an
		// empty string rather than null.
		return note != null? note : "";
	}

	public String getNote() {
		return note;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public Integer getSortKey() {
		return subOptionId;
	}

	public Integer getSubOptionId() {
		return subOptionId;
	}

	@Override
	public boolean matchesKey(Integer key) {
		return AppUtils.integersEqual(key, subOptionId);
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSubOptionId(Integer subOptionId) {
		this.subOptionId = subOptionId;
	}


	public void setSelected(boolean selected) {
		// Selecting goes through onKeyboardToggled, so it behaves like a keyboard toggle.
		onKeyboardToggled(selected);
	}
}
