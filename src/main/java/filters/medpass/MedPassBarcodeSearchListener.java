/*
 * Validates a scanned string for the barcode cart. It extracts candidate codes from the raw value
 * and accepts the scan only when filtering them against a workflow record and all of the
 * fragment's tasks leaves at least one match.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

import java.util.ArrayList;
import java.util.List;

import pe.garsano.BarcodeScanUtils;
import pe.ixletra.ScanViewModel;

public final class MedPassBarcodeSearchListener implements ScanViewModel.ScanValidator {
 public final MedPassBarcodeCartFragment fragment;
 
 public MedPassBarcodeSearchListener(MedPassBarcodeCartFragment fragment){
   this.fragment = fragment;
 }
 
 @Override
 public final boolean isValid(String value){
   MedPassBarcodeCartFragment fragment = this.fragment;
   
   List<String> matches = BarcodeScanUtils.extractMatches(value);
   
   // A new workflow record is built on each call, and the result is cast to ArrayList, so
   // filterBarcodes has to return that type.
   return !((ArrayList) BarcodeScanUtils.filterBarcodes(fragment.medPassViewModel.createWorkflowRecord(), matches, fragment.allTasks)).isEmpty();
 }
}
