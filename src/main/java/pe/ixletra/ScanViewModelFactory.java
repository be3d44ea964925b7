/*
 * Lets a ViewModelProvider build ScanViewModel with a scan type and validator, which a no-argument
 * factory could not supply.
 */
package pe.ixletra;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ScanViewModelFactory implements ViewModelProvider.Factory {

    public ScanViewModel.ScanType type;
    public ScanViewModel.ScanValidator validator;

    public ScanViewModelFactory(ScanViewModel.ScanType type, ScanViewModel.ScanValidator validator) {
        this.type = type;
        this.validator = validator;
    }

    /**
     * modelClass is ignored and a ScanViewModel is always returned, so callers must request
     * ScanViewModel.class or the unchecked result fails where it is assigned.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ScanViewModel(type, validator);
    }

}
