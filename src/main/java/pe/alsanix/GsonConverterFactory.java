/*
 * Supplies JSON converters from one shared Gson: for each requested type, method b wraps Gson's
 * adapter for that type in a GsonResponseBodyConverter, and method a wraps it in a
 * GsonRequestBodyConverter.
 */
package pe.alsanix;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import pe.eb2.d;
import pe.eb2.n;
import pe.na.c0;
import pe.na.f0;

public final class GsonConverterFactory extends d.a {
    public final Gson gson;

    @Override
    public d<f0, ?> b(Type type, Annotation[] annotationArr, n retrofit) {
        return new GsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public d<?, c0> a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, n retrofit) {
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    public GsonConverterFactory(Gson gson2) {
        this.gson = gson2;
    }
}
