// Stands in for the data binding runtime's ObservableField under its shortened name (pe.x1.j).
package pe.x1;

import androidx.databinding.ObservableField;

public class j<T> extends ObservableField<T> {
    public j() {
    }

    public j(T value) {
        super(value);
    }
}
