package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.DocumentationStrikeoutReasonsFragment;

import java.util.HashMap;

import app.documentation.StrikeoutRecord;

/**
 * Analytics attributes of a strike-out: the task's description and the chosen reason id.
 */
public class StrikeoutTrackingAttributes extends HashMap<String, Object> {
  public StrikeoutTrackingAttributes(DocumentationStrikeoutReasonsFragment fragment) {
    super();
    this.put("taskName", fragment.strikeoutViewModel.task.getDescription());
    this.put("strikeoutReasonId", String.valueOf(((StrikeoutRecord) fragment.reasonProvider).getStrikeoutReasonId()));
  }
}
