package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.HashMap;

import filters.medication.AdministrationCode;

/**
 * Puts the code and description under chartCode and chartCodeDesc once, at construction. adminCode
 * must be non-null.
 */
public class ChartCodeDetailsMap extends HashMap<String, Object> {
  public final AdministrationCode chartCodeInfo;

  public ChartCodeDetailsMap(ApplyToAllFragment fragment, AdministrationCode adminCode) {
    super();
    this.chartCodeInfo = adminCode;
    this.put("chartCode", adminCode.getCode());
    this.put("chartCodeDesc", adminCode.getDescription());
  }
}
