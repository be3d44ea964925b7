package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.HashMap;

import filters.medication.AdministrationCode;

/**
 * Holds the administration code's code and description under chartCode and chartCodeDesc. These
 * are filled once at construction, and adminCode must be non-null.
 */
public class ChartCodeMap extends HashMap<String, Object> {
  public final AdministrationCode chartCodeInfo;

  public ChartCodeMap(ApplyToAllFragment fragment, AdministrationCode adminCode) {
    super();
    this.chartCodeInfo = adminCode;
    this.put("chartCode", adminCode.getCode());
    this.put("chartCodeDesc", adminCode.getDescription());
  }
}
