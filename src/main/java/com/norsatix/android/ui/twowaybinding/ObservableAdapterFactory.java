/*
 * Plugs into Gson as a factory that answers only for ValueHolder types, returning an
 * ObservableAdapter built on the requesting Gson for the holder's first type argument. For every
 * other type it returns null, so Gson goes on to its other factories.
 */
package com.norsatix.android.ui.twowaybinding;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import pe.priletec.ValueHolder;

public class ObservableAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();

        if (rawType != ValueHolder.class) {
            return null;
        }
        Type type = typeToken.getType();

        // Retrieve the generic type of ValueHolder<T>
        TypeToken t = TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]);
        // Only the raw class of the type argument is kept, so for ValueHolder<List<String>> the
        // inner adapter is built for List without its element type.
        return (TypeAdapter<T>) new ObservableAdapter<>(gson, t.getRawType());
    }
}
