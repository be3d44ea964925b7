/*
 * Serializes a ValueHolder by writing only its held value through an inner Gson adapter for the
 * held class, and reads JSON back by parsing that value and wrapping it in a new ValueHolder. A
 * null holder, or a holder whose value is null, is written as JSON null.
 */
package com.norsatix.android.ui.twowaybinding;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import pe.priletec.ValueHolder;

public class ObservableAdapter<T> extends TypeAdapter<ValueHolder<T>> {

    public TypeAdapter<T> delegate;

    public ObservableAdapter(Class<T> clz) {
        // Builds the inner adapter from a fresh default Gson, so adapters registered on any other
        // Gson do not apply to the held type.
        delegate = new GsonBuilder().create().getAdapter(clz);
    }

    /** Takes the inner adapter from the given Gson, so its registered adapters and factories apply. */
    public ObservableAdapter(Gson gson, Class<T> clz) {
        delegate = gson.getAdapter(clz);
    }

    @Override
    public void write(JsonWriter out, ValueHolder<T> value) throws IOException {
        if (value != null && value.getValue() != null) {
            delegate.write(out, value.getValue());
        } else {
            out.nullValue();
        }
    }

    @Override
    public ValueHolder<T> read(JsonReader in) throws IOException {
        // A holder is created even when the delegate returns null, so read never returns a null
        // holder.
        return new ValueHolder<>(delegate.read(in));
    }

}
