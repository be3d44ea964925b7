/*
 * Holds one chosen answer option as Gson maps it: an option id, its description and the
 * sub-options picked under it. It is built either from its three parts directly or from an
 * AnswerOption, whose value becomes the option id. QuestionResponse keeps a list of these as its
 * multiOptions.
 */
package app.documentation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pe.synevia.AnswerOption;

public class QuestionOption  implements Serializable {

	@Expose
	@SerializedName("optionId")
	private Integer optionId;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("subOptions")
	private List<SubOption> subOptions;

	public QuestionOption(Integer optionId, String description, List<SubOption> subOptions) {
		super();
		this.optionId = optionId;
		this.description = description;
		this.subOptions = subOptions;
	}

	/**
	 * answerOption must not be null; its value, description and selected sub-options are read once
	 * here and not tracked afterwards.
	 */
	public QuestionOption(AnswerOption answerOption) {
		super();
		this.optionId = answerOption.getValue();
		this.description=answerOption.getDescription();
		this.subOptions = answerOption.getSelectedSubOptions();
	}

	public String getDescription() {
		return description;
	}

	public Integer getOptionId() {
		return optionId;
	}

	public List<SubOption> getSubOptions() {
		return subOptions;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOptionId(Integer optionId) {
		this.optionId = optionId;
	}

	public void setSubOptions(List<SubOption> subOptions) {
		this.subOptions = subOptions;
	}

}
