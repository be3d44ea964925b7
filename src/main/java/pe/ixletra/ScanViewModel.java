/*
 * Holds the state of one scan screen: a fixed scan type, a caller-supplied validator, and a
 * LiveData that carries the scanned text to observers. Instances come from ScanViewModelFactory,
 * because the constructor takes arguments.
 */
package pe.ixletra;

import com.norsatix.ceandroid.R;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ScanViewModel extends ViewModel {

    public final ScanType type;
    public final ScanValidator validator;
    public final MutableLiveData<String> scanResult = new MutableLiveData<>();

    public ScanViewModel(ScanType type, ScanValidator validator) {
        this.type = type;
        this.validator = validator;
    }

    /**
     * Each constant carries the string resource used as its title; isOrder is true only for
     * MEDICATION, and isResident only for RESIDENT.
     */
    public enum ScanType {

        RESIDENT(R.string.scan_type_resident),
        MEDICATION(R.string.scan_type_medication);

        public final int titleResId;

        ScanType(int titleResId) {
            this.titleResId = titleResId;
        }

        public boolean isOrder() {
            return this == MEDICATION;
        }

        public boolean isResident() {
            return this == RESIDENT;
        }
    }

    /**
     * A single abstract method, so a lambda can decide whether a scanned string is accepted.
     */
    @FunctionalInterface
    public interface ScanValidator {
        boolean isValid(String scanResult);
    }

}
