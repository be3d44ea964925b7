package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.DocumentationStrikeoutReasonsFragment;

import java.util.HashMap;

/**
 * Reads the selected reason once, at construction. Later selection changes are not reflected.
 */
public class StrikeoutReasonMap extends HashMap<String, Object> {
  public final DocumentationStrikeoutReasonsFragment fragment;

  public StrikeoutReasonMap(DocumentationStrikeoutReasonsFragment fragment) {
    super();
    this.fragment = fragment;
    this.put("strikeoutReason", fragment.reasonProvider.getSelectedReason());
  }
}
