package app.bindingsupport;

import androidx.databinding.BaseObservable;

/**
 * An observable string (the coach mark's text colour): bindings read value and are told when
 * set changes it.
 */
public class ObservableString extends BaseObservable {

    public String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            notifyChange();
        }
    }
}
