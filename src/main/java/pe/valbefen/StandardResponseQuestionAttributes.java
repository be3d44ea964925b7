package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.HashMap;

import app.documentation.QuestionResponse;

/**
 * Analytics attributes of one question answered with a standard response: the task, the question
 * and the response text.
 */
public class StandardResponseQuestionAttributes extends HashMap<String, Object> {
  public StandardResponseQuestionAttributes(ServiceDocumentationFragment fragment, QuestionResponse response) {
    super();
    this.put("taskName", fragment.viewModel.task.getDescription());
    this.put("question", response.getQuestionText());
    this.put("response", response.getValueString());
  }
}
