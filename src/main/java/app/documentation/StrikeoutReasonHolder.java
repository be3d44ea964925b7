package app.documentation;

/**
 * Lets screens apply a reason id and note to any strikeout holder.
 */
public interface StrikeoutReasonHolder {

	void setNote(String note);

	void setStrikeoutReasonId(Integer strikeoutReasonId);

	String getNote();

	/** The reason text shown for the strikeout: the note. */
	default String getSelectedReason() {
		return getNote();
	}

}
