package pe.observable;

import androidx.databinding.BaseObservable;

/** A data binding observable whose notifyChanged tells every observer that all its values changed. */
public class ObservableBase extends BaseObservable {
    public void notifyChanged() {
        notifyChange();
    }
}
