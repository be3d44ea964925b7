package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.HashMap;

import filters.medication.AdministrationCode;

/**
 * Captures the code and description under chartCode and chartCodeDesc at construction. Later
 * changes to adminCode are not reflected.
 */
public class ChartCodeSummaryMap extends HashMap<String, Object> {
  public final AdministrationCode chartCodeInfo;

  public ChartCodeSummaryMap(ApplyToAllFragment fragment, AdministrationCode adminCode) {
    super();
    this.chartCodeInfo = adminCode;
    this.put("chartCode", adminCode.getCode());
    this.put("chartCodeDesc", adminCode.getDescription());
  }
}
