/*
 * Helpers around the barcode scanner: the scan states the dialog moves through, the camera
 * permission list, opening the scanner sheet, and two post-scan steps. extractMatches turns
 * scanned text into candidate values using the configured regex. filterBarcodes keeps medication
 * tasks matching a list of ids, makes them distinct by order and schedule entry, and attaches the
 * resident to each.
 */
package pe.garsano;

import android.Manifest;

import com.norsatix.ceandroid.barcodescanner.view.BarcodeScanBottomSheetDialog;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import pe.function.ElementPredicate;
import filters.iteration.ListSource;
import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import filters.medication.MedicationTask;
import pe.evnovel.DistinctByIterator;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.selritix.Resident;
import com.annimon.stream.Stream;
import pe.view.ViewUtils2;

public class BarcodeScanUtils {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public enum ScanState {
        SCANNING,

        TIME_OUT,

        NO_BARCODE_FOUND,

        NO_MATCH_FOUND,

        MANUAL_ENTRY,

        CONFIRM_RESULT;

        public boolean isManualEntry() {
            return this == MANUAL_ENTRY;
        }

        public boolean isNoBarcodeFound() {
            return this == NO_BARCODE_FOUND;
        }

        public boolean isNoMatchFound() {
            return this == NO_MATCH_FOUND;
        }

        public boolean isScanning() {
            return this == SCANNING;
        }

        public boolean isTimeout() {
            return this == TIME_OUT;
        }
    }

    /**
     * The stages run lazily as the loop pulls items: keep tasks whose dispensed supply matches the
     * ids, make them distinct by the LabelFunction key of order id plus current entry key, then
     * stamp the resident on each kept task. A null list throws at once.
     */
    public static List<MedicationTask> filterBarcodes(Resident filters, List<String> ids,
            List<MedicationTask> list) {
        Objects.requireNonNull(list);
        ListSource source = new ListSource<>(list);
        FilterIterator matching = new FilterIterator<>(source, new ListContainsPredicate(ids));
        DistinctByIterator distinct = new DistinctByIterator<>(matching, LabelFunction.INSTANCE);
        MapIterator mapped = new MapIterator<>(distinct, new FilterApplyFunction(filters));
        ArrayList result = new ArrayList<>();
        while (mapped.hasNext()) {
            result.add(mapped.next());
        }
        return result;
    }

    /**
     * Extract matching text using the currently configured regex pattern
     * 
     * @param original String to extract barcode from
     * @return List of barcodes
     */
    public static List<String> extractMatches(String original) {
        // The pattern is read from the current visit on every call, so a configuration change
        // applies to the next scan.
        String currentPattern = ResidentManager.INSTANCE.filterState.visit.getOrderAdministrationConfiguration().getOrderAdministrationBarcodeRegex();
        Set<String> values = new HashSet<>();
        
        // With no pattern, the whole scanned text is the only candidate.
        if (!ViewUtils2.isNotEmpty(currentPattern)) {
            values.add(original);
        } else {
            try {
                Pattern pattern = Pattern.compile(currentPattern);
                Matcher matcher = pattern.matcher(original);
                ArrayList<String> matches = new ArrayList<>();
                while (matcher.find()) {
                    // Each find adds the whole match; for example, the pattern \d+ on A12B12C7
                    // yields 12, 12 and 7, and the set keeps 12 and 7 in no fixed order.
                    matches.add(matcher.group());
                }
                values.addAll(matches);
            } catch (PatternSyntaxException e) {
                AppLog.debug(null, e.getMessage(), null);
            }
        }

        ListSource source = new ListSource<>(new ArrayList<>(values));
        Stream stream = Stream.of(new FilterIterator(source, new ElementPredicate()));
        // Drops empty strings, such as the zero-length matches a pattern like \d* finds between
        // characters.
        Iterator iterator = new FilterIterator<>(stream.iterator(), NonEmptyStringPredicate.INSTANCE);
        ArrayList result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }

    public static void showScannerDialog(CEBaseFragment fragment) {
        BarcodeScanBottomSheetDialog dialog = new BarcodeScanBottomSheetDialog();
        ViewUtils2.showDialog(fragment, dialog, "TAG_BARCODE_SCANNER_DIALOG");
    }

    /** The form the resident profile calls: shows the scanner sheet over the fragment. */
    public static void startScan(CEBaseFragment fragment) {
        showScannerDialog(fragment);
    }
}
