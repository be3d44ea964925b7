/*
 * Lazily builds and caches one Retrofit per base key. The OkHttp client is assembled from the
 * overridable hooks, then Retrofit gets the normalized base URL and the converter factories. The
 * default hooks return empty lists, so a subclass supplies the specs, interceptors and converters.
 */
package pe.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds one Retrofit per base URL key from the hooks a subclass supplies, and keeps the created
 * service interfaces in services.
 */
public class BaseApiClient {
    public final Map<Class<?>, Object> services = new HashMap<>();
    public final Map<String, Retrofit> retrofits = new HashMap<>();

    public OkHttpClient.Builder clientBuilder() {
        return new OkHttpClient.Builder();
    }

    public List<ConnectionSpec> connectionSpecs() {
        return new ArrayList<>();
    }

    public List<Converter.Factory> converterFactories() {
        return new ArrayList<>();
    }

    public List<Interceptor> interceptors() {
        return new ArrayList<>();
    }

    /**
     * Synchronized so that concurrent callers with the same key get one instance. A later call
     * with the same key but a different baseUrl still returns the first Retrofit.
     */
    public synchronized Retrofit getRetrofit(Context context, String baseKey, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseKey);
        if (retrofit == null) {
            OkHttpClient.Builder builder = clientBuilder();
            List<ConnectionSpec> specs = connectionSpecs();
            // An empty list keeps OkHttp's default connection specs instead of setting none.
            if (!specs.isEmpty()) {
                builder.connectionSpecs(specs);
            }
            // Interceptors are added and then run in list order.
            for (Interceptor interceptor : interceptors()) {
                builder.addInterceptor(interceptor);
            }
            Retrofit.Builder rb = new Retrofit.Builder().baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(builder.build());
            for (Converter.Factory factory : converterFactories()) {
                rb.addConverterFactory(factory);
            }
            retrofit = rb.build();
            retrofits.put(baseKey, retrofit);
        }
        return retrofit;
    }
}
