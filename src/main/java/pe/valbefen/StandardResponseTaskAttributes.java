package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.HashMap;
import java.util.List;

import app.documentation.QuestionResponse;

/**
 * Analytics attributes of standard responses applied to a whole task: its description and the
 * number of responses.
 */
public class StandardResponseTaskAttributes extends HashMap<String, Object> {
  public StandardResponseTaskAttributes(ServiceDocumentationFragment fragment, List<QuestionResponse> responses) {
    super();
    this.put("taskName", fragment.viewModel.task.getDescription());
    this.put("responseCount", String.valueOf(responses.size()));
  }
}
