package app.bindingsupport;

import androidx.databinding.ObservableArrayList;

/** An observable list of the views a coach mark card shows; bound views rebuild on each change. */
public class ModelListImpl<T> extends ObservableArrayList<T> {
}
